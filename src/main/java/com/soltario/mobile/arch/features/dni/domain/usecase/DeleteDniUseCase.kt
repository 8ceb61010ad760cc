package com.soltario.mobile.arch.features.dni.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.dni.repository.DniRepository
import org.koin.core.annotation.Factory

/**
 * Has no methods yet; Koin builds a new instance per injection.
 */
@Factory
class DeleteDniUseCase(
    private val repository: DniRepository
) : UseCase()
