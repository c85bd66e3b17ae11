/*
 * Turns each kind of ShapeBaseKey into a ColorStateList built from the current theme's
 * dls_form_solid attributes. Each branch pairs a resolved color with the view states it covers and
 * hands the array to createColorStateList from ColorProviderBase. SolidColorsFactory creates this
 * provider, and FormColorProvider routes ShapeBaseKey lookups to it.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import app.color.key.ColorProviderBase;
import app.color.key.ShapeBaseKey;
import app.color.key.ShapeBrandKey;
import app.color.key.ShapeBrandSecondaryKey;
import app.color.key.ShapeBrandTertiaryKey;
import app.color.key.ShapeDividerKey;
import app.color.key.ShapeIconKey;
import app.color.key.ShapeOverlayKey;
import app.color.key.ShapeTextKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class BaseColorProvider extends ColorProviderBase<ShapeBaseKey> {


    public BaseColorProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ColorStateList getColorStateList(ShapeBaseKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Brand keys get the disabled background when state_enabled is absent, since the negated
        // attribute means not enabled, and the default background otherwise. The empty state array
        // matches every state, and a ColorStateList takes the first spec that matches, so it has
        // to stay last.
        if (key instanceof ShapeBrandKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_background_disabled), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_background_default), new int[]{})});
        }
        // Border colors in priority order: disabled, error, focused, hovered, then default. An
        // enabled view that is both focused and hovered gets the focus border because focus is
        // listed first, and a disabled view gets the default border color even when it is focused.
        if (key instanceof ShapeBrandSecondaryKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_border_default), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_border_error), new int[]{R.attr.dls_state_error}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_border_focus), new int[]{android.R.attr.state_focused}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_border_hover), new int[]{android.R.attr.state_hovered}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_border_default), new int[]{})});
        }
        if (key instanceof ShapeBrandTertiaryKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_icon_disabled), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_icon_default), new int[]{})});
        }
        if (key instanceof ShapeDividerKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_separator), new int[]{})});
        }
        // Icon keys resolve to the text colors, so ShapeIconKey and ShapeTextKey give identical
        // lists.
        if (key instanceof ShapeIconKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_disabled), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_default), new int[]{})});
        }
        if (key instanceof ShapeTextKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_disabled), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_default), new int[]{})});
        }
        // Overlay keys share the disabled text color but fall back to the placeholder text color
        // when enabled.
        if (key instanceof ShapeOverlayKey) {
            return createColorStateList(new kotlin.Pair[]{new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_disabled), new int[]{-android.R.attr.state_enabled}), new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_placeholder), new int[]{})});
        }
        // Any other ShapeBaseKey subtype ends here with NoWhenBranchMatchedException, so a new key
        // type needs its own branch.
        throw new NoWhenBranchMatchedException();
    }

}
