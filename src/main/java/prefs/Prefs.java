package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.AppModule;

import java.util.List;

import notes.library.LibraryNode;

/**
 * The app's stored lists: KEY_LIB_NOTES holds the library tree (LibraryNode.toJson), KEY_EDITOR_NOTES
 * the uids of the pages open in the editor, as a JSON list in tab order.
 */
public final class Prefs {

    public static final String KEY_LIB_NOTES = "KEY_LIB_NOTES";
    public static final String KEY_EDITOR_NOTES = "KEY_EDITOR_NOTES";

    public final SharedPreferences getPreferences() {
        Context app = AppModule.INSTANCE.getApp();
        // The same file as the default shared preferences: the package name plus "_preferences".
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * getPreferences, under the name the editor's NotesLoader calls.
     */
    public final SharedPreferences sharedPreferences() {
        return getPreferences();
    }

    public final void saveLibraryNotes(List<LibraryNode> nodes) {
        // apply writes to disk in the background; a read right after already sees the new value.
        getPreferences().edit().putString(KEY_LIB_NOTES, LibraryNode.toJson(nodes)).apply();
    }

    /**
     * saveLibraryNotes, under the name library/ActionClickListener calls.
     */
    public final void saveNodes(List<LibraryNode> nodes) {
        saveLibraryNotes(nodes);
    }

    /**
     * Stores the uids of the editor's open pages, which app/editor/NotesLoader reads back.
     */
    public final void saveEditorNotes(List<Long> uids) {
        // Gson writes a JSON array of numbers, e.g. [3,7] for two open pages.
        getPreferences().edit().putString(KEY_EDITOR_NOTES, AppModule.INSTANCE.getGson().toJson(uids)).apply();
    }
}
