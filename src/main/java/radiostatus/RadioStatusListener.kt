package radiostatus

import radio.RadioStatus

/**
 * Told each time a radio's status is set.
 */
fun interface RadioStatusListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onStatusChanged(status: RadioStatus)
}
