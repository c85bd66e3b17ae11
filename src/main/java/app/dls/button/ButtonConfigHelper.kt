package app.dls.button

import app.color.key.ThemeColorKey
import app.dls.config.ButtonSpec
import app.dls.config.ButtonState
import app.dls.config.ConfigHelper
import app.typography.FontScale
import app.typography.FontWeight
import button.colors.ColorStateManager
import buttonstyle.ButtonShape
import buttonstyle.ButtonSize
import com.valnetra.dontpad.R

/**
 * Config helper of the common buttons: the spec follows the button's size and shape; the colors
 * come from the theme color keys of the variant (fill, content for text and icons, border).
 */
abstract class ButtonConfigHelper(
    private val button: CommonButton,
    private val fillKey: ThemeColorKey,
    private val contentKey: ThemeColorKey,
    private val borderKey: ThemeColorKey
) : ConfigHelper<ButtonSpec, ButtonState>(button) {

    private val colors by lazy { ColorStateManager(context) }

    override fun spec(): ButtonSpec {
        val resources = context.resources
        val height: Int
        val padding: Int
        val iconPadding: Int
        val iconSize: Int
        val fontScale: FontScale
        when (button.size) {
            ButtonSize.LARGE -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_button_height_large)
                padding = resources.getDimensionPixelSize(R.dimen.dls_button_padding_large)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_button_icon_padding_large)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_button_icon_large)
                fontScale = FontScale.MEDIUM
            }
            ButtonSize.MEDIUM -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_button_height_medium)
                padding = resources.getDimensionPixelSize(R.dimen.dls_button_padding_medium)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_button_icon_padding_medium)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_button_icon_medium)
                fontScale = FontScale.BASE
            }
            ButtonSize.SMALL -> {
                height = resources.getDimensionPixelSize(R.dimen.dls_button_height_small)
                padding = resources.getDimensionPixelSize(R.dimen.dls_button_padding_small)
                iconPadding = resources.getDimensionPixelSize(R.dimen.dls_button_icon_padding_small)
                iconSize = resources.getDimensionPixelSize(R.dimen.dls_button_icon_small)
                fontScale = FontScale.SMALL
            }
        }
        // A rounded button ends in half circles.
        val cornerRadius = when (button.shape) {
            ButtonShape.NORMAL -> resources.getDimensionPixelSize(R.dimen.dls_radius_8)
            ButtonShape.ROUNDED -> height / 2
        }
        return ButtonSpec(
            height, padding, iconPadding, cornerRadius, iconSize,
            createFontUtils().getFontSize(fontScale), FontWeight.SEMI_BOLD
        )
    }

    override fun state(): ButtonState {
        val content = colors.resolve(contentKey)
        return ButtonState(
            colors.resolve(fillKey), content, content, colors.resolve(borderKey),
            context.resources.getDimensionPixelSize(R.dimen.dls_border_width)
        )
    }
}
