/*
 * Shows the details of one turn, taken from the navigation arguments, as a list of rows, and lets
 * the user cancel that turn or open its place in a maps app. initViews sets up the adapter, starts
 * two collectors tied to the view lifecycle, logs a breadcrumb and only then asks the view model
 * to load the details. The load state drives the shimmer placeholder and the list rows. The cancel
 * state drives a loading indicator and navigation to a result screen that receives true or false.
 * Row clicks come back through handleClick, where confirming a dialog triggers the cancel request.
 */
package com.soltario.mobile.feature.turns.fragment

import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureDetails
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import com.soltario.mobile.databinding.FragmentMyTurnsDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.turns.TurnCancelStateView
import com.soltario.mobile.feature.turns.TurnDetailsStateView
import com.soltario.mobile.feature.turns.TurnDetailsViewModel
import com.soltario.mobile.feature.turns.dialog.DialogCancelTurn
import com.soltario.webkit.extensions.setGone
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TurnDetailFragment : BaseFragment<FragmentMyTurnsDetailBinding, MainActivity, TurnDetailsViewModel>(
    FragmentMyTurnsDetailBinding::inflate
) {

    /**
     * The same turn argument feeds both the details request and the cancel request, so both always
     * act on the turn this screen was opened with.
     */
    internal val args by navArgs<TurnDetailFragmentArgs>()

    override val screenName: String = "turn_details_screen"
    override val title: String
        get() = getString(com.soltario.mobile.R.string.turns_details_title)

    override val barColor: Int
        get() = com.soltario.mobile.R.color.primaryColor
    /**
     * Koin builds the view model with an empty parameter list.
     */
    override val viewModel: TurnDetailsViewModel by viewModel { parametersOf() }

    /**
     * Lazy, so requireContext runs only at first use in initViews, once the fragment is attached;
     * every row click is routed to handleClick.
     */
    private val adapter: CredentialsAdapter by lazy { CredentialsAdapter(requireContext(), action = ::handleClick) }

    override val toolbar: Toolbar?
        get() = binding.header.toolbar

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        if (binding.recyclerView.itemDecorationCount == 0) {
            // Adds the list's item decoration only once
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collecting in the view lifecycle scope stops when the view is destroyed, so binding is
        // not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.turnDetailsStateView.collect { data ->
                when (data) {
                    TurnDetailsStateView.Loading -> {
                        binding.shimmerViewContainer.setVisible()
                        // Clearing the list on Loading keeps rows from an earlier load from
                        // showing under the shimmer.
                        adapter.setItems(emptyList<CredentialRow>())
                    }

                    is TurnDetailsStateView.Success -> {
                        // The animation is stopped before the container is hidden, so it does not
                        // keep running while gone.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(data.turnDetails)
                    }

                    is TurnDetailsStateView.Error -> {
                        // A load error is recorded and the shimmer hidden; the list stays empty.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // When crashAnalytics is null the exception is not recorded anywhere.
                        crashAnalytics?.recordException(data.exception)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelTurnStateView.collect { data ->
                when (data) {
                    TurnCancelStateView.Loading -> showLoading()
                    // Both final cancel states hide the loading indicator before leaving, so it
                    // does not remain over the result screen; Success passes true and Error passes
                    // false.
                    TurnCancelStateView.Success -> {
                        hideLoading()
                        findNavController().navigateSafely(
                            TurnDetailFragmentDirections.actionDetailsToCancelResult(
                                true
                            )
                        )
                    }

                    is TurnCancelStateView.Error -> {
                        hideLoading()
                        findNavController().navigateSafely(
                            TurnDetailFragmentDirections.actionDetailsToCancelResult(
                                false
                            )
                        )
                    }

                    // Idle shows nothing, for example before any cancel has been requested.
                    TurnCancelStateView.Idle -> {}
                }
            }
        }

        // The breadcrumb records the procedure id of the opened turn before its details are
        // requested.
        crashAnalytics?.logBreadcrumb(
            category = "TURNS",
            data =
            mapOf(
                "message" to "Check the details of the appointment",
                "turnProcedureId" to
                    args.turn.details.procedure.id
                        .toString()
            )
        )
        // Starts the load whose Loading, Success and Error states the first collector renders.
        viewModel.getTurnDetails(args.turn)
    }

    /**
     * Only Card rows react. A ProcedureDetails card reacts only to its tertiary button by opening
     * the cancel dialog, and a TurnModel card opens the turn's place. Every other row or content
     * is ignored.
     */
    internal fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        val (row, content) = pair
        when(row){
            is CredentialRow.Card -> {
                when(val model = row.model){
                    is ProcedureDetails -> {
                        when(content) {
                            is CredentialRowContent.TertiaryButton -> {
                                DialogCancelTurn(parentFragmentManager).apply {
                                    setPositiveCallback {
                                        // The cancel request is sent only when the dialog is
                                        // confirmed; its outcome arrives through
                                        // cancelTurnStateView.
                                        viewModel.cancelTurn(args.turn)
                                    }
                                }.showDialog()
                            }
                            else -> {}
                        }
                    }
                    is TurnModel -> {
                        // The coordinates serve as both the position and the query. For example,
                        // latitude -34.6 and longitude -58.4 give "geo:-34.6,-58.4?q=-34.6,-58.4",
                        // which is passed as a string to IntentUtils.openUrl.
                        IntentUtils.openUrl(requireContext(), Uri.parse("geo:${model.details.place.latitude},${model.details.place.longitude}?q=${model.details.place.latitude},${model.details.place.longitude}").toString())
                    }
                    else -> {}
                }
            }
            else -> {}
        }

    }
}
