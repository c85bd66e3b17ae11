/*
 * Shape-family key under ShapeBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ShapeBrandTertiaryKey extends ShapeBaseKey {
    public static final ShapeBrandTertiaryKey INSTANCE = new ShapeBrandTertiaryKey();

    public ShapeBrandTertiaryKey() {
        super(null);
    }
}
