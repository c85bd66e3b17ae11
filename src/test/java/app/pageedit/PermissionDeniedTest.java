/*
 * Checks that a denied answer to the archive button's storage request (code 1998) makes the opened
 * page show the permission-denied toast. No page server is started, since only the permission
 * result is delivered to the page.
 */
package app.pageedit;

import android.content.pm.PackageManager;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedTest {

    @Test
    public void deniedStoragePermissionShowsAnErrorToast() {
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");

        // Android up to 10 answers the archive button's request (code 1998) here.
        page.onRequestPermissionsResult(1998, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED});

        // The toast is polled for rather than checked once, so it may appear after queued
        // main-looper work has run.
        EditorTests.waitFor(() -> EditorTests.toastShown(activity.getString(R.string.permission_denied)));
    }
}
