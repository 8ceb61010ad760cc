package com.soltario.mobile.arch.features.vubiometric.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository
import org.koin.core.annotation.Factory

/**
 * Holds the repository but declares no members of its own, so it adds no behaviour beyond the
 * UseCase base.
 */
@Factory
class VuBiometricValidationUseCase(
    private val vuBiometricValidationRepository: VuBiometricValidationRepository
) : UseCase()
