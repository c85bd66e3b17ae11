/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandTertiaryKey extends ThemeBrandBaseKey {
    public static final ThemeBrandTertiaryKey INSTANCE = new ThemeBrandTertiaryKey();

    public ThemeBrandTertiaryKey() {
        super(null);
    }
}
