/*
 * Shows a charge program's details without payments. The view model is built from the program id
 * in the navigation arguments, and its state flow drives a shimmer placeholder while loading and
 * then fills a credentials list. Taps on card rows go to ChargeRowClickHandler, which opens the
 * charge URL. The toolbar's back arrow first offers the tap to backPressListener and pops the back
 * stack only when no listener is set or the listener does not consume the tap.
 */
package com.soltario.mobile.feature.charges

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentChargesDetailsNoPaymentsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ChargesDetailsNoPaymentsFragment : BaseFragment<FragmentChargesDetailsNoPaymentsBinding, MainActivity, ChargesDetailsNoPaymentsViewModel>(
    FragmentChargesDetailsNoPaymentsBinding::inflate,
) {

    internal val navArgs by navArgs<ChargesDetailsNoPaymentsFragmentArgs>()

    override val themeColor = R.color.primaryColor
    override val toolbar: Toolbar get() = binding.header.toolbar
    /**
     * Koin's inject is lazy, so navArgs is read only on first use of viewModel, and the fragment's
     * arguments must be set by then.
     */
    override val viewModel by inject<ChargesDetailsNoPaymentsViewModel> { parametersOf(navArgs.charges.programaId) }
    private val adapter: CredentialsAdapter by lazy {
        // Lazy so that requireContext runs only after the fragment is attached; the handler keeps
        // a reference to this fragment for later taps.
        CredentialsAdapter(requireContext(), action = ChargeRowClickHandler(this@ChargesDetailsNoPaymentsFragment))
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getTitle(): String {
        return navArgs.charges.programa.capitalizeWords()
    }

    override fun getScreenName() = "charges_details_no_payments_screen"


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Collection runs in the view's lifecycle scope, so it stops when the view is
        // destroyed; the state flow replays its current value to the new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chargesDetailNoPaymentStateView.collect { state ->
                when (state) {
                    is ChargeDetailNoPaymentStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is ChargeDetailNoPaymentStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        adapter.setItems(state.details)
                    }
                }
            }
        }
        binding.header.toolbar.setNavigationOnClickListener {
            // A listener returning true has handled the back action, so the toolbar is not reset
            // and navigation is skipped.
            if (backPressListener == null || backPressListener?.onBackPressed() == false) {
                onSetupToolbar(ToolbarToolbehavior.DEFAULT)
                safeNavController.popBackStack()
            }
        }
    }
}
