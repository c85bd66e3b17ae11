/*
 * Root of the shape family; CompositeColorProvider sends every instance to ShapeColorManager.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ShapeColorKey extends androidx.activity.result.c {
    public ShapeColorKey() {
        super(null);
    }

    // The argument is ignored.
    public ShapeColorKey(AppUtils marker) {
        super(null);
    }
}
