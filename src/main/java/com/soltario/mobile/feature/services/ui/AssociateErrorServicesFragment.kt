/*
 * Shows the screen reached when associating services fails and offers a retry. For the view's
 * lifetime it watches the view model's association state and moves to the welcome screen once a
 * request finishes, whatever the outcome. The button rebuilds the services screen from scratch.
 */
package com.soltario.mobile.feature.services.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentAssociateServicesBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssociateErrorServicesFragment : BaseFragment<FragmentAssociateServicesBinding, BaseActivity<*>, ServicesViewModel>(FragmentAssociateServicesBinding::inflate) {

    override val viewModel: ServicesViewModel by viewModel<ServicesViewModel>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val screenName: String
        get() = "associate_error_services_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed, and a recreated view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.associatedServicesStateView.collect { state ->
                if (state is AssociatedServicesStateView.Idle || state is AssociatedServicesStateView.Loading) return@collect
                // Only a finished request reaches this point, and success and error both lead to
                // the welcome screen.
                when (state) {
                    is AssociatedServicesStateView.Success -> {
                        findNavController().navigate(R.id.action_associateErrorServicesFragment_to_welcomeFragment)
                    }

                    is AssociatedServicesStateView.Error -> {
                        findNavController().navigate(R.id.action_associateErrorServicesFragment_to_welcomeFragment)
                    }

                    else -> {}
                }
            }
        }
        binding.button.setDebouncedClickListener {
            // Popping servicesFragment inclusively first makes the navigate below create a fresh
            // instance rather than stack a second copy.
            findNavController().popBackStack(R.id.servicesFragment, true)
            findNavController().navigate(R.id.servicesFragment)
        }
    }
}
