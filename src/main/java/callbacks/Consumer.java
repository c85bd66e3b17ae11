package callbacks;

/**
 * A consumer that accepts only one argument
 * and does not have a return value.
 *
 * {@code (Consumer<String>) arg -> {}}
 *
 * @param <T> type of parameter
 */
@FunctionalInterface
public interface Consumer<T> {
    /**
     * Performs an operation on an argument
     *
     * @param t the argument
     */
    void accept(T t);
}
