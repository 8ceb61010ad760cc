/*
 * Turns the result of a token refresh into a state the landing screen can observe. refreshToken
 * launches a coroutine in the view model scope and calls the refresh use case with hasCallLogin
 * set to false. It then writes either a RefreshToken state holding the user info or an Error state
 * holding the exception and HTTP code into a flow that starts as Idle.
 */
package com.soltario.mobile.feature.landing

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class LandingViewModel(
    private val authenticationRefreshTokenUseCase: AuthenticationRefreshTokenUseCase,
) : BaseViewModel() {

    private val refreshTokenState =
        MutableStateFlow<RefreshTokenStateView>(RefreshTokenStateView.Idle)
    /**
     * Refers to the same flow instance as refreshTokenState, so observers receive each state that
     * refreshToken writes.
     */
    val refreshTokenStateView: MutableStateFlow<RefreshTokenStateView> = refreshTokenState

    fun refreshToken() {
        viewModelScope.launch {
            // The coroutine is cancelled with the view model scope, so a refresh still running at
            // that point writes no state.
            when (val refreshTokenResources =
                authenticationRefreshTokenUseCase.invoke(hasCallLogin = false)) {
                is Resource.Success -> {
                    refreshTokenState.value =
                        RefreshTokenStateView.RefreshToken(userInfo = refreshTokenResources.data)
                }

                is Resource.Error -> {
                    refreshTokenState.value = RefreshTokenStateView.Error(
                        exception = refreshTokenResources.exception,
                        code = refreshTokenResources.httpCode,
                    )
                }
            }
        }
    }
}
