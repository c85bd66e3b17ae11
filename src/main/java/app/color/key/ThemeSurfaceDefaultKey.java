/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeSurfaceDefaultKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceDefaultKey INSTANCE = new ThemeSurfaceDefaultKey();

    public ThemeSurfaceDefaultKey() {
        super(null);
    }
}
