/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusWarningKey extends ThemeStatusBaseKey {
    public static final ThemeStatusWarningKey INSTANCE = new ThemeStatusWarningKey();

    public ThemeStatusWarningKey() {
        super(null);
    }
}
