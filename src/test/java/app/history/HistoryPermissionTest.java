/*
 * Checks that a denied storage permission, reported to the history dialog, ends in the
 * permission_denied toast. The page has to be online before the dialog opens, so the test waits
 * for that first.
 */
package app.history;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryPermissionTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void deniedStoragePermissionShowsAToast() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        // openHistory waits only for the dialog's rows, so the page's online state is awaited here
        // beforehand.
        EditorTests.waitFor(() -> page.getViewModel().online);
        HistoryDialog dialog = HistoryTests.openHistory(activity, page);

        // Android up to 10 answers the archive button's request (code 1998) here.
        dialog.onRequestPermissionsResult(1998, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED});

        // ShadowToast records platform toasts rather than the design-system ones, so this reads
        // the last one the dialog showed.
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
