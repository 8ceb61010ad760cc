/*
 * Runs the supplied deactivation call on the IO dispatcher and returns its result unchanged.
 * Exceptions from the call are not caught here.
 */
package com.soltario.mobile.arch.features.vehicles.mechanism

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleDeleteDriverMechanism<Deactivate : Any>(
    private val networkDeactivate: suspend () -> Deactivate
) {
   suspend fun execute(): Deactivate {
        return withContext(Dispatchers.IO) {
            networkDeactivate()
        }
    }
}
