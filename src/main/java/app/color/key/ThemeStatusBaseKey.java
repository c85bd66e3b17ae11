/*
 * Abstract parent of the status theme keys; both constructors end in super(null).
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeStatusBaseKey extends ThemeColorKey {
    public ThemeStatusBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeStatusBaseKey(AppUtils marker) {
        super(null);
    }
}
