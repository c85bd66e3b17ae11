/*
 * Checks that open pages survive finishing the activity. A second HomeActivity, started after the
 * first one finishes, rebuilds both page tabs with the same titles in the same order. A new
 * activity has new view models, so the tabs can only come from what was stored.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import app.pageedit.EditorTests;
import app.tabs.EditTabView;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.home.HomeTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class ReopenPagesTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void openPagesComeBackAfterTheActivityIsRecreated() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = HomeTests.startApp();
        HomeTests.openPage(activity, "notes/one");
        HomeTests.openPage(activity, "notes/two");
        activity.finish();

        // A new activity has new view models: the pages come from the stored uids and note rows.
        HomeActivity again = HomeTests.startApp();
        TabLayout tabs = again.findViewById(R.id.editTabLayout);
        // The tabs come back only after the app has loaded, so the test polls until three are
        // shown before reading titles. Those three are the tab at 0 plus the two pages.
        EditorTests.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("notes/one", ((EditTabView) tabs.getTabAt(1).getCustomView()).getTitle().toString());
        assertEquals("notes/two", ((EditTabView) tabs.getTabAt(2).getCustomView()).getTitle().toString());
    }
}
