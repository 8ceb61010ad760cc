/*
 * Gets the medical coverage credential from the repository and returns the factory's rows for it
 * as a Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MedicalCoverageFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class MedicalCoverageUseCase(
    val repository: CredentialsRepository,
    val factory: MedicalCoverageFactory,
) : UseCase() {

    suspend fun execute(
    ): Resource<List<CredentialRow>> {
        return when (
            val resource = repository.getMedicalCoverage()
        ) {
            else -> try {
                // Only this call is guarded, so an exception thrown by getMedicalCoverage still
                // propagates.
                factory.buildRows(resource)
            } catch (exception: Exception) {
                Resource.error(
                    httpCode = 500,
                    exception = Exception("[internal] Error parsing response: ${exception.message}")
                )
            }
        }
    }
}
