/*
 * Wraps the SectionsRepository that AllSectionsUseCase uses to call getHealth.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.home.SectionsRepository

import org.koin.core.annotation.Factory

/**
 * Koin supplies a new instance for each injection.
 */
@Factory
class HealthUseCase(
    val repository: SectionsRepository
) : UseCase() {
}
