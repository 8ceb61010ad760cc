/*
 * Shows the welcome screen with two buttons, each of which logs an event and then navigates. Skip
 * opens MainActivity through NavigationWrapper with clearTop set. Selecting services stays in the
 * navigation graph and moves to the services screen. The Koin-injected view model goes to the base
 * fragment through createViewModel.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.welcome

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentWelcomeBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.android.ext.android.inject

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding,
        BaseActivity<*>,
        WelcomeViewModel>(inflate = FragmentWelcomeBinding::inflate) {

    /**
     * Koin resolves this lazily on first access, and createViewModel hands back this same
     * instance.
     */
    override val viewModel: WelcomeViewModel by inject()

    override fun getPrimaryColor(): Int = R.color.primaryColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btSkip.setDebouncedClickListener {
            logEvent("welcome_skip")
            navigate(
                NavigationWrapper(
                    target = MainActivity::class.java,
                    clearTop = true
                )
            )
        }

        binding.btSelectServices.setDebouncedClickListener {
            logEvent("associate_services")
            // Uses the generated navigation action instead of NavigationWrapper, so the services
            // screen opens inside the current graph.
            findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToServicesFragment())
        }
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun isToolbarVisible(): Boolean = true

    /**
     * Builds the same NavigationWrapper as the skip button, so both routes to MainActivity behave
     * alike only while they are changed together.
     */
    override fun navigateToMain() = navigate(
        NavigationWrapper(
            target = MainActivity::class.java,
            clearTop = true
        )
    )

    override fun getScreenName(): String = "welcome_screen"
}
