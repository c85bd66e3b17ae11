package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to its listener unless it comes less than MIN_INTERVAL ms after the last click
 * it passed on, so a double tap acts once.
 */
public final class ClickListenerWrapper implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500L;

    public final View.OnClickListener listener;
    /**
     * -MIN_INTERVAL lets the first click pass even when elapsedRealtime is still under 500.
     */
    private long lastClickTime = -MIN_INTERVAL;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime never jumps with wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // A dropped click doesn't move lastClickTime. Clicks at 0, 300 and 600 ms pass at 0 and
        // 600.
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
