/*
 * Shows the result screen after a driver is disabled, using the enable-driver view model supplied
 * by Koin and a domain string taken from its navigation arguments. The args are parsed from the
 * fragment's argument bundle on first use. The result card's button and back navigation both
 * simply pop this screen off the back stack.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVehicleDisabledDriverSuccessBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class VehicleDisabledDriverSuccessFragment :
    BaseFragment<FragmentVehicleDisabledDriverSuccessBinding, MainActivity, VehicleEnableDriverViewModel>(
        FragmentVehicleDisabledDriverSuccessBinding::inflate
    ) {
    /**
     * Parsed lazily through the args class's fromBundle, so a missing or null "domain" argument
     * surfaces as IllegalArgumentException only when getDomain first reads it.
     */
    private val navArgs by navArgs<VehicleDisabledDriverSuccessFragmentArgs>()

    override val viewModel by viewModel<VehicleEnableDriverViewModel>()

    override fun getToolbar(): Toolbar = requireBinding().header.toolbar

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card's single button leaves the screen exactly like back navigation, so both exits
        // share one path.
        requireBinding().cardResult.setOnClickButton {
            navigateBack()
        }
    }

    override fun getScreenName(): String = "vehicle_disabled_driver_success_screen"

    override fun isBackNavigationEnabled(): Boolean = true

    /**
     * Pops only this destination and returns to whatever entry sits below it.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Delegates to the navigation argument, so it can throw if the screen was opened without a
     * domain.
     */
    override fun getDomain(): String = navArgs.domain
}
