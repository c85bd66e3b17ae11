package resources;

import com.valnetra.dontpad.R;

/**
 * The ButtonGroup styleable, under the name its code reads it by (R.styleable.DLSButtonGroup).
 */
public final class DlsResources {
    public static final int[] BUTTON_GROUP_ATTRS = R.styleable.DLSButtonGroup;

    private DlsResources() {
    }
}
