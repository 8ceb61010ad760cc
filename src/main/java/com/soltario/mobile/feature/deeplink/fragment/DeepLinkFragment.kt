/*
 * Displays nothing of its own for link launches. Once its views are initialised, it asks the
 * hosting dispatcher activity to route into the main flow.
 */
package com.soltario.mobile.feature.deeplink.fragment

import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentDeepLinkBinding
import com.soltario.mobile.feature.deeplink.DeepLinkDispatcherActivity
import com.soltario.mobile.feature.deeplink.DeepLinkViewModel
import org.koin.android.ext.android.inject

class DeepLinkFragment :
    BaseFragment<FragmentDeepLinkBinding, DeepLinkDispatcherActivity, DeepLinkViewModel>(
        FragmentDeepLinkBinding::inflate
    ) {

    /**
     * Injected through Koin and handed back by getViewModel, so the base fragment works with this
     * instance.
     */
    override val viewModel: DeepLinkViewModel by inject()

    override fun getScreenName(): String {
        return "deep_link_screen"
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * A link with no screen of its own continues to the main flow.
     */
    override fun initViews() {
        // If the activity reference has already been cleared, the call is skipped and no routing
        // happens.
        getActivityReference().get()?.dispatchToMain()
    }
}
