/*
 * Dispatches clicks for several views through one listener, with kind choosing how target is cast
 * and what runs. The actions are posting a page action for the saved path, clearing the library,
 * selecting the settings tab, notifying tab close listeners, forwarding layout clicks, firing a
 * modal's main action, toggling a checkbox or clearing a text input. The whole switch sits in a
 * try block whose catch rethrows any Throwable unchanged through sneakyThrow, so checked
 * exceptions from JSONObject.put reach the caller without a throws clause.
 */
package app.library;

import android.view.View;

import state.Status;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.BottomNavigationBar;
import com.valnetra.livedata.MutableValueLiveData;

import widget.ConfigurableLinearLayout;

import app.di.AppModule;

import app.device.ActionEvent;

import kotlin.jvm.internal.Intrinsics;

import library.LibraryFragment;

import ui.modal.ModalView;

import org.json.JSONObject;

import app.tabs.EditTabView;

import vn.lanralix.android.dls.widget.form.checkbox.RawCheckbox;
import vn.lanralix.android.dls.widget.form.text_input.TextInput;

public final class SafeClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; any value other than 0 to 6 treats target as a TextInput.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0: {
                    HomeActivity activity = (HomeActivity)target;
                    HomeActivity.Companion companion = HomeActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    MutableValueLiveData value = activity.getViewModel().actions;
                    int action = HomeActivity.PAGE_ACTION;
                    JSONObject object = new JSONObject();
                    // The path is read from the app-wide settings held by AppModule, not from any
                    // view on screen.
                    object.put("PARAM_PAGE_PATH", AppModule.INSTANCE.getSettings().pagePath);
                    value.postValue(new ActionEvent(action, object));
                    return;
                }
                case 1: {
                    LibraryFragment libraryFragment = (LibraryFragment)target;
                    int defaultIndex = LibraryFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                    libraryFragment.clearItems();
                    return;
                }
                case 2: {
                    BottomNavigationBar bottomNavigationBar = (BottomNavigationBar)target;
                    int defaultTab = BottomNavigationBar.DEFAULT_TAB;
                    Intrinsics.checkNotNullParameter(bottomNavigationBar, "this$0");
                    bottomNavigationBar.selectTab(BottomNavigationBar.TabType.SETTINGS);
                    return;
                }
                case 3: {
                    EditTabView editTabView = (EditTabView)target;
                    int flags = EditTabView.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(editTabView, "this$0");
                    // Every registered close listener is told, in list order.
                    for (EditTabView.CloseListener closeListener : editTabView.closeListeners) {
                        closeListener.onClose();
                    }
                    return;
                }
                case 4: {
                    ConfigurableLinearLayout<?> item = (ConfigurableLinearLayout<?>)target;
                    int viewType = ConfigurableLinearLayout.DEFAULT;
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // The layout's single listener runs first, then each added listener; all of
                    // them receive the layout rather than the clicked view.
                    View.OnClickListener onClickListener = item.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(item);
                    }

                    for (View.OnClickListener onClickListener1 : item.clickListeners) {
                        onClickListener1.onClick(item);
                    }
                    return;
                }
                case 5: {
                    ModalView modalView = (ModalView)target;
                    int alignment = ModalView.DEFAULT_ALIGNMENT;
                    Intrinsics.checkNotNullParameter(modalView, "this$0");
                    // With no callback, the click is ignored.
                    ModalView.ModalActionCallback callback = modalView.getCallback$dls_release();
                    if (callback != null) {
                        callback.onMainActionClick();
                    }
                    return;
                }
                case 6: {
                    RawCheckbox rawCheckbox = (RawCheckbox)target;
                    int style = RawCheckbox.INITIAL_STATUS;
                    Intrinsics.checkNotNullParameter(rawCheckbox, "this$0");
                    Status status = rawCheckbox.getStatus();
                    Status checked = Status.CHECKED;
                    // CHECKED becomes EMPTY, and any other status becomes CHECKED.
                    rawCheckbox.setStatus((status == checked) ? Status.EMPTY : checked);
                    return;
                }
                default: {
                    TextInput textInput = (TextInput)target;
                    TextInput.Size2 defaultSize = TextInput.DEFAULT_SIZE;
                    Intrinsics.checkNotNullParameter(textInput, "this$0");
                    textInput.setText(null);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SafeClickListener(Object object, int i) {
        super();
        this.kind = i;
        this.target = object;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
