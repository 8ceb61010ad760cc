/*
 * Calls the identity validation use case with the user's dniNumber and gender and exposes the
 * outcome as a state flow. validateIdentity launches in viewModelScope, resets the state to
 * Loading, then sets Success or Error from the returned Resource.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.validation

import androidx.lifecycle.viewModelScope

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityResponse
import com.soltario.mobile.arch.features.vubiometric.domain.usecase.VuBiometricValidationUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class VuBiometricValidationViewModel(
    private val vuBiometricValidationUseCase: VuBiometricValidationUseCase
) : BaseViewModel() {

    private val vuBiometricState = MutableStateFlow<VuBiometricStateView>(VuBiometricStateView.Loading)
    /**
     * This is the same mutable flow, so the fragment sees every value set here.
     */
    val vuBiometricStateView = vuBiometricState

    fun validateIdentity(userInfo: UserInfo) {
        viewModelScope.launch {
            // Resetting to Loading first means a repeated call replaces an earlier Success or
            // Error before the new result arrives.
            vuBiometricState.value = VuBiometricStateView.Loading
            vuBiometricValidationUseCase.invoke(
                dniNumber = userInfo.dniNumber,
                gender = userInfo.gender
            ).let { resource ->
                when (resource) {
                    is Resource.Success<ValidateIdentityResponse> -> {
                        // Each call creates a new Success instance, so it is not equal to any
                        // earlier Success value.
                        vuBiometricState.value = VuBiometricStateView.Success()
                    }
                    is Resource.Error -> {
                        vuBiometricState.value = VuBiometricStateView.Error(resource.exception)
                    }
                }
            }
        }
    }
}
