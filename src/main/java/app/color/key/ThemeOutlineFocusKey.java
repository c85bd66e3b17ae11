/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeOutlineFocusKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineFocusKey INSTANCE = new ThemeOutlineFocusKey();

    public ThemeOutlineFocusKey() {
        super(null);
    }
}
