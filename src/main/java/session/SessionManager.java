package session;

/**
 * Built by AppModule's MediaRepositoryProvider; nothing in the app reads it.
 */
public final class SessionManager {
}
