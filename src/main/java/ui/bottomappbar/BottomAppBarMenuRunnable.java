/*
 * Sets the menu view's horizontal translation to the value bar.A computes from the menu view,
 * offset and animate flag. It runs either directly or posted to the menu view.
 */
package ui.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuRunnable implements Runnable {
    public final BottomAppBar bar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int offset;

    public BottomAppBarMenuRunnable(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        this.menuView.setTranslationX(this.bar.A(this.menuView, this.offset, this.animate));
    }
}
