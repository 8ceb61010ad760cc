/*
 * Use case that Koin creates fresh on each request, receiving the vehicles repository through its
 * constructor.
 */
package com.soltario.mobile.arch.features.vehicles.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import org.koin.core.annotation.Factory

@Factory
class VehicleActivateUseCase(
    val vehiclesRepository: MyVehiclesRepository,
) : UseCase()
