package buttonstyle;

import widget.ValueEnum;

/**
 * Button sizes; the values are those of the size attributes (dls_buttonSize, dls_childSize).
 */
public enum ButtonSize implements ValueEnum<Integer> {
    /**
     * Layouts store these numbers in attributes; DEFAULT is LARGE, value 0.
     */
    LARGE(0),
    MEDIUM(1),
    SMALL(2);

    public static final ButtonSize DEFAULT = LARGE;

    private final int value;

    ButtonSize(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
