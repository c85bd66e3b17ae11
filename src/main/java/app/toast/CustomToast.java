package app.toast;

import android.app.Activity;

/**
 * A toast of the design system: a ToastView shown over the activity's window for its duration.
 */
public final class CustomToast {
    /**
     * How long a toast stays when no duration is given, in ms.
     */
    public static final int DEFAULT_DURATION = 2000;

    /**
     * The one instance through which make and make$default are reached.
     */
    public static final Companion Companion = new Companion();

    public final Activity activity;
    public final ToastView.Builder builder;
    public final int duration;
    public final Callback callback;

    public interface Callback {
        void onDismissed(CustomToast toast);

        void onAction(CustomToast toast);
    }

    /**
     * The callback of a toast made without one: it does nothing.
     */
    public static final Callback NO_CALLBACK = new Callback() {
        @Override
        public void onDismissed(CustomToast toast) {
        }

        @Override
        public void onAction(CustomToast toast) {
        }
    };

    public CustomToast(Activity activity, ToastView.Builder builder, int duration, Callback callback) {
        this.activity = activity;
        this.builder = builder;
        this.duration = duration;
        this.callback = callback;
    }

    /**
     * Shows the toast now, through ToastManager.
     */
    public void showNow() {
        // The toast holds its activity, builder, duration and callback as given; ToastManager does
        // the showing.
        ToastManager.INSTANCE.showToast(activity, this);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A bare constructor call; make$default fills in duration and callback before calling it.
         */
        public CustomToast make(Activity activity, ToastView.Builder builder, int duration, Callback callback) {
            return new CustomToast(activity, builder, duration, callback);
        }

        /**
         * make with default arguments: bit 4 of the mask takes DEFAULT_DURATION, bit 8 NO_CALLBACK.
         */
        public static CustomToast make$default(Companion companion, Activity activity, ToastView.Builder builder,
                                               int duration, Callback callback, int mask) {
            // Bit 4 stands for the third parameter, duration; when it is set, the passed duration
            // is ignored.
            if ((mask & 4) != 0) {
                duration = DEFAULT_DURATION;
            }
            // Bit 8 stands for the fourth parameter, callback; when it is set, the passed callback
            // is ignored.
            if ((mask & 8) != 0) {
                callback = NO_CALLBACK;
            }
            return companion.make(activity, builder, duration, callback);
        }
    }
}
