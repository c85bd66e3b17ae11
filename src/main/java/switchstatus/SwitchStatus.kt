package switchstatus

import widget.ConstantValue
import widget.ValueEnum

/**
 * A switch's status; the values are those of the switchStatus attribute.
 */
enum class SwitchStatus(value: Int) : ValueEnum<Int> by ConstantValue(value) {
    /**
     * Values must stay equal to the switchStatus attribute's values in XML.
     */
    OFF(0), ON(1)
}
