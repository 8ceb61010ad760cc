/*
 * Lists the user's job-related credentials, driven by the view model's jobStateView flow. A
 * shimmer runs while loading and is stopped and hidden once jobs or an error arrive. initialize
 * attaches the adapter, starts collecting states on the view lifecycle, then asks for credentials.
 * The adapter reports taps to handleClick, which shows policy images, dials a phone, opens job
 * detail or starts a CUIL download, depending on the row and credential type.
 */
package com.soltario.mobile.feature.jobs.fragment

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.ArtCredential
import com.soltario.mobile.arch.features.credential.domain.model.CUILCredential
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.databinding.FragmentJobsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.jobs.JobsStateView
import com.soltario.mobile.feature.jobs.JobsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobsFragment : BaseFragment<FragmentJobsBinding, MainActivity, JobsViewModel>(FragmentJobsBinding::inflate) {

    override val viewModel by viewModel<JobsViewModel>()
    /**
     * Built on first use in initialize, since the adapter needs a context. The same instance is
     * reused if the view is recreated and is attached to the new RecyclerView.
     */
    private val adapter by lazy { createAdapter() }

    override val toolbar: Toolbar get() = binding.header.toolbar
    override val screenName: String get() = "my_job_screen"
    override val title: String get() = getString(R.string.my_jobs)
    override val themeColorRes: Int get() = R.color.primaryColor
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initialize() {
        binding.recyclerView.adapter = adapter
        // Adds a decoration only when none exists, so running initialize again on the same
        // RecyclerView does not stack duplicate decorations.
        if (binding.recyclerView.itemDecorationCount == 0) {
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(binding.recyclerView)
        }

        // Collection is tied to the view lifecycleOwner's lifecycleScope and stops when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // An Error state only ends the shimmer and leaves any items the adapter already holds,
            // because only a Jobs state replaces the list.
            viewModel.jobStateView.collect { state ->
                when (state) {
                    JobsStateView.Loading -> binding.shimmerViewContainer.startShimmer()
                    is JobsStateView.Jobs -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(state.credentials)
                    }
                    is JobsStateView.Error -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                    }
                }
            }
        }

        // The fetch is requested after the collector is launched, and its outcome reaches the
        // screen only through jobStateView.
        viewModel.getCredentials()
    }

    /**
     * item pairs the tapped row with the part of it that was tapped, which can be null. Rows and
     * credentials not matched below are ignored.
     */
    private fun handleClick(item: Pair<CredentialRow, CredentialRowContent?>) {
        val row = item.first
        val action = item.second

        when (row) {
            is CredentialRow.Item -> {
                when (val credential = row.model) {
                    is ArtCredential -> {
                        // Only the primary button opens the policy images. Any other content,
                        // including null, dials the policy's consultation number instead.
                        if (action is CredentialRowContent.PrimaryButton) {
                            val title = getString(
                                R.string.my_jobs_employers,
                                credential.poliza.art.nombre
                            )
                            val imgBackgroundId = R.drawable.toolbar_background_home
                            // Null images are dropped, so a policy with a front image but no QR
                            // opens a section with a single image.
                            val imgUrlList = listOf(
                                credential.poliza.frente,
                                credential.poliza.qr
                            ).filterNotNull()
                            showSection(
                                imgUrlList,
                                CredentialSection(title, imgBackgroundId, R.color.primaryColor)
                            )
                        } else {
                            IntentUtils.dialPhone(requireContext(), credential.poliza.art.telefonoConsultas)
                        }
                    }
                    is Job -> {
                        findNavController().navigateSafely(
                            JobsFragmentDirections.actionJobsFragmentToJobDetailFragment(credential)
                        )
                    }
                    else -> Unit
                }
            }
            is CredentialRow.Card -> {
                // Among cards, only a CUIL credential reacts, and it does so by asking the view
                // model to download it.
                when (row.model) {
                    is CUILCredential -> viewModel.downloadCuil()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared as a JobsFragment extension so the adapter can call the private handleClick
         * through a reference bound to this fragment.
         */
        private fun JobsFragment.createAdapter(): CredentialsAdapter =
            CredentialsAdapter(requireContext(), false, action = ::handleClick)
    }
}
