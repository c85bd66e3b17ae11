/*
 * Shape-family key with a shared INSTANCE, resolved by ShapeColorManager.
 */
package app.color.key;

public final class ShapeTextKey extends ShapeBaseKey {
    public static final ShapeTextKey INSTANCE = new ShapeTextKey();

    public ShapeTextKey() {
        super(null);
    }
}
