package app.observer;

import app.editor.EditFragment;
import app.library.LibraryViewModel;

import com.valnetra.livedata.ValueObserver;

import java.util.List;

import org.json.JSONObject;

/**
 * Observer whose action is chosen by {@code kind}. Kind 4: the config's default pages open as editor
 * tabs.
 */
public final class StateObserver implements ValueObserver<List<JSONObject>> {
    public final EditFragment fragment;
    public final LibraryViewModel viewModel;
    public final int kind;

    public StateObserver(EditFragment fragment, LibraryViewModel viewModel, int kind) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<JSONObject> pages) {
        // addDefaultPages skips paths already open, so the same list delivered again adds no tabs.
        fragment.getEditorViewModel().addDefaultPages(pages);
    }
}
