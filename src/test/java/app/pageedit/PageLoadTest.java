/*
 * Checks that a page opened by its path shows the text stored on the page server and the Online
 * status.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class PageLoadTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pageOpenedByPathShowsItsServerTextAndOnline() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();

        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");

        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));
        // The status is read only after the server text has arrived, so by then the page has had
        // its first server answer.
        assertEquals("Online", page.binding.statusTitle.getText().toString());
    }
}
