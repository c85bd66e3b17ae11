/*
 * Interface adding no members to ValueSource, keeping the same type parameter R.
 */
package app.generic;

public interface ColorKeyProvider<R> extends ValueSource<R> {
}
