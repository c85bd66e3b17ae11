/*
 * Theme-family key under ThemeBrandBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ThemeBrandContainerKey extends ThemeBrandBaseKey {
    public static final ThemeBrandContainerKey INSTANCE = new ThemeBrandContainerKey();

    public ThemeBrandContainerKey() {
        super(null);
    }
}
