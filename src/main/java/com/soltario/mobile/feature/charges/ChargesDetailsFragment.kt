/*
 * Shows one charge as a tab strip joined to a swipeable pager. The ChargeCredential comes from the
 * navigation arguments, which also supply the toolbar title, and Koin injects the view model. Once
 * the view exists, the pager gets a ViewPagerPaymentAdapter built from that charge, and then the
 * tabs are linked to the pager.
 */
package com.soltario.mobile.feature.charges

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentChargesDetailsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.charges.adapter.ViewPagerPaymentAdapter
import org.koin.android.ext.android.inject

class ChargesDetailsFragment :
    BaseFragment<FragmentChargesDetailsBinding, MainActivity, ChargesDetailsViewModel>(
        FragmentChargesDetailsBinding::inflate
    ) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Parsed lazily from the fragment's arguments, so it is first read in getTitle or
     * onViewCreated; a missing charge throws at that point.
     */
    private val navArgs by navArgs<ChargesDetailsFragmentArgs>()

    override val viewModel: ChargesDetailsViewModel by inject()

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getTitle(): String = navArgs.charges.programa.capitalizeWords()

    override fun getStatusBarColorRes(): Int = R.color.primaryColor

    override fun getScreenName(): String = "charges_details_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pagerDetailPayments.apply {
            adapter = ViewPagerPaymentAdapter(
                navArgs.charges,
                this@ChargesDetailsFragment
            )
        }

        // This must run after the adapter is set, because attach needs the pager's adapter. The
        // empty callback gives the tabs no text or icon.
        TabLayoutMediator(binding.tabsDetail, binding.pagerDetailPayments) { _, _ ->
        }.attach()
    }
}
