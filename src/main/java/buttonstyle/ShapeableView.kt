package buttonstyle

/**
 * A view whose shape a ButtonGroup sets.
 */
interface ShapeableView {
    /**
     * Because it is a var, implementers must provide both get and set.
     */
    var shape: ButtonShape
}
