/*
 * Loads the cannabis credentials once, when the view model is created, and publishes the result as
 * a CannabisStateView on a read-only StateFlow. Downloads are run on demand. They report through
 * downloadCredentialState, inherited from BaseViewModel, setting Loading first and then Success
 * with the file or Error.
 */
package com.soltario.mobile.feature.health.cannabis

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential
import com.soltario.mobile.feature.credentials.domain.download.DownloadCannabisUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class CannabisViewModel(
    private val cannabisUseCase: CannabisUseCase,
    private val downloadCannabisUseCase: DownloadCannabisUseCase,
) : BaseViewModel() {

    /**
     * Starts at Loading, so a collector that subscribes before the fetch ends sees the loading
     * state instead of nothing.
     */
    private val cannabisState = MutableStateFlow<CannabisStateView>(CannabisStateView.Loading)
    val cannabisStateView: StateFlow<CannabisStateView> = cannabisState

    init {
        viewModelScope.launch {
            cannabisState.value = CannabisStateView.Loading
            // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared.
            // Nothing retries, so an Error stays for this view model's lifetime.
            when (val result = cannabisUseCase.credentials()) {
                is Resource.Success -> {
                    cannabisState.value = CannabisStateView.Success(data = result.data)
                }

                is Resource.Error ->
                    cannabisState.value = CannabisStateView.Error(result.exception)
            }
        }
    }

    /**
     * Each call starts its own coroutine, so repeated taps run downloads in parallel that all
     * write the same state, and the last one to finish sets the final value.
     */
    fun downloadReprocann(credential: CannabisCredential) {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            when (val result = downloadCannabisUseCase.download(DownloadCannabisUseCase.Params(credential))) {
                is Resource.Success -> {
                    downloadCredentialState.value =
                        DownLoadFileStateView.Success(file = result.data)
                }

                is Resource.Error ->
                    downloadCredentialState.value = DownLoadFileStateView.Error(result.exception)

            }
        }
    }
}
