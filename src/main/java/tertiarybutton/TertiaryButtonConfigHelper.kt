package tertiarybutton

import app.color.key.ThemeContentPrimaryKey
import app.color.key.ThemeContentSecondaryKey
import app.color.key.ThemeContentTertiaryKey
import app.dls.button.ButtonConfigHelper
import app.dls.button.CommonButton

/**
 * Tertiary button: blue text on no fill, no border (TertiaryColorStates).
 */
class TertiaryButtonConfigHelper(button: CommonButton) : ButtonConfigHelper(
    button, ThemeContentPrimaryKey.INSTANCE, ThemeContentSecondaryKey.INSTANCE, ThemeContentTertiaryKey.INSTANCE
)
