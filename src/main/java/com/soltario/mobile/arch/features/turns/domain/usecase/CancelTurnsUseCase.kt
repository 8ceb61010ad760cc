/*
 * A Koin factory use case that keeps the turns repository but adds no methods.
 */
package com.soltario.mobile.arch.features.turns.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.turns.repository.TurnsRepository
import org.koin.core.annotation.Factory

@Factory
class CancelTurnsUseCase(
    val repository: TurnsRepository
): UseCase()
