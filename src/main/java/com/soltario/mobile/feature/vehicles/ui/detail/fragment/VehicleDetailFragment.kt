/*
 * Shows one vehicle's detail screen as a tabbed pager, driven by the navigation arguments and a
 * view model built from them. Once the view exists, it sets the card title from the brand and then
 * collects the view model's tab states for as long as the view lives. Each Tabs state gets a fresh
 * pager adapter sized to the tab count, and a mediator that links the tab strip to the pager. Back
 * navigation pops to the vehicles list screen.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVehicleDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.vehicles.ui.detail.adapter.ViewPagerMyVehicleAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VehicleDetailFragment :
    BaseFragment<FragmentVehicleDetailBinding, MainActivity, MyVehiclesDetailViewModel>(
        FragmentVehicleDetailBinding::inflate
    ) {

    internal val navArgs: VehicleDetailFragmentArgs by navArgs()

    /**
     * The view model receives domain and then isCardGreen, in that order; since the delegate is
     * lazy, the arguments are read on first access.
     */
    override val viewModel: MyVehiclesDetailViewModel by viewModel { parametersOf(navArgs.domain, navArgs.isCardGreen) }

    override val primaryColor: Int = R.color.primaryColor

    override val showsBackButton: Boolean = true

    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override val screenName: String = "vehicle_detail_screen"

    override val domain: String
        get() = navArgs.domain

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null brand shows as an empty title rather than failing.
        binding.cardSubtitle.setTitleCard(navArgs.brand ?: "")

        // Collection is tied to the view's lifecycle scope; each Tabs emission replaces the
        // pager adapter and attaches a new mediator.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabsStateView.collect { tabsStateView ->
                when (tabsStateView) {
                    is TabsStateView.Tabs -> {
                        // The adapter's page count is the number of tabs, so pager pages and tab
                        // labels stay one-to-one.
                        binding
                            .pagerDetailVehicles.adapter = ViewPagerMyVehicleAdapter(this@VehicleDetailFragment, tabsStateView.tabs.size)
                        // The adapter must already be set on the pager here, because attaching the
                        // mediator without one throws IllegalStateException.
                        TabLayoutMediator(
                            binding.tabsDetailVehicles,
                            binding.pagerDetailVehicles,
                            VehicleDetailTabConfigurator(this@VehicleDetailFragment, tabsStateView)
                        ).attach()
                    }
                }
            }
        }
    }

    // Back navigation returns to the vehicles list.
    override fun navigateBack() {
        // Passing false as inclusive keeps the list screen itself on the back stack, so it becomes
        // the visible destination.
        findNavController().popBackStack(
            R.id.myVehiclesFragment, false
        )
    }

    companion object {

        const val defaultTab: Int = 0

    }

}
