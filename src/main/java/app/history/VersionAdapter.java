/*
 * Backs the history dialog's version list from two public fields, versions and selectedVersion,
 * which every bind reads afresh, so a change to either shows only after the adapter is notified.
 * Each row is one TextView that shows a label and, when its version equals selectedVersion, a
 * selected state and a tint.
 */
package app.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.data.Version;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per version, the chosen one marked. A tap on a row goes to the dialog's onClick as
 * itemVersionTextView.
 */
public final class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.VersionViewHolder> {
    public final HistoryDialog dialog;
    public List<Version> versions = new ArrayList<>();
    public Version selectedVersion;

    public VersionAdapter(HistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_version, parent, false);
        view.setOnClickListener(dialog);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        Version version = versions.get(position);
        // The item_version layout's root must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) holder.itemView;
        // The current version is named as such, the saved ones by their date.
        textView.setText(version.isCurrentVersion ? textView.getContext().getString(R.string.history_current) : version.getFormattedDate());
        // Rows match by equals, so a null selectedVersion marks none; unselected rows get a
        // transparent background, which clears the tint a recycled row may still carry.
        textView.setSelected(version.equals(selectedVersion));
        textView.setBackgroundColor(version.equals(selectedVersion) ? 0x1F3C6FD1 : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return versions.size();
    }

    public static final class VersionViewHolder extends RecyclerView.ViewHolder {
        public VersionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
