/*
 * Fetches the vehicles for a token from the repository and maps them to vehicle card data,
 * returning the result as a Resource.
 */
package com.soltario.mobile.arch.features.vehicles.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import com.soltario.mobile.arch.features.vehicles.repository.mapper.MyVehiclesFactory

import org.koin.core.annotation.Factory

@Factory
class VehicleUseCase(
    val repository: MyVehiclesRepository,
    private val factory: MyVehiclesFactory
) : UseCase() {

    suspend fun fetchVehicles(token: String): Resource<*> {
        return try {
            factory.mapVehicleCard(repository.getVehicleDetails(token))
        } catch (e: Exception) {
            // Catches every Exception, including any thrown while mapping, and reports it as
            // httpCode 500 with the original message appended.
            Resource.error<Any>(
                httpCode = 500,
                exception = Exception("[internal] Error parsing response: " + e.message)
            )
        }
    }
}
