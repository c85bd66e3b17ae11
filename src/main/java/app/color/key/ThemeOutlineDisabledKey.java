/*
 * Theme-family key under ThemeOutlineBaseKey, exposed through a shared INSTANCE field, resolved by
 * ColorStateManager.
 */
package app.color.key;

public final class ThemeOutlineDisabledKey extends ThemeOutlineBaseKey {
    public static final ThemeOutlineDisabledKey INSTANCE = new ThemeOutlineDisabledKey();

    public ThemeOutlineDisabledKey() {
        super(null);
    }
}
