/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field, resolved by
 * ColorStateManager.
 */
package app.color.key;

public final class ThemeContentSecondaryKey extends ThemeContentBaseKey {
    public static final ThemeContentSecondaryKey INSTANCE = new ThemeContentSecondaryKey();

    public ThemeContentSecondaryKey() {
        super(null);
    }
}
