/*
 * Supplies a two-page pager in which both pages are ChargesPaymentFragment instances for the same
 * charge, told apart only by their isLastPayment flag.
 */
package com.soltario.mobile.feature.charges.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.feature.charges.fragment.ChargesPaymentFragment

class ViewPagerPaymentAdapter(val data: ChargeCredential, parentFragment: Fragment) :
    FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.viewLifecycleOwner.lifecycle) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return ChargesPaymentFragment().apply {
            // Page 0 gets isLastPayment true and page 1 gets false; the fragment and its factory
            // read back these same keys.
            arguments = bundleOf("chargePayments" to data, "isLastPayment" to (position == 0))
        }
    }
}
