/*
 * Starts a permission request for a fragment through its manager's result launcher. It queues a
 * y_2.k_2 entry built from s and 1998, takes the request code from the registry and asks the
 * contract for a synchronous result. If there is none, it turns the contract's intent into a
 * system call: permission actions go to requestPermissions, or to a posted result task before API
 * 23. Intent-sender requests go to startIntentSenderForResult, and every other intent goes to
 * startActivityForResult. Only results that need no launch are deferred to the main looper.
 */
package app.device;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$b;
import androidx.activity.result.d_2$a;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;
import compat.PermissionCompat;
import compat.PermissionResultTask;
import contract.ResultContract;
import text.AttributeReader;
import text.BuilderJoiner;
import java.util.Arrays;
import java.util.Objects;

/**
 * AndroidX Fragment.requestPermissions (through the activity's result registry), as
 * PermissionRequester.requestStoragePermissions once held it. It reaches private and synthetic
 * members, so it can't be built against the real AndroidX classes: PermissionRequester calls
 * Fragment.requestPermissions instead. A copy of library code that nothing calls, kept out of the
 * build.
 */
final class PermissionRequestCopy {

    static void requestPermissions(n_2 fragment, String[] requestedPermissions) {
        Bundle options = null;
                // When G is null the method throws IllegalStateException naming the fragment,
                // before anything is queued.
                if (fragment.G == null) {
                    throw new IllegalStateException(AttributeReader.concat("Fragment ", fragment, " not attached to Activity"));
                }
                y_2 fragmentManager = fragment.o();
                // With no x, the whole launch path is skipped.
                if (fragmentManager.x != null) {
                    y_2.k_2 launchedInfo = new y_2.k_2(fragment.s, 1998);
                    // addLast puts this entry behind any earlier pending ones.
                    fragmentManager.y.addLast(launchedInfo);
                    d_2$a launcher = (d_2$a) fragmentManager.x;
                    launcher.this$0.e.add(launcher.val$p);
                    Integer registeredCode = launcher.this$0.c.get(launcher.val$p);
                    androidx.activity.result.d_2 registry = launcher.this$0;
                    int requestCode;
                    // A code already held in c for val$p wins, and val$q is used only when c has
                    // none. For example, a registered 5 is used even if val$q is 7.
                    if (registeredCode != null) {
                        requestCode = registeredCode;
                    } else {
                        requestCode = launcher.val$q;
                    }
                    ResultContract resultContract = launcher.val$r;
                    ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
                    ComponentActivity activity = activityRegistry.this$0;
                    // A non-null synchronous result means nothing is launched: it is posted to the
                    // main looper with the chosen request code.
                    ResultContract.SyncResult syncResult = resultContract.getSynchronousResult(activity, requestedPermissions);
                    if (syncResult != null) {
                        new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(activityRegistry, requestCode, syncResult));
                        return;
                    }
                    Intent intent = resultContract.createIntent(activity, requestedPermissions);
                    // Extras with no class loader get the activity's, so parcelables in them can
                    // be read back with the app's classes.
                    if (intent.getExtras() != null && intent.getExtras().getClassLoader() == null) {
                        intent.setExtrasClassLoader(activity.getClassLoader());
                    }
                    // The options bundle is moved out of the intent so it reaches the launch call
                    // instead of travelling as an extra. It stays null when the extra is absent.
                    if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        options = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    }
                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        String[] permissionExtras = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                        // A missing permissions extra becomes an empty array, so the check below
                        // passes and the request carries no permissions.
                        if (permissionExtras == null) {
                            permissionExtras = new String[0];
                        }
                        int compatMarker = PermissionCompat.marker;
                        int extrasLength = permissionExtras.length;
                        // Any null or empty name aborts the whole request with
                        // IllegalArgumentException listing the full array.
                        for (int index = 0; index < extrasLength; index++) {
                            if (TextUtils.isEmpty(permissionExtras[index])) {
                                throw new IllegalArgumentException(BuilderJoiner.appendAndBuild(AttributeReader.newBuilder("Permission request for permissions "),
                                        Arrays.toString(permissionExtras), " must not contain null or empty values"));
                            }
                        }
                        // On API 23 and later the activity asks the system directly, after a
                        // validating activity has checked the request code.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (activity instanceof PermissionCompat.RequestCodeValidator) {
                                ((PermissionCompat.RequestCodeValidator) activity).validateRequestCode(requestCode);
                            }
                            activity.requestPermissions(permissionExtras, requestCode);
                            return;
                        }
                        // Before API 23 no system request is made. An activity implementing
                        // ResultCallback gets a posted PermissionResultTask; any other activity
                        // gets nothing.
                        if (activity instanceof PermissionCompat.ResultCallback) {
                            new Handler(Looper.getMainLooper())
                                    .post(new PermissionResultTask(permissionExtras, activity, requestCode));
                        }
                        return;
                    }
                    if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(intent.getAction())) {
                        // The request's sender, fill-in intent, flag mask and flag values feed
                        // startIntentSenderForResult, with extra flags 0 and the extracted
                        // options.
                        androidx.activity.result.f_2 senderRequest = (androidx.activity.result.f_2) intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        try {
                            IntentSender sender = senderRequest.o;
                            Intent fillInIntent = senderRequest.p;
                            int flagsMask = senderRequest.q;
                            int flagsValues = senderRequest.r;
                            int compatMarker = PermissionCompat.marker;
                            activity.startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues, 0, options);
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            new Handler(Looper.getMainLooper()).post(new androidx.activity.c(activityRegistry, requestCode, e));
                            return;
                        }
                    }
                    int compatMarker = PermissionCompat.marker;
                    // Every other action, including a plain activity intent, is launched for a
                    // result with the extracted options.
                    activity.startActivityForResult(intent, requestCode, options);
                    return;
                }
                // Reached only when x is null: after requiring p to be non-null, the method
                // returns without launching anything.
                Objects.requireNonNull(fragmentManager.p);
    }
}
