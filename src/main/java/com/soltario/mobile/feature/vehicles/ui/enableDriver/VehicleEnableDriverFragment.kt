/*
 * Lets the user authorize a driver for the vehicle given by the navigation argument `domain`, and
 * remove drivers already authorized. `setupViews` wires the three form fields, the submit button
 * and the driver list. It then starts one collector for each of the view model's three state flows
 * and requests the current driver list. The list state switches between a shimmer placeholder and
 * the adapter's rows. The authorize and remove states show or hide the loading overlay, write
 * crash breadcrumbs, and navigate to a success or error screen. Taps on a list row reach
 * `handleClick`, which asks for confirmation before calling `deleteAuthorizedDriver`; that result
 * comes back through the remove flow.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.arch.app.extentions.gone
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.visible
import com.soltario.mobile.arch.app.form.ValidateTextWatcher
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEnableDriver
import com.soltario.mobile.databinding.FragmentVehicleEnableDriverBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.vehicles.ui.enableDriver.dialog.DialogVehicleEnableDriverDelete
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleEnableDriverFragment :
    BaseFragment<FragmentVehicleEnableDriverBinding, MainActivity, VehicleEnableDriverViewModel>(
        FragmentVehicleEnableDriverBinding::inflate
    ) {

    /**
     * The vehicle `domain` from these arguments goes into every view model request, breadcrumb,
     * analytics event and navigation action on this screen.
     */
    internal val args: VehicleEnableDriverFragmentArgs by navArgs()
    override val viewModel: VehicleEnableDriverViewModel by viewModel()
    override val screenName: String
        get() = "enable_driver_screen"

    override val domain: String
        get() = args.domain

    /**
     * Lazy, so `requireContext()` runs on first use in `setupViews` rather than at construction.
     * The adapter belongs to the fragment instance, so a rebuilt view reuses the same adapter.
     */
    private val credentialsAdapterLazy = lazy { CredentialsAdapter(requireContext(), action = ::handleClick) }

    override fun setupViews() {
        // The name, surname and cuil watchers and the button listener each get a
        // `VehicleEnableDriverFormCallback` with this fragment and its own integer: 1, 2, 3 and 4.
        binding.name.addTextChangedListener(
            ValidateTextWatcher(VehicleEnableDriverFormCallback(this, 1))
        )

        binding.surname.addTextChangedListener(
            ValidateTextWatcher(VehicleEnableDriverFormCallback(this, 2))
        )

        binding.cuil.addTextChangedListener(
            ValidateTextWatcher(VehicleEnableDriverFormCallback(this, 3))
        )

        binding.recyclerView.adapter = credentialsAdapterLazy.value
        // Decorate the list only once
        if (binding.recyclerView.itemDecorationCount == 0) {
            // Without the count check, each run of `setupViews` on the same RecyclerView would add
            // another decoration.
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Uses the debounced listener, so rapid repeated taps are not all delivered.
        binding.btnEnableDriver.setDebouncedClickListener(
            VehicleEnableDriverFormCallback(this, 4)
        )

        // Each state flow gets its own coroutine because collect suspends indefinitely, so one
        // launch cannot collect a second flow. Collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state replaces the list content completely, so the adapter only ever shows the
            // latest result.
            viewModel.listAuthorizedDriversStateView.collect {
                when (it) {
                    ListAuthorizedDriversStateView.Idle -> Unit
                    is ListAuthorizedDriversStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerViewContainer.visible()
                        // Empties the list while loading, so old rows do not show under the
                        // shimmer.
                        credentialsAdapterLazy.value.setItems(listOf())
                    }

                    is ListAuthorizedDriversStateView.ListAuthorizedDrivers -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()
                        // `crashAnalytics` may be null; in that case this breadcrumb and the
                        // `recordException` calls below are skipped.
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "The list of drivers enabled was consulted correctly",
                            "domain" to args.domain
                        ))

                        credentialsAdapterLazy.value.setItems(it.drivers)
                    }

                    is ListAuthorizedDriversStateView.Error -> {
                        // On error the list keeps whatever it last held; after a `Loading` state
                        // that is empty, since no rows are set here.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "The list of authorized drivers could not be obtained",
                            "domain" to args.domain,
                            "httpCode" to it.httpCode,
                            "httpMessage" to it.exception.message
                        ))

                        crashAnalytics?.recordException(it.exception)
                    }
                }
            }
        }

        // The StateFlow replays its current value first: a screen rebuilt after a result (back from
        // the result screen) skips it, not handling that state again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authorizeToDriveStateView.drop(1).collect {
                when (it) {
                    AuthorizeToDriveStateView.Idle -> Unit
                    AuthorizeToDriveStateView.Loading -> showLoading()
                    // On success the breadcrumb reads the three fields before they are cleared
                    // below. Clearing first would log empty strings.
                    AuthorizeToDriveStateView.AuthorizedDriver -> {
                        hideLoading()
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "The driver was successfully enabled",
                            "domain" to args.domain,
                            "cuit" to binding.cuil.text.toString(),
                            "name" to binding.name.text.toString(),
                            "surname" to binding.surname.text.toString()
                        ))
                        findNavController().navigateSafely(
                            VehicleEnableDriverFragmentDirections.actionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverSuccessFragment(args.domain)
                        )

                        // Clearing happens after the navigation call, so the success screen's
                        // `domain` argument does not depend on the form.
                        binding.cuil.text?.clear()
                        binding.name.text?.clear()
                        binding.surname.text?.clear()
                    }

                    is AuthorizeToDriveStateView.Error -> {
                        // On failure the entered values stay in the fields, and the user is sent
                        // to the error screen for the same `domain`.
                        hideLoading()
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "Failed to enable driver",
                            "domain" to args.domain,
                            "cuit" to binding.cuil.text.toString(),
                            "name" to binding.name.text.toString(),
                            "surname" to binding.surname.text.toString(),
                            "httpCode" to it.httpCode,
                            "httpMessage" to it.exception.message
                        ))

                        crashAnalytics?.recordException(it.exception)

                        findNavController().navigateSafely(
                            VehicleEnableDriverFragmentDirections.actionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverErrorFragment(args.domain)
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Same `drop(1)` rule as the authorize flow, so a rebuilt view does not repeat the
            // last removal navigation.
            viewModel.removeAuthorizedDriverStateView.drop(1).collect {
                when (it) {
                    is RemoveAuthorizedDriverStateView.Idle -> Unit
                    is RemoveAuthorizedDriverStateView.Loading -> showLoading()
                    // A successful removal does not reload the list here; the screen navigates to
                    // the disabled-driver success destination instead.
                    RemoveAuthorizedDriverStateView.AuthorizedDriverRemoved -> {
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "The enabled driver was removed",
                            "domain" to args.domain
                        ))

                        hideLoading()
                        findNavController().navigateSafely(
                            VehicleEnableDriverFragmentDirections.actionMyVehicleEnableDriverFragmentToMyVehicleDisabledDriverSuccessFragment(
                                args.domain
                            )
                        )
                    }
                    is RemoveAuthorizedDriverStateView.Error -> {
                        hideLoading()
                        crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                            "message" to "cannot remove enabled driver",
                            "domain" to args.domain,
                            "httpCode" to it.httpCode,
                            "httpMessage" to it.exception.message
                        ))

                        crashAnalytics?.recordException(it.exception)

                        findNavController().navigateSafely(
                            VehicleEnableDriverFragmentDirections.actionMyVehicleEnableDriverFragmentToMyVehicleDisableDriverErrorFragment(
                                args.domain
                            )
                        )
                    }
                }
            }
        }

        // Called last, after the three collectors are launched. Its loading and result states
        // reach the list collector above, and every new view issues a fresh request.
        viewModel.getListAuthorizedDrivers(args.domain)
    }

    /**
     * Receives row taps from `CredentialsAdapter`. Only a card row whose content is a button row
     * holding a `VehicleEnableDriver` opens the delete dialog; every other combination does
     * nothing.
     */
    internal fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        val row = pair.first
        val content = pair.second
        when {
            // Putting the type checks in the first branch smart-casts `content` for the branch
            // below, so `content.model` can be read.
            row !is CredentialRow.Card || content !is CredentialRowContent.ItemButtonRow -> Unit
            content.model is VehicleEnableDriver -> {
                // The analytics event is logged when the row is tapped, before confirmation, so it
                // is recorded even if the user then cancels.
                logEvent(
                    "vehicle_enable_driver_delete",
                    bundleOf(
                        "domain" to args.domain,
                        "cuil" to content.model.cuil,
                        "name" to content.model.names,
                        "surname" to content.model.surname
                    )
                )

                DialogVehicleEnableDriverDelete(parentFragmentManager).apply {
                    setPositiveCallback {
                        // If the driver has no `cuil`, confirming does nothing: no breadcrumb and
                        // no delete request.
                        content.model.cuil?.let {
                            crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                                "message" to "Confirm that you want to remove the enabled driver",
                                "domain" to args.domain,
                                "cuil" to it
                            ))
                            // The outcome arrives through `removeAuthorizedDriverStateView` and is
                            // handled by the third collector in `setupViews`.
                            viewModel.deleteAuthorizedDriver(args.domain, it)
                        }
                    }
                    setNegativeCallback {
                        // Cancelling only writes a breadcrumb, and only when a `cuil` exists; no
                        // state changes.
                        content.model.cuil?.let {
                            crashAnalytics?.logBreadcrumb("VEHICLE_ENABLE_DRIVER", mapOf(
                                "message" to "Don't want to remove the enabled driver",
                                "domain" to args.domain,
                                "cuil" to it
                            ))
                        }
                    }
                }.showDialog()
            }
            else -> Unit
        }
    }

    override fun getToolbar(): Toolbar = binding.header.toolbar
}
