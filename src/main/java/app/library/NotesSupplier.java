/*
 * Loads the stored library tree for NotesUpdater. It reads the JSON array text saved under
 * "KEY_LIB_NOTES" in the cache service's preferences, using "[]" when the value is absent or null,
 * and converts it with LibraryNode.fromJson. Malformed text surfaces as the JSON parser's
 * exception, rethrown unchanged.
 */
package app.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import notes.library.LibraryNode;
import app.di.AppModule;
import prefs.Prefs;

import org.json.JSONArray;

public final class NotesSupplier extends Lambda implements Function0 {
    public static final NotesSupplier INSTANCE = new NotesSupplier();

    public NotesSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            Prefs prefs = AppModule.INSTANCE.getCacheService();
            String notes;
            return LibraryNode.fromJson(new JSONArray((notes = prefs.getPreferences().getString("KEY_LIB_NOTES", "[]")) != null ? notes : "[]"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
