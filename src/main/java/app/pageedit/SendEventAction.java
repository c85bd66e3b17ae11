package app.pageedit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.device.ActionEvent;

/**
 * Posts an event with requestCodeBase once the archive is written, so the fragment can show it.
 */
public final class SendEventAction extends Lambda implements Function1 {
    public final EditPageViewModel viewModel;

    public SendEventAction(EditPageViewModel editPageViewModel) {
        super(0);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Unit invoke(Object result) {
        viewModel.actionEvents.postValue(new ActionEvent(EditPageFragment.requestCodeBase, null, 2));
        return Unit.INSTANCE;
    }
}
