/*
 * Ties a SoftKeyboardObserver to a view's attach state. On attach it records the view weakly and
 * registers the observer's lazily created layout listener; on detach it removes that same
 * instance.
 */
package app.device;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final SoftKeyboardObserver observer;

    public AttachStateListener(SoftKeyboardObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A weak reference, so the observer does not keep a detached view alive. The reference
        // itself is not cleared on detach.
        observer.attachedView = new WeakReference<>(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) observer.globalLayoutListener.getValue());
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The Lazy always returns one instance, so the listener removed here is the one added on
        // attach.
        view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) observer.globalLayoutListener.getValue());
    }
}
