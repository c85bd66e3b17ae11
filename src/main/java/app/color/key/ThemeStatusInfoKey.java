/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusInfoKey extends ThemeStatusBaseKey {
    public static final ThemeStatusInfoKey INSTANCE = new ThemeStatusInfoKey();

    public ThemeStatusInfoKey() {
        super(null);
    }
}
