package app.di;

import app.functions.Provider;

import app.color.key.CompositeColorProvider;

import lambda.Lambda;

/**
 * Builds the colour provider from the App context, which makes the App singleton a prerequisite.
 */
public final class CacheProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new CompositeColorProvider(AppModule.INSTANCE.getApp());
    }

    public CacheProvider() {
        super(0);
    }

    public static final CacheProvider INSTANCE = new CacheProvider();
}
