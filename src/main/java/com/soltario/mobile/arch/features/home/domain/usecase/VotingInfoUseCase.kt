/*
 * Fetches voting info from the election repository and maps it through the election factory. Any
 * exception thrown while mapping becomes an error resource with code 500.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.arch.features.election.ElectionRepository
import com.soltario.mobile.arch.features.election.repository.mapper.ElectionFactory
import org.koin.core.annotation.Factory

@Factory
class VotingInfoUseCase(
    private val repository: ElectionRepository,
    private val electionFactory: ElectionFactory
) : UseCase() {

    @Suppress("TooGenericExceptionCaught")
    suspend fun execute(): Resource<*> {
        val resource = repository.getVotingInfo()
        // getVotingInfo runs before the try, so its exceptions are not caught here. Only mapping
        // failures are turned into error resources.
        return try {
            electionFactory.mapResource(resource as Resource<List<PadronCredential>>)
        } catch (exception: Exception) {
            // Keeps the caught exception's message inside a new exception prefixed with
            // [internal].
            Resource.error<Nothing>(
                500,
                Exception("[internal] Error parsing response: ${exception.message}")
            )
        }
    }
}
