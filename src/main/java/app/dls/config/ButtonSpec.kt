package app.dls.config

import app.typography.FontSize
import app.typography.FontWeight

/**
 * Sizes of a button in pixels, and its text font.
 */
open class ButtonSpec(
    val height: Int,
    val horizontalPadding: Int,
    val iconPadding: Int,
    val cornerRadius: Int,
    val iconSize: Int,
    val fontSize: FontSize,
    val fontWeight: FontWeight
)
