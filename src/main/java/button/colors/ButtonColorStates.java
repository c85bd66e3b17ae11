/*
 * Maps each of six brand keys to an Android ColorStateList, reading colors from theme attributes
 * through the inherited resolveAttr and packing them with buildStateList. The instanceof chain
 * picks the branch. The primary and accent branches give five-entry lists for disabled, hovered,
 * focused, pressed and default. The tertiary, container, secondary and variant branches give
 * two-entry lists of a disabled color and a default. Instances come from ButtonColorsFactory and
 * are reached through ColorStateManager for brand keys.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import colorkeys.ColorStateBase;
import app.color.key.ThemeBrandAccentKey;
import app.color.key.ThemeBrandBaseKey;
import app.color.key.ThemeBrandContainerKey;
import app.color.key.ThemeBrandPrimaryKey;
import app.color.key.ThemeBrandSecondaryKey;
import app.color.key.ThemeBrandTertiaryKey;
import app.color.key.ThemeBrandVariantKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

public final class ButtonColorStates extends ColorStateBase<ThemeBrandBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeBrandBaseKey key) {
        // Each key maps to a fixed list of state colors; any key not listed throws
        // NoWhenBranchMatchedException.
        ColorStateList colorStateList;
        // A null key throws NullPointerException here, before any branch is tried.
        Intrinsics.checkNotNull(key, "key");
        boolean z10 = key instanceof ThemeBrandPrimaryKey;
        // Boxed 0 fills the default slot of the secondary and variant branches instead of a
        // resolved attr; read as an ARGB color int it is fully transparent.
        Integer num = 0;
        if (z10) {
            // A leading minus on state_enabled matches the not-enabled state, and hover and focus
            // share one attr. Entries run disabled, hovered, focused, pressed, then an empty set
            // that matches any state. ColorStateList picks the first matching entry, so a disabled
            // button that is also pressed gets the disabled color, and the empty set must stay
            // last or it would shadow the rest.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_activated_blue_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_activated_blue_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_activated_blue_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_activated_blue), new int[0])});
        } else if (key instanceof ThemeBrandTertiaryKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_activated_blue_content), new int[0])});
        } else if (key instanceof ThemeBrandSecondaryKey) {
            // The secondary and variant branches both use the disabled border attr when not
            // enabled, and 0 otherwise.
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(num, new int[0])});
        } else if (key instanceof ThemeBrandAccentKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_activated_negative_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_activated_negative_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_activated_negative_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_activated_negative), new int[0])});
        } else if (key instanceof ThemeBrandContainerKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_activated_negative_content), new int[0])});
        } else if (key instanceof ThemeBrandVariantKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_border), new int[]{-android.R.attr.state_enabled}), new Pair<>(num, new int[0])});
        } else {
            // Reached for any brand key outside these six, for example a further subtype of
            // ThemeBrandBaseKey.
            throw new NoWhenBranchMatchedException();
        }
        return colorStateList;
    }

    public ButtonColorStates(Context context) {
        super(context);
        // The null check runs only after super(context) has already received the value.
        Intrinsics.checkNotNull(context, "context");
    }
}
