/*
 * Gives ghost-style button colors for six outline keys, each branch resolving theme attributes
 * with resolveAttr and packing them with buildStateList. The strong and default branches produce
 * five-entry lists (disabled, hovered, focused, pressed, default) from the blue and white attr
 * sets respectively. The focus, error, subtle and disabled branches produce two-entry lists of a
 * disabled color and a default. Unlike the brand and status builders, every default here comes
 * from an attr and none is a literal 0.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import colorkeys.ColorStateBase;
import app.color.key.ThemeOutlineBaseKey;
import app.color.key.ThemeOutlineDefaultKey;
import app.color.key.ThemeOutlineDisabledKey;
import app.color.key.ThemeOutlineErrorKey;
import app.color.key.ThemeOutlineFocusKey;
import app.color.key.ThemeOutlineStrongKey;
import app.color.key.ThemeOutlineSubtleKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

/**
 * Ghost button colors for outline keys; any other key throws NoWhenBranchMatchedException.
 */
public final class GhostColorStates extends ColorStateBase<ThemeOutlineBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeOutlineBaseKey key) {
        // A null key fails here with NullPointerException before the chain runs.
        Intrinsics.checkNotNull(key, "key");
        ColorStateList colorStateList;
        if (key instanceof ThemeOutlineStrongKey) {
            // Order matters: the not-enabled entry comes before hovered, focused and pressed, and
            // the empty-set catch-all comes last. ColorStateList returns the first matching entry,
            // so a pressed, disabled button shows the disabled attr.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue), new int[0])});
        } else if (key instanceof ThemeOutlineFocusKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue_content), new int[0])});
        } else if (key instanceof ThemeOutlineSubtleKey) {
            // The subtle and disabled keys both use the ghost disabled border attr when not
            // enabled, and differ only in the blue or white default border.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_blue_border), new int[0])});
        } else if (key instanceof ThemeOutlineDefaultKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white), new int[0])});
        } else if (key instanceof ThemeOutlineErrorKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white_content), new int[0])});
        } else if (key instanceof ThemeOutlineDisabledKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_ghost_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_ghost_white_border), new int[0])});
        } else {
            // Any outline key other than the six handled above ends here.
            throw new NoWhenBranchMatchedException();
        }
        return colorStateList;
    }

    public GhostColorStates(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
    }
}
