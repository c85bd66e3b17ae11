/*
 * Supplies the mediaRepository field with a PagerRequest built without arguments on the first
 * read; getMediaRepository returns that same instance afterwards.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import paging.PagerRequest;

public final class CacheRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new PagerRequest();
    }

    public CacheRepositoryProvider() {
        super(0);
    }

    public static final CacheRepositoryProvider INSTANCE = new CacheRepositoryProvider();
}
