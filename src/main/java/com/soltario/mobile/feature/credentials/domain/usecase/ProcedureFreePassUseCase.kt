/*
 * Requests the free pass procedure response from the repository, then has the factory build the
 * credential row resource from it; the try block guards only that build step.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.ProcedureFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class ProcedureFreePassUseCase(
    private val repository: CredentialsRepository,
    private val factory: ProcedureFreePassCredentialFactory

) :UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        val response = repository.getProcedureFreePass()
        return try {
            factory.buildProcedureFreePassResource(response)
        } catch (exception: Exception) {
            // Code 500 is fixed here whatever went wrong, and the message starts with the internal
            // parsing prefix.
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
