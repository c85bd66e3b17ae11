/*
 * Holds the state shared by AttachStateListener and KeyboardLayoutListener: the weakly held view,
 * the last keyboard height, the pixel threshold and the registered listeners. The frame Rect and
 * both listeners are created lazily, once per observer.
 */
package app.device;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.serialization.AppUtils;

import kotlin.Lazy;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class SoftKeyboardObserver {
    public WeakReference<View> attachedView;

    public int keyboardHeight;
    /**
     * 60 dp converted to pixels. A height difference must exceed it to count as a shown keyboard.
     */
    public final int threshold = AppUtils.dpToPx(60);

    public final Lazy visibleFrame = AppUtils.createLazyValue(RectFactory.instance);

    public final Lazy globalLayoutListener = AppUtils.createLazyValue(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new KeyboardLayoutListener(SoftKeyboardObserver.this);
        }
    });
    public final Lazy attachStateListener = AppUtils.createLazyValue(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new AttachStateListener(SoftKeyboardObserver.this);
        }
    });

    /**
     * Listeners are weak keys, so registering one does not keep it alive. Only the keys are read.
     */
    public final WeakHashMap<KeyboardVisibilityListener, Object> listeners = new WeakHashMap<>();
}
