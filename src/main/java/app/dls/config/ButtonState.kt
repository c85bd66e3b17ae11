package app.dls.config

import android.content.res.ColorStateList

/**
 * Colors of a button for its states, and its stroke width in pixels.
 */
open class ButtonState(
    val fillColor: ColorStateList?,
    val textColor: ColorStateList?,
    val iconColor: ColorStateList?,
    val strokeColor: ColorStateList?,
    val strokeWidth: Int
)
