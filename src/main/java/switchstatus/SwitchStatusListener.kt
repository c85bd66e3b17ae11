package switchstatus

/**
 * Told each time a switch's status is set.
 */
fun interface SwitchStatusListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onStatusChanged(status: SwitchStatus)
}
