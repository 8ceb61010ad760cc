/*
 * Fetches the prescription credential and lets the factory build rows from it. Any exception from
 * row building is wrapped as an error resource instead of being thrown.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionCredentialFactory
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionUseCase(
    private val repository: CredentialsRepository,
    private val factory: MedicalPrescriptionCredentialFactory
) : UseCase() {

    suspend fun fetchPrescription(): Resource<Any> {
        val resource = repository.getPrescriptionCredential()
        return try {
            factory.buildRows(resource)
        } catch (e: Exception) {
            // For example, a factory exception with message "missing field" yields "[internal]
            // Error parsing response: missing field".
            val error = Exception("[internal] Error parsing response: ${e.message}")
            Resource.error(500, error)
        }
    }
}
