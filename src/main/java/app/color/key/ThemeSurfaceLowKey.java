/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE.
 */
package app.color.key;

public final class ThemeSurfaceLowKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceLowKey INSTANCE = new ThemeSurfaceLowKey();

    public ThemeSurfaceLowKey() {
        super(null);
    }
}
