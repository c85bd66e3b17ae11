package app.di;

import app.functions.Provider;

import app.network.FileService;

import checks.ParamChecks;

import data.NoteApiService;

import lambda.Lambda;

import lazy.LazyImpl;

/**
 * Wraps the FileService proxy, which reads noteApi and so builds the business Retrofit client.
 */
public final class NoteServiceProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        FileService noteService = (FileService) ((LazyImpl) AppModule.noteApi).getValue();
        // Fails fast if the proxy is null.
        ParamChecks.checkNotNullValue(noteService, "noteService");
        return new NoteApiService(noteService);
    }

    public NoteServiceProvider() {
        super(0);
    }

    public static final NoteServiceProvider INSTANCE = new NoteServiceProvider();
}
