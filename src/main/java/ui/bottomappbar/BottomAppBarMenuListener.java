package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animator listener that finishes a BottomAppBar menu change when the animation completes. If n0
 * holds a nonzero value, it zeroes n0, clears the menu, and calls n with that value. It then
 * applies the menu translation through BottomAppBarMenuRunnable.
 */
public class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final boolean animate;
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int offset;

    public BottomAppBarMenuListener(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so this flag makes a cancelled run
        // skip all end work.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            final BottomAppBar appBar1 = this.bar;
            int oldMenuResId = appBar1.n0;
            boolean hasNewMenu = oldMenuResId != 0;
            if (oldMenuResId != 0) {
                // n0 is zeroed before n is called, so a later end callback will not repeat the
                // change.
                appBar1.n0 = 0;
                appBar1.getMenu().clear();
                appBar1.n(oldMenuResId);
            }
            BottomAppBar appBar = this.bar;
            final ActionMenuView menuView = this.menuView;
            final int offset = this.offset;
            final boolean animate = this.animate;
            Runnable runnable = new BottomAppBarMenuRunnable(appBar, menuView, offset, animate);
            // A freshly inflated menu is laid out first, so the translation is applied afterwards.
            if (hasNewMenu) {
                this.menuView.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
