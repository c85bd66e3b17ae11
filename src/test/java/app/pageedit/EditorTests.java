package app.pageedit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.toast.CustomToast;
import app.toast.ToastManager;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.PageServer;

/**
 * What the editor's tests share: the page server stand-in on the app's port, the app started as
 * its users start it, and a page opened through the path panel.
 */
public final class EditorTests {

    public static PageServer startServer() throws IOException {
        // The test server listens on the port of the app's test base URL, so the app needs no
        // other address.
        return PageServer.start(URI.create(serverAddress()).getPort());
    }

    public static String serverAddress() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getString(R.string.BASE_API_URL_BUSINESS_TEST);
    }

    /** Writes a page's text on the stand-in, as another device would. */
    public static void putPage(String path, String text) throws Exception {
        // Form-encoded body, with lastModified=0 on every write.
        String form = "text=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&lastModified=0";
        // The page path is appended to the base URL as it stands.
        HttpRequest request = HttpRequest.newBuilder(URI.create(serverAddress() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** The page's text as the stand-in holds it. */
    public static String serverText(String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(serverAddress() + path)).GET().build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    public static HomeActivity startApp() {
        // setup() runs the first lifecycle through resume. idle() then runs what that queued on
        // the main looper.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Opens the page the way a user does: its path typed into the path panel and sent. */
    public static EditPageFragment openPage(HomeActivity activity, String path) {
        activity.binding.pathInput.setText(path);
        activity.binding.sendButton.performClick();
        return shownPage(activity, path);
    }

    /** Starts the app with "rules" a protected default page in app_config, and opens that page. */
    public static EditPageFragment openProtectedPage() throws Exception {
        putPage("app_config", "{\"defaultPages\":[{\"uid\":7,\"path\":\"rules\",\"isProtected\":true,\"closable\":false}]}");
        putPage("rules", "be kind");
        return openPage(startApp(), "rules");
    }

    /** The editor page of this path once it is shown. */
    public static EditPageFragment shownPage(HomeActivity activity, String path) {
        // A one-element array lets the lambda hand back the fragment it found.
        EditPageFragment[] shown = new EditPageFragment[1];
        waitFor(() -> (shown[0] = find(activity.getSupportFragmentManager(), path)) != null);
        return shown[0];
    }

    private static EditPageFragment find(FragmentManager manager, String path) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a resumed fragment counts, so a page that is still starting or is paused is not
            // returned.
            if (fragment instanceof EditPageFragment && fragment.isResumed() && ((EditPageFragment) fragment).page.getPath().equals(path)) {
                return (EditPageFragment) fragment;
            }
            // Searches child fragments depth first, so a page nested in another fragment is found.
            EditPageFragment inner = find(fragment.getChildFragmentManager(), path);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether a design-system toast with this message is shown. */
    public static boolean toastShown(String message) {
        // Only the message is compared. Two toasts with the same message are not told apart.
        for (CustomToast toast : ToastManager.toastViews.keySet()) {
            if (message.equals(toast.builder.message)) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, with its clock moving along with real time, until the condition holds:
     * the polling timer and the task helper's workers run on real threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 10 000 ms of real time. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round moves the looper clock 50 ms, then sleeps 20 ms so the worker threads can
            // run. At most about 500 rounds fit in 10 s, about 25 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
