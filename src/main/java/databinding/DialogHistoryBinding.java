/*
 * Stores the history dialog's views that its users read: the action group and its buttons, the two
 * scroll views around the version text, the line numbers, the title and description texts, and the
 * versions list. It is a plain holder with no bind method, and it does not implement ViewBinding.
 * The caller finds each view and passes it in, and nothing here checks for null.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.dontpad.widget.CollapsibleActionGroup;
import com.valnetra.dontpad.widget.LineNumber;

import vn.lanralix.android.dls.base.DLSTextView;

/**
 * Views of dialog_history, looked up by HistoryDialog.onCreateView.
 */
public final class DialogHistoryBinding {
    public final ConstraintLayout root;
    /**
     * CollapsibleActionGroup gives each child a ClickDispatcher as its click listener when the
     * child is added, so its buttons' clicks reach the group's clickListeners.
     */
    public final CollapsibleActionGroup actionGroup;
    public final ImageView archiveButton;
    public final ImageView closeButton;
    /**
     * Horizontal and vertical scrolling of the content text are handled by two separate nested
     * views, so wide lines and long text each scroll on their own axis.
     */
    public final HorizontalScrollView contentHorizontalScrollView;
    public final DLSTextView contentTextView;
    public final NestedScrollView contentVerticalScrollView;
    public final DLSTextView descTextView;
    public final LineNumber lineNumber;
    public final ImageView revertButton;
    public final DLSTextView titleTextView;
    public final DLSTextView versionTextView;
    /**
     * The list of saved versions shown in the dialog.
     */
    public final RecyclerView versionsRecyclerView;

    public DialogHistoryBinding(ConstraintLayout root, CollapsibleActionGroup actionGroup, ImageView archiveButton, ImageView closeButton, HorizontalScrollView contentHorizontalScrollView, DLSTextView contentTextView, NestedScrollView contentVerticalScrollView, ImageView copyButton, DLSTextView descTextView, ImageView infoIcon, LineNumber lineNumber, ImageView revertButton, DLSTextView titleTextView, DLSTextView versionTextView, RecyclerView versionsRecyclerView, CardView versionsTitleBg, DLSTextView versionsTitleTV) {
        this.root = root;
        this.actionGroup = actionGroup;
        this.archiveButton = archiveButton;
        this.closeButton = closeButton;
        this.contentHorizontalScrollView = contentHorizontalScrollView;
        this.contentTextView = contentTextView;
        this.contentVerticalScrollView = contentVerticalScrollView;
        this.descTextView = descTextView;
        this.lineNumber = lineNumber;
        this.revertButton = revertButton;
        this.titleTextView = titleTextView;
        this.versionTextView = versionTextView;
        this.versionsRecyclerView = versionsRecyclerView;
    }
}
