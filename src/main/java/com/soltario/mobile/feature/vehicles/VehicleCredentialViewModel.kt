/*
 * Tracks a single vehicle card activation request as a state flow that starts at Idle and is
 * exposed read-only to the screen. activateVehicleCard publishes Loading, calls the repository
 * held by the activate use case, and then ends in Success or in Error. Error keeps both the
 * exception and the HTTP code, so the screen can react to specific responses.
 */
package com.soltario.mobile.feature.vehicles

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleActivateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class VehicleCredentialViewModel(private val vehicleActivateUseCase: VehicleActivateUseCase) :
    BaseViewModel() {

    private val vehicleCredentialState =
        MutableStateFlow<VehicleCredentialStateView>(VehicleCredentialStateView.Idle)
    var vehicleCredentialStateView: StateFlow<VehicleCredentialStateView> = vehicleCredentialState

    /**
     * Each call launches its own coroutine, so if calls overlap, whichever finishes last sets the
     * final state.
     */
    fun activateVehicleCard(cardNumber: String, domain: String) {
        viewModelScope.launch {
            vehicleCredentialState.value = VehicleCredentialStateView.Loading
            when (val resource =
                vehicleActivateUseCase.vehiclesRepository.activateVehicleCard(cardNumber, domain)) {
                is Resource.Success -> vehicleCredentialState.value =
                    VehicleCredentialStateView.Success

                is Resource.Error -> vehicleCredentialState.value =
                    VehicleCredentialStateView.Error(resource.exception, resource.httpCode)
            }
        }
    }
}
