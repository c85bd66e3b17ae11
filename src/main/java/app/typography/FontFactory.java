/*
 * Turns FontWeight and FontScale values into resources loaded from a Context. getFont maps each
 * weight to one font resource and loads it through ResourcesCompat, while getFontSize maps each
 * scale to a text-size and a line-height dimension and returns both in pixels as a FontSize. Both
 * switches name every enum constant, so their default branches, which throw
 * NoWhenBranchMatchedException, are reached only by a constant the switch lacks.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

import com.valnetra.dontpad.R;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font provider.
 */
public final class FontFactory {

    /**
     * Read on every call, so sizes and fonts follow the context's current resources and
     * configuration.
     */
    public final Context context;

    public FontFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    /**
     * A null weight fails at checkNotNullParameter before any resource is touched.
     */
    public final Font getFont(FontWeight fontWeight) {
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");

        final int resId;
        switch (fontWeight) {
            case LIGHT: {
                resId = R.font.dls_inter_light;
                break;
            }
            case REGULAR: {
                resId = R.font.dls_inter_regular;
                break;
            }
            case MEDIUM: {
                resId = R.font.dls_inter_medium;
                break;
            }
            case SEMI_BOLD: {
                resId = R.font.dls_inter_semi_bold;
                break;
            }
            case BOLD: {
                resId = R.font.dls_inter_bold;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        Intrinsics.checkNotNullParameter(context, "<this>");

        Typeface t;

        // a font that fails to load falls back to the default typeface
        try {
            // Catching Throwable means any failure from the resource lookup yields
            // Typeface.DEFAULT instead of reaching the caller.
            t = ResourcesCompat.getFont(context, resId);
        } catch (Throwable e) {
            t = Typeface.DEFAULT;
        }

        return new Font(t);
    }

    public final FontSize getFontSize(FontScale fontScale) {
        Intrinsics.checkNotNullParameter(fontScale, "fontScale");

        final int sizeResId;
        final int lineHeightResId;

        // Cases run from the largest scale to the smallest, in FontScale's value order 0 to 8;
        // each picks a matching pair of size and line-height dimensions.
        switch (fontScale) {
            case LARGE_4X: {
                sizeResId = R.dimen.dls_font_size_4x_large;
                lineHeightResId = R.dimen.dls_font_size_4x_large_line_height;
                break;
            }
            case LARGE_3X: {
                sizeResId = R.dimen.dls_font_size_3x_large;
                lineHeightResId = R.dimen.dls_font_size_3x_large_line_height;
                break;
            }
            case LARGE_2X: {
                sizeResId = R.dimen.dls_font_size_2x_large;
                lineHeightResId = R.dimen.dls_font_size_2x_large_line_height;
                break;
            }
            case LARGE_X: {
                sizeResId = R.dimen.dls_font_size_x_large;
                lineHeightResId = R.dimen.dls_font_size_x_large_line_height;
                break;
            }
            case LARGE: {
                sizeResId = R.dimen.dls_font_size_large;
                lineHeightResId = R.dimen.dls_font_size_large_line_height;
                break;
            }
            case MEDIUM: {
                sizeResId = R.dimen.dls_font_size_medium;
                lineHeightResId = R.dimen.dls_font_size_medium_line_height;
                break;
            }
            case BASE: {
                sizeResId = R.dimen.dls_font_size_base;
                lineHeightResId = R.dimen.dls_font_size_base_line_height;
                break;
            }
            case SMALL: {
                sizeResId = R.dimen.dls_font_size_small;
                lineHeightResId = R.dimen.dls_font_size_small_line_height;
                break;
            }
            case X_SMALL: {
                sizeResId = R.dimen.dls_font_size_x_small;
                lineHeightResId = R.dimen.dls_font_size_x_small_line_height;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        // getDimensionPixelSize converts each dimension to whole pixels for the current display,
        // rounding and keeping a nonzero size at least 1 pixel; for example 16sp at scaled density
        // 2 gives 32.
        return new FontSize(
                context.getResources().getDimensionPixelSize(sizeResId),
                context.getResources().getDimensionPixelSize(lineHeightResId)
        );
    }
}
