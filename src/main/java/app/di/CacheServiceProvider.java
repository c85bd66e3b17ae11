/*
 * Builds the NoteService held in noteService from two other lazy values: the ManagementService of
 * managementServiceProvider comes first and the NoteApiService of noteServiceProvider second.
 * Reading the second one also builds the business Retrofit chain if it does not exist yet.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import data.ManagementService;
import data.NoteApiService;
import data.NoteService;

import kotlin.jvm.internal.Lambda;

public final class CacheServiceProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new NoteService(
                (ManagementService) AppModule.managementServiceProvider.getValue(),
                (NoteApiService) AppModule.noteServiceProvider.getValue());
    }

    public CacheServiceProvider() {
        super(0);
    }

    public static final CacheServiceProvider INSTANCE = new CacheServiceProvider();
}
