/*
 * Type over eight argument types and a result type, with no methods declared.
 */
package app.functions;

public abstract interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> {
}
