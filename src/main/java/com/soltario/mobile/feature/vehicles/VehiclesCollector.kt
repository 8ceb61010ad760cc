/*
 * Turns each Resource emitted by the vehicle credentials flow into a VehiclesStateView. It writes
 * that value straight into the view model's stateVehicles, so a Success shows the row list and an
 * Error shows the exception.
 */
package com.soltario.mobile.feature.vehicles

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.flow.FlowCollector

internal class VehiclesCollector(private val model: MyVehiclesViewModel) : FlowCollector<Resource<List<CredentialRow>>> {
    /**
     * Every emission replaces the current state. Loading is never set here, because loadSection
     * sets it before collection starts.
     */
    override suspend fun emit(value: Resource<List<CredentialRow>>) {
        when (value) {
            is Resource.Success -> {
                model.stateVehicles.value =
                    VehiclesStateView.ShowVehicles(value.data)
            }
            is Resource.Error -> model.stateVehicles.value =
                VehiclesStateView.Error(
                    value.exception
                )
        }
    }
}
