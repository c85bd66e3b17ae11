/*
 * Shape-family key with a shared INSTANCE, resolved by ShapeColorManager.
 */
package app.color.key;

public final class ShapeDividerKey extends ShapeBaseKey {
    public static final ShapeDividerKey INSTANCE = new ShapeDividerKey();

    public ShapeDividerKey() {
        super(null);
    }
}
