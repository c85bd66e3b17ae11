package config

/**
 * A view that takes its look from one Configs. The base applies what every view's configs share
 * (nothing yet); a view applies its own after calling it.
 */
interface Configurable {
    /**
     * The body is empty, so an override loses nothing by not calling it.
     */
    fun applyConfigs(configs: Configs) {}
}
