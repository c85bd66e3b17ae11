package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import data.NoteService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The delayed save's task, despite the name: writes the typed text to the server as the page's
 * text and answers the server's new lastModified.
 */
public final class SaveSuccessHandler extends Lambda implements Function0 {
    public final EditPageViewModel viewModel;
    public final String content;

    public SaveSuccessHandler(EditPageViewModel viewModel, String content) {
        super(0);
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public Long invoke() {
        EditPage page = EditPage.copy$default(viewModel.pageLiveData.getValue(), 0L, null, false, content, 0L, 0, null, null, false, false, null, 2039);
        return ((NoteService) viewModel.managementApiLazy.getValue()).save(page);
    }
}
