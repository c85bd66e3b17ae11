/*
 * Turns six status keys into button ColorStateLists built from the primary and shared disabled
 * theme attributes. Success and error keys produce five-entry lists covering disabled, hovered,
 * focused, pressed and default. Info and danger give a disabled content color plus a default.
 * Warning and neutral give a disabled border color with a boxed 0 as the default.
 * ColorStateManager hands it every ThemeStatusBaseKey.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import colorkeys.ColorStateBase;
import app.color.key.ThemeStatusBaseKey;
import app.color.key.ThemeStatusDangerKey;
import app.color.key.ThemeStatusErrorKey;
import app.color.key.ThemeStatusInfoKey;
import app.color.key.ThemeStatusNeutralKey;
import app.color.key.ThemeStatusSuccessKey;
import app.color.key.ThemeStatusWarningKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

/**
 * Primary button colors for status keys; any other key throws NoWhenBranchMatchedException.
 */
public final class PrimaryColorStates extends ColorStateBase<ThemeStatusBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeStatusBaseKey key) {
        ColorStateList colorStateList;
        // Throws NullPointerException on a null key, before z10 is computed.
        Intrinsics.checkNotNull(key, "key");
        boolean z10 = key instanceof ThemeStatusSuccessKey;
        // Shared default for the warning and neutral branches, passed straight through rather than
        // looked up with resolveAttr; taken as an ARGB color int, 0 is fully transparent.
        Integer num = 0;
        if (z10) {
            // The negated state_enabled entry matches when the view is not enabled. It is listed
            // first and the empty state set last because ColorStateList picks the first entry that
            // matches, so a disabled button ignores hover, focus and press.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_primary_blue_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_primary_blue_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_primary_blue_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_primary_blue), new int[0])});
        } else if (key instanceof ThemeStatusInfoKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_primary_content), new int[0])});
        } else if (key instanceof ThemeStatusWarningKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(num, new int[0])});
        } else if (key instanceof ThemeStatusErrorKey) {
            // Mirrors the success branch with the negative attrs; hover and focus again share one
            // attr.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_primary_negative_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_primary_negative_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_primary_negative_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_primary_negative), new int[0])});
        } else if (key instanceof ThemeStatusDangerKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_primary_negative_content), new int[0])});
        } else if (key instanceof ThemeStatusNeutralKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(num, new int[0])});
        } else {
            // Reached by any ThemeStatusBaseKey outside the six subtypes tested.
            throw new NoWhenBranchMatchedException();
        }
        return colorStateList;
    }

    public PrimaryColorStates(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
    }
}
