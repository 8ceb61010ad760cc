/*
 * Runs the enable-driver screens' network work in viewModelScope and publishes each operation's
 * outcome through its own state flow, starting at Idle. Every call first sets its flow to Loading,
 * then for a Success or Error result moves it to a success state or to Error carrying the
 * exception and HTTP code. A successful authorization or removal also reloads the authorized
 * drivers list for the same domain, so list observers see Loading and then fresh data after either
 * change.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleEnableDriverUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class VehicleEnableDriverViewModel(private val vehicleEnableDriverUseCase: VehicleEnableDriverUseCase) : BaseViewModel() {

    //-- ListAuthorizedDrivers State. --//

    private val listAuthorizedDriversState = MutableStateFlow<ListAuthorizedDriversStateView>(
        value = ListAuthorizedDriversStateView.Idle
    )

    /**
     * Exposed as StateFlow so observers can read the current state but not set it.
     */
    var listAuthorizedDriversStateView: StateFlow<ListAuthorizedDriversStateView> = listAuthorizedDriversState

    //-- AuthorizeDriver State. --//

    private val authorizeToDriveState = MutableStateFlow<AuthorizeToDriveStateView>(
        value = AuthorizeToDriveStateView.Idle
    )

    var authorizeToDriveStateView: StateFlow<AuthorizeToDriveStateView> = authorizeToDriveState

    //-- RemoveAuthorizedDriver State. --//

    private val removeAuthorizedDriverState = MutableStateFlow<RemoveAuthorizedDriverStateView>(
        value = RemoveAuthorizedDriverStateView.Idle
    )

    var removeAuthorizedDriverStateView: StateFlow<RemoveAuthorizedDriverStateView> = removeAuthorizedDriverState

    //-- Functions --//

    fun authorizeDriver(domain: String, driverData: VehicleEnableDriverBody) {
        // Each call launches a new coroutine and earlier calls are not cancelled, so overlapping
        // requests each write their own states.
        viewModelScope.launch {
            authorizeToDriveState.value = AuthorizeToDriveStateView.Loading

            when (val resource = vehicleEnableDriverUseCase.authorizeDriver(domain, driverData)) {
                is Resource.Success -> {
                    authorizeToDriveState.value = AuthorizeToDriveStateView.AuthorizedDriver
                    // Reload the list after a success so it reflects the change; its states appear
                    // on the list flow, not on this one.
                    getListAuthorizedDrivers(domain)
                }

                is Resource.Error -> {
                    authorizeToDriveState.value = AuthorizeToDriveStateView.Error(
                        exception = resource.exception,
                        httpCode = resource.httpCode
                    )
                }
            }
        }
    }

    /**
     * Removes the driver identified by cuil from the domain, reporting on the remove flow and
     * refreshing the list only on success.
     */
    fun deleteAuthorizedDriver(domain: String, cuil: String) {
        viewModelScope.launch {
            removeAuthorizedDriverState.value = RemoveAuthorizedDriverStateView.Loading

            when (val resource = vehicleEnableDriverUseCase.removeAuthorizedDriver(domain, cuil)) {
                is Resource.Success -> {
                    removeAuthorizedDriverState.value = RemoveAuthorizedDriverStateView.AuthorizedDriverRemoved

                    getListAuthorizedDrivers(domain)
                }

                is Resource.Error -> {
                    removeAuthorizedDriverState.value = RemoveAuthorizedDriverStateView.Error(
                        exception = resource.exception,
                        httpCode = resource.httpCode
                    )
                }
            }
        }
    }

    /**
     * Fetches the authorized drivers; success wraps resource.data in ListAuthorizedDrivers, and
     * failure keeps the exception and HTTP code.
     */
    fun getListAuthorizedDrivers(domain: String) {
        viewModelScope.launch {
            listAuthorizedDriversState.value = ListAuthorizedDriversStateView.Loading

            when (val resource = vehicleEnableDriverUseCase.enableDrivers(domain)) {
                is Resource.Success -> {
                    listAuthorizedDriversState.value = ListAuthorizedDriversStateView
                            .ListAuthorizedDrivers(resource.data)
                }

                is Resource.Error -> {
                    listAuthorizedDriversState.value = ListAuthorizedDriversStateView.Error(
                        exception = resource.exception,
                        httpCode = resource.httpCode
                    )
                }
            }
        }
    }
}
