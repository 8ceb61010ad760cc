package com.soltario.mobile.feature.vehicles.ui.detail.fragment

/**
 * State for the tab strip; it holds just the list of tabs to show, as their title string resources.
 */
sealed class TabsStateView {
    class Tabs(val tabs: List<Int>) : TabsStateView()
}
