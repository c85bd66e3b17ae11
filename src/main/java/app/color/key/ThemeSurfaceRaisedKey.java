/*
 * Theme-family key under ThemeSurfaceKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeSurfaceRaisedKey extends ThemeSurfaceKey {
    public static final ThemeSurfaceRaisedKey INSTANCE = new ThemeSurfaceRaisedKey();

    public ThemeSurfaceRaisedKey() {
        super(null);
    }
}
