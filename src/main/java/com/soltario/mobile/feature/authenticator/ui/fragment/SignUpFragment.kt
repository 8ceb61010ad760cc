package com.soltario.mobile.feature.authenticator.ui.fragment

import android.os.Bundle
import android.view.View

import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentSignUpBinding
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity

/**
 * Sign-up step that LoginFragment opens over its own screen; its button runs LoginFragment's
 * register click action, which opens the sign-up page. It has no view model.
 */
class SignUpFragment : BaseFragment<FragmentSignUpBinding, AuthenticationActivity, BaseViewModel?>(FragmentSignUpBinding::inflate) {

    /**
     * The cast throws when the manager has no primary navigation fragment or it is not a
     * LoginFragment. This step only works while LoginFragment is the current destination.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LoginFragment is the nav host's current destination, the one this step was opened from.
        val loginFragment = parentFragmentManager.primaryNavigationFragment as LoginFragment
        // Passes 1 where SignInFragment passes 0.
        binding.btRegister.setDebouncedClickListener(LoginClickAction(loginFragment, 1))
    }
}
