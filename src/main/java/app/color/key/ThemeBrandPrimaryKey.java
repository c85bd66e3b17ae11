/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandPrimaryKey extends ThemeBrandBaseKey {
    public static final ThemeBrandPrimaryKey INSTANCE = new ThemeBrandPrimaryKey();

    public ThemeBrandPrimaryKey() {
        super(null);
    }
}
