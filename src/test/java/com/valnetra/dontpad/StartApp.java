package com.valnetra.dontpad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valnetra.dontpad.home.HomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device does, from its launcher activity, keeps it running for START_SECONDS
 * (10 unless set) and saves a picture of its screen as target/screen.png. Not a test: the README's
 * start command runs it, with the page server stand-in already running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String seconds = System.getenv("START_SECONDS");
        // START_SECONDS must be a whole number or parseLong throws; unset, end is now plus 10 000
        // ms.
        long end = System.currentTimeMillis() + 1000L * Long.parseLong(seconds == null ? "10" : seconds);
        while (System.currentTimeMillis() < end) {
            // Each turn advances the looper's clock by 100 ms but sleeps 50 ms of wall time,
            // letting background threads make real progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view's size follows the 360 x 640 dp xhdpi qualifiers; NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // target/ is relative to the working directory and must exist; FileOutputStream does not
        // create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
