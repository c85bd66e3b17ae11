package app.di;

import app.functions.Provider;

import lambda.Lambda;

import repositories.NoteRepositoryImpl;

/**
 * Feeds noteRepositoryImpl with a NoteRepositoryImpl instance.
 */
public final class NoteRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return new NoteRepositoryImpl();
    }

    public NoteRepositoryProvider() {
        super(0);
    }

    public static final NoteRepositoryProvider INSTANCE = new NoteRepositoryProvider();
}
