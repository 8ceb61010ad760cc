/*
 * Shows the user's educational degree credentials as a list and lets them download a certificate.
 * setUpViews attaches the adapter and starts collecting the view model's state stream on the view
 * lifecycle scope, then asks the view model to load. Loading starts the shimmer placeholder.
 * Success hides the shimmer and hands the rows to the adapter. Error hides it and reports the
 * exception. Taps on a row's buttons go back to the view model through the adapter's action
 * callback.
 */
package com.soltario.mobile.feature.documents.educationalDegrees

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Certificado
import com.soltario.mobile.databinding.FragmentEducationalDegreesCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EducationalDegreesFragment :
    BaseFragment<FragmentEducationalDegreesCredentialsBinding, MainActivity, EducationalDegreesViewModel>(
        FragmentEducationalDegreesCredentialsBinding::inflate
    ) {

    override val viewModel by viewModel<EducationalDegreesViewModel>()

    override fun getScreenName(): String = "educational_degrees_screen"

    /**
     * Built lazily so requireContext is called only on first access, which happens in setUpViews
     * once the fragment has a context.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(
            requireContext(),
            isCompact = false,
            action = { (row, rowContent) ->
                when (row) {
                    is CredentialRow.Item -> {
                        val content = row.model
                        // Only the primary button of a certificate row triggers a download
                        if (content is Certificado && rowContent is CredentialRowContent.PrimaryButton) {
                            viewModel.downloadEducationalDegree(degree = content)
                        }
                    }

                    else -> {}
                }
            }
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTitle(): String = getString(R.string.educational_degrees_credential)

    override fun getToolbar(): Toolbar {
        return binding.header.toolbar
    }

    override fun getToolbarColorRes(): Int = R.color.primaryColor

    override fun setUpViews() {
        binding.recyclerView.adapter = this.adapter

        // The collector is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed and never touches a binding that has gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.educationalDegreesStateView.collect { view ->
                when (view) {
                    EducationalDegreesStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }
                    is EducationalDegreesStateView.Success -> {
                        // The shimmer is hidden on Success and on Error.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        this@EducationalDegreesFragment.adapter.setItems(view.data)
                    }

                    is EducationalDegreesStateView.Error -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // If no crash analytics manager is available, the error is dropped, and
                        // the list keeps whatever items it already had.
                        getCrashAnalyticsManager()?.recordException(view.exception)
                    }
                }
            }
        }
        viewModel.loadEducationalDegrees()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
