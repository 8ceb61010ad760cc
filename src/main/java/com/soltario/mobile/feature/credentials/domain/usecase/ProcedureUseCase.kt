/*
 * Fetches the procedure response and has the factory build a resource of credential rows from it,
 * with any exception during building reported as an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.ProcedureCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class ProcedureUseCase(
    private val repository: CredentialsRepository,
    private val factory: ProcedureCredentialFactory

) :UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        val response = repository.getProcedure()
        return try {
            factory.buildProcedureResource(response)
        } catch (exception: Exception) {
            // Errors become code 500 with the fixed prefix followed by the caught exception's
            // message; the caught exception is not kept as the cause.
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
