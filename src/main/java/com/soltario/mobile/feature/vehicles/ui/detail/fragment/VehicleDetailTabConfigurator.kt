/*
 * Titles each tab for a TabLayoutMediator from the string resource at that position in the tab
 * state.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class VehicleDetailTabConfigurator(
    private val fragment: VehicleDetailFragment,
    private val tabsState: TabsStateView
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Requires the Tabs state and a position inside its list.
        val resourceId = (tabsState as TabsStateView.Tabs).tabs[position]
        tab.text = fragment.getString(resourceId)
    }
}
