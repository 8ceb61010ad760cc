/*
 * Shows a three-page onboarding pager with a tab-layout indicator and two buttons, each routed
 * through OnBoardingAction. The adapter is built lazily by action 0 on first access in
 * onViewCreated, then filled and attached to the pager. One button enters the login flow and the
 * other opens the sign-up page.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.onboarding

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.model.OnBoarding
import com.soltario.mobile.databinding.FragmentOnBoardingBinding
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.authenticator.ui.adapter.OnBoardingAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment : BaseFragment<FragmentOnBoardingBinding, AuthenticationActivity, OnBoardingViewModel>(
    FragmentOnBoardingBinding::inflate
) {
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()

    /**
     * The base fragment receives the Koin-injected view model through this override.
     */
    override fun getViewModel(): BaseViewModel = onBoardingViewModel

    // Action 0 builds the pager adapter
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy(OnBoardingAction(this, 0) as () -> OnBoardingAdapter)

    override fun getThemeColor(): Int = R.color.primaryColor

    override fun getScreenName() = "on_boarding_screen"

    /**
     * The casts to function types only check the function interface at runtime, so they succeed
     * even though OnBoardingAction is declared as () -> Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list order sets the page order, and each item pairs a background drawable with its
        // step text.
        val items = arrayListOf(
            OnBoarding(
                R.drawable.bg_onboarding_step_1,
                R.string.on_boarding_step_1
            ),
            OnBoarding(
                R.drawable.bg_onboarding_step_2,
                R.string.on_boarding_step_2
            ),
            OnBoarding(
                R.drawable.bg_onboarding_step_3,
                R.string.on_boarding_step_3
            )
        )
        // This first access to adapter creates it through the lazy action.
        adapter.setItems(items)
        binding.vpOnBoarding.adapter = adapter
        // With three pages, a limit of 2 keeps pages 1 and 2 alive next to page 0, so all pages
        // stay created.
        binding.vpOnBoarding.offscreenPageLimit = 2
        // The empty configuration lambda leaves the tabs untitled, so the tab layout only mirrors
        // the pager position.
        TabLayoutMediator(binding.tlOnBoardingDot, binding.vpOnBoarding) { _, _ -> }.attach()

        binding.btnHaveAccount.setDebouncedClickListener(
            OnBoardingAction(this, 1) as () -> Unit
        )

        // Action 2 falls into the else branch of OnBoardingAction.
        binding.btnCreateAccount.setDebouncedClickListener(
            OnBoardingAction(this, 2) as () -> Unit
        )
    }
}
