package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import repositories.HostRepository;

/**
 * Creates HostRepository with no arguments on first read.
 */
public final class HostRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new HostRepository();
    }

    public HostRepositoryProvider() {
        super(0);
    }

    public static final HostRepositoryProvider INSTANCE = new HostRepositoryProvider();
}
