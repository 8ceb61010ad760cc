package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Holds the authenticator repository for user-info work; the sign-in screen reaches the repository
 * through it.
 */
class AuthenticationUserInfoUseCase(val repository: AuthenticatorRepository) {

}
