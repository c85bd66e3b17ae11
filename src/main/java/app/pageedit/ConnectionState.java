/*
 * Server link state posted by the fetch handlers: ONLINE after a successful fetch, DISCONNECTED
 * after a failed one.
 */
package app.pageedit;

public enum ConnectionState {
    ONLINE,
    DISCONNECTED;

}
