/*
 * Declares a Koin-provided view model with no state or behavior of its own.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ChargesDetailsViewModel : BaseViewModel()
