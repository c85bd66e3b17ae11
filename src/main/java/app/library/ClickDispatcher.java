/*
 * Routes clicks from several screens through one listener class, with kind choosing how target is
 * cast and which action runs. Each branch checks the target for null and then acts on it: closing
 * the home menu, resyncing the library list, selecting the bin tab, forwarding layout clicks,
 * firing modal or toast actions, or focusing a text field. Any kind other than 0 to 6 treats
 * target as a TextInput.
 */
package app.library;

import android.view.View;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.BottomNavigationBar;
import com.valnetra.dontpad.widget.CollapsibleActionGroup;

import widget.ConfigurableFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import library.LibraryFragment;
import library.LibraryViewModel;

import ui.modal.ModalView;

import app.toast.ToastView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import vn.lanralix.android.dls.base.DLSEditText;
import vn.lanralix.android.dls.widget.form.text_input.TextInput;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object whose click behaviour is wanted; its runtime type must match the branch picked by
     * kind, or onClick throws ClassCastException.
     */
    public final Object target;
    // Selects which view the target is and what a click on it does.
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity)target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.getViewModel().menuOpen.postValue(Boolean.FALSE);
                break;
            case 1:
                LibraryFragment libraryFragment = (LibraryFragment)target;
                int defaultIndex = LibraryFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Copies the adapter's current list so the view model holds its own list; the
                // count label and adapter are then refreshed from it.
                ArrayList items = new ArrayList<>(libraryFragment.getAdapter().getCurrentList());
                LibraryViewModel libraryViewModel = libraryFragment.getViewModel();
                Objects.requireNonNull(libraryViewModel);
                libraryViewModel.items = items;
                libraryFragment.updateCountLabel();
                libraryFragment.getAdapter().notifyDataSetChanged();
                break;
            case 2:
                BottomNavigationBar bottomNavigationBar = (BottomNavigationBar)target;
                int defaultTab = BottomNavigationBar.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(bottomNavigationBar, "this$0");
                BottomNavigationBar.TabType binTab = BottomNavigationBar.TabType.BIN;
                bottomNavigationBar.selectTab(binTab);
                break;
            case 3:
                CollapsibleActionGroup.handleClick((CollapsibleActionGroup)target, view);
                break;
            case 4:
                ConfigurableFrameLayout layout = (ConfigurableFrameLayout)target;
                int viewType = ConfigurableFrameLayout.DEFAULT;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // The layout's single listener runs first, then each added listener in iteration
                // order; all of them receive the layout itself, not the clicked view.
                View.OnClickListener onClickListener = layout.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(layout);
                }
                Iterator iterator = layout.clickListeners.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener)iterator.next()).onClick(layout);
                }
                break;
            case 5:
                ModalView modalView = (ModalView)target;
                int alignment = ModalView.DEFAULT_ALIGNMENT;
                Intrinsics.checkNotNullParameter(modalView, "this$0");
                ModalView.ModalActionCallback callback = modalView.getCallback$dls_release();
                // A modal without a callback ignores the click.
                if (callback != null) {
                    callback.onSubActionClick();
                }
                break;
            case 6:
                ToastView toastView = (ToastView)target;
                ToastView.Style style = ToastView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(toastView, "this$0");
                ToastView.Listener listener = toastView.getCallback$dls_release();
                // A toast without a listener ignores the action.
                if (listener != null) {
                    listener.onAction();
                }
                break;
            default:
                TextInput textInput = (TextInput)target;
                TextInput.Size2 defaultSize = TextInput.DEFAULT_SIZE;
                Intrinsics.checkNotNullParameter(textInput, "this$0");
                View editText = (DLSEditText)textInput.findViewById(R.id.editText);
                Intrinsics.checkNotNullExpressionValue(editText, "editText");
                // Focus is requested after a 200 ms delay rather than during the click.
                editText.postDelayed(editText::requestFocus, 200L);
                break;
        }
    }

    /**
     * flags is stored as kind and picks the onClick branch.
     */
    public ClickDispatcher(Object object, int flags) {
        super();
        this.kind = flags;
        this.target = object;
    }
}
