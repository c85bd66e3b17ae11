package app.device;

import android.view.View;

import app.functions.Producer;
import app.serialization.AppUtils;

import core.LazyValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Tracks soft keyboard height through layout changes of a weakly held view. Listeners are weak
 * keys, so unreferenced ones drop out.
 */
public final class SoftKeyboardObserver {
    public WeakReference<View> attachedView;

    public int keyboardHeight;
    /**
     * Height differences of up to 60 dp are not treated as a keyboard.
     */
    public final int threshold = AppUtils.dpToPx(60);

    public final LazyValue visibleFrame = AppUtils.createLazyValue(RectFactory.instance);

    public final LazyValue globalLayoutListener = AppUtils.createLazyValue(new Producer<Object>() {
        @Override
        public Object invoke() {
            return new KeyboardLayoutListener(SoftKeyboardObserver.this);
        }
    });
    public final LazyValue attachStateListener = AppUtils.createLazyValue(new Producer<Object>() {
        @Override
        public Object invoke() {
            return new AttachStateListener(SoftKeyboardObserver.this);
        }
    });

    public final WeakHashMap<KeyboardVisibilityListener, Object> listeners = new WeakHashMap<>();
}
