/*
 * Makes sure write access to external storage is in place before running a callback. The callback
 * is stored in pendingCallback first. It runs at once if nothing needs requesting; otherwise it
 * stays pending while the system permission dialog is shown. ensureAccess and runWithPermission
 * only forward here.
 */
package app.device;

import android.content.pm.PackageManager;
import android.os.Build;

import app.di.AppModule;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import kotlin.Unit;

public final class PermissionRequester {
    public Function0<? extends Object> pendingCallback;
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public final void requestStoragePermissions(Fragment fragment, Function0<Unit> callback) {
        String[] permissions;
        this.pendingCallback = callback;
        // Only API 29 and lower are checked. On newer versions the callback runs immediately
        // without a request.
        if (Build.VERSION.SDK_INT <= 29) {
            permissions = this.storagePermissions;
            int allGranted = 0;
            int length = permissions.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    allGranted = 1;
                    break;
                } else if (!(ContextCompat.checkSelfPermission(AppModule.INSTANCE.getApp(), permissions[i]) != PackageManager.PERMISSION_GRANTED)) {
                    i++;
                } else {
                    break;
                }
            }
            if (allGranted == 0) {
                String[] requestedPermissions = this.storagePermissions;
                // The result arrives in the fragment's onRequestPermissionsResult with request
                // code 1998. pendingCallback is left set and not run here.
                fragment.requestPermissions(requestedPermissions, 1998);
                return;
            }
        }
        Function0<? extends Object> callbackToRun = this.pendingCallback;
        if (callbackToRun != null) {
            callbackToRun.invoke();
        }
        // Cleared after running, so a callback is never invoked twice through this path.
        this.pendingCallback = null;
    }

    /**
     * requestStoragePermissions, under the name the editor calls.
     */
    public final void ensureAccess(Fragment fragment, Function0<Unit> callback) {
        requestStoragePermissions(fragment, callback);
    }

    /**
     * requestStoragePermissions, under the name the history dialog calls.
     */
    public final void runWithPermission(Fragment fragment, Function0<Unit> callback) {
        requestStoragePermissions(fragment, callback);
    }
}
