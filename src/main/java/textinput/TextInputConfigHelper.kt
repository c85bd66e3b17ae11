/*
 * Builds a TextInput's two configs from its size at the time of each call. layoutConfig turns five
 * size-specific dimension ids into pixels and picks the font scale and the inner button size.
 * colorConfig gathers eight form color state lists and a level-one shadow. The color provider is
 * created once and shared by every colorConfig call.
 */
package textinput

import app.color.key.ShapeBrandKey
import app.color.key.ShapeBrandSecondaryKey
import app.color.key.ShapeBrandTertiaryKey
import app.color.key.ShapeDividerKey
import app.color.key.ShapeIconKey
import app.color.key.ShapeMarkerKey
import app.color.key.ShapeOverlayKey
import app.color.key.ShapeTextKey
import app.colors.FormColorProvider
import app.typography.FontScale
import app.typography.FontWeight
import buttonstyle.ButtonSize
import com.valnetra.dontpad.R
import component.BaseConfigHelper
import vn.lanralix.android.dls.widget.form.text_input.TextInput

/**
 * Config helper of TextInput: the sizes and fonts follow the input's size; the colors are the form
 * colors (FormColorProvider): fill, border (error, focus, hover), placeholder, text, icons, separator.
 */
class TextInputConfigHelper(private val textInput: TextInput) : BaseConfigHelper(textInput) {

    /**
     * Created on the first colorConfig call and reused after that, so context is read only then.
     */
    private val colors by lazy { FormColorProvider(context) }

    override fun layoutConfig(): TextInputConfigs {
        val resources = context.resources
        val fontUtils = createFontUtils()
        // Height, padding, icon padding, icon size and separator height of each size.
        val (height, padding, iconPadding, iconSize, separatorHeight) = when (textInput.size) {
            // Each array's id order must match the five names above, because Kotlin's List gives
            // component1 to component5 by position. For example, the mapped third id becomes
            // iconPadding.
            TextInput.Size2.LARGE -> intArrayOf(
                R.dimen.dls_text_input_height_large, R.dimen.dls_text_input_padding_large,
                R.dimen.dls_text_input_icon_padding_large, R.dimen.dls_text_input_icon_large,
                R.dimen.dls_text_input_separator_large
            )
            TextInput.Size2.MEDIUM -> intArrayOf(
                R.dimen.dls_text_input_height_medium, R.dimen.dls_text_input_padding_medium,
                R.dimen.dls_text_input_icon_padding_medium, R.dimen.dls_text_input_icon_medium,
                R.dimen.dls_text_input_separator_medium
            )
            TextInput.Size2.SMALL -> intArrayOf(
                R.dimen.dls_text_input_height_small, R.dimen.dls_text_input_padding_small,
                R.dimen.dls_text_input_icon_padding_small, R.dimen.dls_text_input_icon_small,
                R.dimen.dls_text_input_separator_small
            )
        }.map(resources::getDimensionPixelSize)
        val fontScale = when (textInput.size) {
            TextInput.Size2.LARGE -> FontScale.MEDIUM
            TextInput.Size2.MEDIUM -> FontScale.BASE
            TextInput.Size2.SMALL -> FontScale.SMALL
        }
        // The large input holds a medium button; the others a small one.
        val buttonSize = if (textInput.size == TextInput.Size2.LARGE) ButtonSize.MEDIUM else ButtonSize.SMALL
        // The same FontSize serves both the input text and the prefix and suffix text, so the two
        // stay the same size.
        val fontSize = fontUtils.getFontSize(fontScale)
        // Arguments are positional in TextInputConfigs' order. The radius, border width and
        // separator width come from dimensions shared by all three sizes.
        return TextInputConfigs(
            height, padding, iconPadding,
            resources.getDimensionPixelSize(R.dimen.dls_radius_8),
            resources.getDimensionPixelSize(R.dimen.dls_border_width),
            fontSize, FontWeight.REGULAR, iconSize, fontSize, FontWeight.REGULAR,
            separatorHeight, resources.getDimensionPixelSize(R.dimen.dls_text_input_separator_width),
            buttonSize
        )
    }

    /**
     * Positions must match TextInputColors: fill, border, hint, input text, affix, icon, separator
     * and clear icon. A swapped key still compiles, because every slot is a ColorStateList.
     */
    override fun colorConfig(): TextInputColors = TextInputColors(
        colors.getColorStateList(ShapeBrandKey.INSTANCE),
        colors.getColorStateList(ShapeBrandSecondaryKey.INSTANCE),
        colors.getColorStateList(ShapeOverlayKey.INSTANCE),
        colors.getColorStateList(ShapeTextKey.INSTANCE),
        colors.getColorStateList(ShapeMarkerKey.INSTANCE),
        colors.getColorStateList(ShapeBrandTertiaryKey.INSTANCE),
        colors.getColorStateList(ShapeDividerKey.INSTANCE),
        colors.getColorStateList(ShapeIconKey.INSTANCE),
        createShadowUtils().forLevel(1)
    )
}
