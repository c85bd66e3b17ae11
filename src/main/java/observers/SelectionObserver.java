/*
 * Gives the chosen version to the dialog's list adapter and redraws every row so the marked row
 * follows the choice. It then puts the version's label and date into the header.
 */
package observers;

import app.history.HistoryDialog;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.data.Version;
import com.valnetra.livedata.ValueObserver;

import databinding.DialogHistoryBinding;

/**
 * Shows the chosen version: marks its row, and puts its label and date into the header.
 */
public final class SelectionObserver implements ValueObserver<Version> {
    public final HistoryDialog dialog;
    public final DialogHistoryBinding binding;
    public final int kind;

    public SelectionObserver(HistoryDialog dialog, DialogHistoryBinding binding, int kind) {
        this.dialog = dialog;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChanged(Version version) {
        dialog.versionAdapter.selectedVersion = version;
        dialog.versionAdapter.notifyDataSetChanged();
        // A null version still clears the row marking above, but the header texts stay as they
        // were.
        if (version == null) {
            return;
        }
        binding.versionTextView.setText(version.isCurrentVersion ? R.string.history_current : R.string.history_saved);
        binding.descTextView.setText(version.getFormattedDate());
    }
}
