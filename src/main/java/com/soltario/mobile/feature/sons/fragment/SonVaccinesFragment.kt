/*
 * Shows a child's vaccine records in a list driven by the state flow of SonVaccinesViewModel.
 * setupViews wires the adapter, the refresh menu and pull-to-refresh, launches a collector on the
 * state flow, and only then asks the view model to load vaccines for the son from the navigation
 * arguments. Loading shows a shimmer on an empty list or the swipe spinner otherwise; Vaccines
 * replaces the rows; Error clears both indicators and records the exception. Clicks on rows come
 * back to handleClick, which reacts only on vaccine information cards.
 */
package com.soltario.mobile.feature.sons.fragment

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.addItemDecoration
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.databinding.FragmentSonVaccinesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.sons.fragment.vaccines.SonVaccinesStateView
import com.soltario.mobile.feature.sons.fragment.vaccines.SonVaccinesViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonVaccinesFragment :
    BaseFragment<FragmentSonVaccinesBinding, MainActivity, SonVaccinesViewModel>(
        FragmentSonVaccinesBinding::inflate,
    ) {
    /**
     * Read from the fragment arguments through SonVaccinesFragmentArgs.fromBundle, which throws if
     * son is missing or null.
     */
    internal val args: SonVaccinesFragmentArgs by navArgs()

    private val vaccinesViewModel: SonVaccinesViewModel by viewModel()

    /**
     * Set true on a Loading state and false again on the next Vaccines or Error state.
     */
    internal var isLoading = false

    /**
     * Lazy because requireContext() only works once the fragment is attached; every row click is
     * passed to handleClick with the row and the tapped content.
     */
    private val adapter: CredentialsAdapter by lazy {
        CredentialsAdapter(requireContext(), action = ::handleClick)
    }

    override fun getPrimaryColor() = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getViewModel(): BaseViewModel = vaccinesViewModel

    override fun setupViews() {
        binding.recyclerView.adapter = adapter

        // Adds the divider only when the RecyclerView has no decoration yet, so a second call does
        // not stack dividers.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration()
        }

        // Clearing first keeps the refresh item from appearing twice if the toolbar already holds
        // a menu.
        getToolbar().menu.clear()
        getToolbar().inflateMenu(R.menu.toolbar_menu_refresh)

        // The menu item and the swipe gesture each get their own listener instance, both built on
        // this fragment.
        getToolbar().setOnMenuItemClickListener(SonVaccinesRefreshListener(this))

        binding
            .pullToRefresh
            .setOnRefreshListener(
                SonVaccinesRefreshListener(this),
            )

        // The collector is tied to the view lifecycle and stops when that scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            vaccinesViewModel.sonVaccinesStateView.collect { state ->
                when (state) {
                    SonVaccinesStateView.Loading -> {
                        isLoading = true
                        // With no rows yet the shimmer placeholder stands in for the list; with
                        // rows already shown they stay and only the swipe spinner appears.
                        if (adapter.items.size == 0) {
                            binding.shimmerViewContainer.setVisible()
                            binding.shimmerViewContainer.startShimmer()
                            adapter.setItems(listOf())
                        } else {
                            binding.pullToRefresh.isRefreshing = true
                        }
                    }
                    is SonVaccinesStateView.Vaccines -> {
                        isLoading = false
                        binding.pullToRefresh.isRefreshing = false
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // Replaces every row at once; an empty list leaves the screen blank with
                        // no placeholder.
                        adapter.setItems(state.vaccines)
                    }
                    is SonVaccinesStateView.Error -> {
                        isLoading = false
                        binding.pullToRefresh.isRefreshing = false
                        // On error the list is left as it is; the spinner and shimmer are cleared.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        crashAnalyticsManager()?.recordException(state.exception)
                    }
                }
            }
        }
        // Called after the collector is launched, for the son given in the arguments.
        vaccinesViewModel.loadVaccines(args.son)
    }

    override fun getScreenName() = "son_vaccines_screen"

    /**
     * The son's name fills the format argument of the title string.
     */
    override fun getTitle(): String = getString(R.string.son_vacciones_title, args.son.name)

    private fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        val (row, extra) = pair
        // Only vaccine information cards open links
        if (row !is CredentialRow.Card || row.model !is VaccinesInformationCredential || extra == null) {
            return
        }
        val content = extra

        // A SecondaryButton opens one fixed vaccines page and an InformationContact opens another
        // fixed page; other contents on a vaccine card do nothing.
        when (content) {
            is CredentialRowContent.SecondaryButton ->
                IntentUtils.openUrl(
                    requireContext(),
                    "https://www.argentina.gob.ar/soltario/vacunas",
                )
            is CredentialRowContent.InformationContact ->
                IntentUtils.openUrl(
                    requireContext(),
                    "https://www.argentina.gob.ar/soltario/servicios/vacuna_covid",
                )
            else -> Unit
        }
    }
}
