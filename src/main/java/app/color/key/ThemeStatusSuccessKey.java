/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusSuccessKey extends ThemeStatusBaseKey {
    public static final ThemeStatusSuccessKey INSTANCE = new ThemeStatusSuccessKey();

    public ThemeStatusSuccessKey() {
        super(null);
    }
}
