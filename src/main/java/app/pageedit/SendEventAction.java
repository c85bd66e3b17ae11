package app.pageedit;

import runtime.Lambda;

import app.functions.Function0;

import lang.Unit;

import common.ActionEvent;

/**
 * Posts an event with requestCodeBase so the fragment can react to a failed reload.
 */
public final class SendEventAction extends Lambda implements Function0 {
    public final EditPageViewModel viewModel;

    public SendEventAction(EditPageViewModel editPageViewModel) {
        super(0);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Unit invoke() {
        viewModel.actionEvents.postValue(new ActionEvent(EditPageFragment.requestCodeBase, null, 2));
        return Unit.INSTANCE;
    }
}
