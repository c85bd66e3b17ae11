/*
 * Helpers for ripple colors built on ColorStateList. resolveColor picks a state's color and
 * strengthens its alpha, ensureVisibleDefault substitutes a transparent list for null and warns on
 * some API levels, and isInteractive tests a state set for an enabled interactive state. The int
 * arrays are ready-made state sets for these lookups.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class ColorStateUtils {
    public static final String TAG = ColorStateUtils.class.getSimpleName();

    public static final int[] STATE_PRESSED = new int[]{
            android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED = new int[]{
            android.R.attr.state_selected, android.R.attr.state_pressed};

    public static final int[] STATE_SELECTED = new int[]{
            android.R.attr.state_selected
    };

    public static final int[] STATE_ENABLED_PRESSED = new int[]{
            android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Returns the list's color for the given states with its alpha doubled, capped at 255.
     */

    public static int resolveColor(ColorStateList colorStateList, int[] stateSet) {
        int inputColor = 0;
        if (colorStateList != null) {
            // States absent from the list fall back to its default color.
            inputColor = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // For example, alpha 0x40 (64) becomes 128, while alpha 200 would give 400 and is capped
        // at 255; a null list gives color 0, whose alpha stays 0.
        return ColorUtils.setAlphaComponent(inputColor, Math.min(Color.alpha(inputColor) * 2, 0xFF));
    }

    /**
     * Returns the list, or a transparent one for null; on API 22 to 27 it warns when the default
     * color is transparent but the enabled and pressed color is not.
     */

    public static ColorStateList ensureVisibleDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES. LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES. O_MR1
                && Color.alpha(colorStateList.getDefaultColor()) == Color.TRANSPARENT
                && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT)) != Color.TRANSPARENT) {
            Log.w(TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return colorStateList;
    }

    /**
     * Returns whether the given state set defines an interactive state.
     */

    public static boolean isInteractive(int[] stateSet) {
        boolean enabled = false;
        boolean interactiveStates = false;
        // Order does not matter: {pressed, enabled} and {enabled, pressed} both return true, but
        // {pressed} alone returns false because enabled is missing.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactiveStates = true;
            }
        }
        return enabled && interactiveStates;
    }
}
