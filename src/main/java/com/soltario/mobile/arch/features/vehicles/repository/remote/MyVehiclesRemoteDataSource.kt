/*
 * Passes each vehicles service call to the inherited getResult and returns whatever getResult
 * returns. Each method is a suspend function that passes its arguments through to the service
 * unchanged and keeps no state of its own. Koin's Factory annotation gives each injection a new
 * instance.
 */
package com.soltario.mobile.arch.features.vehicles.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.arch.features.vehicles.repository.services.VehiclesService
import org.koin.core.annotation.Factory

@Factory
class MyVehiclesRemoteDataSource(val service: VehiclesService) : BaseDataSource() {

    /**
     * The flag is passed straight to the service and has no effect here.
     */
    suspend fun getMyVehicles(isFromUpdateVehicle: Boolean) = getResult {
        service.getMyVehicles(isFromUpdateVehicle)
    }

    suspend fun getVehicleEnableDrivers(vehicleId: String) = getResult {
        service.getVehicleEnableDrivers(vehicleId)
    }

    suspend fun vehicleEnableDriver(vehicleId: String, body: VehicleEnableDriverBody) = getResult {
        service.vehicleEnableDriver(vehicleId, body)
    }

    suspend fun vehicleDeactivateDriver(vehicleId: String, driverId: String) = getResult {
        service.vehicleDeactivateDriver(vehicleId, driverId)
    }

    suspend fun activateVehicleCard(vehicleId: String) = getResult {
        service.activeVehicleCardNumber(vehicleId)
    }

    suspend fun getInsurance(vehicleId: String) = getResult {
        service.getInsurance(vehicleId)
    }

    suspend fun getFiling(vehicleId: String) = getResult {
        service.getFiling(vehicleId)
    }
}
