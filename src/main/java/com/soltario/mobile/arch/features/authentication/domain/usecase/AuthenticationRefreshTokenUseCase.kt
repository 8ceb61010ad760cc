package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Holds the authenticator repository for token refresh work; a call right after a login forces the
 * refresh.
 */
class AuthenticationRefreshTokenUseCase(private val authenticatorRepository: AuthenticatorRepository) {

    suspend operator fun invoke(hasCallLogin: Boolean): Resource<UserInfo?> =
        authenticatorRepository.refreshToken(forceRefresh = hasCallLogin)

    suspend fun refreshToken(): Resource<UserInfo?> = invoke(hasCallLogin = true)
}
