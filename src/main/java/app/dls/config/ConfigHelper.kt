package app.dls.config

import android.view.View

/**
 * Config helper of a view with a layout spec and a color state, both built for the view's current
 * options each time they are asked for.
 */
abstract class ConfigHelper<Spec, State>(view: View) : config.ConfigHelper(view) {
    /**
     * Called anew on each request, so a result reflects the options at that call; a kept result
     * may not match later options.
     */
    abstract fun spec(): Spec
    abstract fun state(): State
}
