/*
 * Loads the credential rows once, when the ViewModel is created, and publishes the outcome as a
 * StateFlow. The flow starts at Loading and moves to Success or Error. The fragment only reads
 * this flow, and nothing here retries or reloads.
 */
package com.soltario.mobile.feature.documents.anmac

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacCredentialsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AnmacCredentialsViewModel(
    private val anmacCredentialsUseCase: AnmacCredentialsUseCase,
) : BaseViewModel() {
    private val anmacCredentialsState =
        MutableStateFlow<AnmacCredentialsStateView>(AnmacCredentialsStateView.Loading)

    /**
     * A read-only view of the mutable flow, so only this class can change the state.
     */
    val anmacCredentialsStateView: StateFlow<AnmacCredentialsStateView> = anmacCredentialsState

    init {
        viewModelScope.launch {
            anmacCredentialsState.value = AnmacCredentialsStateView.Loading

            // Called with fetchFromApi set to false. A Resource.Success or Resource.Error result
            // maps to the matching screen state, and the Error keeps the original exception for
            // reporting.
            when (val response = anmacCredentialsUseCase.execute(fetchFromApi = false)) {
                is Resource.Success -> {
                    anmacCredentialsState.value =
                        AnmacCredentialsStateView.Success(response.data)
                }

                is Resource.Error -> {
                    anmacCredentialsState.value =
                        AnmacCredentialsStateView.Error(response.exception)
                }
            }
        }
    }
}
