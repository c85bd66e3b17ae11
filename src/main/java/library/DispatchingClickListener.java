/*
 * Dispatches one click to one of six actions chosen by kind. The actions are: create a page under
 * the first selected library entry, select the library tab, delegate to a collapsible action
 * group, close a modal, trigger a toast's action, or flip a switch. Each branch casts target to
 * the type its kind expects, so a mismatched pair fails with ClassCastException. Every kind
 * outside 0 to 4 takes the switch branch. Any Throwable raised by a branch leaves onClick
 * unwrapped.
 */
package library;

import android.view.View;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.BottomNavigationBar;
import com.valnetra.dontpad.widget.CollapsibleActionGroup;

import app.device.ActionEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.modal.ModalView;

import notes.library.LibraryItem;

import org.json.JSONObject;

import app.toast.ToastView;

import switchstatus.SwitchStatus;

import vn.lanralix.android.dls.widget.form.switch_.RawSwitch;

/**
 * Click listener whose action is chosen by {@code kind}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Callback used for handling event based on the callback type
     * @param view The view component that emitted this event
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    LibraryFragment fragment = (LibraryFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Iterable arrayList = fragment.getItems();
                    // Only the first selected entry is used. The fragment shows the add-page
                    // button only when exactly one entry is selected. With nothing selected, no
                    // event is posted but the selection is still cleared.
                    LibraryItem firstOrNull = (LibraryItem) CollectionsKt.firstOrNull(arrayList);
                    if (firstOrNull != null) {
                        String str = firstOrNull.path;
                        // The trailing slash turns the prefill into a folder prefix. "notes/a"
                        // becomes "notes/a/", while "notes/a/" and an empty path are left as they
                        // are.
                        if ((str.length() > 0) && !StringsKt.endsWith(str, '/', false)) {
                            str = Intrinsics.stringPlus(str, "/");
                        }
                        // The event is posted on the library model that is scoped to the activity
                        // (see LibraryFragment), with the prefix under PARAM_PREFILL.
                        fragment.getLibraryModel().actionEvents.setValue(new ActionEvent(HomeActivity.ACTION_CREATE_PAGE, new JSONObject().put("PARAM_PREFILL", str)));
                    }
                    fragment.clearItems();
                    return;
                case 1:
                    BottomNavigationBar bottomNavigationBar = (BottomNavigationBar) this.target;
                    Intrinsics.checkNotNullParameter(bottomNavigationBar, "this$0");
                    bottomNavigationBar.selectTab(BottomNavigationBar.TabType.LIBRARY);
                    return;
                case 2:
                    CollapsibleActionGroup.handleClick((CollapsibleActionGroup) this.target, view);
                    return;
                case 3:
                    ModalView modalView = (ModalView) this.target;
                    Intrinsics.checkNotNullParameter(modalView, "this$0");
                    ModalView.ModalActionCallback callback = modalView.getCallback$dls_release();
                    // Without a registered callback the close click does nothing; the toast branch
                    // below behaves the same way.
                    if (callback != null) {
                        callback.onCloseClick();
                        return;
                    }
                    return;
                case 4:
                    ToastView toastView = (ToastView) this.target;
                    Intrinsics.checkNotNullParameter(toastView, "this$0");
                    ToastView.Listener listener = toastView.getCallback$dls_release();
                    if (listener != null) {
                        listener.onAction();
                        return;
                    }
                    return;
                default:
                    RawSwitch rawSwitch = (RawSwitch) this.target;
                    Intrinsics.checkNotNullParameter(rawSwitch, "this$0");
                    // ON turns OFF, and any other status, not only OFF, turns ON.
                    rawSwitch.setStatus(rawSwitch.getStatus() == SwitchStatus.ON ? SwitchStatus.OFF : SwitchStatus.ON);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
