/*
 * Loads a son's credential rows and downloads two kinds of credential files. Each use case
 * Resource becomes a state that the screen observes. getCredentials writes sonCredentialsState.
 * Both downloads write downloadCredentialState, which comes from BaseViewModel, so the two
 * downloads share a single download state. Each call launches a coroutine in viewModelScope, sets
 * Loading first, and then sets Success or Error.
 */
package com.soltario.mobile.feature.sons.fragment.credential

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.feature.credentials.domain.download.DownloadCovidCertificateUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSonCudUseCase
import com.soltario.mobile.feature.sons.domain.AllSonsCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SonCredentialsViewModel(
    private val allSonsCredentialsUseCase: AllSonsCredentialsUseCase,
    private val downloadCovidCertificateUseCase: DownloadCovidCertificateUseCase,
    private val downloadSonCudUseCase: DownloadSonCudUseCase,
): BaseViewModel() {

    /**
     * This starts as Loading, so collectors see Loading even before getCredentials is first
     * called.
     */
    private val sonCredentialsState: MutableStateFlow<SonCredentialsStateView> = MutableStateFlow(SonCredentialsStateView.Loading)

    /**
     * The flow is exposed read-only. A StateFlow keeps only the latest value, so a slow collector
     * can miss the Loading that came before a result.
     */
    val sonCredentialsStateView: StateFlow<SonCredentialsStateView> = sonCredentialsState

    /**
     * Each call starts a new coroutine, and earlier downloads are not cancelled. If a COVID
     * download and a CUD download overlap, the shared state shows whichever finishes last.
     */
    fun downloadCovid19(dni: String) {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            // The dni and false go into Params. On error only the exception is kept; the
            // credential list, by contrast, also keeps an HTTP code.
            when(val response = downloadCovidCertificateUseCase.download(DownloadCovidCertificateUseCase.Params(dni, false))) {
                is Resource.Success -> downloadCredentialState.value =
                    DownLoadFileStateView.Success(response.data)
                is Resource.Error -> downloadCredentialState.value =
                    DownLoadFileStateView.Error(response.exception)
            }
        }
    }

    fun downloadCud(sonCudCredential: SonCudCredential) {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            // The whole SonCudCredential is passed to the use case inside Params, and the result
            // is mapped exactly as in downloadCovid19.
            when(val response = downloadSonCudUseCase.download(DownloadSonCudUseCase.Params(sonCudCredential))) {
                is Resource.Success -> downloadCredentialState.value =
                    DownLoadFileStateView.Success(response.data)
                is Resource.Error -> downloadCredentialState.value =
                    DownLoadFileStateView.Error(response.exception)
            }
        }
    }

    fun getCredentials(son: Son) {
        viewModelScope.launch {
            // Loading is set again on every call, so a retry after an Error shows loading once
            // more. Overlapping calls for different sons are not cancelled, and the last one to
            // finish sets the list.
            sonCredentialsState.value = SonCredentialsStateView.Loading
            when(val response = allSonsCredentialsUseCase.execute(son)) {
                is Resource.Success -> sonCredentialsState.value = SonCredentialsStateView.LoadCredentials(response.data)
                is Resource.Error -> sonCredentialsState.value = SonCredentialsStateView.Error(response.exception, response.httpCode)
            }
        }
    }
}
