package com.soltario.mobile.arch.features.vehicles.repository

/**
 * Wraps a repository read as a no-argument function; kind selects a branch, but every branch
 * returns the same session vehicle data.
 */
class VehicleRepositoryCall(
    val repository: MyVehiclesRepository,
    val kind: Int
) : Function0<Any?> {

    // Every kind reads the current vehicle data from the repository's session manager.
    override fun invoke(): Any? = when (kind) {
        0 -> repository.sessionManager.getVehicleData()
        1 -> repository.sessionManager.getVehicleData()
        2 -> repository.sessionManager.getVehicleData()
        else -> repository.sessionManager.getVehicleData()
    }
}
