/*
 * Holds one constant and no state; the private constructor blocks instances from outside.
 */
package styles;

import com.valnetra.dontpad.R;

/**
 * The styleable RawCheckbox reads.
 */
public final class StyleAttrs {
    public static final int[] CHECKBOX_ATTRS = R.styleable.RawCheckbox;

    private StyleAttrs() {
    }
}
