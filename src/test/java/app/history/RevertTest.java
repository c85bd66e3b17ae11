package app.history;

import static org.junit.Assert.assertEquals;

import app.di.AppModule;
import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;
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
    public void revertPutsTheChosenTextOnTheServerAndInTheNoteRow() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        HistoryTests.saveTwice(page);
        HistoryDialog dialog = HistoryTests.openHistory(activity, page);
        EditorTests.waitFor(() -> dialog.binding.versionsRecyclerView.findViewHolderForAdapterPosition(2) != null);
        dialog.binding.versionsRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditorTests.waitFor(() -> "buy milk".contentEquals(dialog.binding.contentTextView.getText()));

        dialog.binding.actionGroup.findViewById(R.id.revertButton).performClick();

        EditorTests.waitFor(() -> "buy milk".equals(serverText()));
        long uid = page.page.getUid();
        EditorTests.waitFor(() -> "buy milk".equals(noteText(uid)));
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));
    }

    private static String serverText() {
        try {
            return EditorTests.serverText("notes/todo");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String noteText(long uid) {
        try {
            return HistoryTests.inBackground(() -> AppModule.INSTANCE.getDatabase().noteDao().findByIds(new Long[] {uid}).get(0).getContent().toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
