/*
 * Root of the theme family; CompositeColorProvider sends every instance to ColorStateManager.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeColorKey extends androidx.activity.result.c {
    public ThemeColorKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeColorKey(AppUtils marker) {
        super(null);
    }
}
