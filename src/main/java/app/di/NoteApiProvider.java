/*
 * Creates the Retrofit proxy for FileService on the business client for the noteApi field;
 * NoteServiceProvider wraps this proxy in a NoteApiService.
 */
package app.di;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;

import app.network.FileService;

import kotlin.jvm.internal.Lambda;

public final class NoteApiProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return ((Retrofit) AppModule.businessRetrofit.getValue())
                .create(FileService.class);
    }

    public NoteApiProvider() {
        super(0);
    }

    public static final NoteApiProvider INSTANCE = new NoteApiProvider();
}
