/*
 * Fetches the medulla donation credential from the repository and has the factory build rows from
 * it.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MedullaDonationCredentialFactory
import org.koin.core.annotation.Factory

@Factory
class MedullaDonationUseCase(
    private val repository: CredentialsRepository,
    private val factory: MedullaDonationCredentialFactory
) : UseCase() {

    suspend fun fetchDonation(): Resource<Any> {
        val resource = repository.getMedullaDonationCredential()
        return try {
            factory.buildRows(resource)
        } catch (e: Exception) {
            // The original exception is not kept as a cause, and only its message is copied into
            // the new one.
            val error = Exception("[internal] Error parsing response: ${e.message}")
            Resource.error(500, error)
        }
    }
}
