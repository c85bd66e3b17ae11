package primarybutton

import app.color.key.ThemeStatusInfoKey
import app.color.key.ThemeStatusSuccessKey
import app.color.key.ThemeStatusWarningKey
import app.dls.button.ButtonConfigHelper
import app.dls.button.CommonButton

/**
 * Primary button: blue fill, white content, a border only when disabled (PrimaryColorStates).
 */
class PrimaryButtonConfigHelper(button: CommonButton) : ButtonConfigHelper(
    button, ThemeStatusSuccessKey.INSTANCE, ThemeStatusInfoKey.INSTANCE, ThemeStatusWarningKey.INSTANCE
)
