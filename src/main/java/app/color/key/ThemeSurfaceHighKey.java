/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeSurfaceHighKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceHighKey INSTANCE = new ThemeSurfaceHighKey();

    public ThemeSurfaceHighKey() {
        super(null);
    }
}
