package app.pageedit;

import static org.junit.Assert.assertEquals;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class HiddenPageTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPageIsPolledOnlyWhileShown() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment todo = EditorTests.openPage(activity, "notes/todo");
        EditorTests.waitFor(() -> todo.binding.pageEditText.getText().toString().equals("buy milk"));
        EditPageFragment other = EditorTests.openPage(activity, "notes/other");
        EditorTests.waitFor(() -> other.getViewModel().online);

        EditorTests.putPage("notes/todo", "buy bread");
        long end = System.currentTimeMillis() + 3000;
        EditorTests.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("buy milk", todo.binding.pageEditText.getText().toString());

        EditorTests.openPage(activity, "notes/todo");
        EditorTests.waitFor(() -> todo.binding.pageEditText.getText().toString().equals("buy bread"));
    }
}
