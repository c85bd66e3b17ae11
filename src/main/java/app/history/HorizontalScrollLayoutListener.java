package app.history;

import android.view.View;

import databinding.DialogHistoryBinding;

/**
 * Layout listener on the horizontal scroll container that keeps the version text at least as wide as
 * the container.
 */
public final class HorizontalScrollLayoutListener implements View.OnLayoutChangeListener {
    public final DialogHistoryBinding binding;

    public HorizontalScrollLayoutListener(DialogHistoryBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // setMinWidth requests another layout, so it runs only on a change; setting it on every
        // layout would keep re-laying out.
        if (binding.contentTextView.getMinWidth() != view.getWidth()) {
            binding.contentTextView.setMinWidth(view.getWidth());
        }
    }
}
