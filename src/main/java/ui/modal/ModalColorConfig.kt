package ui.modal

import config.ColorConfig
import shadow.DropShadow

/**
 * Colors and shadow of a modal.
 */
data class ModalColorConfig(
    val titleColor: Int,
    val messageColor: Int,
    val contentColor: Int,
    val closeIconColor: Int,
    val fillColor: Int,
    val dividerColor: Int,
    val dropShadow: DropShadow
) : ColorConfig
