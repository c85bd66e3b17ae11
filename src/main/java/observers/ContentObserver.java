/*
 * Each change replaces the whole text of the binding's content view with the new string. A null
 * value goes to setText as it is.
 */
package observers;

import com.valnetra.livedata.ValueObserver;

import databinding.DialogHistoryBinding;

/**
 * Puts the chosen version's text into the content view.
 */
public final class ContentObserver implements ValueObserver<String> {
    public final DialogHistoryBinding binding;
    public final int kind;

    public ContentObserver(DialogHistoryBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChanged(String text) {
        binding.contentTextView.setText(text);
    }
}
