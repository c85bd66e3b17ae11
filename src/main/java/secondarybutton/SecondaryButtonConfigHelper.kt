package secondarybutton

import app.color.key.ThemeSurfaceDefaultKey
import app.color.key.ThemeSurfaceHighKey
import app.color.key.ThemeSurfaceInverseKey
import app.dls.button.ButtonConfigHelper
import app.dls.button.CommonButton

/**
 * Secondary button: white fill, blue content and border (SecondaryColorStates).
 */
class SecondaryButtonConfigHelper(button: CommonButton) : ButtonConfigHelper(
    button, ThemeSurfaceDefaultKey.INSTANCE, ThemeSurfaceHighKey.INSTANCE, ThemeSurfaceInverseKey.INSTANCE
)
