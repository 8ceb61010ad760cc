/*
 * Loads CUD credential data without arguments and builds rows from it, turning any exception from
 * the row builder into a 500 error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.CudCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CUDUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val cudCredentialFactory: CudCredentialFactory
) : UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        // Only the factory step below is guarded, so repository failures escape this method.
        val response = credentialsRepository.getCUD()
        return try {
            cudCredentialFactory.buildRows(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
