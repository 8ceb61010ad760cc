/*
 * Presents the entry login screen with two buttons, one for signing in and one for creating an
 * account. Each click replaces the content of the nav_host_authentication container in this
 * fragment's child fragment manager and adds the transaction to the back stack, so Back returns to
 * these buttons. The view model comes from Koin, and the screen name and white background are
 * passed to the base fragment through overrides.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.commit

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentLoginBinding
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticatorViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("WeakerAccess")
class LoginFragment : BaseFragment<FragmentLoginBinding, AuthenticationActivity, AuthenticatorViewModel>(FragmentLoginBinding::inflate) {

    override val viewModel by viewModel<AuthenticatorViewModel>()

    override val screenName: String
        get() = "login_screen"

    override val backgroundColor: Int
        get() = android.R.color.white

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btIHaveAccount.setDebouncedClickListener {
                // je connecter
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                        val fragment = SignInFragment()
                    // The class name serves as both the fragment tag and the back-stack entry
                    // name, so the screen can be found or popped by that name.
                    replace(R.id.nav_host_authentication, fragment, SignInFragment::class.java.name)
                    addToBackStack(SignInFragment::class.java.name)
                }
            }
            btCreateAccount.setDebouncedClickListener {
                // je créer un compte
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                        val fragment = SignUpFragment()
                    // A new SignUpFragment is created on every accepted click; replace removes
                    // whatever fragment the container showed before.
                    replace(R.id.nav_host_authentication, fragment, SignUpFragment::class.java.name)
                    addToBackStack(SignUpFragment::class.java.name)
                }
            }
        }
    }
}
