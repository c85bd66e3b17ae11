/*
 * Root of the state family; CompositeColorProvider sends every instance to StateColorManager.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class StateColorKey extends androidx.activity.result.c {
    public StateColorKey() {
        super(null);
    }

    // The argument is ignored.
    public StateColorKey(AppUtils marker) {
        super(null);
    }
}
