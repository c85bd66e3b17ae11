/*
 * Layout listener for the vertical scroll container that stretches the editor to at least the
 * container's height, so the editable area fills the visible space even when there is little text.
 */
package app.pageedit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPageBinding;

public final class MinHeightListener implements View.OnLayoutChangeListener {
    public final EditPageBinding binding;
    /**
     * Compares first, so setMinHeight, which requests a new layout, is called only when the
     * container's height differs from the editor's current minimum.
     */
    private final void onLayoutChange$lambda$2(EditPageBinding editPageBinding, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(editPageBinding, "$this_apply");
        // Keep the editor at least as tall as its vertical scroll container
        if (editPageBinding.pageEditText.getMinHeight() != view.getHeight()) {
            editPageBinding.pageEditText.setMinHeight(view.getHeight());
        }
    }
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        onLayoutChange$lambda$2(this.binding, view, i, i2, i3, i4, i5, i6, i7, i8);
    }

    public MinHeightListener(EditPageBinding editPageBinding) {
        this.binding = editPageBinding;
    }
}
