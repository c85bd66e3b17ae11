package buttonstyle;

import widget.ValueEnum;

/**
 * Button corner shapes: NORMAL has the small radius, ROUNDED ends in half circles. The values are
 * those of the shape attributes (dls_shape, dls_childShape).
 */
public enum ButtonShape implements ValueEnum<Integer> {
    /**
     * Layouts store these numbers in attributes, so renumbering breaks existing XML.
     */
    NORMAL(0),
    ROUNDED(1);

    private final int value;

    ButtonShape(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
