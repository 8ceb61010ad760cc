/*
 * Runs the vehicle card activation screen: it fills its texts from the navigation arguments and
 * reacts to the credential view model's state stream. setupViews sets the brand title and the
 * green or blue card texts from navArgs, then collects vehicleCredentialStateView. On Loading it
 * shows a loader. On Success it hides the loader, posts an empty result, navigates to the vehicle
 * detail with the same arguments and logs a breadcrumb. On Error it hides the loader, shows an
 * error dialog and records the exception. The activate button passes its debounced clicks to a
 * FragmentActionDispatcher bound to this fragment.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVehicleEnableCredentialBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.sons.fragment.details.FragmentActionDispatcher
import com.soltario.mobile.feature.vehicles.VehicleCredentialStateView
import com.soltario.mobile.feature.vehicles.VehicleCredentialViewModel
import com.soltario.mobile.feature.vehicles.ui.detail.dialog.DialogActivateVehicleCardError
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The binding factory given to BaseFragment inflates the layout, and getToolbar and setupViews
 * read that binding, so they need the view to exist.
 */
class VehicleEnableCredentialFragment :
    BaseFragment<FragmentVehicleEnableCredentialBinding, MainActivity, VehicleCredentialViewModel>(
        FragmentVehicleEnableCredentialBinding::inflate,
    ) {
    override fun getScreenName(): String {
        return "vehicle_enable_card_screen"
    }

    /**
     * Returns the same injected instance as viewModel, typed as BaseViewModel for the base class.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getStatusBarColor(): Int {
        return R.color.primaryColor
    }

    /**
     * Uses the toolbar inside the included header layout, so it only works once the binding is
     * inflated.
     */
    override fun getToolbar(): Toolbar {
        return binding.header.toolbar
    }

    /**
     * Reading navArgs goes through VehicleEnableCredentialFragmentArgs.fromBundle, which throws
     * IllegalArgumentException if the domain argument is missing or null.
     */
    override fun getDomain(): String {
        return navArgs.domain
    }

    /**
     * Built lazily from the fragment's arguments bundle on first access, then reused.
     */
    internal val navArgs by navArgs<VehicleEnableCredentialFragmentArgs>()
    /**
     * Koin resolves the view model lazily, the first time it is read.
     */
    override val viewModel by inject<VehicleCredentialViewModel>()

    companion object {
        const val ZERO = 0
    }

    override fun setupViews() {
        binding.apply {
            // A null brand is shown as an empty title.
            cardSubtitle.setTitleCard(this@VehicleEnableCredentialFragment.navArgs.brand.orEmpty())
            // isCardGreen picks the header title, placeholder and button text together. For
            // example, false gives vehicle_details_blue_card,
            // vehicle_activate_card_blue_placeholder and vehicle_activate_card_blue_action.
            headerCard.setTitleCard(
                getString(
                    if (this@VehicleEnableCredentialFragment.navArgs.isCardGreen) {
                        R.string.vehicle_details_green_card
                    } else {
                        R.string.vehicle_details_blue_card
                    },
                ),
            )
            titlePlaceholder.text = getString(if(this@VehicleEnableCredentialFragment.navArgs.isCardGreen) R.string.vehicle_activate_card_green_placeholder
            else  R.string.vehicle_activate_card_blue_placeholder)
            btnActivateCard.text = getString(if(this@VehicleEnableCredentialFragment.navArgs.isCardGreen) R.string.vehicle_activate_card_green_action
            else  R.string.vehicle_activate_card_blue_action)

            // Collection runs in the view's lifecycleScope, so it stops when the view is
            // destroyed and starts again on each setupViews call.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.vehicleCredentialStateView.collect { state ->
                    when (state) {
                        VehicleCredentialStateView.Idle -> {
                            // Do nothing
                        }

                        VehicleCredentialStateView.Loading -> {
                            showLoading()
                        }

                        VehicleCredentialStateView.Success -> {
                            hideLoading()
                            // Posts an empty bundle under VEHICLE_ACTIVATE_CARD before navigating,
                            // so only a listener registered with exactly this key receives it.
                            setFragmentResult(
                                "VEHICLE_ACTIVATE_CARD",
                                bundleOf(),
                            )
                            // Passes domain, brand and isCardGreen on unchanged, so the detail
                            // screen gets the same vehicle and card colour.
                            findNavController().navigateSafely(
                                VehicleEnableCredentialFragmentDirections.actionMyVehiclesFragmentToMyVehicleDetailMineFragment(
                                    navArgs.domain,
                                    navArgs.brand,
                                    navArgs.isCardGreen,
                                ),
                            )
                            // The breadcrumb is sent only when crashAnalytics is non-null.
                            crashAnalytics?.logBreadcrumb(
                                "VEHICLE_ACTIVATE_CARD",
                                mapOf(
                                    "message" to "active success",
                                    "vehicleCardNumber" to etEnterNumberCard.text,
                                ),
                            )
                        }

                        is VehicleCredentialStateView.Error -> {
                            hideLoading()
                            // The dialog is built with parentFragmentManager, and showDialog is
                            // called inside apply only after errorMessage has been set.
                            val dialog = DialogActivateVehicleCardError(parentFragmentManager).apply {
                                // Only HTTP 404 gets the specific message, formatted with the
                                // user's DNI number and the typed card number. Any other code,
                                // such as 500, gets the general error text. If getUserInfo()
                                // returns null, null is passed as the DNI format argument.
                                errorMessage = if (state.httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                    // The this@ qualifier is needed because inside apply the
                                    // receiver is the dialog, not the fragment.
                                    this@VehicleEnableCredentialFragment.getString(
                                        R.string.vehicle_activate_error,
                                        sessionManager.getUserInfo()?.dniNumber,
                                        etEnterNumberCard.text.toString(),
                                    )
                                } else {
                                    this@VehicleEnableCredentialFragment.getString(R.string.vehicle_activate_general_error)
                                }

                                showDialog()
                            }
                            // The exception's message goes into the breadcrumb and the exception
                            // itself is recorded; both steps are skipped when crashAnalytics is
                            // null.
                            val exception = state.exception

                            crashAnalytics?.logBreadcrumb(
                                "VEHICLE_ACTIVATE_CARD",
                                mapOf(
                                    "message" to exception.message,
                                    "vehicleCardNumber" to etEnterNumberCard.text,
                                ),
                            )
                            crashAnalytics?.recordException(exception)
                        }
                    }
                }
            }

            // The debounced listener hands clicks to a FragmentActionDispatcher built from this
            // fragment and the value 6, and the dispatcher decides what a click does.
            btnActivateCard.setDebouncedClickListener(FragmentActionDispatcher(this@VehicleEnableCredentialFragment, 6))
        }
    }
}
