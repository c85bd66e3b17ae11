/*
 * Opens a page with no page server started and checks that the connection state turns DISCONNECTED
 * and the status title reads Disconnected.
 */
package app.pageedit;

import static org.junit.Assert.assertEquals;

import com.valnetra.dontpad.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

    @Test
    public void serverDownShowsDisconnected() {
        HomeActivity activity = EditorTests.startApp();

        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");

        EditorTests.waitFor(() -> page.getViewModel().connectionState.getValue() == ConnectionState.DISCONNECTED);
        // Idling once more lets the state change reach the status title before the title is read.
        EditorTests.idle();
        assertEquals("Disconnected", page.binding.statusTitle.getText().toString());
    }
}
