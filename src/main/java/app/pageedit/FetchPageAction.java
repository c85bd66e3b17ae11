/*
 * Performs one blocking read of the current page from the server and returns the resulting
 * NoteData, throwing on any failure so the task runner reaches the failure handler.
 */
package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import notes.library.NoteData;

import data.NoteApiService;
import data.NoteService;

import java.util.Objects;

public final class FetchPageAction extends Lambda implements Function0 {
    public final EditPageViewModel viewModel;

    public FetchPageAction(EditPageViewModel editPageViewModel) {
        super(0);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final NoteData invoke() {
        try {
            // The service comes from the view model's lazy, so the first fetch also creates it.
            NoteService repository = (NoteService)viewModel.managementApiLazy.getValue();
            EditPage page;
            // While the view model is not yet online, a copy of the page made through copy$default
            // is used in place of the live value.
            if(viewModel.online) {
                page = viewModel.pageLiveData.getValue();
            }
            else {
                page = EditPage.copy$default(viewModel.pageLiveData.getValue(), 0L, null, false, null, 0L, 0, null, null, false, false, null, 2031);
            }
            Objects.requireNonNull(repository);
            // Pages that are not online never reach the network: the local source is only checked
            // for null, and the call then fails with a RuntimeException that ends in
            // OnFetchFailedHandler.
            if(!page.isOnline()) {
                Objects.requireNonNull(repository.localSource);
                throw new RuntimeException();
            }
            NoteApiService client = repository.client;
            Objects.requireNonNull(client);
            // Sends the page path and its last update time; execute blocks the worker thread, and
            // a null body makes checkNotNull throw, which is also treated as a failure.
            Object body = client.api.readJson(page.getPath(), page.getLastUpdate()).execute().body();
            Intrinsics.checkNotNull(body);
            return (NoteData)body;
        } catch (Throwable thrown) {
            // Lets the IOException of execute escape without a throws clause, so the task helper
            // hands it to the failure handler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
