/*
 * Inflates dls_example and checks the button kit in two ways. The first test checks a
 * PrimaryButton's text and its fill and text colours as it is pressed and disabled, and that its
 * click listener receives the button. The second test checks that a ButtonGroup hands its child
 * size and shape to the secondary and tertiary buttons inside it, both from the layout and when
 * changed in code. Colours are read from the container's GradientDrawable and resolved for the
 * container's current drawable state.
 */
package vn.lanralix.android.dls.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.valnetra.dontpad.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import buttonstyle.ButtonShape;
import buttonstyle.ButtonSize;
import vn.lanralix.android.dls.widget.button.primary.PrimaryButton;
import vn.lanralix.android.dls.widget.button.secondary.SecondaryButton;
import vn.lanralix.android.dls.widget.button.tertiary.TertiaryButton;
import vn.lanralix.android.dls.widget.button_group.ButtonGroup;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

    /**
     * Each test builds its own activity, so pressed or disabled states set in one test do not
     * reach another.
     */
    private AppCompatActivity showExample() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.dls_example);
        return activity;
    }

    /**
     * The fill's colour is a ColorStateList, so it is resolved against the container's drawable
     * state; 0 comes back when no entry matches.
     */
    private static int fillColor(ConstraintLayout container) {
        GradientDrawable fill = (GradientDrawable) container.getBackground();
        return fill.getColor().getColorForState(container.getDrawableState(), 0);
    }

    @Test
    public void primaryButtonShowsItsTextAndColorsAndRunsItsClick() {
        AppCompatActivity activity = showExample();
        PrimaryButton button = activity.findViewById(R.id.examplePrimary);
        ConstraintLayout container = button.getContainerView();
        TextView text = button.findViewById(R.id.textView);

        assertEquals(activity.getString(R.string.app_name), text.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.dls_blue_60), fillColor(container));
        assertEquals(ContextCompat.getColor(activity, R.color.dls_white), text.getCurrentTextColor());

        // The pressed fill shows on the container, so the pressed state set on the button reaches
        // it.
        button.setPressed(true);
        assertEquals(ContextCompat.getColor(activity, R.color.dls_blue_80), fillColor(container));
        // The pressed state is cleared so the disabled colours checked below are not mixed with
        // it.
        button.setPressed(false);

        List<Object> clicked = new ArrayList<>();
        // The listener records the view it is given, and assertSame checks that this view is the
        // button itself and not its inner container.
        button.setOnClickListener(clicked::add);
        button.performClick();
        assertEquals(1, clicked.size());
        assertSame(button, clicked.get(0));

        // Disabling turns the fill and the text grey.
        button.setEnabled(false);
        assertEquals(ContextCompat.getColor(activity, R.color.dls_gray_20), fillColor(container));
        assertEquals(ContextCompat.getColor(activity, R.color.dls_gray_50), text.getCurrentTextColor());
    }

    @Test
    public void buttonGroupPassesSizeAndShapeToItsChildren() {
        AppCompatActivity activity = showExample();
        Resources resources = activity.getResources();
        ButtonGroup group = activity.findViewById(R.id.exampleGroup);
        SecondaryButton secondary = activity.findViewById(R.id.exampleSecondary);
        TertiaryButton tertiary = activity.findViewById(R.id.exampleTertiary);

        // dls_example gives the group app:dls_childSize="small" and app:dls_childShape="rounded".
        int smallHeight = resources.getDimensionPixelSize(R.dimen.dls_button_height_small);
        // Both children report the group's small size, not a size of their own.
        assertEquals(ButtonSize.SMALL, secondary.getSize());
        assertEquals(ButtonSize.SMALL, tertiary.getSize());
        assertEquals(smallHeight, secondary.getButtonHeight());
        assertEquals(ButtonShape.ROUNDED, secondary.getShape());
        assertEquals(ButtonShape.ROUNDED, tertiary.getShape());
        GradientDrawable fill = (GradientDrawable) tertiary.getContainerView().getBackground();
        // A rounded shape gives a corner radius of half the button height; a 32 px small button
        // would get 16 px corners.
        assertEquals(smallHeight / 2f, fill.getCornerRadius(), 0f);

        // The fill captured above now reports the dls_radius_8 radius, so the shape change updates
        // that same drawable.
        group.setChildShape(ButtonShape.NORMAL);
        assertEquals(ButtonShape.NORMAL, secondary.getShape());
        assertEquals(resources.getDimensionPixelSize(R.dimen.dls_radius_8), fill.getCornerRadius(), 0f);

        // The size change also reaches the children after inflation and resizes them to the large
        // height.
        group.setChildSize(ButtonSize.LARGE);
        assertEquals(resources.getDimensionPixelSize(R.dimen.dls_button_height_large), secondary.getButtonHeight());
    }
}
