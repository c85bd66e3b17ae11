/*
 * Wraps the FileService proxy from noteApi in a NoteApiService for the noteServiceProvider field,
 * and CacheServiceProvider passes that as the second argument of NoteService.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import app.network.FileService;

import kotlin.jvm.internal.Intrinsics;

import data.NoteApiService;

import kotlin.jvm.internal.Lambda;

public final class NoteServiceProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        FileService noteService = (FileService) AppModule.noteApi.getValue();
        // A null proxy fails here with NullPointerException, before the wrapper is built.
        Intrinsics.checkNotNullExpressionValue(noteService, "noteService");
        return new NoteApiService(noteService);
    }

    public NoteServiceProvider() {
        super(0);
    }

    public static final NoteServiceProvider INSTANCE = new NoteServiceProvider();
}
