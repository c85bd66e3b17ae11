/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeOutlineDefaultKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineDefaultKey INSTANCE = new ThemeOutlineDefaultKey();

    public ThemeOutlineDefaultKey() {
        super(null);
    }
}
