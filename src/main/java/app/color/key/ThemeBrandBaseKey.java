/*
 * Abstract parent of the brand theme keys; both constructors end in super(null).
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeBrandBaseKey extends ThemeColorKey {
    public ThemeBrandBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeBrandBaseKey(AppUtils marker) {
        super(null);
    }
}
