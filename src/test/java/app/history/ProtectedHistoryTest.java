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
        EditorTests.putPage("app_config", "{\"defaultPages\":[{\"uid\":7,\"path\":\"rules\",\"isProtected\":true,\"closable\":false}]}");
        EditorTests.putPage("rules", "be kind");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "rules");
        EditorTests.waitFor(() -> page.getViewModel().online);

        HistoryDialog dialog = HistoryTests.openHistory(activity, page);

        assertEquals(View.GONE, dialog.binding.revertButton.getVisibility());
        assertEquals(View.GONE, dialog.binding.archiveButton.getVisibility());
    }
}
