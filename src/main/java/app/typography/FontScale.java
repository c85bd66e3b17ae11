/*
 * Text size steps ordered from LARGE_4X, value 0, down to X_SMALL, value 8, each exposing its
 * index as an Integer through ValueEnum.getValue.
 */
package app.typography;

import widget.ConstantValue;
import widget.ValueEnum;

public enum FontScale implements ValueEnum {
    LARGE_4X(0),
    LARGE_3X(1),
    LARGE_2X(2),
    LARGE_X(3),
    LARGE(4),
    MEDIUM(5),
    BASE(6),
    SMALL(7),
    X_SMALL(8);


    public final ConstantValue<Integer> value;

    FontScale(int value) {
        this.value = new ConstantValue<>(value);
    }

    @Override
    public Object getValue() {
        return (Integer) value.value;
    }
}
