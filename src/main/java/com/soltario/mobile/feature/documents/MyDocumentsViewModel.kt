/*
 * Loads the user's credentials into a state flow for the documents screen. It also runs three
 * document downloads whose results go to the shared downloadCredentialState. getCredentials
 * collects a flow from AllCredentialsUseCase and maps each Resource to a DocumentStateView. Each
 * download method sets Loading, awaits its use case once, then maps Success or Error. All this
 * work runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.soltario.mobile.feature.documents

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.feature.credentials.domain.download.DownloadCriminalRecordsUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MyDocumentsViewModel(
    private val allCredentialsUseCase: AllCredentialsUseCase,
    private val downloadCriminalRecordsUseCase: DownloadCriminalRecordsUseCase,
    private val downloadCudUseCase: DownloadCudUseCase,
    private val downloadSymbolUseCase: DownloadSymbolUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before getCredentials is first called.
     */
    private val documentState = MutableStateFlow<DocumentStateView>(DocumentStateView.Loading)
    /**
     * Exposed read-only, so only this class writes documentState.
     */
    val documentStateView: StateFlow<DocumentStateView>
        get() = documentState

    fun downloadCriminalRecords() {
        viewModelScope.launch {
            // Loading is set before the suspend call so the UI can react while the download runs.
            downloadCredentialState.value = DownLoadFileStateView.Loading
            val result =
                downloadCriminalRecordsUseCase.download(DownloadCriminalRecordsUseCase.Params())
            when (result) {
                is Resource.Success -> {
                    downloadCredentialState.value = DownLoadFileStateView.Success(result.data)
                }
                is Resource.Error -> {
                    downloadCredentialState.value = DownLoadFileStateView.Error(result.exception)
                }
            }
        }
    }

    fun downloadCud(cudCredential: CudCredential) {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            when (val result = downloadCudUseCase.download(DownloadCudUseCase.Params(cudCredential))) {
                is Resource.Success -> {
                    downloadCredentialState.value = DownLoadFileStateView.Success(result.data)
                }
                is Resource.Error -> {
                    downloadCredentialState.value = DownLoadFileStateView.Error(result.exception)
                }
            }
        }
    }

    /**
     * Follows the same Loading-then-result sequence as downloadCud, here for a symbol credential.
     */
    fun downloadSymbolUseCase(symbolCredential: SymbolCredential) {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            val result = downloadSymbolUseCase.download(
                DownloadSymbolUseCase.Params(symbolCredential)
            )
            when (result) {
                is Resource.Success -> {
                    downloadCredentialState.value = DownLoadFileStateView.Success(result.data)
                }
                is Resource.Error -> {
                    downloadCredentialState.value = DownLoadFileStateView.Error(result.exception)
                }
            }
        }
    }

    /**
     * Holds the running credentials collection so the next getCredentials call can cancel it.
     */
    private var credentialsJob: Job? = null

    /**
     * Each call cancels the previous collector before launching a new one, so only the latest
     * flow writes documentState.
     */
    fun getCredentials(refresh: Boolean = false) {
        credentialsJob?.cancel()
        credentialsJob = viewModelScope.launch {
            // Resets to Loading on every call, including refreshes, before any new emission
            // arrives.
            documentState.value = DocumentStateView.Loading
            // refresh is passed straight to the use case; both fragment listeners pass true.
            allCredentialsUseCase.execute(refresh)
                .debounce(200)
                .collect {
                when (it) {
                    is Resource.Success -> {
                        documentState.value = DocumentStateView.Success(it.data)
                    }
                    is Resource.Error -> {
                        documentState.value = DocumentStateView.Error(it.exception)
                    }
                }
            }
        }
    }
}
