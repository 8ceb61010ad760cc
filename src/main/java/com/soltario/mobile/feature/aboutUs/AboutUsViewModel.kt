/*
 * View model for the About Us screen, provided through Koin, adding nothing to BaseViewModel.
 */
package com.soltario.mobile.feature.aboutUs

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AboutUsViewModel : BaseViewModel()
