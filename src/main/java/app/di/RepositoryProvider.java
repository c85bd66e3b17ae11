package app.di;

import app.functions.Provider;

import lambda.Lambda;

import repositories.Repository;

/**
 * Creates Repository with no arguments on first read.
 */
public final class RepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new Repository();
    }

    public RepositoryProvider() {
        super(0);
    }

    public static final RepositoryProvider INSTANCE = new RepositoryProvider();
}
