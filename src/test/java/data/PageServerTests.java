package data;

import android.content.Context;

import com.valnetra.dontpad.R;

import java.io.IOException;
import java.net.URI;

import org.robolectric.RuntimeEnvironment;

import stubs.PageServer;

/**
 * Starts the page server stand-in on the port the app's addresses name (res/values/server.xml).
 */
final class PageServerTests {

    static PageServer start() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        return PageServer.start(URI.create(app.getString(R.string.BASE_API_URL_BUSINESS_TEST)).getPort());
    }
}
