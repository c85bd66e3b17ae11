/*
 * Success callback for a polling fetch that merges the server's copy into the page when it is
 * newer and marks the connection as live.
 */
package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import notes.library.NoteData;

import kotlin.Unit;

public final class OnFetchedHandler extends Lambda implements Function1 {
    public final EditPageViewModel viewModel;

    public OnFetchedHandler(EditPageViewModel editPageViewModel) {
        super(1);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        NoteData noteData = (NoteData)object;
        Intrinsics.checkNotNullParameter(noteData, "it");
        // Take the server content only when it is not older than the local page
        if(noteData.getChanged() && noteData.getLastModified() >= viewModel.pageLiveData.getValue().getLastUpdate()) {
            EditPage page = viewModel.pageLiveData.getValue();
            String content = noteData.getBody();
            // A null body becomes an empty string, and the page takes the server's time as its new
            // last update before it is posted and stored locally.
            EditPage updatedPage = EditPage.copy$default(page, 0L, null, false, content == null ? "" : content, noteData.getLastModified(), 0, null, null, false, false, null, 2023);
            viewModel.pageLiveData.postValue(updatedPage);
            viewModel.saveLocal(updatedPage);
        }
        // Any successful response, changed or not, marks the view model online, which lets
        // FetchPageAction and SaveDelayedTask use the live page.
        viewModel.online = true;
        viewModel.connectionState.postValue(ConnectionState.ONLINE);
        return Unit.INSTANCE;
    }
}
