/*
 * Fetches the app config for AppConfigHandler. It executes the config request from the note
 * repository's store and parses the returned note's body as a JSON object. No note gives null,
 * which the handler ignores, and a null body gives an empty object. Parse and request failures are
 * rethrown unchanged.
 */
package app.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import notes.library.NoteData;
import app.di.AppModule;
import data.LibraryState;

import org.json.JSONObject;

public final class AppConfigSupplier extends Lambda implements Function0 {
    public static final AppConfigSupplier INSTANCE = new AppConfigSupplier();

    public AppConfigSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            AppModule appModule = AppModule.INSTANCE;
            NoteData noteData = ((LibraryState) AppModule.noteRepository.getValue()).store.fetchConfig().execute().body();
            JSONObject config = null;
            if (noteData != null) {
                String content = noteData.getBody();
                if (content == null) {
                    content = "{}";
                }
                config = new JSONObject(content);
            }
            return config;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
