/*
 * Shows the credential rows for one prescription passed in through navigation arguments.
 * setupViews attaches the adapter, starts collecting the view model's detail state for the view's
 * lifetime, then asks the view model to load the prescription. Loading runs the shimmer
 * placeholder, Success hides it and hands the rows to the adapter, and Error hides it and reports
 * the exception.
 */
package com.soltario.mobile.feature.health.precription.details

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentPrescriptionDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicalPrescriptionDetailFragment : BaseFragment<
    FragmentPrescriptionDetailBinding,
    MainActivity,
    MedicalPrescriptionDetailViewModel,
    >(FragmentPrescriptionDetailBinding::inflate) {
    companion object {
        private const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
    }

    override val screenName: String = "medical_prescriptions_detail_credentials_screen"
    override val title: String
        get() = getString(R.string.prescription_detail_title)
    private val args: MedicalPrescriptionDetailFragmentArgs by navArgs()
    /**
     * Resolved through Koin and also returned by the viewModel override, so the base class and
     * this fragment use one instance.
     */
    private val detailViewModel: MedicalPrescriptionDetailViewModel by viewModel()
    override val toolbar: Toolbar
        get() = binding.header.toolbar
    override val viewModel: MedicalPrescriptionDetailViewModel
        get() = detailViewModel

    /**
     * Created lazily because requireContext only works once the fragment is attached; its first
     * use is in setupViews.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(requireContext(), false) {}
    }

    override val primaryColorRes: Int = R.color.primaryColor

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // Avoid stacking decorations when the view is set up again
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again with each call of setupViews.
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.detailState.collect { state ->
                when (state) {
                    is MedicalPrescriptionDetailStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is MedicalPrescriptionDetailStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // The adapter gets a new mutable copy of the rows rather than the state's
                        // own list.
                        adapter.setItems(state.data.toMutableList())
                    }

                    is MedicalPrescriptionDetailStateView.Error -> {
                        // On error the placeholder is dismissed. The exception is recorded only
                        // when a crash analytics manager is available.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        getCrashAnalyticsManager()?.recordException(state.exception)
                    }
                }
            }
        }
        // Runs on every setupViews call, so recreating the view requests the prescription again.
        detailViewModel.load(args.medicalPrescription)
    }
}
