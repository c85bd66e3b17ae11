/*
 * Resolves ShapeMarkerKey to a two-entry ColorStateList from the theme's solid form text colors;
 * FormTextColorsFactory creates it and FormColorProvider sends ShapeMarkerBaseKey lookups here.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import com.valnetra.dontpad.R;

import app.color.key.ColorProviderBase;
import app.color.key.ShapeMarkerBaseKey;
import app.color.key.ShapeMarkerKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class MarkerColorProvider extends ColorProviderBase<ShapeMarkerBaseKey> {
    public MarkerColorProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ColorStateList getColorStateList(ShapeMarkerBaseKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The disabled text color applies when state_enabled is absent and the default text color
        // in every other state; any other ShapeMarkerBaseKey subtype falls through to
        // NoWhenBranchMatchedException.
        if (key instanceof ShapeMarkerKey) {
            ColorStateList providerPairs = createColorStateList(new kotlin.Pair[]{
                    new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_disabled), new int[]{-android.R.attr.state_enabled}),
                    new kotlin.Pair<>(resolveColor(R.attr.dls_form_solid_text_default), new int[]{})
        });
            return providerPairs;
        }
        throw new NoWhenBranchMatchedException();
    }

}
