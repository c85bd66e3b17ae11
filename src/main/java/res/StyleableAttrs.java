package res;

import com.valnetra.dontpad.R;

/**
 * The styleables the app's widgets read, under the names they use.
 */
public final class StyleableAttrs {

    /**
     * LineNumber: index 0 the colour, index 1 the text size.
     */
    public static final int[] LINE_NUMBER = R.styleable.LineNumber;
}
