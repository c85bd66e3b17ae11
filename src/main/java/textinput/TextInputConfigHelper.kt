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

    private val colors by lazy { FormColorProvider(context) }

    override fun layoutConfig(): TextInputConfigs {
        val resources = context.resources
        val fontUtils = createFontUtils()
        val height: Int
        val padding: Int
        val iconPadding: Int
        val iconSize: Int
        val separatorHeight: Int
        val fontScale: FontScale
        val buttonSize: ButtonSize
        when (textInput.size) {
            TextInput.Size2.LARGE -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_text_input_height_large)
                padding = resources.getDimensionPixelSize(R.dimen.dls_text_input_padding_large)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_padding_large)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_large)
                separatorHeight = resources.getDimensionPixelSize(R.dimen.dls_text_input_separator_large)
                fontScale = FontScale.MEDIUM
                buttonSize = ButtonSize.MEDIUM
            }
            TextInput.Size2.MEDIUM -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_text_input_height_medium)
                padding = resources.getDimensionPixelSize(R.dimen.dls_text_input_padding_medium)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_padding_medium)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_medium)
                separatorHeight = resources.getDimensionPixelSize(R.dimen.dls_text_input_separator_medium)
                fontScale = FontScale.BASE
                buttonSize = ButtonSize.SMALL
            }
            TextInput.Size2.SMALL -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_text_input_height_small)
                padding = resources.getDimensionPixelSize(R.dimen.dls_text_input_padding_small)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_padding_small)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_text_input_icon_small)
                separatorHeight = resources.getDimensionPixelSize(R.dimen.dls_text_input_separator_small)
                fontScale = FontScale.SMALL
                buttonSize = ButtonSize.SMALL
            }
        }
        val fontSize = fontUtils.getFontSize(fontScale)
        return TextInputConfigs(
            height, padding, iconPadding,
            resources.getDimensionPixelSize(R.dimen.dls_radius_8),
            resources.getDimensionPixelSize(R.dimen.dls_border_width),
            fontSize, FontWeight.REGULAR, iconSize, fontSize, FontWeight.REGULAR,
            separatorHeight, resources.getDimensionPixelSize(R.dimen.dls_text_input_separator_width),
            buttonSize
        )
    }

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
