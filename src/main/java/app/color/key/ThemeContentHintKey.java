/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeContentHintKey extends ThemeContentBaseKey {
    public static final ThemeContentHintKey INSTANCE = new ThemeContentHintKey();

    public ThemeContentHintKey() {
        super(null);
    }
}
