/*
 * Gives the activity's ViewModelStore to the LibraryViewModel lazy, so that view model is shared
 * with the activity and outlives this fragment's view.
 */
package app.pageedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final ViewModelStore invoke() {
        // Requires an attached fragment, because requireActivity throws IllegalStateException
        // otherwise.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
