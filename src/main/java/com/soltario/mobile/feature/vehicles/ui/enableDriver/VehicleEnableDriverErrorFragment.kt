/*
 * Shows the error screen for a failed enable-driver attempt, using the shared enable-driver view
 * model from Koin and a domain string from its navigation arguments. Both of the result card's
 * buttons and back navigation lead to the same action. That action pops this screen, so the user
 * returns to the previous destination.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVehicleEnableDriverErrorBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class VehicleEnableDriverErrorFragment :
    BaseFragment<FragmentVehicleEnableDriverErrorBinding, MainActivity, VehicleEnableDriverViewModel>(
        FragmentVehicleEnableDriverErrorBinding::inflate
    ) {
    /**
     * Read lazily through fromBundle, so a bad or missing "domain" only throws when getDomain
     * first uses it.
     */
    private val navArgs by navArgs<VehicleEnableDriverErrorFragmentArgs>()

    override val viewModel by viewModel<VehicleEnableDriverViewModel>()

    override fun getToolbar(): Toolbar = requireBinding().header.toolbar

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().cardResult.setOnClickButton {
            navigateBack()
        }

        // The secondary button mirrors the primary one. Neither button starts a retry; both just
        // pop back.
        requireBinding().cardResult.setOnClickSecondaryButton {
            navigateBack()
        }
    }

    override fun getScreenName(): String = "vehicle_enable_driver_error_screen"

    override fun isBackNavigationEnabled(): Boolean = true

    /**
     * Removes only this entry from the back stack and leaves earlier destinations in place.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Comes straight from the argument and is not cached separately.
     */
    override fun getDomain(): String = navArgs.domain
}
