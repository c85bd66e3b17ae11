package buttonstyle

/**
 * A view whose size a ButtonGroup sets.
 */
interface SizeableView {
    /**
     * Because it is a var, implementers must provide both get and set.
     */
    var size: ButtonSize
}
