/*
 * Mirrors the bar's tab events onto the tab views' selected state. Selecting or reselecting sets
 * it true, deselecting sets it false, and detaching changes nothing.
 */
package app.tabs;

import com.valnetra.dontpad.widget.BottomNavigationBar;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements BottomNavigationBar.TabListener {
    public final BottomNavigationBar navBar;

    public TabSelectionListener(BottomNavigationBar bar) {
        this.navBar = bar;
    }


    @Override
    public void onDeselected(BottomNavigationBar.TabType tabType) {
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        navBar.getTabView(tabType).setSelected(false);
    }

    @Override
    public void onDetached() {
    }


    @Override
    public void onSelected(BottomNavigationBar.TabType tab) {
        this.navBar.getTabView(tab).setSelected(true);
    }

    /**
     * Reselection sets true again even though the tab is already selected, so the view's
     * setSelected runs once more.
     */
    @Override
    public void onReselected(BottomNavigationBar.TabType tab) {

        this.navBar.getTabView(tab).setSelected(true);
    }
}
