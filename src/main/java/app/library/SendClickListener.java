/*
 * Submits the path typed in the home screen's path input. It posts a page action carrying that
 * text to the view model, empties the input and closes the menu. A JSONException from building the
 * payload is rethrown unchecked.
 */
package app.library;

import android.view.View;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.livedata.MutableValueLiveData;

import databinding.HomeBinding;

import app.device.ActionEvent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SendClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final HomeBinding binding;

    @Override
    public final void onClick(View view) {
        try {
            HomeActivity homeActivity = this.activity;
            HomeBinding binding = this.binding;
            HomeActivity.Companion companion = HomeActivity.Companion;
            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            MutableValueLiveData value = homeActivity.getViewModel().actions;
            int action = HomeActivity.PAGE_ACTION;
            JSONObject object = new JSONObject();
            // The text is read before the input is cleared below; swapping these steps would send
            // an empty path.
            object.put("PARAM_PAGE_PATH", binding.pathInput.getText().toString());
            value.postValue(new ActionEvent(action, object));
            binding.pathInput.setText(null);
            homeActivity.getViewModel().menuOpen.postValue(Boolean.FALSE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SendClickListener(HomeActivity activity, HomeBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
