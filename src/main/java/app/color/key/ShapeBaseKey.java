/*
 * Abstract parent of the plain shape keys; both constructors end in super(null).
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class ShapeBaseKey extends ShapeColorKey {
    public ShapeBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public ShapeBaseKey(AppUtils marker) {
        super(null);
    }
}
