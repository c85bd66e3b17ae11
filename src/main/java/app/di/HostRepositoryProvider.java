package app.di;

import app.functions.Provider;

import lambda.Lambda;

import repositories.HostRepository;

/**
 * Creates HostRepository with no arguments on first read.
 */
public final class HostRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new HostRepository();
    }

    public HostRepositoryProvider() {
        super(0);
    }

    public static final HostRepositoryProvider INSTANCE = new HostRepositoryProvider();
}
