package config;

/**
 * The server set the app talks to. Each one picks its own server addresses, database file and
 * download folder (see enums.EnvironmentMapper).
 */
public enum Environment {
    /**
     * The value Settings.getEnvironment always returns.
     */
    TEST,
    LIVE
}
