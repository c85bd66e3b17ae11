/*
 * Runnable that ToastManager.showToast posts with a delay; when it fires it fades out and removes
 * one toast's view, unless that toast has since been shown again or removed.
 */
package app.toast;

import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the toast with a fade-out if its view is still the one shown for it.
 */
public final class ToastDismissTask implements Runnable {
    public final CustomToast toast;
    public final ToastView toastView;
    public final ToastManager toastManager;
    public final WindowManager windowManager;

    @Override
    public final void run() {
        CustomToast toast = this.toast;
        ToastView toastView = this.toastView;
        ToastManager this_ = this.toastManager;
        WindowManager windowManager = this.windowManager;
        Intrinsics.checkNotNullParameter(toast, "$toast");
        Intrinsics.checkNotNullParameter(toastView, "$toastView");
        Intrinsics.checkNotNullParameter(this_, "$this_runCatching");
        Intrinsics.checkNotNullParameter(windowManager, "$windowManager");

        // The map entry changes when showToast replaces the view or removal clears it. A stale
        // task therefore finds a different view or null here and does nothing.
        if (Intrinsics.areEqual(ToastManager.toastViews.get(toast), toastView)) {
            this_.removeToast(windowManager, toast, true);
        }
    }

    public ToastDismissTask(CustomToast toast, ToastView toastView, ToastManager toastManager, WindowManager windowManager) {
        this.toast = toast;
        this.toastView = toastView;
        this.toastManager = toastManager;
        this.windowManager = windowManager;
    }
}
