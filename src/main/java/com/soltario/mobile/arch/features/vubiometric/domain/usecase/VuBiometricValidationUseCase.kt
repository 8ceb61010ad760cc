/*
 * Exposes identity validation as an injectable use case: invoking it forwards the identity number
 * and gender, either possibly null, to the repository and returns its result unchanged.
 */
package com.soltario.mobile.arch.features.vubiometric.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository
import org.koin.core.annotation.Factory

/**
 * Validates the signed-in person's identity through the repository's biometric flow.
 */
@Factory
class VuBiometricValidationUseCase(
    private val vuBiometricValidationRepository: VuBiometricValidationRepository
) : UseCase() {

    suspend operator fun invoke(dniNumber: String?, gender: String?) =
        vuBiometricValidationRepository.validateIdentity(dniNumber, gender)
}
