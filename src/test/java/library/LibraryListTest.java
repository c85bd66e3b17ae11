/*
 * Loads three paths into the library, two of them under a work folder, and checks the rows the
 * library list shows. Rows come depth first with siblings sorted by name, each with its level,
 * last path part and type. Child rows are indented more than their folder. Tapping a nested page
 * row then opens it in the editor as the selected tab.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.LibraryViewModel;
import app.pageedit.EditorTests;
import app.tabs.EditTabView;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.home.HomeTests;

import java.util.ArrayList;
import java.util.List;

import notes.library.LibraryItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class LibraryListTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nestedPagesAreIndentedRowsAndATapOpensOne() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = HomeTests.startApp();
        LibraryViewModel home = activity.getViewModel();
        // Loaded out of name order, so the row order checked below comes from the list's sorting,
        // not from the order of loading.
        home.loadPath("work/b");
        home.loadPath("work/a");
        home.loadPath("diary");
        activity.binding.bottomNav.binding.libTabItem.performClick();
        EditorTests.idle();

        RecyclerView list = activity.findViewById(R.id.lib_online_recycler_view);
        LibraryAdapter adapter = (LibraryAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (LibraryItem item : adapter.getCurrentList()) {
            // Each row is written as level, sub path and type; for example, 1 a 2 is page a one
            // level inside work.
            rows.add(item.level + " " + item.subPath + " " + item.type);
        }
        // Depth first, siblings by name; a folder (1) holds pages (2) one level deeper.
        assertEquals(List.of("0 diary 2", "0 work 1", "1 a 2", "1 b 2"), rows);
        assertEquals(View.GONE, activity.findViewById(R.id.libEmptyTitle).getVisibility());
        // Positions 1 and 2 are the work folder and its page a, following the row order above.
        View work = list.findViewHolderForAdapterPosition(1).itemView;
        View workA = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(workA.getPaddingLeft() > work.getPaddingLeft());

        workA.performClick();
        EditorTests.idle();

        // Opening a page switches the pager back to the editor, page 0.
        assertEquals(0, activity.binding.homePager.getCurrentItem());
        TabLayout tabs = activity.findViewById(R.id.editTabLayout);
        assertEquals("work/a", ((EditTabView) tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView()).getTitle().toString());
    }
}
