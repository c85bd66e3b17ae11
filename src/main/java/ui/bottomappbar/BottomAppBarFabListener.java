/*
 * Animator listener for a BottomAppBar. It increments m0 on start. On end, it calls BottomAppBar.x
 * and sets i0_3 to null.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarFabListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarFabListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bar.m0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(this.bar);
        this.bar.i0_3 = null;
    }
}
