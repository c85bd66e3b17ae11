/*
 * Keeps the home layout's top and bottom spacers clear of the system bars. Each time insets are
 * applied, the status bar's top inset becomes lineTop's top margin and the navigation bar's bottom
 * inset becomes lineBottom's bottom margin. The insets are returned unchanged, so they are not
 * consumed here.
 */
package app.library;

import android.view.View;
import android.view.WindowInsets;
import android.widget.Space;

import com.valnetra.dontpad.home.HomeActivity;

import databinding.HomeBinding;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import app.serialization.AppUtils;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final HomeBinding binding;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        HomeBinding binding = this.binding;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // Wrapping the platform insets in the compat class lets them be read per type, as status
        // bars and navigation bars.
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, binding.container);
        Insets statusBars = insetsCompat.getInsets(1);
        Intrinsics.checkNotNullExpressionValue(statusBars, "insetsCompat.getInsets(W…Compat.Type.statusBars())");
        Insets navigationBars = insetsCompat.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(navigationBars, "insetsCompat.getInsets(W…at.Type.navigationBars())");
        // The last argument is a bit mask of the margins that keep their defaults.
        Space lineTop = binding.lineTop;
        Intrinsics.checkNotNullExpressionValue(lineTop, "lineTop");
        // For example, a 24 px status bar inset gives lineTop a 24 px top margin.
        AppUtils.updateMargins(lineTop, 0, statusBars.top, 0, 0, 13);
        Space lineBottom = binding.lineBottom;
        Intrinsics.checkNotNullExpressionValue(lineBottom, "lineBottom");
        AppUtils.updateMargins(lineBottom, 0, 0, 0, navigationBars.bottom, 7);
        return insets;
    }

    public WindowInsetsListener(HomeBinding binding) {
        super();
        this.binding = binding;
    }
}
