/*
 * Checks that closing the selected editor tab removes the tab, its page in the editor view model
 * and its stored uid. The test opens two pages through the path panel against the page server. It
 * then closes the second page and checks the tab bar, the view model and the preferences key in
 * turn.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import app.di.AppModule;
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
public class CloseTabTest {

    private PageServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void closingATabRemovesIt() throws Exception {
        server = EditorTests.startServer();
        HomeActivity activity = HomeTests.startApp();
        HomeTests.openPage(activity, "notes/one");
        HomeTests.openPage(activity, "notes/two");
        TabLayout tabs = activity.findViewById(R.id.editTabLayout);
        // A tab already sits at position 0 before either page is opened, so the second page lands
        // at position 2 and is selected.
        assertEquals(2, tabs.getSelectedTabPosition());

        // The selected tab's close icon closes its page; the page before it is shown.
        ((EditTabView) tabs.getTabAt(2).getCustomView()).binding.closeIcon.performClick();
        // Idling the main looper lets the close run before the checks.
        EditorTests.idle();

        // With three tabs less the closed one, two remain, and the selection falls back from
        // position 2 to 1, which holds notes/one.
        assertEquals(2, tabs.getTabCount());
        assertEquals("notes/one", ((EditTabView) tabs.getTabAt(1).getCustomView()).getTitle().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        // The view model keeps one page, and KEY_EDITOR_NOTES holds only that page's uid in
        // brackets, so the closed page is dropped from the stored list too.
        assertEquals(1, HomeTests.editor(activity).getEditorViewModel().getPages().getValue().size());
        String stored = AppModule.INSTANCE.getCacheService().getPreferences().getString("KEY_EDITOR_NOTES", "");
        assertEquals("[" + HomeTests.editor(activity).getEditorViewModel().getPages().getValue().get(0).getUid() + "]", stored);
    }
}
