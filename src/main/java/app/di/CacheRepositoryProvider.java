package app.di;

import app.functions.Provider;

import lambda.Lambda;

import paging.PagerRequest;

/**
 * Feeds the mediaRepository field with a PagerRequest instance.
 */
public final class CacheRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new PagerRequest();
    }

    public CacheRepositoryProvider() {
        super(0);
    }

    public static final CacheRepositoryProvider INSTANCE = new CacheRepositoryProvider();
}
