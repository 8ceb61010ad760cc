package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Use case built on the authenticator repository; it adds no members of its own beyond the base
 * class.
 */
class AuthenticationEnableBiometricUseCase(private val authenticatorRepository: AuthenticatorRepository) :
    UseCase()
