/*
 * Declares a Retrofit suspend GET request for charges, typed as a nullable Response wrapping
 * ChargesResponse.
 */
package com.soltario.mobile.arch.features.charges.repository.services

import retrofit2.Response
import retrofit2.http.GET
import unnamed.ChargesResponse

interface ChargesServices {

    @GET("alimentar/api/v2/obtener")
    suspend fun charges() : Response<ChargesResponse>?

}
