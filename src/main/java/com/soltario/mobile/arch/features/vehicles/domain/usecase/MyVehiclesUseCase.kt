/*
 * Retrieves the user's vehicle list, passing the refresh flag unchanged to the repository, and
 * maps the response into a Resource. A mapping exception turns into a 500 error Resource.
 */
package com.soltario.mobile.arch.features.vehicles.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import com.soltario.mobile.arch.features.vehicles.repository.mapper.MyVehiclesFactory
import org.koin.core.annotation.Factory

@Factory
class MyVehiclesUseCase(val repository: MyVehiclesRepository, val mapper: MyVehiclesFactory) : UseCase() {

    suspend fun execute(refresh: Boolean): Resource<*> {
        // Runs before the try, so repository exceptions are not converted into an error Resource.
        val response = repository.getMyVehicles(refresh)
        try {
            val result = mapper.mapVehicles(response)

            return result
        } catch (e: java.lang.Exception) {
            // For example, a mapping failure with message "missing id" returns code 500 and
            // "[internal] Error parsing response: missing id".
            return Resource.error<Any>(500, Exception("${"[internal] Error parsing response: "}${e.message}"))
        }
    }

}
