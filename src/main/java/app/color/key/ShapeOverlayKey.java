/*
 * Shape-family key with a shared INSTANCE, resolved by ShapeColorManager.
 */
package app.color.key;

public final class ShapeOverlayKey extends ShapeBaseKey {
    public static final ShapeOverlayKey INSTANCE = new ShapeOverlayKey();

    public ShapeOverlayKey() {
        super(null);
    }
}
