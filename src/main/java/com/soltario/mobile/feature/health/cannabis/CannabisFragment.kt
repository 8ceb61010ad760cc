/*
 * Shows the user's cannabis program registration credentials as a list and lets them open the
 * credential images or download the document. The fragment collects the view model's state flow.
 * It runs a shimmer while loading, then hides it and hands the rows to CredentialsAdapter on
 * success. Taps come back from the adapter through handleClick. A primary-button tap on a cannabis
 * item opens its images, and any other tap on that item asks the view model to download the
 * document.
 */
package com.soltario.mobile.feature.health.cannabis

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.gone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential
import com.soltario.mobile.databinding.FragmentCannabisBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CannabisFragment :
    BaseFragment<FragmentCannabisBinding, MainActivity, CannabisViewModel>(FragmentCannabisBinding::inflate) {

    override val viewModel: CannabisViewModel by viewModel()
    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override fun getThemeColor(): Int = R.color.primaryColor

    /**
     * Lazy because requireContext only works once the fragment is attached, so the adapter is
     * first built when setupView assigns it to the list.
     */
    private val adapter by lazy {
        CredentialsAdapter(requireContext(), action = ::handleClick)
    }

    override fun setupView() {
        binding.recyclerView.adapter = adapter

        // Only decorate the list once
        if (binding.recyclerView.itemDecorationCount == DEFAULT_VALUE)
            a_2.addDefaultItemDecoration(binding.recyclerView)

        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Because the source is a StateFlow, a recreated view gets the latest state at once,
        // without a new load.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cannabisStateView.collect {
                when (it) {
                    CannabisStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is CannabisStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()

                        // The adapter is given a new mutable copy, so the state's list is never
                        // changed by it.
                        adapter.setItems(it.data.toMutableList())
                    }

                    is CannabisStateView.Error -> {
                        // Error dismisses the shimmer; the exception is recorded only when
                        // crashAnalyticsManager is non-null, and the list is left as it is.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()
                        // The view model never resets this state, so the screen stays without rows
                        // until a new view model loads again.
                        crashAnalyticsManager?.recordException(it.exception)
                    }
                }
            }
        }
    }

    /**
     * The pair holds the tapped row and the part of it that was tapped. A null part falls through
     * to the download branch. Rows that are not Item, or whose model is not a CannabisCredential,
     * do nothing.
     */
    private fun handleClick(dataRow: Pair<CredentialRow, CredentialRowContent?>) {
        val (rowData, actionType) = dataRow

        when {
            rowData is CredentialRow.Item -> when {
                rowData.model is CannabisCredential -> {
                    when {
                        actionType is CredentialRowContent.PrimaryButton -> {
                            val subTitle =
                                getString(R.string.cannabis_program_registration) + " - " + rowData.model.rol

                            showCredentialImages(
                                listOfNotNull(rowData.model.frente, rowData.model.dorso, rowData.model.qr),
                                CredentialSection(subTitle, R.color.primaryColor, R.color.primaryColor)
                            )
                        }

                        else -> {
                            viewModel.downloadReprocann(rowData.model)
                        }
                    }
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.cannabis_program_registration)

    override fun getScreenName(): String = "cannabis_screen"

    companion object {
        /**
         * Zero decorations marks a list that has not been decorated yet.
         */
        private const val DEFAULT_VALUE = 0
    }
}
