/*
 * Retrieves the subsidy application procedure response and has the factory turn it into a resource
 * of credential rows; a failure while building yields an error resource instead of a thrown
 * exception.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.ProcedureSubsidyApplicationCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class ProcedureSubsidyApplicationUseCase(
    private val repository: CredentialsRepository,
    private val factory: ProcedureSubsidyApplicationCredentialFactory
) :UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        val response = repository.getProcedureSubsidyApplication()
        // The factory's result is returned as is, so whatever status it sets on the resource
        // reaches the caller unchanged.
        return try {
            factory.buildSubsidyApplicationRows(response)
        } catch (exception: Exception) {
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
