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
        // Read when the task runs, not when it was scheduled, so the comparison uses the newest
        // page.
        EditPage current = viewModel.pageLiveData.getValue();
        // A text the page already holds, such as the server's text that the page observer put
        // into the editor, is not written back: that would undo a newer change on the server.
        if (content.equals(String.valueOf(current.getContent()))) {
            // Unchanged text answers the current lastUpdate, so the success callback still gets a
            // valid time.
            return current.getLastUpdate();
        }
        EditPage page = EditPage.copy$default(current, 0L, null, false, content, 0L, 0, null, null, false, false, null, 2039);
        return ((NoteService) viewModel.managementApiLazy.getValue()).save(page);
    }
}
