/*
 * Loads the detail of one prescription by its cuir and has the factory build rows from both the
 * repository result and the original prescription. Exceptions thrown while building rows become an
 * error resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionDetailCredentialFactory
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionDetailUseCase(
    private val repository: CredentialsRepository,
    private val factory: MedicalPrescriptionDetailCredentialFactory
) : UseCase() {

    suspend fun fetchDetail(prescription: MedicalPrescription): Resource<Any> {
        // A null cuir is sent as an empty string, so the request is still made.
        val resource = repository.getPrescriptionDetail(prescription.cuir ?: "")
        return try {
            factory.buildDetailRows(resource, prescription)
        } catch (e: Exception) {
            val error = Exception("[internal] Error parsing response: ${e.message}")
            Resource.error(500, error)
        }
    }
}
