/*
 * Requests the son vaccine information, which, unlike SonFreePassUseCase, takes no Son argument.
 * It builds credential rows from that response through its own factory and maps factory exceptions
 * to an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.VaccineSonInformationCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class VaccineSonInformation(
    private val repository: CredentialsRepository,
    private val vaccineSonFactory: VaccineSonInformationCredentialFactory
) : UseCase() {
    suspend fun fetchVaccineSonInformation(): Resource<List<CredentialRow>> {
        val resource = repository.getVaccineSonInformation()

        // Code 500 and the internal prefix match the sibling use cases, so parsing failures here
        // look the same to callers as failures there.
        return try {
            vaccineSonFactory.buildVaccineSonRows(resource)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }

    }
}
