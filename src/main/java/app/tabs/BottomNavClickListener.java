/*
 * Click listener for bottom navigation controls, with behavior chosen by tabAction: 0 selects the
 * editor tab. Any other value calls onDetached on each listener registered with the bar.
 */
package app.tabs;

import android.view.View;

import com.valnetra.dontpad.widget.BottomNavigationBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class BottomNavClickListener implements View.OnClickListener {

    public final BottomNavigationBar navBar;
    public final int tabAction;

    public BottomNavClickListener(BottomNavigationBar bar, int action) {
        this.tabAction = action;
        this.navBar = bar;
    }

    @Override
    public final void onClick(View view) {
        switch (tabAction) {
            case 0:
                Intrinsics.checkNotNullParameter(this.navBar, "this$0");
                this.navBar.selectTab(BottomNavigationBar.TabType.EDITOR);
                return;

            // Listeners are called in the order the bar's list holds them, and nothing beyond
            // those callbacks changes here.
            default:
                Intrinsics.checkNotNullParameter(this.navBar, "this$0");
                Iterator<BottomNavigationBar.TabListener> iterator = this.navBar.tabListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onDetached();
                }
                return;
        }
    }
}
