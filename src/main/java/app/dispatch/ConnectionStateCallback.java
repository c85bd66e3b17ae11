/*
 * Maps each connection state to the edit page's status icon and title. ONLINE shows the online
 * drawable and text; every other state shows the disconnected pair.
 */
package app.dispatch;

import app.pageedit.ConnectionState;
import app.pageedit.EditPageFragment;

import com.valnetra.dontpad.R;
import com.valnetra.livedata.ValueObserver;

import databinding.EditPageBinding;

/**
 * Shows the result of the latest fetch in the status icon and title.
 */
public final class ConnectionStateCallback implements ValueObserver<ConnectionState> {
    public final EditPageBinding binding;
    public final EditPageFragment fragment;
    public final int kind;

    public ConnectionStateCallback(EditPageBinding binding, EditPageFragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ConnectionState state) {
        // Any state but ONLINE, null included, counts as disconnected.
        boolean online = state == ConnectionState.ONLINE;
        binding.statusIcon.setImageResource(online ? R.drawable.edit_ic_status_online : R.drawable.edit_ic_status_disconnected);
        // getString needs the fragment to be attached to a context.
        binding.statusTitle.setText(fragment.getString(online ? R.string.edit_status_online : R.string.edit_status_disconnected));
    }
}
