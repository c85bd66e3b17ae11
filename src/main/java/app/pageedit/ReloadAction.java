package app.pageedit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import async.Tasks;

import kotlin.Unit;

/**
 * Archives the current text off the main thread, despite the name; once it is written, posts an
 * event with requestCodeBase.
 */
public final class ReloadAction extends Lambda implements Function0 {
    public final EditPageFragment fragment;

    public ReloadAction(EditPageFragment editPageFragment) {
        super(0);
        this.fragment = editPageFragment;
    }

    @Override
    public final Unit invoke() {
        EditPageViewModel viewModel = this.fragment.getViewModel();
        Tasks.execute(viewModel.getViewModelScope(), 0, 0, null, new PublishVersionAction(viewModel), new SendEventAction(viewModel), null, 39);
        return Unit.INSTANCE;
    }
}
