/*
 * Saves a page through NoteService to the page server and reads it through the client's JSON API.
 * Read with lastUpdate 0, the page returns the saved body and the lastModified that save returned,
 * marked as changed. Read with that lastModified, it reports no change.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.data.EditPage;

import notes.library.NoteData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class NoteServiceTest {

    private PageServer server;

    @Before
    public void startServer() throws Exception {
        server = EditorTests.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedPageIsReadBackThenAnsweredUnchanged() throws Exception {
        NoteService pages = (NoteService) AppModule.noteService.getValue();
        EditPage page = new EditPage(1L, "notes/todo", true, "buy milk", 0L, 0, "", "", true, false, null);

        // The returned time is what a client holds as its known version of the page.
        long lastModified = pages.save(page);

        // Asked with 0, the server treats the page as changed and sends its body and modification
        // time.
        NoteData read = pages.client.api.readJson("notes/todo", 0L).execute().body();
        assertEquals("buy milk", read.getBody());
        assertEquals(lastModified, read.getLastModified());
        assertTrue(read.getChanged());
        // The editor polls with the lastUpdate it holds: nothing newer, so nothing to take.
        assertFalse(pages.client.api.readJson("notes/todo", lastModified).execute().body().getChanged());
    }
}
