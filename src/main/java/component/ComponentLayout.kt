package component

import android.content.Context
import android.util.AttributeSet
import config.ColorConfig
import config.ConfigHelper
import config.LayoutConfig
import widget.ConfigurableFrameLayout

/**
 * A DLS frame layout styled by its config helper's layout and color configs (ModalView's base).
 */
abstract class ComponentLayout(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    ConfigurableFrameLayout<ConfigHelper>(context, attributeSet, defStyleAttr, defStyleRes) {

    abstract fun createConfigHelper(): ConfigHelper

    /**
     * The renderer is the config helper, so subclasses implement only createConfigHelper.
     */
    override fun createRenderer(): ConfigHelper = createConfigHelper()

    /**
     * The sizes and fonts of the component; the base has none of its own.
     */
    open fun applyLayoutConfig(configs: LayoutConfig) {}

    /**
     * Empty by default; a component that has colors overrides this.
     */
    open fun applyColorConfig(configs: ColorConfig) {}
}
