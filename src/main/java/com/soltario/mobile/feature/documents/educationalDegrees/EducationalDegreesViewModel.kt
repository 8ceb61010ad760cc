/*
 * Loads the list of educational degree certificates and downloads a single one, exposing each
 * outcome as state for the UI to observe. Both methods launch a coroutine in viewModelScope, set
 * Loading first, then map the use case's Resource result to Success or Error. The list state is a
 * private MutableStateFlow exposed read-only. The download state goes to downloadCredentialState,
 * which is not declared here and so comes from BaseViewModel.
 */
package com.soltario.mobile.feature.documents.educationalDegrees

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.arch.features.credential.domain.model.Certificado
import com.soltario.mobile.feature.credentials.domain.download.DownloadEducationalDegreeUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class EducationalDegreesViewModel(
    private val educationalDegreesUseCase: EducationalDegreesCredentialsUseCase,
    private val downloadEducationalDegreeUseCase: DownloadEducationalDegreeUseCase,
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see loading until the first load finishes.
     */
    private val educationalDegreesState: MutableStateFlow<EducationalDegreesStateView> =
        MutableStateFlow(EducationalDegreesStateView.Loading)
    /**
     * Read-only view of the same flow, so only this class can change the value.
     */
    val educationalDegreesStateView: StateFlow<EducationalDegreesStateView> =
        educationalDegreesState

    fun downloadEducationalDegree(degree: Certificado) {
        viewModelScope.launch {
            // Set before the suspend call so that an earlier Success or Error is replaced while
            // the new download runs.
            downloadCredentialState.value = DownLoadFileStateView.Loading
            when (val response =
                downloadEducationalDegreeUseCase.download(DownloadEducationalDegreeUseCase.Params(degree))) {
                is Resource.Success -> downloadCredentialState.value =
                    DownLoadFileStateView.Success(response.data)

                is Resource.Error -> downloadCredentialState.value =
                    DownLoadFileStateView.Error(response.exception)
            }
        }
    }

    /**
     * refresh is passed unchanged to the use case, which decides what it means; it defaults to
     * false.
     */
    fun loadEducationalDegrees(refresh: Boolean = false) {
        viewModelScope.launch {
            // Every call, including a refresh, shows Loading again even when data is already
            // shown.
            educationalDegreesState.value = EducationalDegreesStateView.Loading
            when (val result = educationalDegreesUseCase.execute(refresh)) {
                is Resource.Success -> educationalDegreesState.value =
                    EducationalDegreesStateView.Success(result.data)

                is Resource.Error -> educationalDegreesState.value =
                    EducationalDegreesStateView.Error(result.exception)
            }
        }
    }
}
