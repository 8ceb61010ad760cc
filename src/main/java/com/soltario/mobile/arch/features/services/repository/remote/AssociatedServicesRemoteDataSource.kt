/*
 * Exposes the three AssociatedCredentialServices calls that take no Authorization argument,
 * passing each Response through getResult from BaseDataSource so callers receive what getResult
 * builds.
 */
package com.soltario.mobile.arch.features.services.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import org.koin.core.annotation.Factory

@Factory
class AssociatedServicesRemoteDataSource(
    private val service: AssociatedCredentialServices,
) : BaseDataSource() {

    suspend fun associateService() = getResult {
        service.associateService()
    }

    /**
     * Resolves to the overload of getAssociatedServices that has no header parameter.
     */
    suspend fun getAssociatedServices() = getResult {
        service.getAssociatedServices()
    }

    suspend fun getServicesDefault() = getResult {
        service.getServicesDefault()
    }

}
