/*
 * Builds a form input from an inflated layout: an editable field with optional prefix and suffix
 * labels, left and right icons, separators, a clear icon and a trailing button, all drawn over a
 * background made of a drop-shadow ring under a bordered box. Sizing flows from size through the
 * resolved configs into applyConfig, and colors flow from the resolved colors into applyColors.
 * Both hand their values to property setters that restyle the background drawables or child views
 * at once. Text edits, enabled changes and affix or button updates each recompute whether the
 * clear icon, right separator and button spacer are shown, and the error flag is added to the
 * drawable state.
 */
package vn.lanralix.android.dls.widget.form.text_input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import attributes.AttributeReader
import com.valnetra.dontpad.R
import components.BaseComponentView
import config.ConfigHelper
import widget.ValueEnum
import widget.ConstantValue as ValueHolder
import app.typography.FontSize
import app.typography.FontWeight
import com.valnetra.dontpad.R.styleable
import shadow.DropShadow
import textinput.TextInputColors
import textinput.TextInputConfigHelper
import textinput.TextInputConfigs
import app.util.applyTypeface as setFontWeight
import viewutils.STATE_ERROR_ATTRS
import viewutils.setClickListenerSafe
import viewutils.setMarginsIfChanged
import vn.lanralix.android.dls.base.DLSEditText
import vn.lanralix.android.dls.base.DLSTextView
import vn.lanralix.android.dls.widget.button.tertiary.TertiaryButton

class TextInput(
    context: Context,
    attrs: AttributeSet?,
) : BaseComponentView<TextInputConfigs, TextInputColors>(
    context,
    attrs,
    0,
    R.style.DLS_Default
) {

    companion object {
        // a static field, read by the click handlers in app.library (ClickDispatcher, SafeClickListener)
        @JvmField
        val DEFAULT_SIZE = Size2.LARGE
    }

    /**
     * Each entry carries the integer that the init block compares with the size attribute: 0, 1 or
     * 2.
     */
    enum class Size2(value: Int) : ValueEnum<Int> by ValueHolder(value) {
        LARGE(0), MEDIUM(1), SMALL(2)
    }

    /**
     * Setting this restrokes the box with the current borderWidth, so colors and widths can arrive
     * in either order and the stroke still ends up with both.
     */
    private var borderColor: ColorStateList? = null
        set(value) {
            field = value
            boxDrawable.setStroke(borderWidth, value)
        }

    /**
     * Assigning a default here does not run the setter; only later assignments, made from
     * applyConfig, reach boxDrawable.
     */
    private var borderRadius = 10
        set(value) {
            field = value
            boxDrawable.cornerRadius = value.toFloat()
        }

    /**
     * Restrokes with the current borderColor, which is still null when applyConfig runs before
     * applyColors in the init block.
     */
    private var borderWidth = 10
        set(value) {
            field = value
            boxDrawable.setStroke(value, borderColor)
        }

    /**
     * Feeds updateContainerHeight, which adds the shadow size on both sides.
     */
    private var inputHeight = 10
        set(value) {
            field = value
            updateContainerHeight()
        }

    private var paddingHorizontal = 10
        /**
         * Writable only inside this class, through applyConfig. Start margins go to the left-side
         * views, end margins to the right-side views, and both go to the edit text. The button
         * barrier is refreshed last because its margin copies this value.
         */
        private set(value) {
            field = value
            findViewById<DLSTextView>(R.id.prefixTextView)
                .setMarginsIfChanged(start = value)

            findViewById<View>(R.id.leftSeparator)
                .setMarginsIfChanged(start = value)

            findViewById<ImageView>(R.id.leftIconImv)
                .setMarginsIfChanged(start = value)

            findViewById<DLSEditText>(R.id.editText)
                .setMarginsIfChanged(start = value, end = value)

            findViewById<ImageView>(R.id.rightIconImv)
                .setMarginsIfChanged(end = value)

            findViewById<View>(R.id.rightSeparator)
                .setMarginsIfChanged(end = value)

            findViewById<DLSTextView>(R.id.suffixTextView)
                .setMarginsIfChanged(end = value)

            updateButtonBarrier()
        }

    /**
     * Backing storage for iconLeft and iconRight, whose setters also update the image views.
     */
    private var iconLeftDrawable: Drawable? = null

    private var iconRightDrawable: Drawable? = null

    // default properties
    // <editor-fold>
    private val boxDrawable = GradientDrawable()
    /**
     * Layer 0 is the shadow and layer 1 the box, drawn in that order so the box paints over the
     * middle of the shadow.
     */
    private val shadowDrawable = GradientDrawable()
    private val backgroundLayers = LayerDrawable(arrayOf(shadowDrawable, boxDrawable))
    /**
     * The box layer is inset by the shadow size on every side, so the shadow stroke shows as a
     * ring around it. The shadow radius is borderRadius plus that size so the two curves stay
     * concentric: radius 10 and size 4 give a 4 px inset and a shadow radius of 14. The container
     * then grows to make room for the ring.
     */
    var dropShadow: DropShadow = DropShadow.createDefault()
        set(value) {
            field = value

            val inset = dropShadow.size
            backgroundLayers.setLayerInset(1, inset, inset, inset, inset)

            shadowDrawable.cornerRadius = borderRadius.toFloat() + dropShadow.size
            shadowDrawable.setStroke(dropShadow.size, dropShadow.color)

            updateContainerHeight()
        }
    // </editor-fold>

    var error: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }


    // Configuration
    // <editor-fold>
    var size: Size2 = DEFAULT_SIZE
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            val configs = configHelper.resolveConfigs() as TextInputConfigs
            applyConfig(configs)
        }
    // </editor-fold>


    // <editor-fold>
    var buttonText: CharSequence? = null
        set(value) {
            field = value
            findViewById<TertiaryButton>(R.id.button).apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
            updateButtonBarrier()
            updateSeparatorVisibility()
        }

    /**
     * The left separator follows the prefix and is shown only while the prefix is non-empty.
     */
    var prefixText: CharSequence? = null
        set(value) {
            field = value
            findViewById<DLSTextView>(R.id.prefixTextView).apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
            findViewById<View>(R.id.leftSeparator).isVisible = !prefixText.isNullOrEmpty()
        }

    /**
     * The right separator also depends on suffixText, so its visibility is recomputed after the
     * label changes.
     */
    var suffixText: CharSequence? = null
        set(value) {
            field = value
            findViewById<DLSTextView>(R.id.suffixTextView).apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
            updateSeparatorVisibility()
        }

    var hint: CharSequence? = null
        set(value) {
            field = value
            findViewById<DLSEditText>(R.id.editText).hint = value
        }

    /**
     * Null hides the left image view; any drawable shows it.
     */
    var iconLeft: Drawable?
        get() = iconLeftDrawable
        set(value) {
            iconLeftDrawable = value
            findViewById<ImageView>(R.id.leftIconImv).apply {
                setImageDrawable(value)
                isVisible = value != null
            }
        }

    /**
     * Null hides the right image view. This setter does not recompute the right separator, even
     * though updateSeparatorVisibility reads iconRight.
     */
    var iconRight: Drawable?
        get() = iconRightDrawable
        set(value) {
            iconRightDrawable = value
            findViewById<ImageView>(R.id.rightIconImv).apply {
                setImageDrawable(value)
                isVisible = value != null
            }
        }
    // </editor-fold>


    // Event properties
    // <editor-fold>
    var onButtonClick: OnClickListener? = null
        set(value) {
            field = value
            findViewById<TertiaryButton>(R.id.button).setClickListenerSafe(value)
        }
    // </editor-fold>

    init {
        // Inflation must happen first because every findViewById below, including those inside the
        // property setters, relies on the inflated children.
        View.inflate(context, R.layout.dls_text_input, this)

        val ta = context.obtainStyledAttributes(
            attrs, styleable.TextInput, 0,
            R.style.DLS_Default
        )

        findViewById<ConstraintLayout>(R.id.containerView).background = backgroundLayers

        // The focus action is added to clickActions before bindClickActions runs.
        clickActions.add {
            findViewById<DLSEditText>(R.id.editText).run {
                // focus vào editText để bàn phím tự hiện ra.
                requestFocus()
            }
        }
        bindClickActions()

        // Setting null empties the field, and the text watcher below then hides this icon again.
        findViewById<ImageView>(R.id.clearTextImv).setClickListenerSafe { _ ->
            findViewById<DLSEditText>(R.id.editText).setText(null)
        }

        // Catch text change để hiện nút clear
        findViewById<DLSEditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Both checks read the current text, so they must run after each edit.
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
                updateSeparatorVisibility()
            }
        })

        // Load attributes
        ta.apply {
            prefixText = getString(6)
            suffixText = getString(7)
            buttonText = getString(0)
            iconLeft = getDrawable(2)
            iconRight = getDrawable(3)
            val sizeValue = AttributeReader.readValue(DEFAULT_SIZE.value, this, 4)
            // A size value that matches no entry falls back to the default: 5 gives LARGE.
            size = Size2.values().toList().firstOrNull { it.value == sizeValue } ?: DEFAULT_SIZE
            setText(getString(8))
            hint = getString(1)
            error = getBoolean(5, false)
        }
        ta.recycle()

        applyColors(configHelper.resolveColors() as TextInputColors)
    }

    override fun createConfigHelper(): ConfigHelper = TextInputConfigHelper(this)

    /**
     * Background and border go into boxDrawable, text and icon colors go into the child views, and
     * dropShadow is assigned last. Its setter rebuilds the shadow layer and the container height.
     */
    override fun applyColors(configs: TextInputColors) {
        configs.run {
            setFillColor(backgroundColor)
            this@TextInput.borderColor = borderColor

            setHintTextColor(hintColor)
            setInputTextColor(inputTextColor)
            setAffixTextColor(affixTextColor)

            setIconColor(iconColor)
            setSeparatorColor(separatorColor)
            setClearTextIconColor(clearTextIconColor)

            this@TextInput.dropShadow = dropShadow
        }
    }

    /**
     * The base config is applied before the input-specific values. The clear icon is sized with
     * the same iconSize as the side icons.
     */
    override fun applyConfig(configs: TextInputConfigs) {
        configs.run {
            // Common properties
            super@TextInput.applyConfig(configs)

            inputHeight = containerHeight
            this@TextInput.paddingHorizontal = paddingHorizontal
            setPaddingIcon(paddingInputIcon)
            this@TextInput.borderRadius = borderRadius
            this@TextInput.borderWidth = borderWidth
            setInputFontSize(inputFontSize)
            setInputFontWeight(inputFontWeight)

            setIconSize(iconSize)
            setClearTextIconSize(iconSize)

            setAffixFontSize(affixFontSize)
            setAffixFontWeight(affixFontWeight)

            setSeparatorHeight(separatorHeight)
            setSeparatorWidth(separatorWidth)

            findViewById<TertiaryButton>(R.id.button).size = buttonSize
        }
    }

    fun setText(value: CharSequence?) {
        findViewById<DLSEditText>(R.id.editText).setText(value)
    }

    /**
     * Reads straight from the edit text, so the result reflects edits made directly through
     * innerEditText as well.
     */
    fun getText(): CharSequence? {
        return findViewById<DLSEditText>(R.id.editText).text
    }

    // SUBVIEW HELPER
    val innerEditText: EditText
        get() = findViewById<DLSEditText>(R.id.editText)


    // STATE
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room to add the error state into
        // the returned array.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (error) mergeDrawableStates(states, STATE_ERROR_ATTRS)
        return states
    }

    /**
     * The clear icon depends on enablement as well as text, so it is recomputed here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateClearIcon()
    }


    // SUPPORTER FUNCTIONS
    fun updateClearIcon() {
        findViewById<ImageView>(R.id.clearTextImv).run {
            // Visible only while the text is non-empty and the component is enabled.
            isVisible = !(getText().isNullOrEmpty() || !this@TextInput.isEnabled)
        }
    }

    fun updateSeparatorVisibility() {
        findViewById<View>(R.id.rightSeparator).run {
            // Hidden only when there is no suffix, no button text, and either the text is empty or
            // there is no right icon. For example, with no suffix, no button, a right icon and
            // text "a", the separator shows; clearing the text hides it.
            isVisible = !(suffixText.isNullOrEmpty() &&
                buttonText.isNullOrEmpty() &&
                (getText().isNullOrEmpty() || iconRight == null)
            )
        }
    }

    fun updateButtonBarrier() {
        findViewById<Space>(R.id.buttonBarrier).run {
            // With no button the spacer takes no margin; otherwise it takes the same horizontal
            // padding as the other edge views.
            setMarginsIfChanged(start = if (buttonText.isNullOrEmpty()) 0 else paddingHorizontal)
        }
    }


    fun updateContainerHeight() {
        findViewById<ConstraintLayout>(R.id.containerView).run {
            // The shadow ring takes space above and below the box: inputHeight 48 and shadow size
            // 4 give a height of 56 and a minimum width of 112.
            val newHeight = inputHeight + dropShadow.size * 2
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = newHeight
            }
            minWidth = newHeight * 2
        }
    }


    // SETTERS (used in applyConfig and applyColors)
    // <editor-fold>
    private fun setAffixTextColor(color: ColorStateList?) {
        findViewById<DLSTextView>(R.id.prefixTextView).setTextColor(color)
        findViewById<DLSTextView>(R.id.suffixTextView).setTextColor(color)
    }

    private fun setAffixFontSize(textSize: FontSize) {
        findViewById<DLSTextView>(R.id.prefixTextView).setFontSize(textSize)
        findViewById<DLSTextView>(R.id.suffixTextView).setFontSize(textSize)
    }

    private fun setAffixFontWeight(textWeight: FontWeight) {
        findViewById<DLSTextView>(R.id.prefixTextView).setFontWeight(fontUtils, textWeight)
        findViewById<DLSTextView>(R.id.suffixTextView).setFontWeight(fontUtils, textWeight)
    }

    private fun setHintTextColor(color: ColorStateList?) {
        findViewById<DLSEditText>(R.id.editText).setHintTextColor(color)
    }

    private fun setFillColor(color: ColorStateList?) {
        boxDrawable.color = color
    }

    private fun setInputTextColor(color: ColorStateList?) {
        findViewById<DLSEditText>(R.id.editText).setTextColor(color)
    }

    private fun setIconColor(color: ColorStateList?) {
        findViewById<ImageView>(R.id.leftIconImv).imageTintList = color
        findViewById<ImageView>(R.id.rightIconImv).imageTintList = color
    }

    private fun setClearTextIconColor(color: ColorStateList?) {
        findViewById<ImageView>(R.id.clearTextImv).imageTintList = color
    }

    private fun setSeparatorColor(color: ColorStateList?) {
        findViewById<View>(R.id.leftSeparator).backgroundTintList = color
        findViewById<View>(R.id.rightSeparator).backgroundTintList = color
    }

    private fun setIconSize(size: Int) {
        findViewById<ImageView>(R.id.leftIconImv).updateLayoutParams<ViewGroup.LayoutParams> {
            width = size
            height = size
        }
        findViewById<ImageView>(R.id.rightIconImv).updateLayoutParams<ViewGroup.LayoutParams> {
            width = size
            height = size
        }
    }

    private fun setClearTextIconSize(size: Int) {
        findViewById<ImageView>(R.id.clearTextImv).updateLayoutParams<ViewGroup.LayoutParams> {
            width = size
            height = size
        }
    }

    /**
     * Only the clear icon's end margin changes; the side icons keep the margins set by
     * paddingHorizontal.
     */
    private fun setPaddingIcon(value: Int) {
        findViewById<ImageView>(R.id.clearTextImv).setMarginsIfChanged(end = value)
    }

    /**
     * Both separators always share one width, and setSeparatorHeight below likewise gives them one
     * height.
     */
    private fun setSeparatorWidth(value: Int) {
        findViewById<View>(R.id.leftSeparator).updateLayoutParams<ViewGroup.LayoutParams> {
            width = value
        }
        findViewById<View>(R.id.rightSeparator).updateLayoutParams<ViewGroup.LayoutParams> {
            width = value
        }
    }

    private fun setSeparatorHeight(value: Int) {
        findViewById<View>(R.id.leftSeparator).updateLayoutParams<ViewGroup.LayoutParams> {
            height = value
        }
        findViewById<View>(R.id.rightSeparator).updateLayoutParams<ViewGroup.LayoutParams> {
            height = value
        }
    }

    private fun setInputFontSize(textSize: FontSize) {
        findViewById<DLSEditText>(R.id.editText).setFontSize(textSize)
    }

    private fun setInputFontWeight(textWeight: FontWeight) {
        findViewById<DLSEditText>(R.id.editText).setFontWeight(fontUtils, textWeight)
    }

    // </editor-fold>

}
