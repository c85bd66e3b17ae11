package textinput

import app.typography.FontSize
import app.typography.FontWeight
import buttonstyle.ButtonSize
import config.LayoutConfig

/**
 * A TextInput's sizes and fonts for its size (px unless a FontSize): the box height, the horizontal
 * padding, the gap before the clear icon, the box corner radius and border width, the input's font, the
 * icons' size, the prefix and suffix font, the separators' size and the inner button's size.
 */
class TextInputConfigs(
    val containerHeight: Int,
    val paddingHorizontal: Int,
    val paddingInputIcon: Int,
    val borderRadius: Int,
    val borderWidth: Int,
    val inputFontSize: FontSize,
    val inputFontWeight: FontWeight,
    val iconSize: Int,
    val affixFontSize: FontSize,
    val affixFontWeight: FontWeight,
    val separatorHeight: Int,
    val separatorWidth: Int,
    val buttonSize: ButtonSize,
) : LayoutConfig
