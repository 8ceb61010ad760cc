package com.soltario.mobile.arch.app.ui

import androidx.viewbinding.ViewBinding

/**
 * Base of the sign-in activity; T is the account data a sign-in yields.
 */
abstract class AuthenticatorBaseActivity<T> : BaseActivity<ViewBinding>()
