/*
 * Resolves a ViewModelStore from an owner producer each time it is called, for the
 * EditPageViewModel lazy in the fragment's constructor.
 */
package app.pageedit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public OwnerStoreGetter(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so anything else fails with
        // ClassCastException; with OwnerGetter this gives the fragment's own store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
