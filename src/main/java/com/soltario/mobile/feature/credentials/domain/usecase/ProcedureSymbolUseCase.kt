/*
 * Loads the procedure symbol response from the repository and builds the credential row resource
 * from it through the factory, converting build failures into an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.ProcedureSymbolCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class ProcedureSymbolUseCase(
    private val repository: CredentialsRepository,
    private val factory: ProcedureSymbolCredentialFactory

) :UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        // Fetching is left outside the try block, so a repository exception is not converted and
        // propagates to the caller.
        val response = repository.getProcedureSymbol()
        return try {
            factory.buildSymbolRows(response)
        } catch (exception: Exception) {
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
