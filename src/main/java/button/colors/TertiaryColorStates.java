/*
 * Picks a ColorStateList for each content key in the same way as the secondary states: ordered
 * color and state pairs, turned into a list by buildStateList, with colors read through
 * resolveAttr. The boxed num is used wherever a literal transparent color takes the place of an
 * attribute. Fill lists vary with enabled, hovered, focused and pressed, content lists only with
 * enabled, and border lists hold one entry for every state.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import colorkeys.ColorStateBase;
import app.color.key.ThemeContentBaseKey;
import app.color.key.ThemeContentDisabledKey;
import app.color.key.ThemeContentHintKey;
import app.color.key.ThemeContentLinkKey;
import app.color.key.ThemeContentPrimaryKey;
import app.color.key.ThemeContentSecondaryKey;
import app.color.key.ThemeContentTertiaryKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

/**
 * Tertiary (text) button colors for content keys: primary, secondary and tertiary are the blue fill,
 * content and border; link, hint and disabled the negative ones. The fill is transparent but for
 * hover, focus and press, and there is no border. Any other key throws
 * NoWhenBranchMatchedException.
 */
public final class TertiaryColorStates extends ColorStateBase<ThemeContentBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeContentBaseKey key) {
        ColorStateList colorStateList;
        Intrinsics.checkNotNull(key, "key");
        // Color 0 is transparent: the disabled fill and the border.
        Integer num = 0;
        // Worked example: a disabled primary button matches the first entry, so its fill is 0 and
        // nothing is drawn. An enabled button that is pressed but neither hovered nor focused
        // skips the first three entries and takes the pressed color.
        if (key instanceof ThemeContentPrimaryKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(num, new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_blue_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_blue_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_blue_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_blue), new int[0])});
        } else if (key instanceof ThemeContentSecondaryKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_blue_content), new int[0])});
        } else if (key instanceof ThemeContentTertiaryKey) {
            // A single entry with the empty state set matches every state, so this border stays
            // transparent whether the button is enabled, pressed or disabled.
            colorStateList = buildStateList(new Pair[]{new Pair<>(num, new int[0])});
        } else if (key instanceof ThemeContentLinkKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(num, new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_negative_hover_focus), new int[]{android.R.attr.state_hovered}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_negative_hover_focus), new int[]{android.R.attr.state_focused}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_negative_pressed), new int[]{android.R.attr.state_pressed}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_negative), new int[0])});
        } else if (key instanceof ThemeContentHintKey) {
            colorStateList = buildStateList(
                    new Pair[]{new Pair<>(resolveAttr(R.attr.dls_button_disabled_content), new int[]{-android.R.attr.state_enabled}), new Pair<>(resolveAttr(R.attr.dls_button_tertiary_negative_content), new int[0])});
        } else if (key instanceof ThemeContentDisabledKey) {
            colorStateList = buildStateList(new Pair[]{new Pair<>(num, new int[0])});
        } else {
            // Reached for any ThemeContentBaseKey kind besides the six tested above.
            throw new NoWhenBranchMatchedException();
        }
        return colorStateList;
    }

    public TertiaryColorStates(Context context) {
        super(context);
        // Checked after the super call, as in the secondary states.
        Intrinsics.checkNotNull(context, "context");
    }
}
