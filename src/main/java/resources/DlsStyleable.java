package resources;

import com.valnetra.dontpad.R;

/**
 * The styleables of the DLS text views and GhostButton, under the names their code reads them by (R.styleable).
 */
public final class DlsStyleable {
    /**
     * Read with the R.styleable index constants, which follow these arrays' order.
     */
    public static final int[] DLSTextView = R.styleable.DLSTextView;
    public static final int[] DLSEditText = R.styleable.DLSEditText;
    public static final int[] GhostButton = R.styleable.GhostButton;

    private DlsStyleable() {
    }
}
