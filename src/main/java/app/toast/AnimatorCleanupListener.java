/*
 * Animator listener that, once its animation ends, has ToastManager cancel the animator it was
 * built with and clear that animator's target. The other three callbacks only reject a null
 * animation argument.
 */
package app.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCleanupListener implements Animator.AnimatorListener {
        /**
         * This is the animator passed to resetAnimator on end, and it need not be the same object
         * as the animation reported to the callbacks.
         */
        public final ObjectAnimator animator;
        
        public AnimatorCleanupListener(ObjectAnimator animator) {
            this.animator = animator;
        }
        
        @Override
        public void onAnimationStart(@NonNull Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animator");
        }
        
        @Override
        public void onAnimationEnd(@NonNull Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animator");
            ToastManager.INSTANCE.resetAnimator(animator);
        }
        
        @Override
        public void onAnimationCancel(@NonNull Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animator");
        }
        
        @Override
        public void onAnimationRepeat(@NonNull Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animator");
        }
    }
