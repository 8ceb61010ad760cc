/*
 * Shows a result card from FragmentVehicleEnableDriverSuccessBinding and pops back to the previous
 * destination when the card's button is pressed. The domain comes from navigation arguments and is
 * exposed through the overridden domain property. The view model is supplied by Koin. The toolbar,
 * screen name and visibility overrides are the hooks BaseFragment uses to set up the screen.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVehicleEnableDriverSuccessBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleEnableDriverSuccessFragment : BaseFragment<FragmentVehicleEnableDriverSuccessBinding, MainActivity, VehicleEnableDriverViewModel>(
    FragmentVehicleEnableDriverSuccessBinding::inflate
) {

    private val navArgsLazy by navArgs<VehicleEnableDriverSuccessFragmentArgs>()
    override val viewModel by viewModel<VehicleEnableDriverViewModel>()
    /**
     * The arguments are read lazily on first access. If the fragment was opened without a domain,
     * that first read throws from fromBundle.
     */
    override val domain: String
        get() = navArgsLazy.domain

    override fun getScreenName(): String = SCREEN_NAME
    override fun getToolbar(): Toolbar = binding.header.toolbar
    override fun getViewModel(): BaseViewModel = viewModel
    override fun isToolbarVisible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardResult.setOnClickButton {
            navigateBack()
        }
    }

    /**
     * Removes only the top back-stack entry, returning to whichever destination navigated here.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    companion object {
        const val ZERO = 0
        const val SCREEN_NAME = "vehicle_enable_driver_success_screen"
    }
}
