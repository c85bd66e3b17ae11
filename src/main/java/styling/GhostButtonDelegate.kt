package styling

import app.color.key.ThemeOutlineDefaultKey
import app.color.key.ThemeOutlineDisabledKey
import app.color.key.ThemeOutlineErrorKey
import app.color.key.ThemeOutlineFocusKey
import app.color.key.ThemeOutlineStrongKey
import app.color.key.ThemeOutlineSubtleKey
import app.dls.button.ButtonConfigHelper
import app.dls.config.ButtonState
import vn.lanralix.android.dls.widget.button.ghost.GhostButton

/**
 * Config helper of GhostButton: the common button spec, and the ghost colors of its type (GhostColorStates):
 * WHITE from the outline default, error and disabled keys (fill, content, border), BLUE from the strong,
 * focus and subtle keys.
 */
class GhostButtonDelegate(private val button: GhostButton) : ButtonConfigHelper(
    button, ThemeOutlineDefaultKey.INSTANCE, ThemeOutlineErrorKey.INSTANCE, ThemeOutlineDisabledKey.INSTANCE
) {
    /**
     * Set only after ButtonConfigHelper's constructor returns, so a state() call during that
     * constructor has to stay off the BLUE branch; afterwards each state() call reads ghostType
     * again, so a changed type shows from the next call on.
     */
    private val blue = object : ButtonConfigHelper(
        button, ThemeOutlineStrongKey.INSTANCE, ThemeOutlineFocusKey.INSTANCE, ThemeOutlineSubtleKey.INSTANCE
    ) {}

    /**
     * The type is still unset when the button's constructor first applies its state; that state is WHITE's,
     * the default type.
     */
    override fun state(): ButtonState =
        if (button.ghostType == GhostButton.GhostType.BLUE) blue.state() else super.state()
}
