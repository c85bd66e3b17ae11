package app.pageedit;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ServerChangeTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newerTextOnTheServerReplacesThePage() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));

        // Written while the page is open, so only the editor's own checks against the server can
        // bring it in.
        EditorTests.putPage("notes/todo", "buy bread");

        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy bread"));
    }
}
