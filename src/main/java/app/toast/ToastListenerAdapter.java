package app.toast;

/**
 * Listener adapter to bridge ToastView events to CustomToast callback.
 */
public final class ToastListenerAdapter implements ToastView.Listener {
    public final CustomToast toast;

    public ToastListenerAdapter(CustomToast toast) { this.toast = toast; }

    /**
     * Both events pass the toast itself to its callback, so one callback can serve many toasts.
     */
    @Override public void onDismissed() { toast.callback.onDismissed(toast); }
    @Override public void onAction() { toast.callback.onAction(toast); }
}
