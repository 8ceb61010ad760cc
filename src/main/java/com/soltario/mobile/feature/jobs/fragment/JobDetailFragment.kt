/*
 * Shows one job's credential rows in a list. The job from the navigation arguments is handed to
 * the Koin-built view model, and the view model's state flow is collected while the view lives.
 * Success puts the details into the adapter and hides the shimmer placeholder, while Loading
 * leaves the screen as it is. Tapping an information-contact row of a job card opens that row's
 * informationId as a URL, and the toolbar title shows the job's razonSocial.
 */
package com.soltario.mobile.feature.jobs.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.databinding.FragmentJobDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.jobs.JobDetailViewModel
import com.soltario.mobile.feature.jobs.JobDetailsViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JobDetailFragment :
    BaseFragment<FragmentJobDetailBinding, MainActivity, JobDetailViewModel>(FragmentJobDetailBinding::inflate) {

    /**
     * Read lazily from the fragment arguments, so the job exists only once arguments are attached;
     * the view model factory and the title both depend on it.
     */
    internal val navArgs by navArgs<JobDetailFragmentArgs>()

    /**
     * parametersOf passes the job to Koin only when the view model is first created; later reads
     * reuse that instance.
     */
    private val jobDetailViewModel by viewModel<JobDetailViewModel> {
        parametersOf(
            navArgs.job
        )
    }

    override val screenName: String
        get() = "job_detail_screen"

    /**
     * Lazy because requireContext throws before the fragment is attached; every row tap is routed
     * back to handleClick.
     */
    private val adapter by lazy { CredentialsAdapter(requireContext(), action = ::handleClick) }

    override val title: String
        get() = navArgs.job.razonSocial

    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override val primaryColorRes: Int
        get() = R.color.primaryColor

    override fun setupViews() {
        // Configurar el adaptador
        binding.recyclerView.adapter = adapter

        // Add the item decoration only once
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collection runs on the view's lifecycle scope, so it stops when the view is
        // destroyed. Loading deliberately changes nothing and leaves the shimmer visible.
        viewLifecycleOwner.lifecycleScope.launch {
            jobDetailViewModel.jobDetailStateView.collect { state ->
                when(state) {
                    is JobDetailsViewState.Loading -> {

                    }
                    is JobDetailsViewState.Success -> {

                        // The shimmer is hidden after the items are set, so even a Success with an
                        // empty details list removes the placeholder.
                        adapter.setItems(state.details)

                        binding.run {
                            shimmerViewContainer.visibility = View.GONE
                        }

                    }
                }
            }
        }

    }

    /**
     * Acts only when the row is a Card whose model is a Job and the content is InformationContact.
     * A null second element, any other row or content type, or a null informationId does nothing.
     */
    internal fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {

        val credentialRow = pair.first
        when {
            credentialRow is CredentialRow.Card && credentialRow.model is Job -> {
                val credentialRowContent = pair.second
                when {
                    credentialRowContent is CredentialRowContent.InformationContact -> {
                        credentialRowContent.informationId?.let { url ->
                            IntentUtils.openUrl(requireContext(), url)
                        }
                    }
                }
            }
        }

    }

    /**
     * Exposes the same Koin instance that setupViews collects from, so BaseFragment and this
     * fragment share one view model.
     */
    override val viewModel: JobDetailViewModel
        get() = jobDetailViewModel
}
