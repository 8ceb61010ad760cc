package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Holds the authenticator repository for user-info work; it has no members yet.
 */
class AuthenticationUserInfoUseCase(private val authenticatorRepository: AuthenticatorRepository) {

}
