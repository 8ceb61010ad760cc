package com.soltario.mobile.arch.features.vehicles.repository.services

import com.soltario.mobile.arch.features.credential.domain.model.FilingCredential
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEnableDriversResponse
import com.soltario.mobile.arch.features.vehicles.domain.model.MyVehiclesResponse
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleIdentificationCard
import com.soltario.mobile.arch.network.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * [VehiclesService] is the Retrofit service for the vehicle endpoints.
 *
 * @property getMyVehicles get the vehicles of the user
 * @property getFiling    get the filing of a vehicle as [FilingCredential]
 * @property getInsurance returns the insurance of a vehicle as [InsuranceCredential]
 * @property getVehicleEnableDrivers returns the drivers enabled for the provided vehicle [domain]
 */
interface VehiclesService {
    /**
     * Relative path, resolved against the Retrofit base URL; the refresh flag is sent as a query
     * parameter on every call.
     */
    @GET("dnrpa/api/v2/vehiculos")
    suspend fun getMyVehicles(@Query("refresh") refresh: Boolean): Response<MyVehiclesResponse>

    /**
     * The domain is placed in the path segment and URL-encoded by Retrofit, so a slash in it does
     * not add a path level.
     */
    @GET("dnrpa/api/v2/radicacion/{domain}")
    suspend fun getFiling(@Path("domain") domain: String): Response<FilingCredential>

    @GET("dnrpa/api/v2/seguro/{domain}")
    suspend fun getInsurance(@Path("domain") domain: String): Response<InsuranceCredential>

    /**
     * Same path as the enabling POST below; only the HTTP method tells listing apart from
     * enabling.
     */
    @GET("dnrpa/api/v2/vehiculos/habilitados/{domain}")
    suspend fun getVehicleEnableDrivers(@Path("domain") domain: String): Response<VehicleEnableDriversResponse>

    /**
     * Enables a driver on the vehicle; the driver details travel in the JSON body, not the path.
     */
    @POST("dnrpa/api/v2/vehiculos/habilitados/{domain}")
    suspend fun vehicleEnableDriver(
        @Path("domain") domain: String,
        @Body body: VehicleEnableDriverBody
    ): Response<NetworkResponse>

    /**
     * Deactivation is a PUT on the driver's own sub-path, keyed by domain and cuil together.
     */
    @PUT("dnrpa/api/v2/vehiculos/habilitados/{domain}/{cuil}")
    suspend fun vehicleDeactivateDriver(
        @Path("domain") domain: String,
        @Path("cuil") cuil: String
    ): Response<NetworkResponse>

    /**
     * Activates the identification card with the given number and returns the resulting card.
     */
    @POST("dnrpa/api/v2/cedulas/{cardNumber}/activar")
    suspend fun activeVehicleCardNumber(
        @Path("cardNumber") cardNumber: String
    ): Response<VehicleIdentificationCard>
}
