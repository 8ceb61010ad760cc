/*
 * Declares the Retrofit suspend endpoints for the authentication flow. They cover identity
 * validation, profile fetch, token refresh and device token registration, with paths relative to
 * the client's base URL.
 */
package com.soltario.mobile.arch.features.authentication.repository.services

import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.RefreshToken
import com.soltario.mobile.arch.features.authentication.domain.model.RegisterDeviceTokenInIdBody
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityBody
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityResponse
import com.soltario.mobile.arch.network.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationService {
    /**
     * This endpoint and userInfo return a nullable Response while refreshToken's is non-null, so
     * callers must null-check them before reading status or body.
     */
    @POST("api/v3/sid/")
    suspend fun validationSID(
        @Body body: ValidateIdentityBody,
    ): Response<ValidateIdentityResponse>?

    @GET("api/me/")
    suspend fun userInfo(): Response<UserInfo>?

    @POST("api/v3/refresh-token/")
    suspend fun refreshToken(
        @Body body: RefreshToken,
        @Header("X-FID") tokenFaceId: String?,
    ): Response<Bearer>


    /**
     * This overload sends the Authorization header explicitly, whereas the parameterless userInfo
     * carries only what the client adds itself.
     */
    @GET("api/me/")
    suspend fun userInfo(
        @Header(value="Authorization") token:  String,
    ): Response<UserInfo>?

    @POST("api/v3/device/")
    suspend fun registerFirebaseToken(
        @Header(value="Authorization") header: String,
        @Body body: RegisterDeviceTokenInIdBody
    ): Response<NetworkResponse>?

}
