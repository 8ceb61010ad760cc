/*
 * Detail screen states: Loading until the fetch ends, then the vehicle credential or the
 * exception.
 */
package com.soltario.mobile.feature.vehicles

import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential

sealed class VehicleDetailState {
    object Loading: VehicleDetailState()
    class ShowDetail(val vehicleCredential: VehicleCredential): VehicleDetailState()
    class Error(val exception: Exception): VehicleDetailState()
}
