/*
 * Shows a success-styled toast in a bare activity and follows it through its life on the paused
 * main looper. It is first attached with its message and green background. It is still attached 50
 * ms before DEFAULT_DURATION ends. Once the duration and the fade-out have passed, it is detached
 * and gone from ToastManager's map. Time moves only when the test idles the looper, so each check
 * sees a fixed point in the toast's life.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valnetra.dontpad.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {

    @Test
    public void successToastShowsItsMessageAndIsGoneAfterItsTime() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToastView.Builder builder = new ToastView.Builder();
        builder.withStyle(ToastView.Style.SUCCESS);
        builder.message = "Copied";
        builder.showLeftIcon = true;

        // As the editor's copy button makes it: default duration and callback.
        CustomToast toast = CustomToast.Companion.make$default(CustomToast.Companion, activity, builder, 0, null, 12);
        // Taken before showNow so that later waits are measured from the moment the toast was
        // asked to show.
        long shownAt = SystemClock.uptimeMillis();
        toast.showNow();
        // Attaching the view and the fade-in run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // ToastManager keeps each shown toast's view keyed by the toast, which is how the test
        // reaches the view.
        ToastView view = ToastManager.toastViews.get(toast);
        assertNotNull(view);
        assertTrue(view.isAttachedToWindow());
        assertEquals("Copied", ((TextView) view.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.dls_green_60),
                ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());

        // Subtracting the time already spent since shownAt makes the idle end 50 ms before the
        // duration is up; if no time has passed, it idles for exactly DEFAULT_DURATION minus 50.
        long almostUp = shownAt + CustomToast.DEFAULT_DURATION - 50 - SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(almostUp));
        assertTrue(view.isAttachedToWindow());

        // The time is up, then the 300 ms fade-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The 400 ms covers the remaining 50 ms plus the 300 ms fade-out, with 50 ms to spare.
        assertNull(ToastManager.toastViews.get(toast));
        assertFalse(view.isAttachedToWindow());
        // The shared fade-out keeps no listener of this toast for the next one.
        assertNull(ToastManager.showAnimator.getListeners());
    }
}
