/*
 * Maps an event's type to one of three message strings and shows that message as a short toast in
 * the dialog's context. Any other event type returns early, and no toast is shown.
 */
package observers;

import android.widget.Toast;

import app.device.ActionEvent;
import app.history.HistoryDialog;

import com.valnetra.dontpad.R;
import com.valnetra.livedata.ValueObserver;

/**
 * Turns the history dialog's events into toasts.
 */
public final class EventObserver implements ValueObserver<ActionEvent> {
    public final HistoryDialog dialog;
    public final int kind;

    public EventObserver(HistoryDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(ActionEvent event) {
        // Only the three matched branches set this; every other path returns first, so the toast
        // call always has a message.
        int message;
        if (event.type == HistoryDialog.SAVED_EVENT) {
            message = R.string.edit_archived;
        } else if (event.type == HistoryDialog.REVERTED_EVENT) {
            message = R.string.history_reverted;
        } else if (event.type == HistoryDialog.REVERT_FAILED_EVENT) {
            message = R.string.history_revert_failed;
        } else {
            return;
        }
        Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
