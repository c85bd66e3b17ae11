/*
 * Maps each surface key to a ColorStateList built from theme attributes with the base class's
 * buildStateList and resolveAttr. Each branch is an ordered array of color and state-set pairs.
 * The fill lists distinguish disabled, hovered, focused, pressed and resting. The content and
 * border lists distinguish only disabled from every other state.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import colorkeys.ColorStateBase;
import app.color.key.ThemeSurfaceDefaultKey;
import app.color.key.ThemeSurfaceHighKey;
import app.color.key.ThemeSurfaceInverseKey;
import app.color.key.ThemeSurfaceKey;
import app.color.key.ThemeSurfaceLowKey;
import app.color.key.ThemeSurfaceOverlayKey;
import app.color.key.ThemeSurfaceRaisedKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

/**
 * Secondary (outlined) button colors for surface keys: default, high and inverse are the blue fill,
 * content and border; low, overlay and raised the negative ones. Any other key throws
 * NoWhenBranchMatchedException.
 */
public final class SecondaryColorStates extends ColorStateBase<ThemeSurfaceKey> {

    @Override
    public ColorStateList getColorStateList(ThemeSurfaceKey key) {
        ColorStateList colorStateList;
        // A null key throws NullPointerException naming key before any branch runs.
        Intrinsics.checkNotNull(key, "key");
        if (key instanceof ThemeSurfaceDefaultKey) {
            // Disabled first and the empty state set last, since the first matching entry wins.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue), new int[0])});
        } else if (key instanceof ThemeSurfaceHighKey) {
            // Worked example: an enabled button on a high surface fails the first entry, which
            // needs state_enabled to be absent, so it falls to the empty state set and gets the
            // blue content color. A disabled button gets the disabled content color.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue_content), new int[0])});
        } else if (key instanceof ThemeSurfaceInverseKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_blue_border), new int[0])});
        } else if (key instanceof ThemeSurfaceLowKey) {
            // Same layout as the default-key list but with negative attributes: hover and focus
            // share one color. A view that is both hovered and pressed shows the hover color,
            // because the hovered entry comes before the pressed one.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative), new int[0])});
        } else if (key instanceof ThemeSurfaceOverlayKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative_content), new int[0])});
        } else if (key instanceof ThemeSurfaceRaisedKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_secondary_negative_border), new int[0])});
        } else {
            // Reached for any ThemeSurfaceKey kind besides the six tested above.
            throw new NoWhenBranchMatchedException();
        }
        return colorStateList;
    }

    public SecondaryColorStates(Context context) {
        super(context);
        // The null check runs after super(context), so a null context reaches the base constructor
        // first.
        Intrinsics.checkNotNull(context, "context");
    }
}
