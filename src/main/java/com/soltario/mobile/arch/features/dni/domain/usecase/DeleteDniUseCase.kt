package com.soltario.mobile.arch.features.dni.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.dni.repository.DniRepository
import org.koin.core.annotation.Factory

/**
 * Deletes the DNI from this device (device change); Koin builds a new instance per injection.
 */
@Factory
class DeleteDniUseCase(
    val repository: DniRepository
) : UseCase() {

    suspend operator fun invoke(dni: String) = repository.changeDeviceDni(dni)
}
