/*
 * Shows one son's details as a list of credential rows and lets the user unlink that son.
 * initializeViews starts two collectors tied to the view lifecycle. Detail states fill the adapter
 * or close the screen on error. Delete states toggle the loading indicator and open the result
 * screen with a success flag. Both collectors start before sonDetails is called. Tapping a son
 * credential row opens a confirmation dialog, and its positive button calls delete on the view
 * model with the same son from the navigation arguments.
 */
package com.soltario.mobile.feature.sons.fragment.details

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.SonDetailCredential
import com.soltario.mobile.databinding.FragmentSonDetailsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.sons.contants.SonsConstants
import com.soltario.mobile.feature.sons.fragment.details.dialog.DialogSonDelete
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragmento que muestra el detalle de un hijo.
 * @see BaseFragment para más información.
 */
class SonDetailsFragment : BaseFragment<FragmentSonDetailsBinding, MainActivity, SonDetailsViewModel>(FragmentSonDetailsBinding::inflate) {

    /**
     * The son passed in by navigation is loaded on start and is also the one deleted on
     * confirmation.
     */
    private val navArgs: SonDetailsFragmentArgs by navArgs()

    override val viewModel: SonDetailsViewModel by viewModel()
    // A full list: the child's row opens on tap to show its DNI, birth date and the unlink button.
    private val adapter by lazy {
        CredentialsAdapter(requireContext(), isCompact = false, action = ::handleClick)
    }

    override fun getToolbarColor(): Int = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initializeViews() {
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sonDetailStateView.collect { view ->
                when (view) {
                    // Loading the details shows no indicator; only unlinking does.
                    SonDetailsStateView.Loading -> Unit
                    is SonDetailsStateView.LoadSonDetail -> adapter.setItems(view.son)
                    is SonDetailsStateView.Error -> {
                        // A failed detail load leaves the screen, and the safe call skips logging
                        // when crashAnalytics is null.
                        findNavController().popBackStack()
                        crashAnalytics?.recordException(view.exception)
                    }
                }
            }
        }
        // The StateFlow replays its current value first: the screen rebuilt on return from the result
        // screen skips it, not opening that screen again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sonDeleteStateView.drop(1).collect { view ->
                when (view) {
                    SonDeleteStateView.Idle -> Unit
                    // The loading indicator shown here is hidden on both Success and Error.
                    SonDeleteStateView.Loading -> showLoading()
                    SonDeleteStateView.Success -> {
                        hideLoading()
                        // An empty bundle under REFRESH_SONS, set before navigating, signals
                        // whichever listener is registered for that key to reload the sons.
                        setFragmentResult(SonsConstants.REFRESH_SONS, bundleOf())
                        // true tells the result screen the unlink worked, and the Error branch
                        // passes false to the same destination.
                        findNavController().navigateSafely(
                            SonDetailsFragmentDirections.actionSonDetailsFragmentToSonUnlinkedResultFragment(
                                true
                            )
                        )
                    }

                    is SonDeleteStateView.Error -> {
                        hideLoading()
                        crashAnalytics?.recordException(view.exception)
                        findNavController().navigateSafely(
                            SonDetailsFragmentDirections.actionSonDetailsFragmentToSonUnlinkedResultFragment(
                                false
                            )
                        )
                    }
                }
            }
        }
        viewModel.sonDetails(navArgs.son)
    }

    override fun getTitle(): String = getString(R.string.son_toolbar_details)

    override fun getScreenName(): String = "son_details_screen"

    // Asks for confirmation before unlinking when a son credential is tapped
    internal fun handleClick(stuff: Pair<*, *>) {
        // Only the first element of the pair, the tapped row, is used, and the cast throws if it
        // is not a CredentialRow.
        val (view, _) = stuff
        view as CredentialRow
        when (view) {
            is CredentialRow.Item -> {
                // Rows that are not Items, or whose model is not a SonDetailCredential, are
                // ignored.
                when (view.model) {
                    is SonDetailCredential -> {
                        DialogSonDelete(parentFragmentManager).apply {
                            setPositiveCallback(object : PositiveActionCallback {
                                override fun onPositive() {
                                    // Deletes the son from the navigation arguments, not the
                                    // tapped row's model.
                                    viewModel.delete(navArgs.son)
                                }
                            })
                        }.showDialog()
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }

    }

}
