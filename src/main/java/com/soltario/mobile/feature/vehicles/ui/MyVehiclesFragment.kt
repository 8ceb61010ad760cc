/*
 * Shows the user's vehicle credentials in a list and opens a vehicle's detail screen when one is
 * tapped. setupViews wires the list, the toolbar refresh menu and pull-to-refresh. It starts two
 * collectors on the view lifecycle and then asks the view model to load the section. The section
 * state drives the shimmer, the refresh spinner and the adapter rows. Row taps go through
 * handleClick, which either opens credential images, links or web views, or calls vehicleDetails.
 * That call's result comes back through the vehicleDetail collector, which picks the destination
 * screen.
 */
package com.soltario.mobile.feature.vehicles.ui

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.AnnouncementCredential
import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEmptyCredential
import com.soltario.mobile.arch.features.credential.mechanism.exception.CredentialNoAssociatedException
import com.soltario.mobile.databinding.FragmentMyVehiclesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.vehicles.MyVehiclesViewModel
import com.soltario.mobile.feature.vehicles.VehicleDetailState
import com.soltario.mobile.feature.vehicles.VehiclesStateView
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyVehiclesFragment : BaseFragment<FragmentMyVehiclesBinding, MainActivity, MyVehiclesViewModel>(
    FragmentMyVehiclesBinding::inflate,
) {

    /**
     * Set to true on a Loading state and back to false on ShowVehicles or Error, so it tracks
     * whether a section load is in progress.
     */
    var loading = false

    /**
     * Built lazily on first use in setupViews, because requireContext needs the fragment to be
     * attached; every row tap is routed to handleClick.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(
            requireContext(),
            false,
            action = ::handleClick
        )
    }

    override val viewModel: MyVehiclesViewModel by viewModel()

    override val themeColorRes: Int get() = R.color.primaryColor
    override val title: String get() = getString(R.string.my_vehicles)
    override val toolbar: Toolbar get() = binding.header.toolbar
    override val screenName: String
        get() = "my_vehicles_screen"

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // Adding a decoration only when none exists keeps dividers from stacking if setupViews
        // runs again on the same RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addDefaultItemDecoration()
        }

        // Clearing first stops a second inflate from duplicating the refresh item when the toolbar
        // already holds a menu.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.toolbar_menu_refresh)
        // The toolbar and the swipe gesture each get their own listener instance, both bound to
        // this fragment.
        toolbar.setOnMenuItemClickListener(MyVehiclesActionListener(this))
        binding.pullToRefresh.setOnRefreshListener(MyVehiclesActionListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.myVehiclesSection.collect { state ->
                when (state) {
                    VehiclesStateView.Loading -> {
                        loading = true
                        // The shimmer placeholder appears only while the list is still empty; once
                        // rows exist, the swipe spinner shows instead and the old rows stay
                        // visible.
                        if (adapter.items.size == 0) {
                            binding.shimmerViewContainer.setVisible()
                            binding.shimmerViewContainer.startShimmer()
                        } else {
                            binding.pullToRefresh.isRefreshing = true
                        }
                    }

                    is VehiclesStateView.ShowVehicles -> {
                        loading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(state.vehicles)
                        // Detaching and reattaching the adapter makes the RecyclerView drop its
                        // current views and bind every row again.
                        binding.recyclerView.adapter = null
                        binding.recyclerView.adapter = adapter
                    }

                    is VehiclesStateView.Error -> {
                        loading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // A missing-association error is not reported to crash analytics; every
                        // other section error is recorded.
                        if (state.exception !is CredentialNoAssociatedException) {
                            crashAnalyticsManager?.recordException(state.exception)
                        }
                    }
                }
            }
        }

        // Collection ends with the view. The StateFlow replays its current value first: the list
        // rebuilt on return from a vehicle skips it, not opening that vehicle again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vehicleDetail.drop(1).collect { state ->
                when (state) {
                    is VehicleDetailState.Loading -> {
                    }

                    is VehicleDetailState.ShowDetail -> {
                        // Inside run, the credential's fields (the card lists, dominio, marca) are
                        // read directly as the receiver's members.
                        state.vehicleCredential.run {
                            // Take the enable flag from the first available card type
                            val enable =
                                cedulasAzules?.firstOrNull()?.enable
                                    ?: cedulasVerdes?.firstOrNull()?.enable
                                    ?: cedulasHabilitado?.firstOrNull()
                                        ?.enable

                            crashAnalyticsManager?.logBreadcrumb(
                                tag = "VEHICLES",
                                data = mapOf(
                                    "message" to "Vehicle::detail",
                                    "enable" to enable,
                                    "domain" to dominio,
                                    "brand" to marca
                                )
                            )
                            // Only an explicit true opens the owner's detail screen; false or null
                            // opens the activation screen. Example: if cedulasAzules is empty, the
                            // value comes from cedulasVerdes; if that list's first card has enable
                            // = true, navigation goes to the detail screen. The green-card flag
                            // passed along is true whenever cedulasVerdes is non-empty, whichever
                            // list supplied enable.
                            if (enable == true) {
                                findNavController().navigateSafely(
                                    MyVehiclesFragmentDirections.actionMyVehiclesFragmentToMyVehicleDetailMineFragment(
                                        dominio.orEmpty(),
                                        marca,
                                        !cedulasVerdes.isNullOrEmpty(),
                                    )
                                )
                            } else {
                                findNavController().navigateSafely(
                                    MyVehiclesFragmentDirections.actionMyVehiclesFragmentToMyVehicleDetailActivateFragment(
                                        domain = dominio.orEmpty(),
                                        brand = marca,
                                        isCardGreen = !cedulasVerdes.isNullOrEmpty()
                                    )
                                )
                            }
                        }
                    }

                    is VehicleDetailState.Error -> {
                        // A failed detail request is recorded but does not navigate anywhere.
                        crashAnalyticsManager?.recordException(state.exception)
                    }
                }
            }
        }

        // Called after both collectors are launched, so the first states of the new load reach the
        // UI.
        viewModel.loadSection(false)
    }

    /**
     * Dispatches a tap based on the row type and on which part of the row was tapped; any
     * combination not matched here is ignored.
     */
    internal fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        val (row, content) = pair
        when (row) {
            is CredentialRow.Item -> {
                if (row.model is DriverLicense) {
                    when (content) {
                        is CredentialRowContent.PrimaryButton -> {
                            // Front, back and QR images go in as varargs, and any that are null
                            // are dropped in addCredentialSection.
                            addCredentialSection(R.string.driver_license, row.model.frente, row.model.dorso, row.model.qr)
                        }

                        is CredentialRowContent.InformationContact -> {
                            IntentUtils.openUrl(requireContext(), "https://www.portal.example/servicios/licencia-digital/rectificar-datos")
                        }

                        else -> {}
                    }
                } else if (row.model is SymbolCredential) {
                    when (content) {
                        is CredentialRowContent.PrimaryButton -> {
                            addCredentialSection(R.string.symbol_international_access, row.model.credencial, row.model.qr)
                        }

                        is CredentialRowContent.SecondaryButton -> {
                            // The secondary button hands this symbol model to the view model's
                            // download use case.
                            viewModel.downloadSymbolUseCase(row.model)
                        }

                        is CredentialRowContent.InformationContact -> {
                            // Symbol request information opens inside the app's web view screen,
                            // while driver-licence contact information opens an external URL.
                            findNavController().navigateSafely(
                                MyVehiclesFragmentDirections.actionMyVehiclesFragmentToGeneralWebViewFragment(
                                    url = "https://front-app.portal.example/solicitar-simbolo",
                                    title = getString(R.string.procedure_symbol_request)
                                )
                            )
                        }

                        else -> {}
                    }
                } else {
                    // Models other than a driver licence or a symbol only write this text to
                    // standard output.
                    print("No mapper credential")
                }
            }

            is CredentialRow.Card -> {
                when (content) {
                    is CredentialRowContent.ItemRowDoubleHeight -> {
                        (content.model as? VehicleCredential)?.run {
                            // A vehicle with no blue, green or enabling cards returns early, so a
                            // detail request is only made for vehicles that have at least one card
                            // list.
                            if (cedulasAzules.isNullOrEmpty() && cedulasVerdes.isNullOrEmpty() && cedulasHabilitado.isNullOrEmpty()) return@run
                            // The result arrives asynchronously through the vehicleDetail
                            // collector in setupViews, which then navigates.
                            viewModel.vehicleDetails(dominio.orEmpty())
                        }
                    }
                    is CredentialRowContent.PrimaryButton -> {
                        if (row.model is VehicleEmptyCredential) {
                            // Unlike the other routes, this one uses plain navigate, not
                            // navigateSafely.
                            findNavController().navigate(R.id.action_myVehiclesFragment_to_servicesFragment)
                        }
                    }

                    else -> {}
                }
            }

            is CredentialRow.Announcement -> {
                // Announcements open their own URL outside the app.
                if (row.model is AnnouncementCredential) {
                    IntentUtils.openUrl(requireContext(), row.model.url)
                }
            }

            else -> {}
        }
    }

    /**
     * Null images are filtered out before the section is added. For example, a front image and a
     * QR with a null back produce two credentials. The section's title comes from the string
     * resource, and its background and status bar both use the primary color.
     */
    private fun addCredentialSection(@StringRes title: Int, vararg credentials: String?) {
        super.addSection(
            credentials = credentials.filterNotNull(),
            section = CredentialSection(
                title = getString(title),
                background = R.color.primaryColor,
                statusBarColor = R.color.primaryColor
            )
        )
    }

}
