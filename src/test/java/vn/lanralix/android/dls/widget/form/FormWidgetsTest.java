/*
 * Exercises the widgets in dls_form_example: checkbox, radio and switch clicks, a text input
 * leaving its error state and being cleared, a character-count label, and a ghost button's border.
 * Each check reads the widget's status, the visibility or layout of its child views, and custom
 * drawable states such as dls_state_checked, which show the state change has reached the view's
 * drawable state.
 */
package vn.lanralix.android.dls.widget.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnetra.dontpad.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import radio.RadioStatus;
import state.Status;
import style.BorderState;
import switchstatus.SwitchStatus;
import vn.lanralix.android.dls.widget.button.ghost.GhostButton;
import vn.lanralix.android.dls.widget.form.checkbox.RawCheckbox;
import vn.lanralix.android.dls.widget.form.label.Label;
import vn.lanralix.android.dls.widget.form.radio.RawRadio;
import vn.lanralix.android.dls.widget.form.switch_.RawSwitch;
import vn.lanralix.android.dls.widget.form.text_input.TextInput;

/**
 * The form widgets as dls_form_example shows them, in an activity with the app theme.
 */
@RunWith(RobolectricTestRunner.class)
public class FormWidgetsTest {

    private AppCompatActivity activity;

    @Before
    public void inflateTheExample() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.dls_form_example);
    }

    /**
     * Linear search over a drawable state array; an empty array gives false.
     */
    private static boolean has(int[] states, int state) {
        for (int s : states) {
            if (s == state) return true;
        }
        return false;
    }

    @Test
    public void checkboxClickChecksAnEmptyBoxAndTellsItsListener() {
        RawCheckbox checkbox = activity.findViewById(R.id.exampleCheckbox);
        List<Status> told = new ArrayList<>();
        // Each status the checkbox reports is recorded, so the checks below can count the
        // notifications.
        checkbox.getStatusListeners().add(told::add);
        assertEquals(Status.EMPTY, checkbox.getStatus());

        // One click moves an EMPTY box to CHECKED and notifies the listener exactly once.
        checkbox.performClick();

        assertEquals(Status.CHECKED, checkbox.getStatus());
        assertEquals(Collections.singletonList(Status.CHECKED), told);
        assertEquals(View.VISIBLE, checkbox.findViewById(R.id.checkedIcon).getVisibility());
        // The custom checked state appears in the drawable state.
        assertTrue(has(checkbox.getDrawableState(), R.attr.dls_state_checked));
    }

    @Test
    public void radioClickSelectsIt() {
        RawRadio radio = activity.findViewById(R.id.exampleRadio);
        assertEquals(RadioStatus.EMPTY, radio.getStatus());

        // A click moves the radio from EMPTY to SELECTED and makes the inner circle visible.
        radio.performClick();

        assertEquals(RadioStatus.SELECTED, radio.getStatus());
        assertEquals(View.VISIBLE, radio.findViewById(R.id.innerCircleIcon).getVisibility());
        assertTrue(has(radio.getDrawableState(), R.attr.dls_state_selected));
    }

    @Test
    public void switchClickTurnsItOnWithTheHandleAtTheEnd() {
        RawSwitch rawSwitch = activity.findViewById(R.id.exampleSwitch);
        assertEquals(SwitchStatus.OFF, rawSwitch.getStatus());

        rawSwitch.performClick();

        assertEquals(SwitchStatus.ON, rawSwitch.getStatus());
        FrameLayout.LayoutParams handle = (FrameLayout.LayoutParams) rawSwitch.findViewById(R.id.handleIcon).getLayoutParams();
        // Turning ON moves the handle to the end of the track and keeps it centred vertically.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, handle.gravity);
        assertTrue(has(rawSwitch.getDrawableState(), R.attr.dls_state_on));
    }

    @Test
    public void textInputInErrorShowsTheErrorBorderAndItsClearIconEmptiesIt() {
        TextInput input = activity.findViewById(R.id.exampleTextInput);
        View box = input.findViewById(R.id.containerView);
        // The container's background is a LayerDrawable whose layer 1 holds the border, and its
        // stroke colour list is read through Robolectric's shadow.
        ColorStateList border = shadowOf((GradientDrawable) ((LayerDrawable) box.getBackground()).getDrawable(1))
                .getStrokeColorStateList();
        // The example sets the error, a prefix, a suffix and a text.
        assertEquals("dontpad/", ((TextView) input.findViewById(R.id.prefixTextView)).getText().toString());
        assertEquals(".txt", ((TextView) input.findViewById(R.id.suffixTextView)).getText().toString());
        assertTrue(has(box.getDrawableState(), R.attr.dls_state_error));
        // The error colour is resolved for the current state so it can be compared once the state
        // has changed.
        int errorBorder = border.getColorForState(box.getDrawableState(), 0);

        // Clearing the error drops dls_state_error from the container's state, and the same colour
        // list then resolves to a different border colour.
        input.setError(false);

        assertFalse(has(box.getDrawableState(), R.attr.dls_state_error));
        assertNotEquals(errorBorder, border.getColorForState(box.getDrawableState(), 0));

        View clearIcon = input.findViewById(R.id.clearTextImv);
        // The clear icon is visible while the input holds text.
        assertEquals("notes", input.getText().toString());
        assertEquals(View.VISIBLE, clearIcon.getVisibility());

        // Clicking it empties the text and hides the icon with GONE, so it takes no space.
        clearIcon.performClick();

        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clearIcon.getVisibility());
    }

    @Test
    public void characterCountLabelShowsCurrentOverMax() {
        Label label = activity.findViewById(R.id.exampleLabel);
        TextView count = label.findViewById(R.id.countTextView);
        // Only the CHARACTER_COUNT type is expected to show the count view.
        assertEquals(Label.Type2.CHARACTER_COUNT, label.getType());
        assertEquals(View.VISIBLE, count.getVisibility());
        // The count reads current over maximum; here 12 of 200, and setCurrentCount(13) turns it
        // into "13/200".
        assertEquals("12/200", count.getText().toString());

        label.setCurrentCount(13);

        assertEquals("13/200", count.getText().toString());
    }

    @Test
    public void ghostButtonOutlineFollowsItsBorderState() {
        GhostButton ghost = activity.findViewById(R.id.exampleGhostButton);
        GradientDrawable background = (GradientDrawable) ghost.getContainerView().getBackground();
        // The example has no border.
        assertEquals(BorderState.NONE, ghost.getBorderState());
        // With BorderState.NONE the background's stroke width is 0.
        assertEquals(0, shadowOf(background).getStrokeWidth());

        // OUTLINE gives the same background a stroke of dls_border_width pixels.
        ghost.setBorderState(BorderState.OUTLINE);

        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.dls_border_width),
                shadowOf(background).getStrokeWidth());
    }
}
