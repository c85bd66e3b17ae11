package app.generic;

/**
 * A source of values of type R; ColorKeyProvider narrows it to color keys.
 */
public interface ValueSource<R> {
}
