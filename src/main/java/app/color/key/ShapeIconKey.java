/*
 * Shape-family key with a shared INSTANCE, resolved by ShapeColorManager.
 */
package app.color.key;

public final class ShapeIconKey extends ShapeBaseKey {
    public static final ShapeIconKey INSTANCE = new ShapeIconKey();

    public ShapeIconKey() {
        super(null);
    }
}
