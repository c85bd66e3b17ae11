/*
 * Abstract parent of the content theme keys; both constructors end in the same super(null) call.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeContentBaseKey extends ThemeColorKey {
    public ThemeContentBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeContentBaseKey(AppUtils marker) {
        super(null);
    }
}
