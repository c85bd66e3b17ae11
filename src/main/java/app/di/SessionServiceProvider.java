package app.di;

import app.functions.Provider;

import data.ManagementService;

import lambda.Lambda;

/**
 * Feeds managementServiceProvider with a ManagementService that has no dependencies.
 */
public final class SessionServiceProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new ManagementService();
    }

    public SessionServiceProvider() {
        super(0);
    }

    public static final SessionServiceProvider INSTANCE = new SessionServiceProvider();
}
