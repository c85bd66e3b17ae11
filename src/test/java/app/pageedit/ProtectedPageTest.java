/*
 * Opens a protected page against the page server and checks that it shows its text but stays
 * read-only: the editor is disabled, and the line number, share and archive controls are hidden.
 * The server is started inside the test and stopped after it.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ProtectedPageTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void protectedPageIsReadOnly() throws Exception {
        server = EditorTests.startServer();
        EditPageFragment page = EditorTests.openProtectedPage();

        // Waiting for the loaded text first means the page's state has arrived before the
        // read-only view is checked.
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("be kind"));
        assertFalse(page.binding.pageEditText.isEnabled());
        assertEquals(View.GONE, page.binding.lineNumber.getVisibility());
        assertEquals(View.GONE, page.binding.shareButton.getVisibility());
        assertEquals(View.GONE, page.binding.archiveButton.getVisibility());
    }
}
