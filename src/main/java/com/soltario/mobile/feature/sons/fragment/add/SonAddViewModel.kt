/*
 * Sends a DNI to the sons use case to associate a child and publishes the outcome through a
 * StateFlow that starts at Idle.
 */
package com.soltario.mobile.feature.sons.fragment.add

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SonAddViewModel(private val sonAddUseCase: SonsUseCase) : BaseViewModel() {
    private val sonAddState = MutableStateFlow<SonAddStateView>(SonAddStateView.Idle)
    val sonAddStateView: StateFlow<SonAddStateView> = sonAddState

    fun add(dni: String) {
        // Each call runs in its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            // Loading is set before the request, so an observer shows progress while associateSon
            // runs.
            sonAddState.value = SonAddStateView.Loading

            // A Resource.Error becomes a SonAddStateView.Error that keeps the HTTP code and the
            // exception, and a Resource.Success becomes SonAddStateView.Success.
            when (val result = sonAddUseCase.associateSon(dni)) {
                is Resource.Error -> sonAddState.value =
                    SonAddStateView.Error(result.httpCode, result.exception)

                is Resource.Success -> sonAddState.value = SonAddStateView.Success
            }
        }
    }
}
