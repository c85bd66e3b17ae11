/*
 * Holds the page editor's views that its users read: the editable text inside a horizontal and a
 * vertical scroll view, its line numbers, the action group with the archive and share buttons, and
 * the status icon and title. The constructor only stores references; callers look each view up and
 * pass it in, and nothing here checks for null.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valnetra.dontpad.widget.CollapsibleActionGroup;
import com.valnetra.dontpad.widget.LineNumber;

import vn.lanralix.android.dls.base.DLSEditText;
import vn.lanralix.android.dls.base.DLSTextView;

/**
 * Views of fragment_edit_page, looked up by EditPageFragment.onCreateView. The scroll views are
 * the layout's editTextHorizontalScrollView and editTextVerticalScrollView.
 */
public final class EditPageBinding {
    public final ConstraintLayout root;
    public final CollapsibleActionGroup actionGroup;
    public final ImageView archiveButton;
    /**
     * These two scroll views wrap the editable text, so both wide and long pages can scroll.
     */
    public final HorizontalScrollView horizontalScrollView;
    public final NestedScrollView verticalScrollView;
    public final LineNumber lineNumber;
    public final DLSEditText pageEditText;
    public final ImageView shareButton;
    public final ImageView statusIcon;
    public final DLSTextView statusTitle;

    public EditPageBinding(ConstraintLayout root, CollapsibleActionGroup actionGroup, ImageView archiveButton, ImageView copyButton, HorizontalScrollView horizontalScrollView, NestedScrollView verticalScrollView, ImageView historyButton, LineNumber lineNumber, DLSEditText pageEditText, ImageView shareButton, ImageView statusIcon, DLSTextView statusTitle) {
        this.root = root;
        // The group sets its own ClickDispatcher on each child as the child is added, and clicks
        // are handed to its clickListeners.
        this.actionGroup = actionGroup;
        this.archiveButton = archiveButton;
        this.horizontalScrollView = horizontalScrollView;
        this.verticalScrollView = verticalScrollView;
        this.lineNumber = lineNumber;
        this.pageEditText = pageEditText;
        this.shareButton = shareButton;
        this.statusIcon = statusIcon;
        this.statusTitle = statusTitle;
    }
}
