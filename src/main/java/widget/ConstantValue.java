/*
 * Wraps one fixed value of any type and returns it unchanged from getValue, so it satisfies
 * ValueEnum.
 */
package widget;

public final class ConstantValue<ValueType> implements ValueEnum<ValueType> {
    public final ValueType value;

    public ConstantValue(ValueType value) {
        this.value = value;
    }

    @Override
    public ValueType getValue() {
        return value;
    }
}
