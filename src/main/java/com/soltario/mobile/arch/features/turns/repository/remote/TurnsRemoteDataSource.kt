/*
 * Exposes the three turn endpoints of TurnsService as suspend calls, each passing its service call
 * as a lambda to the getResult it inherits from BaseDataSource.
 */
package com.soltario.mobile.arch.features.turns.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.turns.domain.model.CancelTurnRequest
import com.soltario.mobile.arch.features.turns.repository.services.TurnsService
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance each time one is injected.
 */
@Factory
class TurnsRemoteDataSource(private val service: TurnsService) : BaseDataSource() {
    suspend fun cancelTurn(turnId: String) = getResult { service.cancelTurn(CancelTurnRequest(turnId)) }
    suspend fun turnDetails(procedureId: Int) = getResult { service.turnDetails(procedureId) }
    suspend fun turns() = getResult { service.turns() }
}
