/*
 * Builds the vaccine credential rows for the given son id: the repository result goes to
 * VaccinesCredentialFactory, and any Exception thrown while building the rows becomes an error
 * Resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.VaccinesCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class VaccineSonUseCase(
        private val credentialsRepository: CredentialsRepository,
        private val vaccinesCredentialFactory: VaccinesCredentialFactory
) : UseCase() {

    suspend fun fetchSonCredential(sonId: String, showImage: Boolean): Resource<List<CredentialRow>> {
        // This call sits outside the try, so an exception thrown here reaches the caller instead
        // of becoming an error Resource.
        val credentialResource = credentialsRepository.getVaccinesSon(sonId, showImage)

        return try {
            vaccinesCredentialFactory.buildVaccinesRows(credentialResource)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
