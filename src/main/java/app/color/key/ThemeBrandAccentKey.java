/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandAccentKey extends ThemeBrandBaseKey {
    public static final ThemeBrandAccentKey INSTANCE = new ThemeBrandAccentKey();

    public ThemeBrandAccentKey() {
        super(null);
    }
}
