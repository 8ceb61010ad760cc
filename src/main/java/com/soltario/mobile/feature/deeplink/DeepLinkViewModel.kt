/*
 * Empty view model, provided by Koin, backing the deep-link fragment.
 */
package com.soltario.mobile.feature.deeplink

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DeepLinkViewModel : BaseViewModel()
