/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field, resolved by
 * ColorStateManager.
 */
package app.color.key;

public final class ThemeContentTertiaryKey extends ThemeContentBaseKey {
    public static final ThemeContentTertiaryKey INSTANCE = new ThemeContentTertiaryKey();

    public ThemeContentTertiaryKey() {
        super(null);
    }
}
