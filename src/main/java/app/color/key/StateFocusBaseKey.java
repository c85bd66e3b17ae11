/*
 * Abstract parent of StateFocusRingKey; both constructors end in the same super(null) call.
 */
package app.color.key;

import app.serialization.AppUtils;

public abstract class StateFocusBaseKey extends StateColorKey {
    public StateFocusBaseKey() {
        super(null);
    }

    // The argument is ignored.
    public StateFocusBaseKey(AppUtils marker) {
        super(null);
    }
}
