package app.res;

import com.valnetra.dontpad.R;

/**
 * The button styleable, under the name CommonButton reads it by (R.styleable.DLSButton).
 */
public final class Styleable {
    /**
     * The same array as R.styleable.DLSButton, so its attribute indexes match.
     */
    public static final int[] BUTTON_ATTRS = R.styleable.DLSButton;

    private Styleable() {
    }
}
