/*
 * Exposes suspend operations over the vehicles repository to list a vehicle's enabled drivers as
 * credential rows, authorize a driver with a body, and remove a driver by cuil. Koin's factory
 * annotation gives each injection a new instance.
 */
package com.soltario.mobile.arch.features.vehicles.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import com.soltario.mobile.arch.features.vehicles.repository.mapper.VehicleEnableDriversFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow

import org.koin.core.annotation.Factory

@Factory
class VehicleEnableDriverUseCase(
    private val vehiclesRepository: MyVehiclesRepository,
    private val factory: VehicleEnableDriversFactory
) : UseCase() {
    suspend fun enableDrivers(token: String): Resource<List<CredentialRow>> = try {
        factory.mapEnableDrivers(vehiclesRepository.getVehicleEnableDrivers(token))
    } catch (e: Exception) {
        // Any exception from the fetch or the mapping becomes a 500 error, with its message after
        // the "[internal]" prefix.
        Resource.error(
            httpCode = 500,
            exception = Exception("[internal] Error parsing response: " + e.message)
        )
    }

    /**
     * Unlike enableDrivers, this and removeAuthorizedDriver catch nothing, so repository
     * exceptions reach the caller.
     */
    suspend fun authorizeDriver(domain: String, body: VehicleEnableDriverBody) =
        vehiclesRepository.vehicleEnableDriver(domain, body)

    suspend fun removeAuthorizedDriver(domain: String, cuil: String) =
        vehiclesRepository.vehicleDeactivateDriver(domain, cuil)
}
