package app.editor

import com.google.android.material.tabs.TabLayout

/**
 * Marks the chip of the selected page's tab of [tabs] as selected, which arms its close icon.
 */
class EditTabSelectedListener(tabs: TabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a custom view is skipped.
        tab.customView?.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.isSelected = false
    }

    /**
     * Reselecting leaves the chip already selected as it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
