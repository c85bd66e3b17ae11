/*
 * Starts the app to its home screen and checks how the bottom navigation bar and the two-page home
 * pager stay in step. The editor page and its single Home tab come first, with the path panel
 * closed. A tap on the library tab turns the pager, and a listener hears the change once. Turning
 * the pager directly moves the bar's selection in both directions. The view model's navigationTab
 * follows the library selection.
 */
package com.valnetra.dontpad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;
import com.valnetra.dontpad.widget.BottomNavigationBar;

import app.pageedit.EditorTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void appStartsToTheHomeScreenWithItsTabs() throws Exception {
        server = EditorTests.startServer();
        // HomeTests.startApp waits until the library tree and the editor's pages have first
        // loaded, so the counts below see stored state.
        HomeActivity activity = HomeTests.startApp();
        BottomNavigationBar bar = activity.binding.bottomNav;

        // The editor page with its Home tab shows first; the path panel is closed.
        assertEquals(2, activity.binding.homePager.getAdapter().getItemCount());
        assertEquals(0, activity.binding.homePager.getCurrentItem());
        assertTrue(bar.getTabView(BottomNavigationBar.TabType.EDITOR).isSelected());
        TabLayout tabs = activity.findViewById(R.id.editTabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals(View.GONE, activity.binding.pathPanel.getVisibility());

        // The library tab turns the pager to the library and is the one marked; each listener
        // hears once that it is selected and the editor tab deselected.
        List<String> heard = new ArrayList<>();
        // Added after start, the listener hears only the tab changes that follow; the empty
        // reselect and detach handlers keep those events out of the list.
        bar.addTabListener(new BottomNavigationBar.TabListener() {
            public void onSelected(BottomNavigationBar.TabType tab) { heard.add("selected " + tab); }
            public void onDeselected(BottomNavigationBar.TabType tab) { heard.add("deselected " + tab); }
            public void onReselected(BottomNavigationBar.TabType tab) { }
            public void onDetached() { }
        });
        bar.binding.libTabItem.performClick();
        // Idling lets the pager change and listener calls queued on the main looper run before the
        // checks.
        EditorTests.idle();
        // Selection of the new tab is reported before deselection of the old one.
        assertEquals(Arrays.asList("selected LIBRARY", "deselected EDITOR"), heard);
        assertEquals(1, activity.binding.homePager.getCurrentItem());
        assertTrue(bar.getTabView(BottomNavigationBar.TabType.LIBRARY).isSelected());
        assertFalse(bar.getTabView(BottomNavigationBar.TabType.EDITOR).isSelected());
        assertEquals(BottomNavigationBar.TabType.LIBRARY, activity.getViewModel().navigationTab.getValue());
        // isShown also needs every parent to be visible, so it shows the library page is on
        // screen, not only attached.
        assertTrue(activity.findViewById(R.id.lib_online_recycler_view).isShown());

        // Turning the pager itself (as a swipe does) marks the tab of its page.
        activity.binding.homePager.setCurrentItem(0, false);
        EditorTests.idle();
        assertTrue(bar.getTabView(BottomNavigationBar.TabType.EDITOR).isSelected());
        assertFalse(bar.getTabView(BottomNavigationBar.TabType.LIBRARY).isSelected());
        // Moving back to page 1 shows the link works toward the library as well as toward the
        // editor.
        activity.binding.homePager.setCurrentItem(1, false);
        EditorTests.idle();
        assertTrue(bar.getTabView(BottomNavigationBar.TabType.LIBRARY).isSelected());
    }
}
