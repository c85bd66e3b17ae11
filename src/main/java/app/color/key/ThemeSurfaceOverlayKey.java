/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeSurfaceOverlayKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceOverlayKey INSTANCE = new ThemeSurfaceOverlayKey();

    public ThemeSurfaceOverlayKey() {
        super(null);
    }
}
