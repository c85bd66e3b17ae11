/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusDangerKey extends ThemeStatusBaseKey {
    public static final ThemeStatusDangerKey INSTANCE = new ThemeStatusDangerKey();

    public ThemeStatusDangerKey() {
        super(null);
    }
}
