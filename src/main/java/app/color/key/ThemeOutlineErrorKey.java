/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeOutlineErrorKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineErrorKey INSTANCE = new ThemeOutlineErrorKey();

    public ThemeOutlineErrorKey() {
        super(null);
    }
}
