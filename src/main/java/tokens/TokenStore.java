package tokens;

/**
 * Built by AppModule's ConverterProvider; nothing in the app reads it.
 */
public final class TokenStore {
}
