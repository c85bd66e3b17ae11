/*
 * Builds a CompositeColorProvider for the cacheProvider field and hands it the App from AppModule,
 * so App.instance must be set before the first read.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import app.color.key.CompositeColorProvider;

import kotlin.jvm.internal.Lambda;

public final class CacheProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new CompositeColorProvider(AppModule.INSTANCE.getApp());
    }

    public CacheProvider() {
        super(0);
    }

    public static final CacheProvider INSTANCE = new CacheProvider();
}
