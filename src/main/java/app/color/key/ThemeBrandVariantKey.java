/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandVariantKey extends ThemeBrandBaseKey {
    public static final ThemeBrandVariantKey INSTANCE = new ThemeBrandVariantKey();

    public ThemeBrandVariantKey() {
        super(null);
    }
}
