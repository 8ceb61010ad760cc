/*
 * Runs a token refresh or a profile update through its use case and publishes each stage in one
 * state flow that starts at Idle. Each call first sets Loading. Success then maps to RefreshToken
 * or UpdateProfile, and Error maps to Error carrying the exception. Both operations write to the
 * same flow, so overlapping calls can overwrite each other's states.
 */
package com.soltario.mobile.feature.profile

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import com.soltario.mobile.arch.features.profile.domain.usecase.ProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ProfileViewModel(
    private val profileUseCase: ProfileUseCase,
    private val authenticationRefreshTokenUseCase: AuthenticationRefreshTokenUseCase
) : BaseViewModel() {

    /**
     * Kept private so that only this class changes the state. Collectors see it read-only through
     * profileStateView.
     */
    private val profileState = MutableStateFlow<ProfileStateView>(ProfileStateView.Idle)
    val profileStateView: StateFlow<ProfileStateView> = profileState

    fun refreshToken() {
        viewModelScope.launch {
            profileState.value = ProfileStateView.Loading

            when (val response = authenticationRefreshTokenUseCase.refreshToken()) {
                is Resource.Success -> {
                    // A new instance is created each time. These classes don't override equals, so
                    // a repeated success still counts as a new value, and StateFlow emits it
                    // instead of conflating it.
                    profileState.value = ProfileStateView.RefreshToken()
                }
                is Resource.Error -> {
                    profileState.value = ProfileStateView.Error(response.exception)
                }
            }
        }
    }

    fun updateProfile() {
        viewModelScope.launch {
            profileState.value = ProfileStateView.Loading

            when (val response = profileUseCase.updateProfile()) {
                is Resource.Success -> {
                    profileState.value = ProfileStateView.UpdateProfile()
                }
                is Resource.Error -> {
                    profileState.value = ProfileStateView.Error(response.exception)
                }
            }
        }
    }
}
