/*
 * Exchanges a token pair for user info through the use case's repository and publishes each step
 * as a state that the screen can collect. The state starts as Idle and moves to Loading and then
 * to Success or Error on each call.
 */
package com.soltario.mobile.feature.authenticator.ui

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationUserInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AuthenticatorViewModel(private val authenticationUserInfoUseCase: AuthenticationUserInfoUseCase) : BaseViewModel() {

  private val authenticationState = MutableStateFlow<AuthenticationStateView>(AuthenticationStateView.Idle)
  var authenticationStateView: StateFlow<AuthenticationStateView> = authenticationState

  fun authentication(token: String, refreshToken: String) {
    viewModelScope.launch {
      // Loading is set before the request, so observers see it even when the request later fails.
      authenticationState.value = AuthenticationStateView.Loading
      val bearer = Bearer(token = token, refreshToken = refreshToken)
      when (val result = authenticationUserInfoUseCase.repository.authentication(bearer)) {
        is Resource.Success -> {
          authenticationState.value = AuthenticationStateView.Success(result.data)
        }
        is Resource.Error -> {
          // Copies the failed resource's exception and HTTP code into the error state.
          authenticationState.value = AuthenticationStateView.Error(result.exception, result.httpCode)
        }
      }
    }
  }
}
