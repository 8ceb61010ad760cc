/*
 * Shows the list of associated children in a RecyclerView, driven by the states SonsViewModel
 * emits. setUpViews attaches the adapter, asks the view model to load, then collects
 * sonsStateView. Loading shows the shimmer and clears the rows, Success hides it and shows the
 * rows, and Error hides it and reports to crash analytics. Taps come back through the adapter
 * callback built in createAdapter, which opens a child's credentials or the add screen.
 */
package com.soltario.mobile.feature.sons.fragment.list

import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.databinding.FragmentSonsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.sons.contants.SonsConstants
import com.soltario.mobile.feature.authenticator.ui.fragment.FunctionDispatcher
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonsFragment : BaseFragment<FragmentSonsBinding, MainActivity, SonsViewModel>(
    FragmentSonsBinding::inflate
) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getPrimaryColorRes(): Int = R.color.primaryColor

    override fun getScreenName(): String = "my_sons_screen"

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getTitle(): String = getString(R.string.my_children)

    /**
     * Resolved lazily through Koin's viewModel delegate; getViewModel hands the same instance to
     * the base class.
     */
    override val viewModel: SonsViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Built on first access in setUpViews, and createAdapter calls requireContext, so that access
     * must happen while attached; being held by the fragment rather than the view, the same
     * adapter is reattached when the view is recreated.
     */
    private val adapter by lazy { createAdapter() }

    override fun setUpViews() {
        binding.recyclerView.adapter = adapter
        // Decorate the list only once
        if (binding.recyclerView.itemDecorationCount == 0) {
            a_2.addDefaultItemDecoration(binding.recyclerView)
        }
        // Requests a load each time setUpViews runs; results reach the screen only through
        // sonsStateView below.
        viewModel.sons()

        // Collection is tied to the view's lifecycle scope, so it ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sonsStateView.collect { sonsStateView ->
                when (sonsStateView) {
                    is SonsStateView.Success -> {
                        // Logging is skipped when no crash analytics manager is available, but the
                        // rows are shown either way.
                        getCrashAnalyticsManager()?.let {
                            f.logMessage(
                                "message",
                                "The list of associated children could be obtained",
                                it,
                                "SONS"
                            )
                        }
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(sonsStateView.sons)
                    }

                    is SonsStateView.Error -> {
                        // The breadcrumb carries the HTTP code and the exception message, which
                        // may be null, and is written before the exception itself is recorded.
                        getCrashAnalyticsManager()?.logBreadcrumb(
                            "SONS", mapOf(
                                "message" to "The list of associated children could not be obtained",
                                "httpCode" to sonsStateView.httpCode,
                                "httpMessage" to sonsStateView.exception.message
                            )
                        )
                        getCrashAnalyticsManager()?.recordException(sonsStateView.exception)
                        // Rows are left untouched here, so after a Loading state the list stays
                        // empty.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                    }

                    // Loading is a singleton object, so it is matched by equality rather than with
                    // is.
                    SonsStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerViewContainer.setVisible()
                        // Clears the previous rows so they are not shown under the shimmer.
                        adapter.setItems(emptyList())
                    }
                }
            }
        }
        // Listens under the refresh key, so a child linked or unlinked on another screen reloads
        // the list.
        setFragmentResultListener(SonsConstants.REFRESH_SONS) { key, bundle -> FunctionDispatcher(this, 3)(key, bundle) }
    }


    /**
     * Each click arrives as a pair, destructured into the tapped row and its content; only Card
     * rows react, and every other row is ignored.
     */
    internal fun createAdapter(): CredentialsAdapter {
        return CredentialsAdapter(requireContext()) {
            val (row, view) = it
            when (row) {
                is CredentialRow.Card -> {
                    when (view) {
                        is CredentialRowContent.ItemRow -> {
                            // Only Son models navigate; any other model falls through silently
                            // because this when has no else branch.
                            when (val model = view.model) {
                                is Son -> {
                                    getCrashAnalyticsManager()?.logBreadcrumb(
                                        "SONS",
                                        mapOf(
                                            "message" to "See credentials son",
                                            "dni" to model.dni,
                                            "name" to model.name + " " + model.lastName
                                        )
                                    )
                                    // The Son reaches the credential screen inside the Bundle that
                                    // SonsFragmentDirections builds under the key son.
                                    findNavController().navigateSafely(SonsFragmentDirections.actionSonFragmentToSonCredentialFragment(son = model))
                                }
                            }
                        }

                        is CredentialRowContent.SecondaryButton -> {
                            // The secondary button opens the add screen by action id, passing no
                            // arguments.
                            f.navigate(
                                R.id.action_sonFragment_to_sonAddFragment,
                                findNavController()
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
