/*
 * Shows the credential rows for one DNI that is passed in through navigation arguments. During
 * setup the fragment attaches the list adapter, begins collecting the view model's state flow, and
 * only after that asks for the load. A loading state starts the shimmer and empties the list. A
 * success stops and hides the shimmer and fills the list. An error is recorded and the screen is
 * left by popping the back stack.
 */
package com.soltario.mobile.feature.dni.fragment.details

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentDniDetailBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DniDetailFragment :
    BaseFragment<FragmentDniDetailBinding, MainActivity, DniDetailsViewModel>(FragmentDniDetailBinding::inflate) {

    override fun getScreenName(): String = "dni_details_screen"

    private val args: DniDetailFragmentArgs by navArgs()

    private val adapter: CredentialsAdapter by lazy { CredentialsAdapter(requireContext()) {} }

    override val viewModel: DniDetailsViewModel by inject()

    override fun getThemeColor(): Int {
        return R.color.primaryColor
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTitle(): String {
        return getString(R.string.lb_smart_dni_title)
    }

    override fun getToolbar(): Toolbar {
        return binding.header.toolbar
    }

    override fun initViews() {
        binding.recyclerView.adapter = adapter

        // Collection is bound to the view lifecycle scope, so it ends when the view is destroyed.
        // Because the source is a StateFlow, the current value arrives first, and it starts as
        // Loading.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.details.collect { state ->
                when (state) {
                    is DniDetailStateView.Loading -> {
                        binding.shimmerViewContainer.apply {
                            startShimmer()
                            setVisible()
                        }
                        adapter.setItems(emptyList())
                    }

                    is DniDetailStateView.Success -> {
                        binding.shimmerViewContainer.apply {
                            stopShimmer()
                            setGone()
                        }
                        // The rows are copied into a mutable list because that is the form the
                        // adapter's setItems is given here.
                        adapter.setItems(state.data.toMutableList())
                    }

                    is DniDetailStateView.Error -> {
                        crashAnalytics?.recordException(state.exception)
                        findNavController().popBackStack()
                    }
                }

            }
        }
        
        // The load is posted to the root view to run 200 ms later, so it starts after collection
        // has begun. The request itself runs in the view model's scope, not in this fragment's.
        binding.root.postDelayed({
            viewModel.loadDetails(args.dni)
        }, 200)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
