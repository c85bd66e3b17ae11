package textinput

import android.content.res.ColorStateList
import config.ColorConfig
import shadow.DropShadow

/**
 * A TextInput's colors (each a state list over enabled, error, focus and hover) and its drop shadow.
 */
class TextInputColors(
    val backgroundColor: ColorStateList?,
    val borderColor: ColorStateList?,
    val hintColor: ColorStateList?,
    val inputTextColor: ColorStateList?,
    val affixTextColor: ColorStateList?,
    val iconColor: ColorStateList?,
    val separatorColor: ColorStateList?,
    val clearTextIconColor: ColorStateList?,
    val dropShadow: DropShadow,
) : ColorConfig
