/*
 * Packaged as a Runnable, this moves an EditText's cursor to the offset equal to the length of the
 * home screen's path input.
 */
package app.library;

import android.widget.EditText;

import com.valnetra.dontpad.home.HomeActivity;

import databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectEndRunnable implements Runnable {
    public final EditText editText;
    public final HomeActivity activity;

    @Override
    public final void run() {
        EditText editText = this.editText;
        HomeActivity homeActivity = this.activity;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        HomeBinding binding = homeActivity.binding;
        // If the activity's binding is still null, this throws
        // UninitializedPropertyAccessException instead of reaching the selection call.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // For example, a path input holding "notes/a" (7 characters) puts the cursor at offset 7.
        editText.setSelection(binding.pathInput.length());
    }

    public SelectEndRunnable(EditText editText, HomeActivity activity) {
        super();
        this.editText = editText;
        this.activity = activity;
    }
}
