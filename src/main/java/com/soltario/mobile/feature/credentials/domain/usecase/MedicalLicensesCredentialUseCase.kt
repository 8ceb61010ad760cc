/*
 * Requests medical licenses from the credentials repository and passes the result to the factory
 * to build rows. Only row building is guarded, so a failure from the repository call reaches the
 * caller unchanged.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MedicalLicenseCredentialFactory
import org.koin.core.annotation.Factory

@Factory
class MedicalLicensesCredentialUseCase(
    private val repository: CredentialsRepository,
    private val factory: MedicalLicenseCredentialFactory
) : UseCase() {

    suspend fun fetchLicenses(refreshOptic: Boolean, refreshCache: Boolean): Resource<Any> {
        // refreshCache only affects this repository call, while refreshOptic goes to the factory
        // alone.
        val resource = repository.getMedicalLicenses(refreshCache)
        return try {
            factory.buildRows(resource, refreshOptic)
        } catch (e: Exception) {
            val error = Exception("[internal] Error parsing response: ${e.message}")
            Resource.error(500, error)
        }
    }
}
