package app.pageedit;

import checks.ParamChecks;

import runtime.Lambda;

import app.functions.Function1;

import lang.Unit;

/**
 * Any fetch failure marks the connection as disconnected. The page itself is left unchanged.
 */
public final class OnFetchFailedHandler extends Lambda implements Function1 {
    public final EditPageViewModel viewModel;

    public OnFetchFailedHandler(EditPageViewModel editPageViewModel) {
        super(1);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        ParamChecks.checkNotNullParameter((Throwable)object, "it");
        viewModel.connectionState.postValue(ConnectionState.DISCONNECTED);
        return Unit.INSTANCE;
    }
}
