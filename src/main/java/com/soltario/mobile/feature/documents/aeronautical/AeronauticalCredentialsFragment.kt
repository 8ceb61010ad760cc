/*
 * Shows the user's aeronautical credentials as a list and opens a row's images when it is tapped.
 * initViews attaches the adapter and a single item decoration, then collects the view model's
 * state flow in the view lifecycle scope. Loading starts the shimmer placeholder. Success stops
 * and hides the shimmer and fills the adapter. Error stops and hides the shimmer and reports the
 * exception. A tap on a credential row goes through the adapter's action into
 * addCredentialSection, which passes the non-null image URLs to showCredentialImages.
 */
package com.soltario.mobile.feature.documents.aeronautical

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.AeronauticalCredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel
import com.soltario.mobile.databinding.FragmentAeronauticalCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AeronauticalCredentialsFragment :
    BaseFragment<
        FragmentAeronauticalCredentialsBinding,
        MainActivity,
        AeronauticalCredentialsViewModel,
    >(
        bindingInflater = FragmentAeronauticalCredentialsBinding::inflate,
    ) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override val viewModel: AeronauticalCredentialsViewModel by viewModel()
    override val screenViewModel: BaseViewModel
        get() = viewModel
    override val screenName: String
        get() = "aeronautical_credentials_screen"
    override val toolbar: Toolbar
        get() = requireBinding().header.toolbar
    override val themeColor: Int
        get() = R.color.primaryColor
    override val title: String
        get() = getString(R.string.aeronautical_licences)

    /**
     * Built lazily because requireContext needs an attached fragment; the first access is in
     * initViews, and the same instance is reused if the view is created again.
     */
    private val adapter by lazy {
        CredentialsAdapter(requireContext(), isCompact = false, action = { (item, _) ->
            if (item is CredentialRow.Item) {
                // Only CredentialRow.Item rows react to a tap, and only for the two model types
                // below; any other model does nothing. Both branches pass the front, back and QR
                // images in that order.
                when (val value = item.model) {
                    is CMACredentialModel ->
                        addCredentialSection(
                            getString(R.string.aeronautical_medical_certification),
                            value.imagenes.front,
                            value.imagenes.back,
                            value.imagenes.qr,
                        )

                    is AeronauticalCredentialModel ->
                        addCredentialSection(
                            title = value.licenceName,
                            value.images.front,
                            value.images.back,
                            value.images.qr,
                        )
                }
            }
        })
    }

    /**
     * Null URLs are dropped and the order is kept: a front and QR with a null back give a list of
     * two, front then QR. The section uses primaryColor for both of its colours.
     */
    fun addCredentialSection(
        title: String,
        vararg imageUrls: String?,
    ) {
        val cleanUrls = imageUrls.filterNotNull()
        showCredentialImages(cleanUrls, CredentialSection(title, R.color.primaryColor, R.color.primaryColor))
    }

    override fun initViews() {
        requireBinding().recyclerView.adapter = adapter
        // Avoid stacking decorations when the view is set up again.
        if (requireBinding().recyclerView.itemDecorationCount == 0) {
            requireBinding().recyclerView.addDefaultItemDecoration()
        }

        // The collection is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed. Because a StateFlow replays its current value, a recreated view gets the
        // latest state straight away.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aeronauticalCredentialsStateView.collect { state ->
                when (state) {
                    AeronauticalCredentialsStateView.Loading -> {
                        requireBinding().shimmerViewContainer.startShimmer()
                    }

                    is AeronauticalCredentialsStateView.Success -> {
                        requireBinding().shimmerViewContainer.stopShimmer()
                        requireBinding().shimmerViewContainer.setGone()
                        adapter.setItems(state.data)
                    }

                    is AeronauticalCredentialsStateView.Error -> {
                        // The shimmer is dismissed; the error is recorded only if a crash manager
                        // is present.
                        requireBinding().shimmerViewContainer.stopShimmer()
                        requireBinding().shimmerViewContainer.setGone()
                        crashAnalyticsManager()?.recordException(state.exception)
                    }
                }
            }
        }
    }
}
