/*
 * Shape-family key with a shared INSTANCE, resolved by ShapeColorManager.
 */
package app.color.key;

public final class ShapeBrandKey extends ShapeBaseKey {
    public static final ShapeBrandKey INSTANCE = new ShapeBrandKey();

    public ShapeBrandKey() {
        super(null);
    }
}
