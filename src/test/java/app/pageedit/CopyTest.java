/*
 * Checks that the editor's copy button puts the page text on the system clipboard and shows the
 * copied toast.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class CopyTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void copyPutsThePageTextOnTheClipboard() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        // Waiting for the server text in the editor makes sure the copy takes the loaded text, not
        // an empty field.
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));

        page.binding.actionGroup.findViewById(R.id.copyButton).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Neither the clip nor the toast is polled, so both must be in place as soon as the click
        // returns.
        assertEquals("buy milk", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(EditorTests.toastShown(activity.getString(R.string.copied)));
    }
}
