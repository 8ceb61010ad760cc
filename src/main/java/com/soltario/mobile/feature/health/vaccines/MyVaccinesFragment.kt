/*
 * Shows vaccine credentials in a list that is driven by the view model's state flow. setupViews
 * wires the adapter, the refresh menu and pull-to-refresh. It then collects states on the view
 * lifecycle and finally asks the view model for the vaccines. Loading shows a shimmer when the
 * list is empty and the refresh spinner otherwise. A result replaces the rows, and an error only
 * hides the indicators and records the exception.
 */
package com.soltario.mobile.feature.health.vaccines

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.databinding.FragmentMyVaccinesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyVaccinesFragment :
    BaseFragment<FragmentMyVaccinesBinding, MainActivity, MyVaccinesViewModel>(
        FragmentMyVaccinesBinding::inflate
    ) {
    companion object {
        const val defaultPosition = 0

        /**
         * Builds the list adapter. Only the secondary button on a card whose model is a vaccines
         * information credential reacts, by opening a fixed web page; every other row action is
         * ignored.
         */
        private fun MyVaccinesFragment.createAdapter() = CredentialsAdapter(
            context = requireContext(),
            isCompact = false,
            action = { (row, content) ->
                if (row is CredentialRow.Card && row.model is VaccinesInformationCredential) {
                    if (content is CredentialRowContent.SecondaryButton) {
                        IntentUtils.openUrl(requireContext(), "https://www.argentina.gob.ar/soltario/vacunas")
                    }
                }
            }
        )
    }

    override val themeColor: Int
        get() = R.color.primaryColor

    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override val screenName: String
        get() = "my_vaccines_screen"

    override val title: String
        get() = getString(R.string.my_vaccines)

    /**
     * True between a Loading state and the next result or error.
     */
    internal var loading = false
    /**
     * Lazy because the adapter calls requireContext, which works only once the fragment is
     * attached.
     */
    private val adapter by lazy { createAdapter() }

    override val viewModel: MyVaccinesViewModel by viewModel<MyVaccinesViewModel>()

    override fun setupViews() {
        with(binding) {
            recyclerView.adapter = adapter
            // The guard keeps a repeated setupViews on the same RecyclerView from stacking a
            // second default decoration.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addDefaultItemDecoration()
            }
        }

        with(toolbar) {
            // Clearing first keeps the refresh item from being inflated twice when the toolbar
            // already holds a menu.
            menu.clear()
            inflateMenu(R.menu.toolbar_menu_refresh)
            setOnMenuItemClickListener(MyVaccinesFragmentListener(this@MyVaccinesFragment))
        }

        binding.pullToRefresh.setOnRefreshListener(MyVaccinesFragmentListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vaccinesStateView.collect { stateView ->
                when (stateView) {
                    VaccinesStateView.Loading -> {
                        loading = true
                        // An empty adapter means nothing has been shown yet, so the shimmer
                        // placeholder appears. When rows are already present they stay, and the
                        // pull-to-refresh spinner shows instead.
                        if (adapter.items.size == 0) {
                            binding.shimmerViewContainer.setVisible()
                            binding.shimmerViewContainer.startShimmer()
                            adapter.setItems(emptyList())
                        } else {
                            binding.pullToRefresh.isRefreshing = true
                        }
                    }

                    is VaccinesStateView.Vaccines -> {
                        loading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(stateView.vaccines)
                        // Reattach the adapter so the whole list is rebound
                        binding.recyclerView.adapter = null
                        binding.recyclerView.adapter = adapter
                    }

                    is VaccinesStateView.Error -> {
                        loading = false
                        binding.pullToRefresh.isRefreshing = false
                        // Errors are recorded and the shimmer is dismissed; the current rows stay
                        // as they were.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        crashAnalyticsManager?.recordException(stateView.exception)
                    }
                }
            }
        }

        // Triggers the fetch on each view setup; its states arrive through the collector launched
        // above.
        viewModel.getMyVaccines()
    }
}
