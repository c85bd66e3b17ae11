package app.dispatch;

import android.widget.EditText;

import com.valnetra.dontpad.data.EditPage;
import com.valnetra.livedata.ValueObserver;

import databinding.EditPageBinding;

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
    // Kind 7: the page's text as this observer last saw it.
    private String shownText;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(T value) {
        // Any kind other than 7 takes the library branch, so a target of the wrong type fails with
        // ClassCastException.
        switch (kind) {
            // Kind 7: the edited page changed; a page with other content replaces the editor's
            // text, and the cursor stays where it was.
            case 7: {
                EditText editText = ((EditPageBinding) target).pageEditText;
                CharSequence content = ((EditPage) value).getContent();
                // A null content counts as empty text.
                String text = content == null ? "" : content.toString();
                // Text typed since the page last changed is kept: such a page is the answer to a
                // save that went out before that typing, and the typing is saved next.
                boolean typed = shownText != null && !shownText.contentEquals(editText.getText());
                // Recorded even when the typing is kept, so that typing keeps counting as unsaved
                // against this newest page.
                shownText = text;
                if (!typed && !text.contentEquals(editText.getText())) {
                    // The old cursor is clamped to the new length: a cursor at 10 in 4-character
                    // text lands at 4, and a selection of -1 becomes 0.
                    int selection = Math.min(editText.getSelectionStart(), text.length());
                    editText.setText(text);
                    editText.setSelection(Math.max(selection, 0));
                }
                break;
            }
            // Kind 9: the library tree changed; its rows are flattened again from the top level.
            default: {
                LibraryFragment fragment = (LibraryFragment) target;
                LibraryViewModel viewModel = fragment.getViewModel();
                ArrayList<LibraryItem> rows = new ArrayList<>();
                viewModel.flattenTree((List<LibraryNode>) value, rows, 0);
                // A new list replaces the old one on every change.
                viewModel.itemsData.setValue(rows);
            }
        }
    }
}
