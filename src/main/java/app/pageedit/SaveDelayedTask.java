/*
 * Runnable posted after each edit that saves the text once typing has paused, and skips itself if
 * a later edit stamped a newer time. Equal stamps still pass, so the task for the latest edit goes
 * on to the save checks.
 */
package app.pageedit;

import android.text.Editable;

import async.Tasks;

import java.util.Objects;

public final class SaveDelayedTask implements Runnable {
    public final EditPageFragment fragment;
    public final Editable return$text;
    public final long return$timestamp;
    @Override
    public final void run() {
        // A newer edit was made after this task was posted
        if(return$timestamp < fragment.lastEditTime) {
            return;
        }

        String content = String.valueOf(return$text);
        EditPageViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);

        // When the view model is not online, the task does nothing.
        if(viewModel.online) {
            // Protected pages save the view model's current page both locally and remotely,
            // instead of the typed text.
            if(viewModel.pageLiveData.getValue().isProtected()) {
                viewModel.saveLocal(viewModel.pageLiveData.getValue());
                viewModel.saveRemote(viewModel.pageLiveData.getValue());
            }
            else {
                // Other pages hand the text captured above to the background save with its success
                // and failure handlers.
                Tasks.execute(viewModel.getViewModelScope(), 0, 0, null, new SaveSuccessHandler(viewModel, content), new SaveFailedHandler(viewModel, content), null, 39);
            }
        }
    }
    public SaveDelayedTask(long return_$timestamp, EditPageFragment fragment, Editable return_$text) {
        this.return$timestamp = return_$timestamp;
        this.fragment = fragment;
        this.return$text = return_$text;
    }

}
