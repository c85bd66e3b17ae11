package callbacks;

/**
 * An action with no arguments and no return value.
 */
@FunctionalInterface
public interface Action {
    /**
     * Invokes action.
     */
    void run();
}
