/*
 * Holds the state of a DNI delete or revoke request. Each public method launches a coroutine in
 * viewModelScope, sets the shared flow to Loading, and calls the repository reached through the
 * delete use case. It then maps the Resource result to Success, or to Error carrying the exception
 * and HTTP code. Both methods write the same flow, so an observer cannot tell which request
 * produced a result, and overlapping calls leave whichever finishes last.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.usecase.DeleteDniUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DniRevokeViewModel(private val deleteDniUseCase: DeleteDniUseCase) : BaseViewModel() {

    private val dniDeleteState = MutableStateFlow<DniDeleteStateView>(DniDeleteStateView.Idle)
    /**
     * This is a read-only view of dniDeleteState that starts at Idle. Because it is a StateFlow,
     * new collectors receive only the latest value.
     */
    val dniDeleteStateView: StateFlow<DniDeleteStateView> = dniDeleteState

    fun changeDeviceDni(dni: String) {
        viewModelScope.launch {
            dniDeleteState.value = DniDeleteStateView.Loading
            val result = deleteDniUseCase.repository.changeDeviceDni(dni)
            when (result) {
                is Resource.Success -> {
                    dniDeleteState.value = DniDeleteStateView.Success
                }

                is Resource.Error -> {

                    dniDeleteState.value = DniDeleteStateView.Error(
                        result.exception,
                        result.httpCode
                    )
                }
            }
        }
    }

    fun revokeDni(dni: String) {
        viewModelScope.launch {
            dniDeleteState.value = DniDeleteStateView.Loading
            val result = deleteDniUseCase.repository.revokeDni(dni)
            when (result) {
                is Resource.Success -> {
                    dniDeleteState.value = DniDeleteStateView.Success
                }

                is Resource.Error -> {

                    dniDeleteState.value = DniDeleteStateView.Error(
                        result.exception,
                        result.httpCode
                    )
                }
            }
        }
    }
}
