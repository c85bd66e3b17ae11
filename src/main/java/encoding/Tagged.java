/*
 * Declares an empty generic interface with no methods, for types to implement.
 */
package encoding;

public interface Tagged<T> {
}
