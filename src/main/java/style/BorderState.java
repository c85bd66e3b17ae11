package style;

import widget.ConstantValue;
import widget.ValueEnum;

/**
 * A ghost button's border: OUTLINE draws it, NONE leaves it off. The values are those of the
 * borderState attribute.
 */
public enum BorderState implements ValueEnum {

    OUTLINE(0),
    NONE(1);

    public final ConstantValue<Integer> valueBox;

    @Override
    public Object getValue() {
        // Returns a boxed Integer, as the raw ValueEnum returns Object; compare values with
        // equals.
        return valueBox.value;
    }

    BorderState(final int value) {
        this.valueBox = new ConstantValue<Integer>(value);
    }
}
