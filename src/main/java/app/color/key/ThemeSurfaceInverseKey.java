/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeSurfaceInverseKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceInverseKey INSTANCE = new ThemeSurfaceInverseKey();

    public ThemeSurfaceInverseKey() {
        super(null);
    }
}
