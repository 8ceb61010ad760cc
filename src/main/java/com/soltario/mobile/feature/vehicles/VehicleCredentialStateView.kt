/*
 * States of a vehicle card activation; Error also carries the HTTP code from the failed call.
 */
package com.soltario.mobile.feature.vehicles

sealed class VehicleCredentialStateView {
    object Idle : VehicleCredentialStateView()
    object Loading : VehicleCredentialStateView()
    object Success : VehicleCredentialStateView()
    data class Error(val exception: Exception, val httpCode: Int) :
        VehicleCredentialStateView()
}
