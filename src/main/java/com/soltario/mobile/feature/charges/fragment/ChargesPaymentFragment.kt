/*
 * Shows the payment details of one charge as a list, swapping a shimmer placeholder for the rows
 * once the view model reports success. ChargesPaymentLazyFactory builds both the view model
 * parameters and the list adapter from this fragment, so both depend on the chargePayments and
 * isLastPayment arguments set by the pager. Screen updates arrive as ChargesPaymentStateView
 * values, collected only while the view exists.
 */
package com.soltario.mobile.feature.charges.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentChargesPaymentBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.charges.ChargesPaymentDetailsViewModel
import com.soltario.mobile.feature.charges.ChargesPaymentStateView
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class ChargesPaymentFragment :
    BaseFragment<FragmentChargesPaymentBinding, MainActivity, ChargesPaymentDetailsViewModel>(
        FragmentChargesPaymentBinding::inflate
    ) {

    /**
     * The adapter is created on first use in onViewCreated, so requireContext runs only once the
     * fragment is attached. The same adapter is kept for the fragment's whole life and attached
     * again to each new view.
     */
    private val adapter by lazy { ChargesPaymentLazyFactory(this, 0).invoke() as CredentialsAdapter }
    override val viewModel by viewModel<ChargesPaymentDetailsViewModel>(
        parameters = { ChargesPaymentLazyFactory(this, 1).invoke() as ParametersHolder }
    )
    /**
     * Reads the flag the pager wrote: page 0 reports charges_last_payment_screen, while page 1 or
     * absent arguments report charges_payment_screen.
     */
    override val screenName: String
        get() = if (arguments?.getBoolean("isLastPayment") == true) {
            "charges_last_payment_screen"
        } else {
            "charges_payment_screen"
        }

    override fun getThemeColor(): Int = R.color.primaryColor

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.recyclerView.run {
            adapter = this@ChargesPaymentFragment.adapter
            if (itemDecorationCount == ZERO_INDEX) com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.addDefaultItemDecoration(this)
        }

        // The collection is tied to the view lifecycle, so the binding
        // is used from this coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chargesDetailPaymentStateView.collect { view ->
                when (view) {
                    is ChargesPaymentStateView.Loading ->
                        binding.shimmerViewContainer.startShimmer()
                    is ChargesPaymentStateView.Success -> {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // Rows change only on Success, so a later Loading value leaves the rows
                        // already shown in place.
                        adapter.setItems(view.details)
                    }
                }
            }
        }
    }

    companion object {
        private const val ZERO_INDEX = 0
    }
}
