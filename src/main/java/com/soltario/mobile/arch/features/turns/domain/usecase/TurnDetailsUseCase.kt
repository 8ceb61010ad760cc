/*
 * Loads one turn's details and builds credential rows from them, wrapped in a Resource. The
 * procedure id inside the given turn goes to the repository, and the factory combines that turn
 * with the reply. A factory exception becomes an error Resource with code 500 and the exception's
 * message.
 */
package com.soltario.mobile.arch.features.turns.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import com.soltario.mobile.arch.features.turns.factory.TurnDetailsFactory
import com.soltario.mobile.arch.features.turns.repository.TurnsRepository
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class TurnDetailsUseCase(
    private val repository: TurnsRepository,
    private val factory: TurnDetailsFactory
) : UseCase() {

    suspend fun turnDetails(turnModel: TurnModel): Resource<List<CredentialRow>> {
        val id = turnModel.details.procedure.id
        // This call is outside the try, so its exceptions reach the caller unchanged.
        val response = repository.turnDetails(id)
        return try {
            factory.buildTurnDetails(turnModel, response)
        } catch (e: Exception) {
            return Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

}
