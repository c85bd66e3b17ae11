package state

/**
 * Told each time a checkbox's status is set.
 */
fun interface StatusListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onStatusChanged(status: Status)
}
