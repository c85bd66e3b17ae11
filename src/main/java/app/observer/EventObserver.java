package app.observer;

import app.device.ActionEvent;
import app.editor.EditFragment;
import app.library.LibraryViewModel;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.BottomNavigationBar;
import com.valnetra.livedata.ValueObserver;

/**
 * The editor's handler of the home view model's events: an open-page event opens (or selects) the
 * page's tab, records the page in the library and shows the editor.
 */
public final class EventObserver implements ValueObserver<ActionEvent> {
    public final EditFragment fragment;
    public final LibraryViewModel viewModel;

    public EventObserver(EditFragment fragment, LibraryViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(ActionEvent event) {
        // Other event types, and events without data, are ignored.
        if (event == null || event.type != HomeActivity.ACTION_OPEN_PAGE || event.data == null) {
            return;
        }
        // optString answers an empty string for a missing key, and that path is then opened like
        // any other.
        String path = event.data.optString("PARAM_PAGE_PATH");
        fragment.getEditorViewModel().openPage(path);
        viewModel.loadPath(path);
        viewModel.navigationTab.setValue(BottomNavigationBar.TabType.EDITOR);
    }
}
