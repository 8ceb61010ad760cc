/*
 * Runs the enable-biometric use case in viewModelScope and publishes the outcome as a StateFlow
 * that starts at Idle. Each call launches its own coroutine, and the last result to finish sets
 * the state.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationEnableBiometricUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class BiometricViewModel(
    private val authenticationEnableBiometricUseCase: AuthenticationEnableBiometricUseCase
) : BaseViewModel() {

    /**
     * Kept private and mutable, and exposed read-only through biometricStateView, so only this
     * class changes the state.
     */
    private val biometricState: MutableStateFlow<BiometricStateView> = MutableStateFlow(BiometricStateView.Idle)
    val biometricStateView: StateFlow<BiometricStateView> = biometricState

    fun enableBiometric() {
        viewModelScope.launch {
            when (val result = authenticationEnableBiometricUseCase()) {
                is Resource.Success -> {
                    // Success is a plain class without equals, so every new instance differs from
                    // the last one. StateFlow therefore emits it again even after an earlier
                    // Success.
                    biometricState.value = BiometricStateView.Success()
                }

                is Resource.Error -> {
                    biometricState.value = BiometricStateView.Error(result.exception)
                }
            }
        }
    }
}
