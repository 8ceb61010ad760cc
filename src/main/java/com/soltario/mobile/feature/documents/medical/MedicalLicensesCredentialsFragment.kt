/*
 * Shows the medical-license credentials as a list and opens a credential's detail when a row is
 * tapped. setUp attaches the adapter and then collects the view model's state flow. Loading runs
 * the shimmer placeholder, Success hides it and hands the rows to the adapter, and Error hides it
 * and reports the exception. Row taps reach handleClick through the adapter's action callback.
 */
package com.soltario.mobile.feature.documents.medical

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.MedicalLicenseCredential
import com.soltario.mobile.databinding.FragmentMedicalLicensesCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicalLicensesCredentialsFragment :
    BaseFragment<FragmentMedicalLicensesCredentialsBinding, MainActivity, MedicalLicensesCredentialsViewModel>(
        FragmentMedicalLicensesCredentialsBinding::inflate
    ) {
    override val viewModel: MedicalLicensesCredentialsViewModel by viewModel()
    /**
     * Built on first use in setUp, which needs the fragment attached for requireContext; the same
     * adapter is reused if the view is recreated.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(
            requireContext(),
            isCompact = false,
            action = ::handleClick
        )
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    override fun getToolbarColor(): Int = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar


    override fun setUp() {
        binding.recyclerView.adapter = adapter
        // Adds the decoration only while none is present, so running setUp again on the same
        // RecyclerView does not stack a second one.
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed; because
        // this is a StateFlow, a new view first receives the latest state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.medicalLicensesCredentialsStateView.collect { state ->
                when (state) {
                    MedicalLicensesCredentialsStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is MedicalLicensesCredentialsStateView.Success ->
                        binding.apply {
                            binding.shimmerViewContainer.stopShimmer()
                            binding.shimmerViewContainer.setGone()
                            // Hands the adapter a mutable copy of the rows.
                            adapter.setItems(state.data.toMutableList())
                        }

                    is MedicalLicensesCredentialsStateView.Error -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // On error the list stays empty, and the exception is recorded only when
                        // crashAnalyticsManager() returns a non-null manager.
                        crashAnalyticsManager()?.recordException(
                            state.exception
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores rows that are not CredentialRow.Item and items whose model is not a
     * MedicalLicenseCredential; the detail gets imagen and qr with nulls dropped, so a license
     * without qr shows only its imagen.
     */
    private fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        val row = pair.first
        if (row !is CredentialRow.Item) return
        val cred = row.model
        if (cred !is MedicalLicenseCredential) return
        val section = getString(R.string.medical_licenses)
        showCredentialDetail(
            listOfNotNull(cred.imagen, cred.qr),
            CredentialSection(section, R.color.primaryColor, R.color.primaryColor)
        )
    }

    override fun getScreenName(): String = "medical_licenses_screen"
    override fun getTitle(): String = getString(R.string.medical_licenses)
}
