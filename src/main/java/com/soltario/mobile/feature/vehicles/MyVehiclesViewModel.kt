/*
 * Keeps three separate screen states for vehicles: the list section, a single vehicle's detail,
 * and a symbol download. Each public method runs in viewModelScope. It first publishes a Loading
 * value, then awaits a use case or repository call and maps Resource.Success or Resource.Error to
 * the matching state. The list state is written by VehiclesCollector rather than inside this
 * class. The download state goes into the inherited downloadCredentialState.
 */
package com.soltario.mobile.feature.vehicles

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.vehicles.domain.AllVehicleCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MyVehiclesViewModel(
    private val allCredentialsUseCase: AllVehicleCredentialsUseCase,
    private val vehicleUseCase: VehicleUseCase,
    private val downloadSymbolUseCase: DownloadSymbolUseCase
) : BaseViewModel() {
    /**
     * Internal rather than private because VehiclesCollector writes each list result into it;
     * screens observe it read-only through myVehiclesSection.
     */
    internal val stateVehicles = MutableStateFlow<VehiclesStateView>(VehiclesStateView.Loading)
    val myVehiclesSection: StateFlow<VehiclesStateView> = stateVehicles

    private val stateVehicleDetail =
        MutableStateFlow<VehicleDetailState>(VehicleDetailState.Loading)
    val vehicleDetail: StateFlow<VehicleDetailState> = stateVehicleDetail

    /**
     * Sets Loading before the suspend call so the screen can show progress, then replaces it with
     * the downloaded data or the error's exception.
     */
    fun downloadSymbolUseCase(symbolCredential: SymbolCredential) {
        viewModelScope.launch {
            downloadCredentialState.value =
                DownLoadFileStateView.Loading
            when (val resource = downloadSymbolUseCase.download(
                DownloadSymbolUseCase.Params(
                    symbolCredential
                )
            )) {
                is Resource.Success -> downloadCredentialState.value =
                    DownLoadFileStateView.Success(resource.data)
                is Resource.Error -> downloadCredentialState.value =
                    DownLoadFileStateView.Error(resource.exception)
            }
        }
    }

    fun loadSection(refresh: Boolean = false) {
        viewModelScope.launch {
            stateVehicles.value =
                VehiclesStateView.Loading
            // The refresh flag is passed straight to the use case. debounce(200) drops any value
            // followed by a newer one within 200 ms, so of several quick emissions only the last
            // reaches the collector.
            allCredentialsUseCase.execute(refresh)
                .debounce(200)
                .collect(VehiclesCollector(this@MyVehiclesViewModel))
        }
    }

    fun vehicleDetails(domain: String) {
        viewModelScope.launch {
            stateVehicleDetail.value =
                VehicleDetailState.Loading
            // The domain string is handed to the repository as is; a Success carries the
            // VehicleCredential shown by ShowDetail.
            when (val result = vehicleUseCase.repository.getVehicleDetails(domain)) {
                is Resource.Success -> stateVehicleDetail.value =
                    VehicleDetailState.ShowDetail(result.data)
                is Resource.Error -> stateVehicleDetail.value =
                    VehicleDetailState.Error(result.exception)
            }
        }
    }
}
