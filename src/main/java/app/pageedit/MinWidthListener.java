/*
 * Layout listener for the horizontal scroll container that stretches the editor to at least the
 * container's width, so the editable area fills the visible space even with short lines.
 */
package app.pageedit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPageBinding;

public final class MinWidthListener implements View.OnLayoutChangeListener {
    public final EditPageBinding binding;
    /**
     * Compares first, so setMinWidth, which requests a new layout, is called only when the
     * container's width differs from the editor's current minimum.
     */
    private final void onLayoutChange$lambda$3(EditPageBinding editPageBinding, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(editPageBinding, "$this_apply");
        // Keep the editor at least as wide as its horizontal scroll container
        if (editPageBinding.pageEditText.getMinWidth() != view.getWidth()) {
            editPageBinding.pageEditText.setMinWidth(view.getWidth());
        }
    }
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        onLayoutChange$lambda$3(this.binding, view, i, i2, i3, i4, i5, i6, i7, i8);
    }

    public MinWidthListener(EditPageBinding editPageBinding) {
        this.binding = editPageBinding;
    }
}
