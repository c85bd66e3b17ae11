package state

import widget.ConstantValue
import widget.ValueEnum

/**
 * A checkbox's status; the values are those of the checkboxStatus attribute.
 */
enum class Status(value: Int) : ValueEnum<Int> by ConstantValue(value) {
    /**
     * Values must stay equal to the checkboxStatus attribute's values in XML.
     */
    EMPTY(0), INDETERMINATE(1), CHECKED(2)
}
