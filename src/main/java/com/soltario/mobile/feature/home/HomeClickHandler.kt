/*
 * Routes a click from a home-screen row to its effect. The pair holds the clicked item first and,
 * for home rows, the clicked part second. The handler is itself a function, so the adapters can
 * pass it to their holders as a plain callback. Depending on the item, it navigates through the
 * fragment's nav controller, opens an external page, switches the bottom navigation tab, or
 * removes a row from the fragment's informationMultipleAdapter, whose list it shares with the
 * fragment.
 */
package com.soltario.mobile.feature.home

import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent

// Mode 0 handles clicks on home items, any other mode handles clicks on banners.
class HomeClickHandler constructor(
    val homeFragment: HomeFragment,
    private val mode: Int,
) : (Pair<Any?, Any?>) -> Unit {

    override fun invoke(args: Pair<Any?, Any?>) {
        if (mode == 0) {
            // The cast throws ClassCastException if a mode-0 handler receives anything other than
            // a HomeItems, for example a banner.
            val homeItems = args.first as HomeItems

            when (homeItems) {
                is HomeItems.CredentialsStatus -> {
                }
                is HomeItems.Turns -> {
                    // When no turn is loaded, the user is sent to an external page instead of the
                    // in-app turns screen.
                    if (homeItems.turnModel == null) {
                        IntentUtils.openUrl(homeFragment.requireContext(),
                            "https://mi.argentina.gob.ar/turnos"
                        )
                    } else {
                        homeFragment.findNavController()
                            .navigate(R.id.action_home_fragment_to_my_turns_graph)
                    }
                }
                is HomeItems.VotingInfo -> homeFragment.findNavController().navigateSafely(
                    HomeFragmentDirections.actionHomeFragmentToWhereIVoteFragment(
                        homeItems.votingInfo
                    )
                )
                is HomeItems.Advertisements -> {
                    // Only the close button dismisses the row; a click on any other part of an
                    // advertisement opens the news tab.
                    if (args.second is HomeRowContent.CloseButton) {
                        val adapter = homeFragment.informationMultipleAdapter
                        homeItems.viewType.let {
                            // Advertisements always carry viewType 0, so this removes the first
                            // row. The bound check skips the removal on an empty list, where
                            // removeAt would throw. Changing the list before calling
                            // notifyItemRemoved keeps the adapter's count in step with the
                            // RecyclerView.
                            if (it < adapter.items.count()) {
                                adapter.items.removeAt(it)
                                adapter.notifyItemRemoved(it)
                                adapter.dataSetChangeCallback?.onDataSetChanged()
                            }
                        }
                    } else {
                        // If get() returns null, the click has no effect.
                        homeFragment.mainActivityRef()
                            .get()?.bottomNavigation?.selectedItemId = R.id.newsFragment
                    }
                }
            }
        } else {
            // Any non-zero mode casts to BannerItems and fails the same way if it is given a home
            // item.
            val homeItems = args.first as BannerItems

            when (homeItems) {
                is BannerItems.AssociateServices -> {
                    homeFragment.logEvent("banner_associate_services", null)
                    homeFragment.findNavController()
                        .navigate(R.id.action_homeFragment_to_servicesFragment)
                }
                is BannerItems.CompleteProfile -> {
                    homeFragment.logEvent("banner_complete_profile", null)
                    homeFragment.findNavController()
                        .navigate(R.id.action_homeFragment_to_profileFragment)
                }
                is BannerItems.Calendar -> {
                    homeFragment.logEvent("banner_calendar", null)
                    IntentUtils.openUrl(
                        homeFragment.requireContext(),
                        "https://www.argentina.gob.ar/interior/feriados"
                    )
                }
                is BannerItems.RedeemVoucher -> {
                    homeFragment.findNavController()
                        .navigateSafely(HomeFragmentDirections.actionHomeFragmentToGeneralWebViewFragment(
                            url = "https://front-app.argentina.gob.ar/mis-vouchers",
                            title = homeFragment.getString(R.string.home_banner_redeem_voucher_title)
                        ))
                }
            }
        }
    }

}
