/*
 * Same flow as the son variant but without an id: fetch the vaccines through the repository with
 * the showImage flag, then build rows with VaccinesCredentialFactory, turning any build Exception
 * into a 500 error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.VaccinesCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class VaccineUseCase(
        private val credentialsRepository: CredentialsRepository,
        private val vaccinesCredentialFactory: VaccinesCredentialFactory
) : UseCase() {

    suspend fun fetchVaccineCredential(showImage: Boolean): Resource<List<CredentialRow>> {
        val credentialResource = credentialsRepository.getVaccines(showImage)

        return try {
            vaccinesCredentialFactory.buildVaccinesRows(credentialResource)
        } catch (e: Exception) {
            // If the exception has no message, the template inserts the text null, and the caught
            // exception is not kept as a cause of the new one.
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
