/*
 * Saves a JSON config as the app_config page through NoteService against the page server. It then
 * reads the page back through LibraryState's config fetch and checks that the body comes back
 * unchanged. The server is started before each test and stopped after it.
 */
package data;

import static org.junit.Assert.assertEquals;

import app.di.AppModule;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.data.EditPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class LibraryStateTest {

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
    public void appConfigIsReadThroughLibraryState() throws Exception {
        String config = "{\"alert\":{\"versionCode\":1,\"title\":\"Update\"}}";
        // app_config is a page like any other on the server.
        ((NoteService) AppModule.noteService.getValue()).save(new EditPage(1L, "app_config", true, config, 0L, 0, "", "", true, false, null));

        // The repository from AppModule is cast to LibraryState to reach its store.
        LibraryState state = (LibraryState) AppModule.noteRepository.getValue();

        // execute runs the call synchronously on the test thread, so no waiting is needed.
        assertEquals(config, state.store.fetchConfig().execute().body().getBody());
    }
}
