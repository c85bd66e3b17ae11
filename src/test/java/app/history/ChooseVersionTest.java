/*
 * Checks the history dialog's preview of an older version. After two saves, choosing the first
 * save shows its text. The line numbers beside it then count its lines, drawn at the text's own
 * size.
 */
package app.history;

import static org.junit.Assert.assertEquals;

import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.LineNumber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseVersionTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void choosingAnOldVersionShowsItsTextWithLineNumbersAtItsSize() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        HistoryTests.saveTwice(page);
        HistoryDialog dialog = HistoryTests.openHistory(activity, page);

        HistoryTests.chooseFirstSave(dialog);

        assertEquals(HistoryTests.FIRST_SAVE, dialog.binding.contentTextView.getText().toString());
        LineNumber lineNumber = dialog.binding.lineNumber;
        // FIRST_SAVE holds two newlines, so it has three lines. The test polls because the count
        // need not be ready when the text is.
        EditorTests.waitFor(() -> lineNumber.metrics.lineCount == 3);
        // A zero delta demands exactly the same pixel size in both views.
        assertEquals(dialog.binding.contentTextView.getTextSize(), lineNumber.getTextSize(), 0f);
    }
}
