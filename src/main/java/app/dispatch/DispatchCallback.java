package app.dispatch;

import com.valnetra.livedata.ValueObserver;

import java.util.ArrayList;
import java.util.List;

import library.LibraryFragment;
import library.LibraryViewModel;

import notes.library.LibraryItem;
import notes.library.LibraryNode;

/**
 * Observer whose action is chosen by {@code kind}; each kind casts the target to its own type.
 */
public final class DispatchCallback<T> implements ValueObserver<T> {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(T value) {
        switch (kind) {
            // Kind 9: the library tree changed; its rows are flattened again from the top level.
            default: {
                LibraryFragment fragment = (LibraryFragment) target;
                LibraryViewModel viewModel = fragment.getViewModel();
                ArrayList<LibraryItem> rows = new ArrayList<>();
                viewModel.flattenTree((List<LibraryNode>) value, rows, 0);
                viewModel.itemsData.setValue(rows);
            }
        }
    }
}
