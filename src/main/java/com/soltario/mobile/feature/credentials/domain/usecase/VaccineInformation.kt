/*
 * Requests the vaccine information with no arguments and has the vaccine factory build credential
 * rows from it. An exception from the factory is turned into an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.VaccineCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class VaccineInformation(
    private val repository: CredentialsRepository,
    private val vaccineFactory: VaccineCredentialFactory
) : UseCase() {
    suspend fun fetchVaccineInformation(): Resource<List<CredentialRow>> {
        val resource = repository.getVaccineInformation()

        // This catch is the only error mapping here, so an exception from getVaccineInformation
        // passes up to the caller uncaught.
        return try {
            vaccineFactory.buildVaccineRows(resource)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }

    }
}
