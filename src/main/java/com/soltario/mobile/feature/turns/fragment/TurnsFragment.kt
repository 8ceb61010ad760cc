/*
 * Shows the user's turns in a list: setup registers for a cancel result, wires the adapter,
 * collects the view model's turn states and then asks for the turns. Loading shows a shimmer and
 * clears the list, Success hides it and shows the turns, and Error hides it and records the
 * exception. Tapping a turn row logs a breadcrumb and opens its detail, while the primary button
 * of an empty or card row opens the turns website instead.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentMyTurnsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.turns.TurnsStateView
import com.soltario.mobile.feature.turns.TurnsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TurnsFragment : BaseFragment<FragmentMyTurnsBinding, MainActivity, TurnsViewModel>(FragmentMyTurnsBinding::inflate) {

    override val viewModel: TurnsViewModel by viewModel()

    /**
     * Created lazily on first use, because createAdapter calls requireContext, which only works
     * once the fragment is attached.
     */
    private val adapter: CredentialsAdapter by lazy {
        createAdapter()
    }

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreenName() = "my_turns_screen"

    override fun getTitle(): String = getString(R.string.my_turns)

    @ColorRes
    override fun getThemeColor(): Int = R.color.primaryColor

    override fun setup() {

        // The listener goes on the parent fragment, where CancelResultClickListener sets its
        // result; with a null parent, no reload follows a cancellation.
        parentFragment?.setFragmentResultListener("CANCEL_TURN", ::receiveCancelTurn)

        binding.recyclerView.adapter = adapter
        // Adds the default decoration only when none is present, so repeated calls don't stack
        // dividers.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addDefaultItemDecoration()
        }

        // Collection is tied to the view's lifecycleScope, so it stops when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.turnsStateView.collect { state ->
                when (state) {
                    TurnsStateView.Loading -> {
                        binding.shimmerViewContainer.setVisible()
                        binding.shimmerViewContainer.startShimmer()
                        // Clearing the items means a reload after a cancellation shows no old rows
                        // under the shimmer.
                        adapter.setItems(emptyList())
                    }

                    is TurnsStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(state.turns)
                    }

                    is TurnsStateView.Error -> {
                        // Errors are recorded and the shimmer hidden; the list stays as it was.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        crashAnalyticsManager()?.recordException(state.exception)
                    }
                }
            }
        }

        // The turns are requested last, once the collector and adapter are in place.
        viewModel.getTurns()
    }

    internal fun createAdapter() = CredentialsAdapter(
        requireContext(),
        isCompact = false,
        action = ::handleClick,
    )

    // Reloads the turns once a turn was cancelled
    private fun receiveCancelTurn(@Suppress("UNUSED_PARAMETER") requestKey: String, @Suppress("UNUSED_PARAMETER") result: Bundle) {
        viewModel.getTurns()
    }

    private fun handleClick(row: Pair<CredentialRow, CredentialRowContent?>) {
        // Only row.first chooses the branch; row.second, the tapped content, matters just for
        // empty and card rows.
        when (val contentRow = row.first) {
            is CredentialRow.Turn -> {
                // A turn row with a null model does nothing when tapped.
                contentRow.model?.let { model ->
                    crashAnalyticsManager()?.logBreadcrumb(
                        "TURN",
                        mapOf(
                            "booking_code" to model.details.code,
                            "address" to model.details.place.name
                        )
                    )
                    // The detail direction packs the model into the turn argument that the detail
                    // screen reads back.
                    findNavController().navigateSafely(
                        TurnsFragmentDirections.actionShowDetail(
                            model
                        )
                    )
                }
            }

            is CredentialRow.Empty -> {
                // Only a primary button tap opens the turns site; taps on other content are
                // ignored.
                val action = row.second
                when (action) {
                    is CredentialRowContent.PrimaryButton ->
                        IntentUtils.openUrl(requireContext(), "https://mi.argentina.gob.ar/turnos")
                }
            }

            is CredentialRow.Card -> {
                // Card rows react to the primary button in the same way as empty rows.
                val action = row.second
                when (action) {
                    is CredentialRowContent.PrimaryButton ->
                        IntentUtils.openUrl(requireContext(), "https://mi.argentina.gob.ar/turnos")
                }
            }
            else -> Unit
        }
    }
}
