/*
 * Maps the two radio states to fixed integer codes, EMPTY to 0 and SELECTED to 1, and exposes each
 * code through ValueEnum.
 */
package radio;

import widget.ConstantValue;
import widget.ValueEnum;

public enum RadioStatus implements ValueEnum {
    EMPTY(0), SELECTED(1);

    public final ConstantValue<Integer> value;

    private RadioStatus(int value) {
        this.value = new ConstantValue<>(value);
    }

    @Override
    public Object getValue() {
        // Unwraps the ConstantValue, so callers get the plain Integer code and not the wrapper.
        return (Integer) value.getValue();
    }
}
