/*
 * Runs on every global layout of the observed view and decides whether the soft keyboard is shown.
 * It measures heightDiff, the screen height minus the bottom of the window's visible frame. It
 * compares that value with the observer's stored keyboardHeight and its threshold, then notifies
 * every registered listener only when the state changes.
 */
package app.device;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Collection;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardObserver observer;

    public KeyboardLayoutListener(SoftKeyboardObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        WeakReference<View> weakReference;
        View view = null;
        Collection<KeyboardVisibilityListener> keys;
        SoftKeyboardObserver observer = this.observer;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        weakReference = observer.attachedView;
        if (weakReference != null) {
            // The view may have been garbage-collected, or it was never attached; in either case
            // nothing happens.
            view = (View) weakReference.get();
        }
        if (view != null) {
            view.getWindowVisibleDisplayFrame((Rect) observer.visibleFrame.getValue());
            // Example: with a screen 2000 px tall and a visible frame ending at 1200, heightDiff
            // is 800.
            int heightDiff = view.getResources().getDisplayMetrics().heightPixels - ((Rect) observer.visibleFrame.getValue()).bottom;
            int previousHeight = observer.keyboardHeight;
            boolean hidden = true;
            // Shown case: the height changed and exceeds the threshold. From a stored 0, a
            // heightDiff of 800 is stored and listeners get visible=true and 800.
            if ((previousHeight != heightDiff) && heightDiff > observer.threshold) {
                observer.keyboardHeight = heightDiff;
                keys = observer.listeners.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "listeners.keys");
                for (KeyboardVisibilityListener listener : keys) {
                    listener.onKeyboardVisibilityChanged(true, observer.keyboardHeight, ((Rect) observer.visibleFrame.getValue()).height());
                }
            } else {
                // Hidden case: only when a nonzero height was stored and heightDiff is now at or
                // below the threshold. A repeated 800 on a later layout matches neither case, so
                // listeners are not notified again.
                if ((previousHeight == 0) || heightDiff > observer.threshold) {
                    hidden = false;
                }
                if (hidden) {
                    // Reset to 0 before notifying, so listeners receive 0 as the height on hide.
                    observer.keyboardHeight = 0;
                    keys = observer.listeners.keySet();
                    Intrinsics.checkNotNullExpressionValue(keys, "listeners.keys");
                    for (KeyboardVisibilityListener listener : keys) {
                        listener.onKeyboardVisibilityChanged(false, observer.keyboardHeight, ((Rect) observer.visibleFrame.getValue()).height());
                    }
                }
            }
        }
    }
}
