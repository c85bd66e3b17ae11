/*
 * Saves a small LibraryNode tree through the app's Prefs, then reads the stored string under
 * KEY_LIB_NOTES back as JSON and checks it gives the same tree.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import app.di.AppModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import notes.library.LibraryNode;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void libraryTreeIsSavedAndLoadedBack() throws Exception {
        // Prefs is taken from the AppModule singleton's getCacheService rather than built in the
        // test.
        Prefs prefs = AppModule.INSTANCE.getCacheService();
        List<LibraryNode> tree = Arrays.asList(
                new LibraryNode("notes", Arrays.asList(
                        new LibraryNode("notes/", Collections.emptyList()),
                        new LibraryNode("notes/todo", Collections.emptyList()))),
                new LibraryNode("settings", Collections.emptyList()));

        // If nothing were saved, the "[]" default below would parse to an empty list and the
        // comparison would fail.
        prefs.saveLibraryNotes(tree);

        // Read back as app/library/NotesSupplier reads it at start.
        assertEquals(tree, LibraryNode.fromJson(new JSONArray(prefs.getPreferences().getString("KEY_LIB_NOTES", "[]"))));
    }
}
