/*
 * Checks the revert button end to end. After two saves, choosing the first save and reverting puts
 * that text back on the page server and moves the note row's lastUpdate to the server's new
 * lastModified. The editor then shows the reverted text. Server reads go over HTTP through
 * EditorTests, and database reads go through inBackground.
 */
package app.history;


import app.di.AppModule;
import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;

import data.NoteService;
import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class RevertTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void revertPutsTheChosenTextOnTheServerAndUpdatesTheNoteRow() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        HistoryTests.saveTwice(page);
        HistoryDialog dialog = HistoryTests.openHistory(activity, page);
        HistoryTests.chooseFirstSave(dialog);

        dialog.binding.actionGroup.findViewById(R.id.revertButton).performClick();

        // The server is polled first, because the lastModified read next only matches the revert
        // once the reverted text is stored.
        EditorTests.waitFor(() -> HistoryTests.FIRST_SAVE.equals(serverText()));
        // The note table keeps a page's row without its text: the row takes the reverted text's
        // lastUpdate, the server's new lastModified.
        long lastModified = HistoryTests.inBackground(() -> ((NoteService) AppModule.noteService.getValue()).client.api.readJson("notes/todo", 0L).execute().body().getLastModified());
        // The page's uid selects its row in the note table.
        long uid = page.page.getUid();
        // This is polled because the row update can land after the server has answered.
        EditorTests.waitFor(() -> noteLastUpdate(uid) == lastModified);
        // Last, the editor itself must show the reverted text.
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals(HistoryTests.FIRST_SAVE));
    }

    private static String serverText() {
        try {
            return EditorTests.serverText("notes/todo");
        } catch (Exception e) {
            // BooleanSupplier cannot throw checked exceptions, so a failed read becomes an
            // AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }

    private static long noteLastUpdate(long uid) {
        try {
            // findByIds takes an array, and with one uid the first entry is this page's row. An
            // empty list throws inside the callable and ends up as an AssertionError.
            return HistoryTests.inBackground(() -> AppModule.INSTANCE.getDatabase().noteDao().findByIds(new Long[] {uid}).get(0).getLastUpdate());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
