/*
 * Supplies the fragment itself as the view model store owner, so EditPageViewModel is kept in the
 * fragment's own store.
 */
package app.pageedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public OwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Fragment invoke() {
        return fragment;
    }

}
