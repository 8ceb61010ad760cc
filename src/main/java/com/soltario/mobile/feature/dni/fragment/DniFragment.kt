/*
 * Shows the user's digital DNI documents in a list driven by the view model's documentsStateView
 * flow. Loading shows a shimmer and clears the list. Loaded documents fill the adapter, or the
 * screen returns to myDocsFragment when there are none. Errors stop the shimmer and show any
 * documents the state carries. setupView starts collecting before it requests the first download,
 * then rebuilds the toolbar menu with a refresh item. Row clicks from the adapter open the detail
 * or revoke screens, or retry the download while counting attempts in downloadAttempts.
 */
package com.soltario.mobile.feature.dni.fragment

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentDniBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.DniStateView
import com.soltario.mobile.feature.dni.DniViewModel
import com.soltario.mobile.feature.dni.adapter.DniAdapter
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.adapter.DniRowContent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DniFragment : BaseFragment<FragmentDniBinding, MainActivity, DniViewModel>(FragmentDniBinding::inflate) {

    /**
     * Public so the companion's adapter callback can reach the view model; createViewModel returns
     * this same instance.
     */
    val viewModelLazy: Lazy<DniViewModel> = viewModel<DniViewModel>()
    /**
     * Lazy so the adapter is built on first use inside setupView, where requireContext is valid,
     * and the fragment reuses that one instance afterwards.
     */
    private val adapterLazy = lazy { createAdapter(this) }
    public override val title: String
        get() = getString(R.string.lb_smart_dni_title)
    public override val screenName: String
        get() = "dni_screen"
    public override val showsToolbar: Boolean
        get() = true
    public override val statusBarColor: Int
        get() = R.color.primaryColor
    public override val toolbar: Toolbar
        get() = binding.header.toolbar

    /**
     * Counts retries started from the empty row; it is sent with every download request and
     * breadcrumb, and stays 0 for the first automatic load.
     */
    var downloadAttempts = 0

    public override fun createViewModel(): DniViewModel {
        return viewModelLazy.value
    }

    public override fun setupView() {
        binding.recyclerView.adapter = adapterLazy.value
        // Adds the decoration only when none is present, so repeated setupView calls on the same
        // RecyclerView do not stack decorations.
        if (binding.recyclerView.itemDecorationCount == 0) {
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.value.documentsStateView.collect {
                when (it) {
                    DniStateView.Loading -> {
                        // Hides refresh while a load is in progress; the LoadDocuments and Error
                        // branches show it again.
                        toolbar.menu.findItem(R.id.refresh)?.isVisible = false
                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerViewContainer.setVisible()
                        adapterLazy.value.setItems(emptyList())
                    }
                    is DniStateView.LoadDocuments -> {
                        // Sends an empty result under REFRESH_DOCUMENTS on every load, including
                        // one that turns out empty.
                        setFragmentResult("REFRESH_DOCUMENTS", bundleOf())
                        // Only the first entry is checked: [Dni, Dni] fills the list, while
                        // [Empty] or [Empty, Dni] pops back to myDocsFragment.
                        if (it.documents.isNotEmpty() && it.documents.first() !is DniItems.Empty) {
                            toolbar.menu.findItem(R.id.refresh)?.isVisible = true
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.setGone()
                            adapterLazy.value.setItems(it.documents)
                        } else
                            findNavController().popBackStack(R.id.myDocsFragment, false)
                    }
                    is DniStateView.Error -> {
                        hideLoading()
                        toolbar.menu.findItem(R.id.refresh)?.isVisible = true
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // A null documents list leaves the adapter as it is, which after a Loading
                        // state is an empty list.
                        it.documents?.let { adapterLazy.value.setItems(it) }
                        // Fires only when crashAnalytics is non-null; otherwise the error is
                        // shown but not recorded.
                        crashAnalytics?.recordException(it.exception)
                    }
                }
            }
        }
        // Runs after the collector is launched and passes true as the first argument; retries from
        // the empty row leave that argument to its default.
        viewModelLazy.value.downloadDocuments(true, downloadAttempts)
        // Clearing first keeps repeated setupView calls from adding the refresh item twice.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.toolbar_menu_refresh)
        toolbar.setOnMenuItemClickListener(DniRefreshMenuListener(this))
    }

    public override fun navigateBack() {
        // Back always returns to myDocsFragment, the same destination used when no documents load.
        findNavController().popBackStack(R.id.myDocsFragment, false)
    }

    companion object {
        /**
         * The callback receives (item, content) pairs of the shape DniRowClickAction sends; any
         * other combination reaches an empty branch and does nothing.
         */
        fun createAdapter(fragment: DniFragment): DniAdapter {
            return DniAdapter(fragment.requireContext()) { (value, action) ->
                when (value) {
                    is DniItems.Dni -> when (action) {
                        is DniRowContent.Details ->{
                            // Logs the DNI number and current attempt count before navigating;
                            // nothing is logged when crashAnalytics is null.
                            fragment.crashAnalytics?.logBreadcrumb("DNI_LIST", mapOf( "message" to "Click detail dni", "dni" to action.dni, "downloadAttempts" to fragment.downloadAttempts))
                            fragment.findNavController()
                                .navigateSafely(
                                    DniFragmentDirections.actionMyDniFragmentToDniDetailFragment(
                                        action.dni
                                    )
                                )
                        }

                        is DniRowContent.RevokeDni -> {
                            fragment.crashAnalytics?.logBreadcrumb("DNI_LIST", mapOf( "message" to "Click revoke dni", "dni" to action.dniDigital.dni, "name" to action.dniDigital.name, "downloadAttempts" to fragment.downloadAttempts))
                            fragment.findNavController()
                                .navigateSafely(
                                    DniFragmentDirections.actionMyDniFragmentToDniRevokeFragment(
                                        action.dniDigital
                                    )
                                )
                        }

                        else -> {}
                    }

                    is DniItems.Empty -> when (action) {
                        is DniRowContent.Update ->{
                            // Incremented before logging and requesting, so the first retry
                            // reports 1 and the second reports 2.
                            fragment.downloadAttempts++
                            fragment.crashAnalytics?.logBreadcrumb("DNI_LIST", mapOf( "message" to "Click refresh empty view", "downloadAttempts" to fragment.downloadAttempts))
                            // The resulting states arrive through the documentsStateView collector
                            // started in setupView.
                            fragment.viewModelLazy.value.downloadDocuments(
                                downloadAttempts = fragment.downloadAttempts
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
