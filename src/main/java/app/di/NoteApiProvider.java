package app.di;

import app.coroutine.Retrofit;
import app.functions.Provider;

import app.network.FileService;

import lambda.Lambda;

import lazy.LazyImpl;

/**
 * Creates the FileService proxy on the business Retrofit client, so note calls go to the business
 * base URL.
 */
public final class NoteApiProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return ((Retrofit) ((LazyImpl) AppModule.businessRetrofit).getValue())
                .create(FileService.class);
    }

    public NoteApiProvider() {
        super(0);
    }

    public static final NoteApiProvider INSTANCE = new NoteApiProvider();
}
