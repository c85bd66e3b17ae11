/*
 * Shows a ModalWindow in a Robolectric activity and checks its texts, its two buttons and its
 * dismissal. ModalAnimations.show puts the modal on screen, and ModalManager.views maps each shown
 * modal to its ModalView, so the view is found there. The main looper is idled after showing and
 * after the sub action so posted work and the fade-out run before the checks.
 */
package ui.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnetra.dontpad.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModalWindowTest {

    @Test
    public void modalShowsItsTextsAndItsButtonsReachItsCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ModalView.ModalContent content = new ModalView.ModalContent();
        content.setTitle("New version");
        content.setMessage("Please update");
        content.setMainActionText("Update");
        content.setSubActionText("Later");
        List<String> events = new ArrayList<>();
        ModalWindow modal = new ModalWindow(activity, null);
        modal.setContent(content);
        // The assertions below show the main button reaching onBackPressed and the sub button
        // reaching onOutsideTouch.
        modal.setCallback(new ModalWindow.DefaultModalCallback() {
            @Override
            public void onBackPressed(ModalWindow window) {
                events.add("main");
            }

            @Override
            public void onOutsideTouch(ModalWindow window) {
                events.add("sub");
                // The super call keeps the default handling, which the checks after the sub click
                // rely on to detach the view.
                super.onOutsideTouch(window);
            }
        });

        ModalAnimations.show(modal);
        // Idling runs the work posted to the main looper, so the view is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ModalView view = ModalManager.views.get(modal);
        assertNotNull(view);
        assertTrue(view.isAttachedToWindow());
        assertEquals("New version", ((TextView) view.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Please update", ((TextView) view.findViewById(R.id.messageTextView)).getText().toString());
        View main = view.findViewById(R.id.mainActionButton);
        assertEquals("Update", ((TextView) main.findViewById(R.id.textView)).getText().toString());

        // A main click logs one event and leaves the modal attached, so the main action does not
        // dismiss it.
        main.performClick();
        assertEquals(List.of("main"), events);
        assertTrue(view.isAttachedToWindow());

        // The default sub action dismisses the modal with a 300 ms fade-out.
        view.findViewById(R.id.subActionButton).performClick();
        // Advancing 400 ms covers the 300 ms fade with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(List.of("main", "sub"), events);
        assertFalse(view.isAttachedToWindow());
        // Dismissal also removes the modal's entry from ModalManager.views.
        assertFalse(ModalManager.views.containsKey(modal));
    }
}
