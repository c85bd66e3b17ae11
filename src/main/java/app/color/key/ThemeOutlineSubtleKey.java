/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeOutlineSubtleKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineSubtleKey INSTANCE = new ThemeOutlineSubtleKey();

    public ThemeOutlineSubtleKey() {
        super(null);
    }
}
