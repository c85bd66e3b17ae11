package com.valnetra.dontpad.home;

import androidx.fragment.app.Fragment;

import app.editor.EditFragment;
import app.pageedit.EditorTests;

/**
 * What the home screen's tests share, beside app.pageedit.EditorTests.
 */
public final class HomeTests {

    /** The app as its users start it, once the library and the open pages are read from storage. */
    public static HomeActivity startApp() {
        HomeActivity activity = EditorTests.startApp();
        EditFragment editor = editor(activity);
        // version rises above 0 once each has been read from storage; waiting on both keeps tests
        // from seeing an empty library or tab list.
        EditorTests.waitFor(() -> activity.getViewModel().tree.version > 0
                && editor.getEditorViewModel().getPages().version > 0);
        return activity;
    }

    public static EditFragment editor(HomeActivity activity) {
        // Returns the first EditFragment among the activity's fragments; the tests assume there is
        // one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditFragment) {
                return (EditFragment) fragment;
            }
        }
        throw new AssertionError("no editor");
    }

    /** Opens a page through the path panel, as a user does. */
    public static void openPage(HomeActivity activity, String path) {
        // The add button opens the panel that pathInput and sendButton belong to, so it is clicked
        // first.
        activity.binding.bottomNav.binding.addButton.performClick();
        activity.binding.pathInput.setText(path);
        activity.binding.sendButton.performClick();
        EditorTests.idle();
    }
}
