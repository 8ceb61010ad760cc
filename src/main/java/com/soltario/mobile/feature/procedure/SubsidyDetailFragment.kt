/*
 * Shows a list of subsidy detail rows built from three reason arrays passed in the navigation
 * arguments. setupViews attaches the adapter, starts collecting the view model's state, and only
 * then calls load. The shimmer placeholder runs while the state is Loading and is stopped and
 * hidden on Success or Error, with Success rows handed to the adapter. Taps on rows open one of
 * two fixed web pages, chosen by the row's content type.
 */
package com.soltario.mobile.feature.procedure

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentSubsidyDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubsidyDetailFragment :
    BaseFragment<FragmentSubsidyDetailBinding, MainActivity, SubsidyDetailViewModel>(
        inflater = FragmentSubsidyDetailBinding::inflate,
    ) {

    private val args: SubsidyDetailFragmentArgs by navArgs()
    override val viewModel: SubsidyDetailViewModel by viewModel()

    override fun getThemeColor(): Int {
        return R.color.primaryColor
    }

    override fun getScreenName(): String {
        return "my_procedure_screen"
    }

    override fun getTitle(): String {
        return getString(R.string.procedure_subsidy_application_detail_title)
    }

    override fun getToolbar(): Toolbar {
        return binding.header.toolbar
    }

    /**
     * Lazy, so requireContext runs only on first use in setupViews, when the fragment is attached;
     * the same adapter instance is kept for the fragment's whole lifetime, across view
     * recreations.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): CredentialsAdapter =
        CredentialsAdapter(
            context = requireContext(),
            isCompact = false,
            action = this::handleClick,
        )

    override fun setupViews() {
        binding.recyclerView.adapter = adapter

        // The guard stops decorations from stacking if setupViews runs again on the same
        // RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0)
            binding.recyclerView.addDefaultItemDecoration()

        // Collection is tied to the view's lifecycle scope, so it stops when the view goes away
        // rather than only when the fragment is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow keeps only the latest value, so the collector still ends on Success or
            // Error even if load finishes before collection resumes.
            viewModel.detailState.collect { state ->
                with(binding.shimmerViewContainer) {
                    when (state) {
                        is SubsidyDetailStateView.Loading -> startShimmer()
                        is SubsidyDetailStateView.Success -> {
                            stopShimmer()
                            setGone()
                            // toMutableList gives the adapter its own copy and leaves the state's
                            // list untouched.
                            adapter.setItems(state.details.toMutableList())
                        }
                        is SubsidyDetailStateView.Error -> {
                            stopShimmer()
                            setGone()
                        }
                    }
                }
            }
        }

        // Reading args here is what triggers fromBundle, so a missing argument key throws at this
        // point.
        viewModel.load(args.luzReasons, args.gasReasons, args.garrafaReasons)
    }

    /**
     * Only the second element of the pair decides the action; the row is ignored here.
     */
    private fun handleClick(pair: Pair<CredentialRow, CredentialRowContent?>) {
        // InformationContact opens one page, while PrimaryButton and Body open another. Every
        // other content type, including null, does nothing.
        when (val content = pair.second) {
            is CredentialRowContent.InformationContact -> {
                IntentUtils.openUrl(
                    requireContext(),
                    "https://www.argentina.gob.ar/subsidios",
                )
            }

            is CredentialRowContent.PrimaryButton,
            is CredentialRowContent.Body,
            -> {
                IntentUtils.openUrl(
                    requireContext(),
                    "https://tramitesadistancia.gob.ar/tramitesadistancia/detalle-tipo?id=6048",
                )
            }

            else -> {}
        }
    }
}
