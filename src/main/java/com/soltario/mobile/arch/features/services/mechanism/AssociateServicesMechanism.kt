/*
 * Runs one network call on the IO dispatcher and, only when it succeeds, persists its data through
 * saveServices before returning a new success wrapping that same data. An error is passed back as
 * is and nothing is saved.
 */
package com.soltario.mobile.arch.features.services.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssociateServicesMechanism<AssociatedService>(
    val associatedServicesNetworkCall: suspend () -> Resource<AssociatedService>,
    val saveServices: suspend (associatedService: AssociatedService) -> Unit
) {
    suspend fun execute(): Resource<AssociatedService> =
        withContext(Dispatchers.IO) {
            when (val associatedService = associatedServicesNetworkCall()) {
                is Resource.Success -> {
                    saveServices(associatedService.data)
                    Resource.success(associatedService.data)
                }
                is Resource.Error -> associatedService
            }
        }
}
