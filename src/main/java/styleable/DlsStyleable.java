package styleable;

import com.valnetra.dontpad.R;

/**
 * The styleables RawRadio and RawSwitch read.
 */
public final class DlsStyleable {
    /**
     * Read with the R.styleable index constants, which follow these arrays' order.
     */
    public static final int[] RAW_RADIO_ATTRS = R.styleable.RawRadio;
    public static final int[] RAW_SWITCH_ATTRS = R.styleable.RawSwitch;

    private DlsStyleable() {
    }
}
