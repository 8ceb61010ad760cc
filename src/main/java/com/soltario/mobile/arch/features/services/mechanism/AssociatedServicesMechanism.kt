/*
 * Chains three network calls on the IO dispatcher, each started only after the one before
 * succeeds, and stops at the first error. The first call's data is never used; its result only
 * decides whether the rest run. When all three succeed, the second and third results are saved
 * together and the second result is returned unchanged.
 */
package com.soltario.mobile.arch.features.services.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssociatedServicesMechanism<AssociateService, AssociatedService, ServiceDefault>(
    val associateServicesNetworkCall: suspend () -> Resource<AssociateService>,
    val associatedServicesNetworkCall: suspend () -> Resource<AssociatedService>,
    val servicesDefaultNetworkCall: suspend () -> Resource<ServiceDefault>,
    val saveServices: suspend (associatedService: AssociatedService, servicesDefault: ServiceDefault) -> Unit
) {
    suspend fun execute(): Resource<AssociatedService> =
        withContext(Dispatchers.IO) {
            when (val associateServices = associateServicesNetworkCall()) {
                is Resource.Error -> {
                    // The failure is copied into a new Resource.error with the same httpCode and
                    // exception, so it carries the method's return type.
                    Resource.error(associateServices.httpCode, associateServices.exception)
                }
                is Resource.Success -> {
                    when (val associatedServices = associatedServicesNetworkCall()) {
                        is Resource.Success -> {
                            when (val servicesDefault = servicesDefaultNetworkCall()) {
                                is Resource.Success -> {
                                    // Saving comes before the return, so an exception thrown by
                                    // saveServices propagates out of execute instead of a result
                                    // being returned.
                                    saveServices(associatedServices.data, servicesDefault.data)
                                    associatedServices
                                }
                                is Resource.Error -> {
                                    Resource.error(servicesDefault.httpCode, servicesDefault.exception)
                                }
                            }
                        }
                        is Resource.Error -> associatedServices
                    }
                }
            }
        }
}
