/*
 * Declares the Retrofit GET call for the padron credential list, wrapped in a Response that keeps
 * the HTTP status.
 */
package com.soltario.mobile.arch.features.election.repository.services

import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import retrofit2.Response
import retrofit2.http.GET

interface ElectionServices {

    @GET("padron/api/v2/mipadron")
    suspend fun getVotingInfo(): Response<List<PadronCredential>>

}
