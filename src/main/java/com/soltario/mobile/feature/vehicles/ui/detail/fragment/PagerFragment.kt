/*
 * Shows one pager page as a list of credential rows with a shimmer placeholder, and leaves it to
 * each subclass to choose which state flow to watch and what a tap does. setupView attaches the
 * adapter, then collects the subclass's flow for as long as the view lives. Loading starts the
 * shimmer. Success stops and hides the shimmer and hands the rows to the adapter. Error stops and
 * hides the shimmer and reports the exception. Every page reads the same view model, which is
 * scoped to the parent fragment.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentRecyclerviewInFrameBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class PagerFragment : BaseFragment<FragmentRecyclerviewInFrameBinding, MainActivity, MyVehiclesDetailViewModel>(
    FragmentRecyclerviewInFrameBinding::inflate
) {
    companion object {}

    /**
     * Because this is a StateFlow, its current value is emitted first on collect, so a recreated
     * view shows the latest state at once.
     */
    abstract override fun observeState(): StateFlow<PagerStateView>
    abstract fun handleClick(rowAndContent: Pair<CredentialRow, CredentialRowContent>)
    // Shared with the parent detail fragment that hosts the pager
    protected val detailViewModel by viewModels<MyVehiclesDetailViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Lazy so the adapter outlives view recreation; setupView reattaches the same instance to each
     * new RecyclerView. A full list: the card's row opens on tap to show its buttons.
     */
    private val adapter by lazy { CredentialsAdapter(requireContext(), isCompact = false, action = PagerAdapterCallback(this)) }

    /**
     * Hands the base class the parent-scoped instance rather than one owned by this page.
     */
    override fun getViewModel(): BaseViewModel {
        return detailViewModel
    }

    override fun setupView() {
        requireBinding().recyclerView.adapter = adapter
        // Adds the decoration only when the list has none, so calling setupView again on the same
        // view does not stack decorations.
        if (requireBinding().recyclerView.itemDecorationCount == 0) {
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(requireBinding().recyclerView)
        }
        // Tied to the view's lifecycle, so a collector started here stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeState().collect { event ->
                when (event) {
                    is PagerStateView.Loading -> {
                        requireBinding().shimmerViewContainer.apply {
                            startShimmer()
                        }
                    }
                    is PagerStateView.Success -> {
                        requireBinding().shimmerViewContainer.apply {
                            stopShimmer()
                            setGone()
                        }
                        adapter.setItems(event.data)
                    }
                    is PagerStateView.Error -> {
                        requireBinding().shimmerViewContainer.apply {
                            stopShimmer()
                            setGone()
                        }
                        // If crashAnalyticsManager() returns null, nothing is recorded, and the
                        // list keeps whatever rows it already had.
                        crashAnalyticsManager()?.recordException(event.exception)
                    }
                }
            }

        }
    }
}
