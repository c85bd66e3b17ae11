/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusErrorKey extends ThemeStatusBaseKey {
    public static final ThemeStatusErrorKey INSTANCE = new ThemeStatusErrorKey();

    public ThemeStatusErrorKey() {
        super(null);
    }
}
