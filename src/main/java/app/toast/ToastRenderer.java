/*
 * Styler for ToastView that turns the view's current style into resolved colors, an icon and a
 * shadow. It also supplies fixed layout sizes converted from dp to pixels. createStyleConfig reads
 * toastView.getStyle() on each call rather than caching it.
 */
package app.toast;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.dls.component.ComponentStyler;
import app.dls.config.SpecConfig;
import app.dls.config.StyleConfig;
import app.typography.FontScale;
import app.typography.FontWeight;
import kotlin.NoWhenBranchMatchedException;
import app.serialization.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.valnetra.dontpad.R;

/**
 * Supplies the toast's layout spec and its colors and icon for the current style.
 */
public final class ToastRenderer extends ComponentStyler {
    public final ToastView toastView;
    public ToastRenderer(ToastView toastView)
    {
        super(toastView);
        this.toastView = toastView;
    }
    @Override
    public SpecConfig createSpecConfig()
    {
        // Sets paddings of 12 dp top and bottom and 16 dp at the sides, a paddingIcon of 8 dp and
        // a 20 dp icon, all converted to pixels. The corner radius comes from a dimension resource
        // that getDimensionPixelSize already returns in pixels.
        final int paddingVertical = AppUtils.dpToPx(12);
        final int paddingHorizontal = AppUtils.dpToPx(16);
        final int paddingIcon = AppUtils.dpToPx(8);
        final int iconSize = AppUtils.dpToPx(20);
        final FontWeight w = FontWeight.REGULAR; // Font weight
        return new ToastSpecConfig(
                getContext().getResources().getDimensionPixelSize(R.dimen.dls_radius_8),
                paddingVertical,
                paddingHorizontal,
                paddingIcon,
                iconSize,
                createFontUtils().getFontSize(FontScale.BASE), // Message font size
                w
        );
    }
    
    @Override
    public StyleConfig createStyleConfig()
    {
        final ToastView.Style style = toastView.getStyle();
        // Only the background and the icon vary by style: ERROR uses the helper icon, and
        // IN_PROGRESS reuses the info icon on a blue background. A null style throws
        // NullPointerException from the switch itself before any branch runs.
        final ToastStyleResult s  = switch (style) {
            case INFO   -> new ToastStyleResult(R.color.dls_gray_90,   R.drawable.ic_dls_info);
            case SUCCESS -> new ToastStyleResult(R.color.dls_green_60, R.drawable.ic_dls_success);
            case WARNING -> new ToastStyleResult(R.color.dls_orange_60, R.drawable.ic_dls_warning);
            case ERROR  -> new ToastStyleResult(R.color.dls_red_60,    R.drawable.ic_dls_helper);
            case IN_PROGRESS -> new ToastStyleResult(R.color.dls_blue_70,   R.drawable.ic_dls_info);
            default -> throw new NoWhenBranchMatchedException();
        };

        // Whatever the style, the message and icon always use dls_white and the divider always
        // uses dls_white_o_20.
        final int messageColor =  ContextCompat.getColor(getContext(), R.color.dls_white);
        final int iconColor =  ContextCompat.getColor(getContext(), R.color.dls_white);
        final int backgroundColor =  ContextCompat.getColor(getContext(), s.backgroundColor);
        final int dividerColor =  ContextCompat.getColor(getContext(), R.color.dls_white_o_20);

        return new ToastStyleConfig(
                // Colors
                messageColor, // Message color
                iconColor, // Icon color
                backgroundColor, // Background color
                dividerColor, // Divider color
                
                // Icon resource
                ContextCompat.getDrawable(getContext(), s.iconResId), // Icon
                
                getShadows().forLevel(3) // Shadow
        );
    }
    /**
     * Holds resource IDs, not resolved colors: backgroundColor is a color resource that is passed
     * to ContextCompat.getColor before use.
     */
    private static class ToastStyleResult {
        final int backgroundColor;
        final @DrawableRes Integer iconResId;

        ToastStyleResult(int backgroundColor, @DrawableRes Integer iconResId) {
            this.backgroundColor = backgroundColor;
            this.iconResId = iconResId;
        }
    }
    @Override
    public View getView()
    {
        return this.toastView;
    }
}
