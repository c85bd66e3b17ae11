/*
 * Abstract parent of the outline theme keys; both constructors end in the same super(null) call.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeOutlineBaseKey extends ThemeColorKey {
    public ThemeOutlineBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeOutlineBaseKey(AppUtils marker) {
        super(null);
    }
}
