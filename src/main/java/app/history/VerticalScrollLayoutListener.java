package app.history;

import android.view.View;

import databinding.DialogHistoryBinding;

/**
 * Layout listener on the vertical scroll container that keeps the version text at least as tall as
 * the container.
 */
public final class VerticalScrollLayoutListener implements View.OnLayoutChangeListener {
    public final DialogHistoryBinding binding;

    public VerticalScrollLayoutListener(DialogHistoryBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // setMinHeight requests another layout, so it runs only on a change; setting it on every
        // layout would keep re-laying out.
        if (binding.contentTextView.getMinHeight() != view.getHeight()) {
            binding.contentTextView.setMinHeight(view.getHeight());
        }
    }
}
