/*
 * Declares the Retrofit endpoints for turns: cancelling a turn with its id in a PUT body, fetching
 * procedure details by a numeric path id, and listing turns. Each one returns a Response, so the
 * caller sees the status and the body.
 */
package com.soltario.mobile.arch.features.turns.repository.services

import com.soltario.mobile.arch.features.credential.domain.model.ProcedureDetailsResponse
import com.soltario.mobile.arch.features.turns.domain.model.CancelTurnRequest
import com.soltario.mobile.arch.features.turns.domain.model.CancelTurnResponse
import com.soltario.mobile.arch.features.turns.domain.model.TurnsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TurnsService {

    @PUT("api/v1/cancelarTurno")
    suspend fun cancelTurn(@Body request: CancelTurnRequest): Response<CancelTurnResponse>

    /**
     * Unlike the other two paths, this one puts a turnos/ prefix before api/v1.
     */
    @GET("turnos/api/v1/tramite/{procedureId}")
    suspend fun turnDetails(@Path("procedureId") procedureId: Int): Response<ProcedureDetailsResponse>

    @GET("api/v1/obtenerMisTurnos")
    suspend fun turns(): Response<TurnsResponse>
}
