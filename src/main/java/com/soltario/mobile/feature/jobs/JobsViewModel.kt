/*
 * Drives two separate UI states: a jobs list fed by a credentials use-case flow, and a CUIL file
 * download tracked in downloadCredentialState, which is inherited from BaseViewModel. Each public
 * method launches in viewModelScope, sets Loading first, then maps Resource.Success or
 * Resource.Error onto the matching state.
 */
package com.soltario.mobile.feature.jobs

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.feature.credentials.domain.download.DownloadCUILUseCase
import com.soltario.mobile.feature.jobs.domain.JobsAllCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class JobsViewModel(
    private val jobsAllCredentialsUseCase: JobsAllCredentialsUseCase,
    private val downloadCUILUseCase: DownloadCUILUseCase,
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state even before getCredentials runs.
     */
    private val jobState = MutableStateFlow<JobsStateView>(JobsStateView.Loading)
    /**
     * Read-only view: only this class writes jobState.
     */
    val jobStateView: StateFlow<JobsStateView> = jobState

    fun downloadCuil() {
        viewModelScope.launch {
            downloadCredentialState.value = DownLoadFileStateView.Loading
            // A single result from this call decides the final download state.
            val result = downloadCUILUseCase.download(DownloadCUILUseCase.Params())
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

    fun getCredentials() {
        viewModelScope.launch {
            jobState.value = JobsStateView.Loading
            // With debounce(200), an emission reaches collect only after 200 ms pass with no newer
            // one; emissions at 0 ms and 100 ms show only the second.
            jobsAllCredentialsUseCase.execute()
                .debounce(200)
                .collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            jobState.value = JobsStateView.Jobs(result.data)
                        }

                        is Resource.Error -> {
                            jobState.value = JobsStateView.Error(result.exception)
                        }
                    }
                }
        }
    }
}
