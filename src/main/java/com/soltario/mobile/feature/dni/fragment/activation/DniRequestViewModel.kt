/*
 * Exposes two read-only StateFlows for the fragment to observe: one for loading family members and
 * one for activating a DNI. Each public method launches a coroutine in viewModelScope and first
 * sets its flow to Loading. It then calls the repository reached through DniActivationUseCase and
 * maps the Resource result to a success state or to an Error that carries the exception and HTTP
 * code.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.usecase.DniActivationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DniRequestViewModel(
    private val dniActivationUseCase: DniActivationUseCase,
) : BaseViewModel() {

    /**
     * Starts at Loading before loadFamilyMembers is ever called, so observers first see a loading
     * state.
     */
    private val familyMembersState = MutableStateFlow<FamilyMembersStateView>(FamilyMembersStateView.Loading)
    val familyMembersStateView: StateFlow<FamilyMembersStateView> = familyMembersState

    /**
     * Starts at Idle, so no activation shows as in progress until activeDni runs.
     */
    private val dniActivationState = MutableStateFlow<DniActivationStateView>(DniActivationStateView.Idle)
    val dniActivationStateView: StateFlow<DniActivationStateView> = dniActivationState

    /**
     * Calls are not deduplicated: two quick calls launch two coroutines, and whichever response
     * arrives last sets the final state.
     */
    fun activeDni(dni: String) {
        viewModelScope.launch {
            dniActivationState.value = DniActivationStateView.Loading
            val response = dniActivationUseCase.repository.dniActivation(dni)
            when (response) {
                is Resource.Success -> dniActivationState.value = DniActivationStateView.Success
                is Resource.Error -> {
                    dniActivationState.value = DniActivationStateView.Error(response.exception, response.httpCode)
                }
            }
        }
    }

    fun loadFamilyMembers() {
        viewModelScope.launch {
            familyMembersState.value = FamilyMembersStateView.Loading
            when (val response = dniActivationUseCase.repository.familyMembers()) {
                is Resource.Success -> familyMembersState.value =
                    FamilyMembersStateView.LoadFamilyMembers(response.data)
                is Resource.Error -> familyMembersState.value =
                    FamilyMembersStateView.Error(response.exception, response.httpCode)
            }
        }
    }
}
