/*
 * A view model for one vehicle, keyed by the injected domain string, that starts three independent
 * loads (vehicles, filings, insurance) as soon as it is built. Each load writes Loading, then
 * Success with its list or Error with the exception, into its own state flow, which the UI reads
 * through a read-only StateFlow. A tab list picked by isCardGreen is published once and never
 * changes. downloadInsurance runs on demand and reports its progress through
 * downloadCredentialState in the same Loading, Success and Error pattern.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.arch.features.vehicles.domain.usecase.FilingUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.InsuranceUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadInsuranceUseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

/**
 * domain and isCardGreen come as injected parameters for each instance, while the use cases come
 * from the dependency graph.
 */
@KoinViewModel
class MyVehiclesDetailViewModel(
    @InjectedParam val domain: String,
    @InjectedParam val isCardGreen: Boolean,
    private val filingUseCase: FilingUseCase,
    private val insuranceUseCase: InsuranceUseCase,
    private val vehicleUseCase: VehicleUseCase,
    private val downloadInsurance: DownloadInsuranceUseCase,

) : BaseViewModel() {

    /**
     * When isCardGreen is true the list holds three string resource ids, and when it is false it
     * holds two; the ids stay in the order they are listed here.
     */
    private val tabsList: List<Int> = if (isCardGreen) {
        listOf(
            R.string.my_vehicles_detail_green_card,
            R.string.my_vehicles_detail_insurance,
            R.string.my_vehicles_detail_radiation
        )
    } else {
        listOf(
            R.string.my_vehicles_detail_blue_card,
            R.string.my_vehicles_detail_insurance
        )
    }

    /**
     * No reference to the mutable flow is kept, so this value stays the tab list built at
     * construction for the whole life of the view model.
     */
    val tabsStateView: StateFlow<TabsStateView> =
        MutableStateFlow<TabsStateView>(TabsStateView.Tabs(tabsList))

    /**
     * Each of these three flows starts at Loading, so a collector that subscribes before its fetch
     * finishes sees Loading first.
     */
    private val vehicleCredentialState = MutableStateFlow<PagerStateView>(PagerStateView.Loading)
    val vehicleCredentialStateView: StateFlow<PagerStateView> = vehicleCredentialState

    private val vehicleFilingState = MutableStateFlow<PagerStateView>(PagerStateView.Loading)
    val vehicleFilingStateView: StateFlow<PagerStateView> = vehicleFilingState

    private val vehicleInsuranceState = MutableStateFlow<PagerStateView>(PagerStateView.Loading)
    val vehicleInsuranceStateView: StateFlow<PagerStateView> = vehicleInsuranceState

    init {
        // The three launches run concurrently, and a failure in one only sets Error on that one
        // flow; the other two are unaffected.
        viewModelScope.launch {
            vehicleCredentialState.emit(PagerStateView.Loading)
            when (val resource = vehicleUseCase.fetchVehicles(domain)) {
                is Resource.Success ->
                    vehicleCredentialState.emit(PagerStateView.Success(resource.data as List<CredentialRow>))

                is Resource.Error ->
                    vehicleCredentialState.emit(PagerStateView.Error(resource.exception))
            }
        }

        viewModelScope.launch {
            vehicleFilingState.emit(PagerStateView.Loading)
            when (val resource = filingUseCase.execute(domain)) {
                is Resource.Success -> vehicleFilingState.emit(
                    PagerStateView.Success(resource.data as List<CredentialRow>)
                )

                is Resource.Error -> vehicleFilingState.emit(PagerStateView.Error(resource.exception))
            }
        }

        viewModelScope.launch {
            vehicleInsuranceState.emit(PagerStateView.Loading)
            when (val resource = insuranceUseCase.execute(domain)) {
                is Resource.Success ->
                    vehicleInsuranceState.emit(PagerStateView.Success(resource.data as List<CredentialRow>))

                is Resource.Error ->
                    vehicleInsuranceState.emit(PagerStateView.Error(resource.exception))
            }
        }
    }

    /**
     * Each call launches its own coroutine, and every call writes to the same
     * downloadCredentialState, so when calls overlap the one that finishes last sets the final
     * state.
     */
    fun downloadInsurance(insuranceCredential: InsuranceCredential) {
        viewModelScope.launch {
            downloadCredentialState.emit(DownLoadFileStateView.Loading)
            // The credential is wrapped in the use case's Params type before it is passed to
            // download.
            val params = DownloadInsuranceUseCase.Params(insuranceCredential)
            when (val resource = downloadInsurance.download(params)) {
                is Resource.Success ->
                    downloadCredentialState.emit(DownLoadFileStateView.Success(resource.data))

                is Resource.Error ->
                    downloadCredentialState.emit(DownLoadFileStateView.Error(resource.exception))
            }
        }
    }


}
