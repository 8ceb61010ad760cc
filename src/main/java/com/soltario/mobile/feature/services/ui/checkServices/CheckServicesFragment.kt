/*
 * Screen that waits for the view model's service-association result and navigates away once it
 * arrives. observeState collects the view model's state flow. Success and Error each log a LOGIN
 * breadcrumb carrying the HTTP code, then navigate to the welcome or the error destination.
 * Loading does nothing.
 */
package com.soltario.mobile.feature.services.ui.checkServices

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentCheckServicesBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckServicesFragment : BaseFragment<FragmentCheckServicesBinding, BaseActivity<*>, CheckServicesViewModel>(FragmentCheckServicesBinding::inflate) {

    override val viewModel: CheckServicesViewModel by viewModel()

    override fun isBackNavigationEnabled(): Boolean = true

    override fun getBackgroundColor(): Int = android.R.color.white

    override fun getScreenName(): String = "check_services_screen"

    /**
     * Nothing to wire here; the screen reacts only to state changes.
     */
    override fun setupListeners() {
    }

    override fun observeState() {
        // Collecting in the view lifecycle's scope cancels the collection when the view is
        // destroyed, so navigation is not attempted without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkAssociatedServicesStateView.collect { checkAssociatedServicesStateView ->
                when (checkAssociatedServicesStateView) {
                    is CheckAssociatedServicesStateView.Success -> {
                        // The safe call skips logging when no crash-analytics instance is
                        // available, and navigation still happens.
                        getCrashAnalytics()?.logBreadcrumb(
                            category = "LOGIN",
                            data = mapOf("message" to "Association of services success", "httpCode" to checkAssociatedServicesStateView.httpCode)
                        )
                        findNavController().navigate(R.id.action_checkServicesFragment_to_welcomeFragment)
                    }

                    is CheckAssociatedServicesStateView.Error -> {
                        // Besides the HTTP code, the failure breadcrumb adds the exception
                        // message, which may be null.
                        getCrashAnalytics()?.logBreadcrumb(
                            category = "LOGIN",
                            data = mapOf("message" to "Association of services failure", "httpCode" to checkAssociatedServicesStateView.httpCode, "httpMessage" to checkAssociatedServicesStateView.exception.message)
                        )
                        findNavController().navigate(R.id.action_checkServicesFragment_to_associateErrorServicesFragment)
                    }

                    // Loading is the flow's initial value, so the first emission is ignored and
                    // the screen just waits for a result.
                    CheckAssociatedServicesStateView.Loading -> {}
                }
            }
        }
    }

}
