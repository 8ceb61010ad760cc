/*
 * Loads the filing record for one vehicle id from the repository and converts it into a Resource
 * through the factory. A failure while converting comes back as an error Resource with code 500
 * instead of being thrown.
 */
package com.soltario.mobile.arch.features.vehicles.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import com.soltario.mobile.arch.features.vehicles.repository.mapper.MyVehiclesFactory
import org.koin.core.annotation.Factory

@Factory
class FilingUseCase(val repository: MyVehiclesRepository,
                    val factory: MyVehiclesFactory) : UseCase() {

    suspend fun execute(idVehicle: String): Resource<*> {
        // Outside the try, so an exception raised by the repository reaches the caller.
        val response = repository.getFiling(idVehicle)
        try {
            val result = factory.mapFilingCredential(response)

            return result
        } catch (e: java.lang.Exception) {
            // A mapping exception with message "bad date" yields "[internal] Error parsing
            // response: bad date".
            return Resource.error<Any>(500, Exception("${"[internal] Error parsing response: "}${e.message}"))
        }
    }

}
