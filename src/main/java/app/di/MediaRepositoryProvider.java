package app.di;

import app.functions.Provider;

import lambda.Lambda;

import session.SessionManager;

/**
 * Feeds the sessionRepository field, which holds a SessionManager.
 */
public final class MediaRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new SessionManager();
    }

    public MediaRepositoryProvider() {
        super(0);
    }

    public static final MediaRepositoryProvider INSTANCE = new MediaRepositoryProvider();
}
