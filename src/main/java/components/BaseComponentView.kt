package components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import component.BaseConfigHelper
import config.ConfigHelper
import widget.ConfigurableFrameLayout

/**
 * A DLS frame layout styled by a component config helper (TextInput's base): its configs of type C
 * and its colors of type S.
 */
abstract class BaseComponentView<C, S>(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    ConfigurableFrameLayout<BaseConfigHelper>(context, attributeSet, defStyleAttr, defStyleRes) {

    abstract fun createConfigHelper(): ConfigHelper

    /**
     * The renderer is the config helper, so subclasses implement only createConfigHelper.
     */
    override fun createRenderer(): ConfigHelper = createConfigHelper()

    /**
     * The names TextInput gives clickListeners and updateClickListener.
     */
    val clickActions: MutableList<View.OnClickListener>
        get() = clickListeners

    /**
     * Reapplies the listeners; call it after changing clickActions.
     */
    fun bindClickActions() = updateClickListener()

    open fun applyConfig(configs: C) {}

    /**
     * Abstract, unlike applyConfig, so every subclass must apply its colors.
     */
    abstract fun applyColors(configs: S)
}
