/*
 * Abstract theme-family key; its constructor calls ThemeColorKey's one-argument constructor with
 * null.
 */
package app.color.key;

public abstract class ThemeSurfaceBaseKey extends ThemeColorKey {
    public ThemeSurfaceBaseKey() {
        super(null);
    }
}
