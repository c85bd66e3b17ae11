/*
 * Checks that a page stops polling the server while its activity is paused and picks up changes
 * once it resumes. The test keeps the ActivityController so it can pause and resume the same
 * activity.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class HiddenPageTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPausedPageIsNotPolledAndAResumedOneIs() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class).setup();
        EditPageFragment page = EditorTests.openPage(app.get(), "notes/todo");
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));

        app.pause();
        EditorTests.putPage("notes/todo", "buy bread");
        // A condition on the clock alone makes waitFor run the looper for three seconds of real
        // time, giving a poll every chance to fire. The editor must still show the old text
        // afterwards.
        long end = System.currentTimeMillis() + 3000;
        EditorTests.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("buy milk", page.binding.pageEditText.getText().toString());

        app.resume();
        // After resume, the text changed on the server during the pause has to reach the editor.
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy bread"));
    }
}
