/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeOutlineStrongKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineStrongKey INSTANCE = new ThemeOutlineStrongKey();

    public ThemeOutlineStrongKey() {
        super(null);
    }
}
