/*
 * Failure callback for a polling fetch: whatever was thrown, it posts DISCONNECTED for the status
 * views and leaves the view model's online flag unchanged.
 */
package app.pageedit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OnFetchFailedHandler extends Lambda implements Function1 {
    public final EditPageViewModel viewModel;

    public OnFetchFailedHandler(EditPageViewModel editPageViewModel) {
        super(1);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((Throwable)object, "it");
        viewModel.connectionState.postValue(ConnectionState.DISCONNECTED);
        return Unit.INSTANCE;
    }
}
