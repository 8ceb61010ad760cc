package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Holds the authenticator repository for token refresh work; no operations are defined on it here.
 */
class AuthenticationRefreshTokenUseCase(private val authenticatorRepository: AuthenticatorRepository) {
}
