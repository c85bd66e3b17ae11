package app.pageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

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
        EditPageFragment page = openTodo();

        page.binding.pageEditText.setText("buy milk and eggs");

        // The server text is awaited before the page content, so the second wait checks the view
        // model only after the save has reached the server.
        EditorTests.waitFor(() -> "buy milk and eggs".equals(serverText()));
        EditorTests.waitFor(() -> page.getViewModel().pageLiveData.getValue().getContent().toString().equals("buy milk and eggs"));
    }

    @Test
    public void textTypedWhileASaveIsOnItsWayIsKept() throws Exception {
        EditPageFragment page = openTodo();

        page.binding.pageEditText.setText("buy milk and eggs");
        // The delay passes and the save goes out; more is typed before its answer is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        page.binding.pageEditText.setText("buy milk, eggs and bread");
        // A hand-made wait with a 10-second limit: it sleeps 20 ms and idles between checks until
        // the first save's answer sets the page content to the older text.
        long end = System.currentTimeMillis() + 10_000;
        while (!page.getViewModel().pageLiveData.getValue().getContent().toString().equals("buy milk and eggs")) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            EditorTests.idle();
        }

        // The answer to the first save leaves the newer text in the editor, and that text is saved.
        assertEquals("buy milk, eggs and bread", page.binding.pageEditText.getText().toString());
        // The newer text then goes out in a later save of its own.
        EditorTests.waitFor(() -> "buy milk, eggs and bread".equals(serverText()));
    }

    /** Opens notes/todo, which holds "buy milk" on the server. */
    private EditPageFragment openTodo() throws Exception {
        // Kept in the field so that stopServer can stop it after each test.
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        EditPageFragment page = EditorTests.openPage(EditorTests.startApp(), "notes/todo");
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));
        return page;
    }

    /**
     * Wraps the checked exception so the helper can be called inside waitFor's lambda; the
     * AssertionError fails the test.
     */
    private static String serverText() {
        try {
            return EditorTests.serverText("notes/todo");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
