/*
 * Shows the user's medical prescription credentials in a list and opens a detail screen when one
 * is tapped. initViews attaches the adapter, then collects the view model's state stream: Loading
 * starts the shimmer placeholder, Success hides it and replaces the list contents, and Error hides
 * it and reports the exception. Taps reach the adapter's action, which navigates only for
 * prescription cards and passes the tapped model through the generated directions.
 */
package com.soltario.mobile.feature.health.precription

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import com.soltario.mobile.databinding.FragmentMedicalPrescriptionsCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicalPrescriptionsCredentialsFragment : BaseFragment<FragmentMedicalPrescriptionsCredentialsBinding, MainActivity, MedicalPrescriptionsCredentialsViewModel>(FragmentMedicalPrescriptionsCredentialsBinding::inflate) {
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Koin supplies this view model, and getViewModel hands the same instance to the base class.
     */
    override val viewModel: MedicalPrescriptionsCredentialsViewModel by viewModel()

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getTitle() = getString(R.string.medical_prescriptions_title)

    override fun getScreenName(): String = "medical_prescriptions_credentials_screen"

    /**
     * The adapter is built on first access in initViews, because requireContext only succeeds once
     * the fragment is attached. It is a fragment property, so the same adapter is reused if the
     * view is recreated.
     */
    private val adapter by lazy {
        // The action gets a row and its content. It navigates only when the row is a Card, the
        // content is ItemRowDouble and the model is a MedicalPrescription; any other tap does
        // nothing.
        CredentialsAdapter(requireContext(), action = { (row, credential) ->
            if (row is CredentialRow.Card) {
                if (credential is CredentialRowContent.ItemRowDouble) {
                    credential.model.let { model ->
                        if (model is MedicalPrescription) {
                            findNavController().navigateSafely(
                                MedicalPrescriptionsCredentialsFragmentDirections.actionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment(
                                    model
                                )
                            )
                        }
                    }
                }
            }
        })
    }
    override fun getThemeColorRes() = R.color.primaryColor

    override fun initViews()  {
            binding.recyclerView.adapter = adapter
            // The decoration is added only when the RecyclerView has none, so calling initViews
            // again on the same view does not stack decorations.
            if (binding.recyclerView.itemDecorationCount == 0) {
                com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(binding.recyclerView)
            }
        // The collector is tied to the view lifecycle and stops when that scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state is handled in order. A later Success replaces the whole list and
            // does not append to it.
            viewModel.medicalPrescriptionsCredentialsStateView.collect { state ->
                when (state) {
                    is MedicalPrescriptionsCredentialsStateView.Error -> {
                        // Errors dismiss the shimmer and are recorded, unless crashAnalyticsManager
                        // is null. The list is left as it was.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        crashAnalyticsManager?.recordException(state.exception)
                    }

                    MedicalPrescriptionsCredentialsStateView.Loading -> {
                        // Loading only starts the animation and does not change the container's
                        // visibility.
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is MedicalPrescriptionsCredentialsStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // toMutableList passes the adapter a new list, so state.data itself is not
                        // the list the adapter receives.
                        adapter.setItems(state.data.toMutableList())
                    }
                }
            }
        }
    }
}
