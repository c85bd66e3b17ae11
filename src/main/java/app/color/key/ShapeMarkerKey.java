/*
 * Shape-family key under ShapeMarkerBaseKey, exposed through a shared INSTANCE.
 */
package app.color.key;

public final class ShapeMarkerKey extends ShapeMarkerBaseKey {
    public static final ShapeMarkerKey INSTANCE = new ShapeMarkerKey();

    public ShapeMarkerKey() {
        super(null);
    }
}
