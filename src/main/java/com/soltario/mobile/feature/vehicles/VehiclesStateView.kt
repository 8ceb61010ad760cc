/*
 * Vehicle list section states: Loading, then either the credential rows or the exception.
 */
package com.soltario.mobile.feature.vehicles

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class VehiclesStateView {
    object Loading : VehiclesStateView()
    class Error(val exception: Exception) : VehiclesStateView()
    class ShowVehicles(val vehicles: List<CredentialRow>) : VehiclesStateView()
}
