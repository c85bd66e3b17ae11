/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeContentLinkKey extends ThemeContentBaseKey {
    public static final ThemeContentLinkKey INSTANCE = new ThemeContentLinkKey();

    public ThemeContentLinkKey() {
        super(null);
    }
}
