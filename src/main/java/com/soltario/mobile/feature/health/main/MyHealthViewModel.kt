/*
 * Drives the health screen by turning use-case results into view states. Credential loading
 * collects a flow into healthState, so every emission replaces the previous state. The certificate
 * download instead writes a single result into downloadCredentialState, which is inherited from
 * BaseViewModel. Both run in viewModelScope, so they end when the view model is cleared, and each
 * first publishes Loading before any result arrives.
 */
package com.soltario.mobile.feature.health.main

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.feature.credentials.domain.download.DownloadCovidCertificateUseCase
import com.soltario.mobile.feature.health.domain.AllHealthCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MyHealthViewModel(
    private val allHealthCredentialsUseCase: AllHealthCredentialsUseCase,
    private val downloadCovidCertificateUseCase:DownloadCovidCertificateUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state even before getCredentials is first
     * called.
     */
    private val healthState = MutableStateFlow<HealthStateView>(HealthStateView.Loading)
    val healthStateView = healthState

    fun downloadCovid19(dni: String){
        viewModelScope.launch {
            // Set before the suspend call, so the screen shows loading while the download runs.
            downloadCredentialState.value = DownLoadFileStateView.Loading
            // Each outcome maps to exactly one view state: an Error carries the exception, and a
            // Success carries the downloaded data.
            when (val result = downloadCovidCertificateUseCase.download(DownloadCovidCertificateUseCase.Params(dni, true))) {
                is Resource.Error -> {
                    downloadCredentialState.value = DownLoadFileStateView.Error(result.exception)
                }
                is Resource.Success -> {
                    downloadCredentialState.value = DownLoadFileStateView.Success(result.data)
                }
            }
        }
    }


    /**
     * Each call launches a new collection and resets the state to Loading first.
     */
    fun getCredentials() {
        viewModelScope.launch {
            healthState.value = HealthStateView.Loading
            // collect suspends until the flow completes or viewModelScope is cancelled, and each
            // emitted Resource overwrites the current state.
            allHealthCredentialsUseCase.execute().collect { dataState ->
                when (dataState) {
                    is Resource.Error -> {
                        healthState.value = HealthStateView.Error(dataState.exception)
                    }
                    is Resource.Success -> {
                        healthState.value = HealthStateView.Health(dataState.data)
                    }
                }
            }
        }
    }
}
