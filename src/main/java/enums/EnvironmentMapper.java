package enums;

import config.Environment;

/**
 * Index of an environment as the code's switches take it: 0 test, 1 live.
 */
public final class EnvironmentMapper {

    /**
     * Follows declaration order, so reordering Environment's constants changes every index; a null
     * environment throws.
     */
    public static int ordinalOf(Environment environment) {
        return environment.ordinal();
    }
}
