/*
 * Declares the smart DNI HTTP endpoints for Retrofit as suspend functions that return raw Response
 * wrappers, so each caller must check the HTTP status and read the body itself. Lookups send the
 * DNI number as a query parameter, while activation, deletion and revocation send a request body.
 */
package com.soltario.mobile.arch.features.dni.repository.services

import com.soltario.mobile.arch.features.dni.domain.model.DniActivationCodeResponse
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationRequest
import com.soltario.mobile.arch.features.dni.domain.model.DniDeleteResponse
import com.soltario.mobile.arch.features.dni.domain.model.DniQr
import com.soltario.mobile.arch.features.dni.domain.model.DniRevokeRequest
import com.soltario.mobile.arch.features.dni.domain.model.DniRevokeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface DniServices {
    /**
     * Its body type is the one parseCheckStatusDni in DniLocalDataSource maps to a boolean result.
     */
    @GET("smart-dni/api/v1/smartDniInstalado")
    suspend fun getSmartDniInstalled(@Query("dni") dni: String): Response<DniActivationCodeResponse>

    @GET("smart-dni/api/v1/generarQR")
    suspend fun generateQR(@Query("dni") dni: String): Response<DniQr>

    /**
     * Activation and device deletion use the same request type and differ only by path.
     */
    @POST("smart-dni/api/v2/solicitar")
    suspend fun requestDniActivationCode(@Body body: DniActivationRequest): Response<DniActivationCodeResponse>

    /**
     * Deletion is sent as a POST, not as an HTTP DELETE.
     */
    @POST("smart-dni/api/v2/eliminar")
    suspend fun deleteDeviceDni(@Body body: DniActivationRequest): Response<DniDeleteResponse>

    /**
     * This is the only call that uses PUT.
     */
    @PUT("smart-dni/api/v2/cancelar")
    suspend fun revokeDni(@Body request: DniRevokeRequest): Response<DniRevokeResponse>
}
