/*
 * Retrofit interface whose suspend GET on the splashes path returns the raw Response, leaving
 * status handling to callers.
 */
package com.soltario.mobile.arch.features.splash.repository.services

import com.soltario.mobile.arch.features.splash.domain.model.SplashResponse
import retrofit2.Response
import retrofit2.http.GET

interface SplashService {

    @GET("backend-soltario/api/splashes")
    suspend fun getSplashes(): Response<SplashResponse>

}
