/*
 * Forwards bottom navigation events to the home view model: a selected tab is posted as
 * selectedTab, and detaching the bar posts true to menuOpen. Deselection only checks its argument
 * for null, and reselection does nothing.
 */
package app.library;

import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.BottomNavigationBar;

import kotlin.jvm.internal.Intrinsics;

public final class TabListener implements BottomNavigationBar.TabListener {
    public final HomeActivity activity;

    @Override
    public void onSelected(BottomNavigationBar.TabType tabType) {
        activity.getViewModel().selectedTab.postValue(tabType);
    }

    @Override
    public void onDeselected(BottomNavigationBar.TabType tabType) {
        Intrinsics.checkNotNullParameter(tabType, "tabType");
    }

    @Override
    public void onReselected(BottomNavigationBar.TabType tabType) {
    }

    @Override
    public void onDetached() {
        activity.getViewModel().menuOpen.postValue(Boolean.TRUE);
    }

    public TabListener(HomeActivity activity) {
        this.activity = activity;
    }
}
