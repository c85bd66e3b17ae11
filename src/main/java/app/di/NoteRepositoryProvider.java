/*
 * Supplies the noteRepositoryImpl field with a NoteRepositoryImpl made without arguments;
 * getNoteRepository returns that one instance on every call.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import repositories.NoteRepositoryImpl;

public final class NoteRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new NoteRepositoryImpl();
    }

    public NoteRepositoryProvider() {
        super(0);
    }

    public static final NoteRepositoryProvider INSTANCE = new NoteRepositoryProvider();
}
