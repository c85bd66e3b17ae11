/*
 * Theme-family key under ThemeStatusBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeStatusNeutralKey extends ThemeStatusBaseKey {
    public static final ThemeStatusNeutralKey INSTANCE = new ThemeStatusNeutralKey();

    public ThemeStatusNeutralKey() {
        super(null);
    }
}
