/*
 * Checks that the editor's archive button writes the page text to a file under the public
 * Downloads folder and shows the edit_archived toast. The text is put on the server and awaited in
 * the editor first, so the archive holds known content.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void archiveWritesThePageTextToDownloads() throws Exception {
        server = EditorTests.startServer();
        EditorTests.putPage("notes/todo", "buy milk");
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");
        EditorTests.waitFor(() -> page.binding.pageEditText.getText().toString().equals("buy milk"));

        page.binding.actionGroup.findViewById(R.id.archiveButton).performClick();

        EditorTests.waitFor(() -> EditorTests.toastShown(activity.getString(R.string.edit_archived)));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Dontpad Test/archive/online/notes/todo");
        // list() is null until the folder exists. Exactly one file is expected, and its bytes read
        // as UTF-8 must equal the page text.
        EditorTests.waitFor(() -> dir.list() != null && dir.list().length == 1);
        assertEquals("buy milk", new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "UTF-8"));
    }
}
