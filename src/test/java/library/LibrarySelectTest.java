/*
 * Drives the library's selection mode over a work folder holding pages a and b. A long press shows
 * the selection bar and count, and select all and close change them. Adding under a selected
 * folder opens the path panel filled with the folder's path and a slash. Deleting a selected page
 * removes it from the tree and from stored preferences. A restarted activity then reads the same
 * tree.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppModule;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.home.HomeTests;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class LibrarySelectTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void selectDeleteAndAddUnderTheSelectedFolder() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = HomeTests.startApp();
        // Two pages under one folder give three rows: work at 0, a at 1 and b at 2.
        activity.getViewModel().loadPath("work/a");
        activity.getViewModel().loadPath("work/b");
        activity.binding.bottomNav.binding.libTabItem.performClick();
        EditorTests.idle();
        RecyclerView list = activity.findViewById(R.id.lib_online_recycler_view);
        View bar = activity.findViewById(R.id.selectLayout);
        TextView count = activity.findViewById(R.id.countTextView);

        // A long press selects; select all takes every row; close clears.
        row(list, 1).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("1 selected", count.getText().toString());
        activity.findViewById(R.id.selectAllImgView).performClick();
        // Select all counts every row, the folder included, so the count is 3, not 2.
        assertEquals("3 selected", count.getText().toString());
        activity.findViewById(R.id.closeImgView).performClick();
        assertEquals(View.INVISIBLE, bar.getVisibility());

        // Adding under the selected folder opens the path panel with "work/", the cursor at its end.
        row(list, 0).performLongClick();
        activity.findViewById(R.id.addPageImgView).performClick();
        EditorTests.idle();
        assertEquals(View.VISIBLE, activity.binding.pathPanel.getVisibility());
        assertEquals("work/", activity.binding.pathInput.getText().toString());
        // The cursor is checked only after 300 ms of looper time; 5 is the length of work/, so the
        // cursor sits at its end.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(5, activity.binding.pathInput.getSelectionStart());
        // Adding ends selection mode, so the bar is hidden again.
        assertEquals(View.INVISIBLE, bar.getVisibility());

        // Deleting the selected page drops it from the tree and from what is stored.
        row(list, 1).performLongClick();
        activity.findViewById(R.id.deleteImgView).performClick();
        EditorTests.idle();
        // The pages helper lists only the children of top-level folders, so b is the one page left
        // under work.
        assertEquals("[work/b]", pages(activity));
        // The stored library lives in the cache service's preferences under KEY_LIB_NOTES.
        String stored = AppModule.INSTANCE.getCacheService().getPreferences().getString("KEY_LIB_NOTES", "");
        assertFalse(stored.contains("work/a"));

        // After a restart the library reads the same tree.
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class);
        activity.finish();
        HomeActivity restarted = second.setup().get();
        // A tree version above 0 marks the first load after start.
        EditorTests.waitFor(() -> restarted.getViewModel().tree.version > 0);
        assertEquals("[work/b]", pages(restarted));
    }

    /**
     * The view holder is null for a position that is not laid out, so the row is read only after
     * idling.
     */
    private static View row(RecyclerView list, int position) {
        // A whole-list change binds the rows again at the next layout.
        EditorTests.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins the paths of second-level nodes with commas inside brackets, for example [work/b];
     * top-level nodes without children add nothing.
     */
    private static String pages(HomeActivity activity) {
        StringBuilder paths = new StringBuilder();
        for (notes.library.LibraryNode folder : activity.getViewModel().tree.getValue()) {
            for (notes.library.LibraryNode page : folder.children) {
                paths.append(paths.length() == 0 ? "" : ",").append(page.path);
            }
        }
        return "[" + paths + "]";
    }
}
