/*
 * Theme-family key under ThemeContentBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeContentPrimaryKey extends ThemeContentBaseKey {
    public static final ThemeContentPrimaryKey INSTANCE = new ThemeContentPrimaryKey();

    public ThemeContentPrimaryKey() {
        super(null);
    }
}
