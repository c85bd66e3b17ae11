/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandSecondaryKey extends ThemeBrandBaseKey {
    public static final ThemeBrandSecondaryKey INSTANCE = new ThemeBrandSecondaryKey();

    public ThemeBrandSecondaryKey() {
        super(null);
    }
}
