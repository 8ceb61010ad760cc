package com.soltario.mobile.feature.authenticator.ui.fragment

import android.os.Bundle
import android.view.View

import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentSignInBinding
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity

/**
 * Sign-in step that LoginFragment opens over its own screen; its button runs LoginFragment's login
 * click action, which goes on to the authenticator. It has no view model.
 */
class SignInFragment : BaseFragment<FragmentSignInBinding, AuthenticationActivity, BaseViewModel?>(FragmentSignInBinding::inflate) {

    /**
     * requireParentFragment throws when there is no parent fragment, and the cast throws when the
     * parent is not a LoginFragment. This step must therefore sit inside LoginFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LoginFragment holds this step in its own container, nav_host_authentication.
        val loginFragment = requireParentFragment() as LoginFragment
        // Passes 0 where SignUpFragment passes 1.
        binding.btLogin.setDebouncedClickListener(LoginClickAction(loginFragment, 0))
    }
}
