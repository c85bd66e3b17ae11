/*
 * Checks that the history dialog of a protected page hides both its revert and archive buttons.
 * openProtectedPage serves an app_config whose default page "rules" is protected, then starts the
 * app and opens that page.
 */
package app.history;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ProtectedHistoryTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aProtectedPageHasNoRevert() throws Exception {
        server = EditorTests.startServer();
        EditPageFragment page = EditorTests.openProtectedPage();
        // This test never holds the activity, so it is taken from the page's fragment.
        HomeActivity activity = (HomeActivity) page.requireActivity();
        EditorTests.waitFor(() -> page.getViewModel().online);

        HistoryDialog dialog = HistoryTests.openHistory(activity, page);

        // GONE rather than INVISIBLE, so the buttons also take no room in the layout.
        assertEquals(View.GONE, dialog.binding.revertButton.getVisibility());
        assertEquals(View.GONE, dialog.binding.archiveButton.getVisibility());
    }
}
