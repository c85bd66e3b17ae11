/*
 * Checks the version list in the history dialog after two saves: three rows, with the current text
 * first and the saved versions newest first. The saved rows' texts are read back through the
 * management service on a background thread, since the database answers only off the main thread.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.data.Version;
import com.valnetra.dontpad.home.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheCurrentTextThenBothSavedVersionsNewestFirst() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        HistoryTests.saveTwice(page);

        HistoryDialog dialog = HistoryTests.openHistory(activity, page);

        // With three rows, the current text is at 0, the second save at 1 and the first save at 2.
        EditorTests.waitFor(() -> dialog.versionAdapter.getItemCount() == 3);
        List<Version> versions = dialog.versionAdapter.versions;
        assertTrue(versions.get(0).isCurrentVersion);
        // The preview starts on the current row, so it shows the text typed last.
        EditorTests.waitFor(() -> "buy milk and eggs".contentEquals(dialog.binding.contentTextView.getText()));
        assertFalse(versions.get(1).isCurrentVersion);
        // Row 1 must hold the latest save and row 2 the earlier one, which proves the newest-first
        // order.
        assertEquals("buy milk and eggs", HistoryTests.inBackground(() -> AppModule.INSTANCE.getManagementService().loadContent(versions.get(1))));
        assertEquals(HistoryTests.FIRST_SAVE, HistoryTests.inBackground(() -> AppModule.INSTANCE.getManagementService().loadContent(versions.get(2))));
    }
}
