/*
 * Builds the modal's look from app resources. layoutConfig reads pixel sizes from dimension
 * resources and font sizes from the font helper into a ModalLayoutConfig. colorConfig resolves
 * color resources through the view's context into a ModalColorConfig with a level 3 shadow.
 */
package ui.modal

import androidx.core.content.ContextCompat
import app.typography.FontScale
import app.typography.FontWeight
import com.valnetra.dontpad.R
import component.BaseConfigHelper
import config.ColorConfig
import config.LayoutConfig

/**
 * The look of a ModalView: a white card with a large semi-bold title, gray dividers and a level 3
 * shadow.
 */
class ModalConfigHelper(view: ModalView) : BaseConfigHelper(view) {

    /**
     * Title, message and content take the LARGE, MEDIUM and BASE font scales in that order, so
     * text shrinks from title to body. Only the title is SEMI_BOLD; the other two are REGULAR.
     */
    override fun layoutConfig(): LayoutConfig {
        // The font helper turns each FontScale into the FontSize that the layout config stores.
        val fonts = createFontUtils()
        val resources = context.resources
        return ModalLayoutConfig(
            borderRadius = resources.getDimensionPixelSize(R.dimen.dls_radius_12),
            titleFontSize = fonts.getFontSize(FontScale.LARGE),
            titleFontWeight = FontWeight.SEMI_BOLD,
            messageFontSize = fonts.getFontSize(FontScale.MEDIUM),
            messageFontWeight = FontWeight.REGULAR,
            contentFontSize = fonts.getFontSize(FontScale.BASE),
            contentFontWeight = FontWeight.REGULAR,
            dividerHeight = resources.getDimensionPixelSize(R.dimen.dls_modal_divider_height),
            closeIconSize = resources.getDimensionPixelSize(R.dimen.dls_modal_close_icon_size),
            closeSrcSize = resources.getDimensionPixelSize(R.dimen.dls_modal_close_src_size)
        )
    }

    /**
     * The title and message share gray 90, and the content and close icon share gray 70. Dividers
     * take the lighter gray 30 on a white fill.
     */
    override fun colorConfig(): ColorConfig = ModalColorConfig(
        titleColor = ContextCompat.getColor(context, R.color.dls_gray_90),
        messageColor = ContextCompat.getColor(context, R.color.dls_gray_90),
        contentColor = ContextCompat.getColor(context, R.color.dls_gray_70),
        closeIconColor = ContextCompat.getColor(context, R.color.dls_gray_70),
        fillColor = ContextCompat.getColor(context, R.color.dls_white),
        dividerColor = ContextCompat.getColor(context, R.color.dls_gray_30),
        dropShadow = createShadowUtils().forLevel(3)
    )
}
