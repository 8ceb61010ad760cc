/*
 * Supplies the vehicle detail pager with one page fragment per position: credential, insurance and
 * filing for positions 0 to 2. The caller fixes the page count.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.FilingFragment
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.InsuranceFragment
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.VehicleCredentialFragment
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.VehicleDetailFragment

/**
 * Pages live in the parent's child fragment manager and follow its view lifecycle, so the parent's
 * view must exist when this is built.
 */
class ViewPagerMyVehicleAdapter(
  parentFragment: VehicleDetailFragment,
  private val itemCount: Int
) : FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.viewLifecycleOwner.lifecycle) {

  override fun getItemCount(): Int {
    return itemCount
  }

  override fun createFragment(position: Int): Fragment {
    // Any position past 2 falls back to the credential page, so an itemCount above 3 repeats it.
    return when (position) {
      0 -> VehicleCredentialFragment()
      1 -> InsuranceFragment()
      2 -> FilingFragment()
      else -> VehicleCredentialFragment()
    }
  }
}
