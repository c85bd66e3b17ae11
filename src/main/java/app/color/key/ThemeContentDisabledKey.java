/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field, resolved by
 * ColorStateManager.
 */
package app.color.key;

public final class ThemeContentDisabledKey extends ThemeContentBaseKey {
    public static final ThemeContentDisabledKey INSTANCE = new ThemeContentDisabledKey();

    public ThemeContentDisabledKey() {
        super(null);
    }
}
