/*
 * Runs a card activation and then a vehicles reload on the IO dispatcher. It returns the
 * activation result only when both calls succeed. The caller supplies all three lambdas, and
 * deleteVehicles runs between the two network calls.
 */
package com.soltario.mobile.arch.features.vehicles.mechanism

import com.soltario.mobile.arch.app.commons.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivateVehicleCardMechanism<ActiveCard, VehiclesResponse: Any>(
    private val networkActivateCard: suspend () -> Resource<ActiveCard>,
    private val networkVehicles: suspend () -> Resource<VehiclesResponse?>, //TODO - ver el tema del '?'
    private val deleteVehicles: suspend () -> Unit
) {
    suspend fun execute(): Resource<*> {
        return withContext(Dispatchers.IO) {
            val response = networkActivateCard()

            // A failed activation is returned as is, so neither the delete nor the reload runs.
            if (response is Resource.Success){
                deleteVehicles()

                when (val vehiclesResource = networkVehicles()) {
                    is Resource.Success -> {
                        response
                    }
                    is Resource.Error -> {
                        // The card is already activated at this point, yet the caller receives the
                        // reload's code and exception instead.
                        Resource.error(httpCode = vehiclesResource.httpCode, exception = vehiclesResource.exception)
                    }
                }
            } else {
                response
            }
        }
    }
}
