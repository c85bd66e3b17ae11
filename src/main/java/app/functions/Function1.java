/*
 * Generic single-argument function contract: invoke maps a P1 to an R.
 */
package app.functions;

public abstract interface Function1<P1, R> {
    R invoke(P1 p1);
}
