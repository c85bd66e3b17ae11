/*
 * Writes the current page text as an archived version; ReloadAction runs it in the background, and
 * SendEventAction then posts the completion event.
 */
package app.pageedit;

import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.data.Version;

import app.di.AppModule;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PublishVersionAction extends Lambda implements Function0 {
    public final EditPageViewModel viewModel;

    public PublishVersionAction(EditPageViewModel editPageViewModel) {
        super(0);
        this.viewModel = editPageViewModel;
    }

    @Override
    public final Unit invoke() {
        EditPage page = viewModel.pageLiveData.getValue();
        // The Version built from the page's paths, online flag and last update only supplies the
        // archive folder and file name; the stored text is the page content converted to a string.
        Version version = new Version(page.getFullPath(), page.getPath(), page.isOnline(), page.getLastUpdate(), false);
        AppModule.INSTANCE.getRepository().saveVersion(version.getArchiveDir(), version.getArchiveFileName(), viewModel.pageLiveData.getValue().getContent().toString());
        return Unit.INSTANCE;
    }
}
