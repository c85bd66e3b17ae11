/*
 * Supplies the repository field, which getRepository casts to FileStorage; the Lazy keeps the
 * first instance, so every caller shares it.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.device.FileStorage;

/**
 * Creates FileStorage with no arguments on first read.
 */
public final class RepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new FileStorage();
    }

    public RepositoryProvider() {
        super(0);
    }

    public static final RepositoryProvider INSTANCE = new RepositoryProvider();
}
