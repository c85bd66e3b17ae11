package app.pageedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareStartsAChooserWithThePagesWebAddress() {
        HomeActivity activity = EditorTests.startApp();
        EditPageFragment page = EditorTests.openPage(activity, "notes/todo");

        page.binding.actionGroup.findViewById(R.id.shareButton).performClick();

        // Robolectric records the activities that are started, so the chooser intent can be read
        // back without leaving the app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.BASE_WEB_URL_BUSINESS_TEST) + "notes/todo", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
