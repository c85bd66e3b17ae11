/*
 * Observes editor action events and reacts to one event type only: it shows a success toast with
 * the archived message and a left icon over the fragment's activity. Every other event type is
 * ignored.
 */
package app.dispatch;

import app.device.ActionEvent;
import app.pageedit.EditPageFragment;
import app.toast.CustomToast;
import app.toast.ToastView;

import com.valnetra.dontpad.R;
import com.valnetra.livedata.ValueObserver;

/**
 * Shows the editor's action results: requestCodeBase is the page archived to Downloads.
 */
public final class ActionEventCallback implements ValueObserver<ActionEvent> {
    public final EditPageFragment fragment;
    public final int kind;

    public ActionEventCallback(EditPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ActionEvent event) {
        if (event.type == EditPageFragment.requestCodeBase) {
            ToastView.Builder tvBuilder = new ToastView.Builder();
            tvBuilder.withStyle(ToastView.Style.SUCCESS);
            tvBuilder.message = fragment.getString(R.string.edit_archived);
            tvBuilder.showLeftIcon = true;
            // requireActivity throws IllegalStateException when the fragment has no activity, so a
            // matching event must arrive while the fragment is attached.
            CustomToast.Companion.make$default(CustomToast.Companion, fragment.requireActivity(), tvBuilder, 0, null, 12).showNow();
        }
    }
}
