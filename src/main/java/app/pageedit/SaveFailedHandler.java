package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The delayed save's success callback, despite the name: the page now holds the saved text under
 * the server's new lastModified, and is kept locally.
 */
public final class SaveFailedHandler extends Lambda implements Function1 {
    public final EditPageViewModel viewModel;
    public final String content;

    public SaveFailedHandler(EditPageViewModel viewModel, String content) {
        super(1);
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public Object invoke(Object lastModified) {
        EditPage page = EditPage.copy$default(viewModel.pageLiveData.getValue(), 0L, null, false, content, ((Number) lastModified).longValue(), 0, null, null, false, false, null, 2023);
        // postValue can be called from any thread, which the task's callback needs; saveLocal then
        // keeps this text as a version.
        viewModel.pageLiveData.postValue(page);
        viewModel.saveLocal(page);
        return Unit.INSTANCE;
    }
}
