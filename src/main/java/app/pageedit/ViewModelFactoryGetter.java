/*
 * Supplies the activity's default ViewModel factory for the LibraryViewModel lazy, so that view
 * model is created the same way the activity would create it.
 */
package app.pageedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // lazy must first be read while the fragment is attached.
        ViewModelProvider.Factory factoryPromise = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factoryPromise, "requireActivity().defaultViewModelProviderFactory");
        return factoryPromise;
    }
    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
