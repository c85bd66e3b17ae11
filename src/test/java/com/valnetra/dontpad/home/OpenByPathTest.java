package com.valnetra.dontpad.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.pageedit.EditorTests;
import app.tabs.EditTabView;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;

import notes.library.LibraryNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PageServer;

@RunWith(RobolectricTestRunner.class)
public class OpenByPathTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTypedPathOpensAnEditorTabAndLandsInTheLibrary() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = HomeTests.startApp();
        // Starting on the library page shows that sending a path switches the pager back to the
        // editor, page 0.
        activity.binding.bottomNav.binding.libTabItem.performClick();

        // The add button opens the path panel; the close button closes it again.
        activity.binding.bottomNav.binding.addButton.performClick();
        EditorTests.idle();
        assertEquals(View.VISIBLE, activity.binding.pathPanel.getVisibility());
        activity.binding.closeButton.performClick();
        EditorTests.idle();
        assertEquals(View.GONE, activity.binding.pathPanel.getVisibility());

        activity.binding.bottomNav.binding.addButton.performClick();
        EditorTests.idle();
        activity.binding.pathInput.setText("notes/todo");
        activity.binding.sendButton.performClick();
        EditorTests.idle();

        // The panel closes, the editor shows the page's tab, and the library holds the path.
        assertEquals(View.GONE, activity.binding.pathPanel.getVisibility());
        // The sent path is not left in the input for the next time the panel opens.
        assertEquals("", activity.binding.pathInput.getText().toString());
        assertEquals(0, activity.binding.homePager.getCurrentItem());
        TabLayout tabs = activity.findViewById(R.id.editTabLayout);
        // Two tabs: Home at position 0 and the new page at position 1, which is selected.
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("notes/todo", ((EditTabView) tabs.getTabAt(1).getCustomView()).getTitle().toString());
        // The tree's first node is the folder made from the path's first part, notes, with the
        // page as its first child.
        LibraryNode notes = activity.getViewModel().tree.getValue().get(0);
        assertEquals("notes", notes.path);
        assertEquals("notes/todo", notes.children.get(0).path);

        // The settings-page button opens the settings page in a tab of its own.
        activity.binding.settingsPageButton.performClick();
        EditorTests.idle();
        // A third tab at position 2, so the settings page gets a tab of its own instead of
        // replacing the page's tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("settings", ((EditTabView) tabs.getTabAt(2).getCustomView()).getTitle().toString());
    }
}
