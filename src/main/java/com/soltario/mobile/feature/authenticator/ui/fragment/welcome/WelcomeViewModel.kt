/*
 * Adds nothing to BaseViewModel; the KoinViewModel annotation lets Koin provide it to
 * WelcomeFragment.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.welcome

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class WelcomeViewModel : BaseViewModel()
