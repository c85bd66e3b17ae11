/*
 * Animator listener for a BottomAppBar. It increments the bar's m0 when an animation starts. When
 * it ends, it calls BottomAppBar.x on the bar and sets h0 to null.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimationListener(BottomAppBar appBar) {
        this.bar = appBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bar.m0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(this.bar);
        this.bar.h0 = null;
    }
}
