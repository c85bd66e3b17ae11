/*
 * Abstract parent of the surface theme keys; both constructors end in super(null).
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ThemeSurfaceKey extends ThemeColorKey {
    public ThemeSurfaceKey() {
        super(null);
    }

    // The argument is ignored.
    public ThemeSurfaceKey(AppUtils marker) {
        super(null);
    }
}
