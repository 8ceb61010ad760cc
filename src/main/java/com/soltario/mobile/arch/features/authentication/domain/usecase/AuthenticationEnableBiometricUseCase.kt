package com.soltario.mobile.arch.features.authentication.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository

/**
 * Use case built on the authenticator repository; calling it enables biometric sign-in.
 */
class AuthenticationEnableBiometricUseCase(private val authenticatorRepository: AuthenticatorRepository) :
    UseCase() {

    suspend operator fun invoke() = authenticatorRepository.enableBiometric()
}
