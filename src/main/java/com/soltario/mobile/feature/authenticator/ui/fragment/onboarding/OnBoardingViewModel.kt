/*
 * Stateless onboarding view model, provided by Koin, that adds nothing to BaseViewModel.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.onboarding

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class OnBoardingViewModel : BaseViewModel()
