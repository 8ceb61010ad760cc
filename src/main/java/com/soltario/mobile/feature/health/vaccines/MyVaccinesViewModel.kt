/*
 * Holds the vaccine credential state for the UI as a StateFlow that starts at Loading. Each
 * getMyVaccines call launches a coroutine in viewModelScope, emits Loading, awaits the use case
 * and then emits either the credential rows or the error with its HTTP code.
 */
package com.soltario.mobile.feature.health.vaccines

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MyVaccinesViewModel(private val vaccinesUseCase: VaccineUseCase) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow, and observers get the read-only view below.
     */
    private val vaccinesState: MutableStateFlow<VaccinesStateView> = MutableStateFlow(VaccinesStateView.Loading)
    val vaccinesStateView: StateFlow<VaccinesStateView> = vaccinesState

    /**
     * isRefresh is passed straight to the use case, and callers that omit it get false.
     */
    fun getMyVaccines(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // Loading is emitted before the fetch, so a refresh replaces any shown list or error
            // until the result arrives.
            vaccinesState.value = VaccinesStateView.Loading

            // Overlapping calls each run their own coroutine, and whichever finishes last sets the
            // final state.
            vaccinesUseCase.fetchVaccineCredential(isRefresh).let { result ->
                when (result) {
                    is Resource.Success -> {
                        vaccinesState.value = VaccinesStateView.Vaccines(result.data)
                    }

                    is Resource.Error -> {
                        vaccinesState.value = VaccinesStateView.Error(result.exception, result.httpCode)
                    }
                }
            }
        }
    }
}
