/*
 * Shows an error result screen for a disabled driver, taking its domain from navigation arguments
 * and returning to the previous destination when either card button is tapped. The base fragment
 * receives the binding, toolbar, back-button flag, view model and screen name through these
 * overrides.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentVehicleDisabledDriverErrorBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleDisabledDriverErrorFragment : BaseFragment<FragmentVehicleDisabledDriverErrorBinding, MainActivity, VehicleEnableDriverViewModel>(FragmentVehicleDisabledDriverErrorBinding::inflate) {

    private val args: VehicleDisabledDriverErrorFragmentArgs by navArgs()

    /**
     * Read on each access, so the navigation arguments must carry a domain or parsing them throws.
     */
    override val domain: String get() = args.domain
    override val toolbar: Toolbar get() = binding.header.toolbar
    override val showsBackButton: Boolean get() = true
    override val viewModel: VehicleEnableDriverViewModel by viewModel()
    override val screenName: String get() = "vehicle_disabled_driver_error_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share the same back behaviour through the overridden navigateBack.
        binding.cardResult.setOnClickButton { navigateBack() }
        binding.cardResult.setOnClickSecondaryButton { navigateBack() }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

}
