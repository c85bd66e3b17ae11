/*
 * Inflates dls_example and checks that its title DLSTextView takes its text size and line height
 * from the dimensions for its font scale.
 */
package vn.lanralix.android.dls.base;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.valnetra.dontpad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DLSTextViewTest {

    @Test
    public void takesTheSizeAndLineHeightOfItsFontScale() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.dls_example);
        Resources resources = activity.getResources();

        // dls_example gives the title app:dls_fontScale="large_2x".
        DLSTextView title = activity.findViewById(R.id.exampleTitle);

        // getTextSize returns a float and the dimension is a whole pixel count, so the float
        // comparison with zero tolerance needs an exact match.
        assertEquals(resources.getDimensionPixelSize(R.dimen.dls_font_size_2x_large), title.getTextSize(), 0f);
        // The line height is compared as whole pixels against its own dimension, separately from
        // the text size.
        assertEquals(resources.getDimensionPixelSize(R.dimen.dls_font_size_2x_large_line_height), title.getLineHeight());
    }
}
