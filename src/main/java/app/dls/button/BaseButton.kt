/*
 * Base button view that inflates a layout into itself and gives the layout's container a
 * GradientDrawable, then turns a spec (height, paddings, corner radius, font, icon size) and a
 * state (fill, text, icon and stroke colors) taken from configHelper into view changes. applySpec
 * and applyState feed those values through property setters and private setters into open apply
 * hooks. Subclasses override the hooks to reach their own child views; the icon, font and color
 * hooks do nothing here. The stroke is rebuilt from borderWidth, borderColor and hasBorder
 * whenever any of them changes.
 */
package app.dls.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.dls.config.ButtonSpec
import app.dls.config.ButtonState
import app.dls.config.ConfigHelper
import widget.ConfigurableFrameLayout
import app.dls.spec.SpecView
import app.typography.FontSize
import app.typography.FontWeight
import com.valnetra.dontpad.R

abstract class BaseButton<Spec : ButtonSpec, State : ButtonState>(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : ConfigurableFrameLayout<ConfigHelper<Spec, State>>(context, attributeSet, defStyleAttr,
        defStyleRes), SpecView<Spec> {
    /**
     * Each setter recomputes the stroke, so width and color can be changed one at a time.
     */
    private var borderWidth = 1
        set(value) {
            field = value
            updateBorder()
        }
    private var borderColor: ColorStateList? = null
        set(value) {
            field = value
            updateBorder()
        }
    /**
     * Has no setter of its own; setBorderVisible changes it and redraws the stroke.
     */
    private var hasBorder: Boolean = true

    var paddingHorizontal = 16
        private set(value) {
            field = value
            applyPaddingHorizontal(value)
        }
    var paddingIcon = 0
        private set(value) {
            field = value
            applyIconPadding(value)
        }
    /**
     * Starts from the view's height during construction, before any layout pass; applySpec
     * replaces it.
     */
    var buttonHeight = height
        private set(value) {
            field = value
            applyHeight(value)
        }

    /**
     * Shared drawable for the container: radius, fill and stroke all go onto this one object.
     */
    private val background = GradientDrawable()

    init {
        inflate(context, R.layout.dls_button_dls, this)
        // The container is inflated by the line above, so it can only be looked up after
        // inflation.
        findViewById<ConstraintLayout>(R.id.containerView).background = background
    }

    fun getContainerView(): ConstraintLayout = findViewById(R.id.containerView)

    private fun setBorderRadius(radius: Int) {
        background.cornerRadius = radius.toFloat()
    }

    private fun setFillColor(colorSet: ColorStateList?) {
        background.color = colorSet
    }

    private fun setFontSize(value: FontSize) {
        applyFontSize(value)
    }

    private fun setFontWeight(value: FontWeight) {
        applyFontWeight(value)
    }

    private fun setIconColor(colorSet: ColorStateList?) {
        applyIconColor(colorSet)
    }

    private fun setIconSize(value: Int) {
        applyIconSize(value)
    }

    private fun setTextColor(colorSet: ColorStateList?) {
        applyTextColor(colorSet)
    }

    open fun applyIconSize(value: Int) {}
    open fun applyIconPadding(value: Int) {}
    open fun applyFontSize(value: FontSize) {}
    open fun applyFontWeight(value: FontWeight) {}
    open fun applyTextColor(colorSet: ColorStateList?) {}
    open fun applyIconColor(colorSet: ColorStateList?) {}

    open fun applyHeight(value: Int) {
        with(getContainerView()) {
            // Assigning layoutParams back, rather than only changing the field, makes the view
            // request a new layout.
            layoutParams = layoutParams.also {
                it.height = value
            }
        }
    }

    open fun applyPaddingHorizontal(value: Int) {
        getContainerView().setPadding(
            value, getContainerView().paddingTop,
            value, getContainerView().paddingBottom
        )
    }

    fun setBorderVisible(visible: Boolean) {
        hasBorder = visible
        updateBorder()
    }

    /**
     * A width of 0 hides the stroke while keeping the color, so turning the border back on
     * restores the last color.
     */
    fun updateBorder() = background.setStroke(if (hasBorder) borderWidth else 0, borderColor)

    fun applySpec() {
        configHelper.spec().run {
            // Height is set before the paddings, so a subclass that reads the paddings while
            // applying height sees the old ones until the next two lines set them.
            buttonHeight = height
            paddingHorizontal = horizontalPadding
            paddingIcon = iconPadding
            setBorderRadius(cornerRadius)
            setFontSize(fontSize)
            setFontWeight(fontWeight)
            setIconSize(iconSize)
        }
    }

    fun applyState() {
        configHelper.state().run {
            setFillColor(fillColor)
            setTextColor(textColor)
            setIconColor(iconColor)
            // Each of these two assignments calls updateBorder, so the stroke is rebuilt twice per
            // applyState.
            borderColor = strokeColor
            borderWidth = strokeWidth
        }
    }
}
