/*
 * Retrofit suspend endpoints under one base path for adding, listing and removing linked children.
 * Each returns the raw Response, which SonsRemoteDataSource wraps.
 */
package com.soltario.mobile.arch.features.sons.repository.services

import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.sons.domain.model.SonAddBody
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.arch.network.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SonsServices {

    /**
     * The dni is sent as a JSON body wrapped in SonAddBody.
     */
    @POST("servicio-menores/api/v1/vincularMenor")
    suspend fun sonAdd(@Body body: SonAddBody): Response<Son>

    @GET("servicio-menores/api/v1/listarMenores")
    suspend fun sons(): Response<Sons>

    /**
     * On DELETE, the dni is sent as a query parameter rather than in a body.
     */
    @DELETE("servicio-menores/api/v1/desvincularMenor")
    suspend fun sonDelete(@Query("dni") dni: String): Response<NetworkResponse>

}
