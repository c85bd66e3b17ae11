/*
 * Computes the layout spec and colors of a common button from its size, its shape and three theme
 * color keys supplied by each subclass. spec reads one set of dimension resources per size, picks
 * a font scale from the size and derives the corner radius from the shape. state resolves the keys
 * through a ColorStateManager that is created on first use.
 */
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

    /**
     * Lazy, so the context is read only when colors are first resolved.
     */
    private val colors by lazy { ColorStateManager(context) }

    override fun spec(): ButtonSpec {
        // The four ids of each size become pixel sizes and are destructured by position. Each
        // array must therefore list height, padding, icon padding and icon size in that order.
        val resources = context.resources
        // Height, padding, icon padding and icon size of each size.
        val (height, padding, iconPadding, iconSize) = when (button.size) {
            ButtonSize.LARGE -> intArrayOf(
                R.dimen.dls_button_height_large, R.dimen.dls_button_padding_large,
                R.dimen.dls_button_icon_padding_large, R.dimen.dls_button_icon_large
            )
            ButtonSize.MEDIUM -> intArrayOf(
                R.dimen.dls_button_height_medium, R.dimen.dls_button_padding_medium,
                R.dimen.dls_button_icon_padding_medium, R.dimen.dls_button_icon_medium
            )
            ButtonSize.SMALL -> intArrayOf(
                R.dimen.dls_button_height_small, R.dimen.dls_button_padding_small,
                R.dimen.dls_button_icon_padding_small, R.dimen.dls_button_icon_small
            )
        }.map(resources::getDimensionPixelSize)
        val fontScale = when (button.size) {
            ButtonSize.LARGE -> FontScale.MEDIUM
            ButtonSize.MEDIUM -> FontScale.BASE
            ButtonSize.SMALL -> FontScale.SMALL
        }
        // A rounded button ends in half circles.
        val cornerRadius = when (button.shape) {
            ButtonShape.NORMAL -> resources.getDimensionPixelSize(R.dimen.dls_radius_8)
            // Integer division rounds an odd height down; for example, 41 px gives a 20 px radius.
            ButtonShape.ROUNDED -> height / 2
        }
        // The font size comes from the size's scale, and every size uses semi-bold.
        return ButtonSpec(
            height, padding, iconPadding, cornerRadius, iconSize,
            createFontUtils().getFontSize(fontScale), FontWeight.SEMI_BOLD
        )
    }

    override fun state(): ButtonState {
        // One content color serves both text and icons, so it is resolved once and passed twice.
        val content = colors.resolve(contentKey)
        return ButtonState(
            colors.resolve(fillKey), content, content, colors.resolve(borderKey),
            context.resources.getDimensionPixelSize(R.dimen.dls_border_width)
        )
    }
}
