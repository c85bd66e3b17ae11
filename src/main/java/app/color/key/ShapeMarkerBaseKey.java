/*
 * Abstract parent of ShapeMarkerKey; both constructors end in the same super(null) call.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ShapeMarkerBaseKey extends ShapeColorKey {
    public ShapeMarkerBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ShapeMarkerBaseKey(AppUtils marker) {
        super(null);
    }
}
