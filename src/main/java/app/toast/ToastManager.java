/*
 * Keeps the window views of the toasts on screen in one static map and adds or removes them
 * through the activity's WindowManager. showToast first clears any earlier view of the same toast,
 * then adds the new one, fades it in and posts a ToastDismissTask on the main-thread handler. That
 * task later calls removeToast with animation, and its listener removes the view and the map entry
 * once the fade ends. Both fades run on two shared static animators, so each use retargets one of
 * them and resetAnimator clears it afterwards.
 */
package app.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.ResultKt;
import app.serialization.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the views of the shown toasts and removes them from the window,
 * optionally after a fade-out animation.
 */
public final class ToastManager {
    public final static ToastManager INSTANCE;
    /**
     * Keyed by toast, so a toast maps to at most one view; LinkedHashMap keeps insertion order.
     */
    public final static Map<CustomToast, ToastView> toastViews;
    /**
     * Handler on the main looper, created on the first getValue and reused for every dismiss post.
     */
    public final static Lazy mainHandler;
    public final static android.animation.ObjectAnimator showAnimator;
    public final static android.animation.ObjectAnimator hideAnimator;
    
    static {
        INSTANCE = new ToastManager();
        toastViews = new LinkedHashMap<>();
        mainHandler = AppUtils.createLazyValue(() -> new Handler(Looper.getMainLooper()));
        {
            // showAnimator runs alpha from 1 to 0 over 300 ms at constant speed; removeToast uses
            // it as the fade-out.
            android.animation.ObjectAnimator animator = new android.animation.ObjectAnimator();
            animator.setDuration(300L);
            animator.setInterpolator(new android.view.animation.LinearInterpolator());
            
            animator.setFloatValues(1.0F, 0.0F);
            animator.setPropertyName("alpha");
            showAnimator=animator;
        }
        {
            // hideAnimator runs alpha from 0 to 1 over 300 ms; showToast uses it as the fade-in.
            android.animation.ObjectAnimator animator = new android.animation.ObjectAnimator();
            animator.setDuration(300L);
            animator.setInterpolator(new android.view.animation.LinearInterpolator());
            
            animator.setFloatValues(0.0F, 1.0F);
            animator.setPropertyName("alpha");
            hideAnimator=animator;
        }
    }
    
    /**
     * Removes the toast's view from the window, fading it out first when animate is set.
     */
    public void removeToast(WindowManager windowManager, CustomToast toast, boolean animate) {
        ToastView toastView = toastViews.get(toast);
        // A toast with no recorded view, whether never shown or already removed, makes this call a
        // no-op.
        if (toastView == null) return;
        
        if (animate) {
            // Use object animation
            ObjectAnimator animator = showAnimator;
            animator.setTarget(toastView);
            
            // Schedule removal after animation completes
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");
                }
                
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");
                    // This listener belongs to this toast's fade alone, so it leaves the shared
                    // animator before the next toast adds its own.
                    animation.removeListener(this);
                    resetAnimator(showAnimator);
                    // If removeViewImmediate throws, the exception is caught and discarded, and
                    // the map entry stays.
                    try { windowManager.removeViewImmediate(toastView); toastViews.remove(toast);
                    } catch (Throwable e) { ResultKt.createFailure(e); }
                    
                }
                
                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");
                }
                
                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animator");
                }
            });
            
            animator.start();
        } else {
            // Remove immediately
            try { windowManager.removeView(toastView); toastViews.remove(toast);
            } catch (Throwable e) { ResultKt.createFailure(e); }
        }
    }
    
    /**
     * Shows the toast's view at the bottom of the activity's window with a fade-in, and posts its
     * removal after the toast's duration. A toast shown again replaces its earlier view.
     */
    public void showToast(Activity activity, CustomToast toast) {
        WindowManager windowManager = activity.getWindowManager();
        // Takes down a view left from an earlier show of this toast, without a fade, so it leaves
        // the window before its map entry is overwritten.
        removeToast(windowManager, toast, false);
        ToastView toastView = new ToastView(activity);
        toastView.bind(toast.builder);
        toastView.setCallback$dls_release(new ToastListenerAdapter(toast));

        // FLAG_NOT_FOCUSABLE leaves key focus with the activity, and FLAG_NOT_TOUCH_MODAL passes
        // touches outside the toast to the window behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y is the offset up from the window's bottom edge, here 64 dp.
        params.y = AppUtils.dpToPx(64);
        // Starting at alpha 0 keeps the view from appearing fully opaque before the fade-in
        // begins.
        toastView.setAlpha(0f);
        windowManager.addView(toastView, params);
        toastViews.put(toast, toastView);

        hideAnimator.setTarget(toastView);
        hideAnimator.start();
        ((Handler) mainHandler.getValue()).postDelayed(
                new ToastDismissTask(toast, toastView, this, windowManager), toast.duration);
    }

    /**
     * Reset animator to clean state
     */
    public void resetAnimator(ObjectAnimator animator) {
        // Clearing the target releases the view, so the static animator does not keep a removed
        // toast alive.
        animator.cancel();
        animator.setTarget(null);
    }
}
