/*
 * Button with text and optional left and right icons, placed inside BaseButton's container. At
 * construction it reads size, shape, text and icons from XML attributes, then applies the state
 * colors. Its overrides send spec values to the text view and the two icon views. Changes to
 * horizontal padding, icon padding, height and text all go through updateIconLayout, which gives a
 * square button with no side padding when there is no text and a padded, full-width one otherwise.
 * Changing size or shape reapplies the whole spec.
 */
package app.dls.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dls.config.ButtonSpec
import app.dls.config.ButtonState
import buttonstyle.ButtonShape
import buttonstyle.ButtonSize
import buttonstyle.ShapeableView as ShapedButton
import buttonstyle.SizeableView as SizedButton
import app.res.Styleable
import app.typography.FontSize
import app.typography.FontWeight
import app.ui.gone
import app.ui.setMarginsIfChanged
import app.ui.visible
import app.util.applyTypeface
import com.valnetra.dontpad.R
import vn.lanralix.android.dls.base.DLSTextView

abstract class CommonButton(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    BaseButton<ButtonSpec, ButtonState>(context, attributeSet, defStyleAttr, defStyleRes), SizedButton, ShapedButton {

    override var size: ButtonSize = ButtonSize.LARGE
        set(value) {
            field = value
            applySpec()
        }

    override var shape: ButtonShape = ButtonShape.NORMAL
        set(value) {
            field = value
            applySpec()
        }

    /**
     * Null or empty text hides the text view, and both the minimum width and the icon layout are
     * recomputed because both depend on whether text is present.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            findViewById<DLSTextView>(R.id.textView).text = value
            if (value.isNullOrEmpty()) {
                findViewById<DLSTextView>(R.id.textView).gone()
            } else {
                findViewById<DLSTextView>(R.id.textView).visible()
            }
            updateMinWidth()
            updateIconLayout()
        }

    var iconLeft: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.leftIconImv).setImageDrawable(value)
            // GONE rather than INVISIBLE, so a missing icon takes no space.
            findViewById<ImageView>(R.id.leftIconImv).visibility = if (value != null) View.VISIBLE else View.GONE
        }
    var iconRight: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.rightIconImv).setImageDrawable(value)
            findViewById<ImageView>(R.id.rightIconImv).visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        // Inflated into the container, which exists because BaseButton's init has already run.
        inflate(context, R.layout.dls_button_common, getContainerView())

        // Attribute indices: 0 size, 1 left icon, 2 right icon, 3 shape, 4 text
        context.obtainStyledAttributes(attributeSet, Styleable.BUTTON_ATTRS, defStyleAttr, defStyleRes).apply {
            val sizeValue = getInt(0, ButtonSize.DEFAULT.value)
            // A value that matches no ButtonSize falls back to the default instead of failing.
            size = ButtonSize.values().firstOrNull { it.value == sizeValue } ?: ButtonSize.DEFAULT
            val shapeValue = getInt(3, DEFAULT_SHAPE.value)
            shape = ButtonShape.values().firstOrNull { it.value == shapeValue } ?: DEFAULT_SHAPE
            // Size and shape are set before the text, so the spec is first applied with no text
            // (icon-only layout); setting the text then redoes the layout.
            text = getString(4)
            iconLeft = getDrawable(1)
            iconRight = getDrawable(2)

            // The TypedArray must be recycled once all attributes have been read.
            recycle()
        }
        // The colors go on once the views they color exist.
        applyState()
    }

    override fun applyFontSize(value: FontSize) {
        findViewById<DLSTextView>(R.id.textView).setFontSize(value)
    }

    override fun applyFontWeight(value: FontWeight) {
        findViewById<DLSTextView>(R.id.textView).applyTypeface(fontUtils, value)
    }

    /**
     * The buttonHeight field is already updated when this runs, so the minimum width and the
     * icon-only width use the new height.
     */
    override fun applyHeight(value: Int) {
        super.applyHeight(value)
        updateMinWidth()
        updateIconLayout()
    }

    override fun applyIconColor(colorSet: ColorStateList?) {
        findViewById<ImageView>(R.id.leftIconImv).imageTintList = colorSet
        findViewById<ImageView>(R.id.rightIconImv)
            .imageTintList = colorSet
    }

    override fun applyIconSize(value: Int) {
        findViewById<ImageView>(R.id.leftIconImv).apply {
            layoutParams = layoutParams.also {
                it.width = value
                it.height = value
            }
        }
        findViewById<ImageView>(R.id.rightIconImv).apply {
            layoutParams = layoutParams.also {
                it.width = value
                it.height = value
            }
        }
    }

    /**
     * The base padding is not applied here directly, so an icon-only button keeps zero side
     * padding.
     */
    override fun applyPaddingHorizontal(value: Int) {
        updateIconLayout()
    }

    override fun applyIconPadding(value: Int) {
        updateIconLayout()
    }

    override fun applyTextColor(colorSet: ColorStateList?) {
        findViewById<DLSTextView>(R.id.textView).setTextColor(colorSet)
    }

    fun updateMinWidth() {
        // With text and a height of 48, the minimum width is 96; with no text there is no minimum.
        getContainerView().minWidth = if (text.isNullOrEmpty()) 0 else buttonHeight * 2
    }

    fun updateIconLayout() {
        if (text.isNullOrEmpty()) {
            // Icon-only button: no paddings and as wide as it is high
            getContainerView().setPadding(0, getContainerView().paddingTop, 0, getContainerView().paddingBottom)
            // The gap between icons and text is removed because there is no text to separate them
            // from.
            findViewById<ImageView>(R.id.leftIconImv).setMarginsIfChanged(right = 0)
            findViewById<ImageView>(R.id.rightIconImv).setMarginsIfChanged(left = 0)
            getContainerView().apply {
                layoutParams = layoutParams.also {
                    // The width equal to the height makes the icon-only button square.
                    it.width = buttonHeight
                }
            }
        } else {
            // BaseButton's version is called directly, because this class's override only calls
            // back into updateIconLayout and would loop.
            super.applyPaddingHorizontal(paddingHorizontal)
            findViewById<ImageView>(R.id.leftIconImv).setMarginsIfChanged(right = paddingIcon)
            findViewById<ImageView>(R.id.rightIconImv).setMarginsIfChanged(left = paddingIcon)
            getContainerView().apply {
                layoutParams = layoutParams.also {
                    // With text the button fills its parent's width, replacing the square width
                    // set in the icon-only case.
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    companion object {
        /**
         * Used as the fallback when the shape attribute is missing or matches no ButtonShape.
         */
        val DEFAULT_SHAPE = ButtonShape.NORMAL
    }

}
