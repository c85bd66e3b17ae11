/*
 * Turns every text change into a delayed save that runs only if no later edit came after it.
 */
package app.pageedit;

import android.text.Editable;
import android.text.TextWatcher;

import app.di.AppModule;

import databinding.EditPageBinding;

public final class EditTextWatcher implements TextWatcher {
    public final EditPageFragment fragment;
    public final EditPageBinding binding;

    public EditTextWatcher(EditPageFragment editPageFragment, EditPageBinding editPageBinding) {
        this.fragment = editPageFragment;
        this.binding = editPageBinding;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.fragment.lastEditTime = System.currentTimeMillis();
        // Stamps the edit time and posts a SaveDelayedTask with the same stamp after the
        // configured saveDelay; with a 1000 ms delay and edits at 0 and 300 ms, the first task
        // finds a newer stamp and returns, and only the second one saves.
        binding.root.postDelayed(new SaveDelayedTask(this.fragment.lastEditTime, this.fragment, text), AppModule.INSTANCE.getSettings().saveDelay);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
