/*
 * Shows the user's charges as a list and sends each tap to the right screen. `setupContent`
 * attaches one adapter and at most one divider to the list. It then collects
 * `ChargesViewModel.chargesStateView` for as long as the view lives, switching between a shimmer
 * placeholder and the loaded rows. The load is started only after that collector is launched.
 * `handleClick` receives taps from the adapter and picks a destination from the row's type and its
 * model.
 */
package com.soltario.mobile.feature.charges

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.databinding.FragmentMyChargesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyChargesFragment :
    BaseFragment<FragmentMyChargesBinding, MainActivity, ChargesViewModel>(
        inflate = FragmentMyChargesBinding::inflate,
    ) {
    override val viewModel by viewModel<ChargesViewModel>()

    /**
     * Built lazily because `requireContext()` needs an attached fragment. The lazy value belongs
     * to the fragment rather than its view, so it is reused whenever `setupContent` runs on a new
     * view.
     */
    private val adapter by lazy {
        CredentialsAdapter(
            context = requireContext(),
            isCompact = false,
            action = ::handleClick,
        )
    }

    /**
     * Only the row decides the destination; the pair's second element is ignored.
     */
    private fun handleClick(pair: Pair<CredentialRow, *>) {
        val (row, _) = pair
        when (row) {
            is CredentialRow.Item -> {
                // An item whose model is not a `ChargeCredential` is ignored.
                val model = row.model as? ChargeCredential ?: return
                // A charge with, say, three payments opens the details screen, while one with an
                // empty payments list opens the no-payments screen. Both receive the same
                // `ChargeCredential`.
                if (model.payments.isNotEmpty()) {
                    findNavController().navigateSafely(
                        MyChargesFragmentDirections
                            .actionMyChargesFragmentToChargesDetailsFragment(model),
                    )
                } else {
                    findNavController().navigateSafely(
                        MyChargesFragmentDirections
                            .actionMyChargesFragmentToChargesDetailsNoPaymentsFragment(model),
                    )
                }
            }

            is CredentialRow.Card -> {
                // A card whose model is not `ChargeInformation` is ignored. Otherwise its
                // `internal` flag chooses between the in-app web view and an external URL opener.
                val actionUrl = (row.model as? ChargeInformation) ?: return
                if (actionUrl.internal) {
                    // The title is a fixed string, and both colors keep their `primaryColor`
                    // defaults.
                    findNavController().navigateSafely(
                        MyChargesFragmentDirections.actionMyChargesFragmentToGeneralWebViewFragment(
                            url = actionUrl.url,
                            title = getString(R.string.my_charges_section_enhance_work_title)
                        )
                    )
                } else {
                    IntentUtils.openUrl(requireContext(), actionUrl.url)
                }
            }

            else -> Unit
        }
    }

    override val title get() = getString(R.string.my_charges)
    override val toolbar: Toolbar get() = binding.header.toolbar
    override val themeColorRes get() = R.color.primaryColor
    override val screenName get() = "my_charges_screen"

    override fun setupContent() {
        binding.recyclerView.apply {
            adapter = this@MyChargesFragment.adapter
            // Adding the divider only when none is present stops repeated `setupContent` calls on
            // the same `RecyclerView` from stacking dividers.
            if (itemDecorationCount == 0) {
                DividerItemDecoration(
                    context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                ).apply {
                    // If the drawable cannot be loaded, the divider keeps its default drawable.
                    ContextCompat.getDrawable(context, R.drawable.item_decoration)
                        ?.let { setDrawable(it) }
                }.also { addItemDecoration(it) }
            }
        }
        // The view lifecycle scope cancels this collection when the view is destroyed, so
        // `binding` is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chargesStateView.collect { state ->
                when (state) {
                    ChargesStateView.Loading -> {
                        binding.shimmerViewContainer.setVisible()
                        binding.shimmerViewContainer.startShimmer()
                        // Clearing the rows keeps stale data from showing alongside the shimmer.
                        adapter.setItems(emptyList())
                    }

                    is ChargesStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(state.credentials)
                    }

                    is ChargesStateView.Error -> {
                        // An error only hides the shimmer; the list keeps whatever it held, which
                        // is empty if `Loading` came first.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                    }
                }
            }
        }
        // Called after the collector is launched, so the collector is already running when the
        // load begins.
        viewModel.loadSection()
    }
}
