package ui.modal

import app.typography.FontSize
import app.typography.FontWeight
import config.LayoutConfig

/**
 * Sizes in pixels and fonts of a modal.
 */
data class ModalLayoutConfig(
    val borderRadius: Int,
    val titleFontSize: FontSize,
    val titleFontWeight: FontWeight,
    val messageFontSize: FontSize,
    val messageFontWeight: FontWeight,
    val contentFontSize: FontSize,
    val contentFontWeight: FontWeight,
    val dividerHeight: Int,
    val closeIconSize: Int,
    val closeSrcSize: Int
) : LayoutConfig
