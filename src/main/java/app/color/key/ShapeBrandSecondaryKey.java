/*
 * Shape-family key under ShapeBaseKey, exposed through a shared INSTANCE field.
 */
package app.color.key;

public final class ShapeBrandSecondaryKey extends ShapeBaseKey {
    public static final ShapeBrandSecondaryKey INSTANCE = new ShapeBrandSecondaryKey();

    public ShapeBrandSecondaryKey() {
        super(null);
    }
}
