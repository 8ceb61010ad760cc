/*
 * Holds the document screen state in a flow and fills it by calling the activation use case on the
 * view model scope. Each call to downloadDocuments first publishes Loading. It then replaces
 * Loading with the loaded documents, or with an error that keeps whatever data the error resource
 * carried.
 */
package com.soltario.mobile.feature.dni

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.usecase.DniActivationUseCase
import com.soltario.mobile.feature.dni.adapter.DniItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DniViewModel(
    private val dniActivationUseCase: DniActivationUseCase,
) : BaseViewModel() {

    private val documentsState: MutableStateFlow<DniStateView> =
        MutableStateFlow(DniStateView.Loading)
    /**
     * Read-only view of documentsState for observers; only this class writes the state.
     */
    val documentsStateView: StateFlow<DniStateView> = documentsState

    fun downloadDocuments(
        refresh: Boolean = false,
        downloadAttempts: Int
    ) {
        viewModelScope.launch {
            // Reset on every call, so a refresh after an earlier success or error shows progress
            // again.
            documentsState.value = DniStateView.Loading

            val resource = dniActivationUseCase.downloadDocuments(refresh, downloadAttempts)
            when(resource) {
                is Resource.Success -> {
                    documentsState.value =
                        DniStateView.LoadDocuments(documents =  resource.data)
                }
                is Resource.Error -> {
                    // The error state passes on any partial data from the resource, which may be
                    // null.
                    documentsState.value = DniStateView.Error(
                        exception = resource.exception,
                        documents = resource.data as List<DniItems>?
                    )
                }
            }
        }
    }
}
