/*
 * Declares the Retrofit endpoints under profile/api/v1 for initialising and listing a user's
 * services, reading default credentials and the avatar, and registering a device token. Three
 * reads come in pairs on one path: one overload sends no Authorization header of its own, the
 * other takes it from the caller.
 */
package com.soltario.mobile.arch.features.services.repository.services

import com.soltario.mobile.arch.features.authentication.domain.model.RegisterDeviceTokenBody
import com.soltario.mobile.arch.features.authentication.domain.model.UserProfileImage
import com.soltario.mobile.arch.features.services.domain.model.Credential
import com.soltario.mobile.arch.features.services.domain.model.Services
import com.soltario.mobile.arch.network.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AssociatedCredentialServices {

    /**
     * Sends no body; the reply is parsed as NetworkResponse.
     */
    @POST("profile/api/v1/inicializarServicios")
    suspend fun associateService(): Response<NetworkResponse>

    @GET("profile/api/v1/obtenerServicios")
    suspend fun getAssociatedServices(): Response<List<Services>>

    /**
     * Shares its path with the overload above. Retrofit sends the string exactly as given, so the
     * caller must include any scheme prefix.
     */
    @GET("profile/api/v1/obtenerServicios")
    suspend fun getAssociatedServices(@Header("Authorization") header: String): Response<List<Services>>


    @GET("profile/api/v1/serviciosDefault")
    suspend fun getServicesDefault(): Response<List<Credential>>

    @GET("profile/api/v1/serviciosDefault")
    suspend fun getServicesDefault(
        @Header("Authorization") header: String,
    ): Response<List<Credential>>

    @GET("profile/api/v1/miAvatar")
    suspend fun userImageProfile(): Response<UserProfileImage>


    @GET("profile/api/v1/miAvatar")
    suspend fun userImageProfile(@Header("Authorization") header: String): Response<UserProfileImage>


    /**
     * Has no header-free overload, so callers must always supply the Authorization value along
     * with the token body.
     */
    @POST("profile/api/v1/registrarDeviceToken")
    suspend fun registerFirebaseToken(
        @Header("Authorization") header: String,
        @Body body: RegisterDeviceTokenBody,
    ): Response<NetworkResponse>

}
