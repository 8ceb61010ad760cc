/*
 * Fetches the medical prescriptions and lets the factory build rows from them, returning those
 * rows or an error resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionsCredentialFactory
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionsUseCase(
    private val repository: CredentialsRepository,
    private val factory: MedicalPrescriptionsCredentialFactory
) : UseCase() {

    suspend fun fetchPrescriptions(refresh: Boolean): Resource<Any> {
        val resource = repository.getMedicalPrescriptions()
        return try {
            // The repository resource is passed to the factory unchecked, and only exceptions
            // thrown while building rows are caught below.
            factory.buildRows(resource)
        } catch (e: Exception) {
            val error = Exception("[internal] Error parsing response: ${e.message}")
            Resource.error(500, error)
        }
    }
}
