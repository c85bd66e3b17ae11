package app.pageedit;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typedTextReachesTheServerAfterTheDelay() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));

        page.binding.pageEditText.setText("buy milk and eggs");

        EditorTests.waitFor(() -> "buy milk and eggs".equals(serverText()));
        EditorTests.waitFor(() -> page.getViewModel().pageLiveData.getValue().getContent().toString().equals("buy milk and eggs"));
    }

    private static String serverText() {
        try {
            return EditorTests.serverText("notes/todo");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
