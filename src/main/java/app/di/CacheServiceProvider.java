package app.di;

import app.functions.Provider;

import data.ManagementService;
import data.NoteApiService;
import data.NoteService;

import lambda.Lambda;

import lazy.LazyImpl;

/**
 * Feeds the noteService field. It combines the management service and the note API service,
 * building both lazily on first read.
 */
public final class CacheServiceProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new NoteService(
                (ManagementService) ((LazyImpl) AppModule.managementServiceProvider).getValue(),
                (NoteApiService) ((LazyImpl) AppModule.noteServiceProvider).getValue());
    }

    public CacheServiceProvider() {
        super(0);
    }

    public static final CacheServiceProvider INSTANCE = new CacheServiceProvider();
}
