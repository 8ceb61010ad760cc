/*
 * Loads the prescription credential rows once, when the view model is created, and exposes the
 * outcome as a read-only state stream. The init coroutine sets Loading, waits for
 * fetchPrescriptions and maps its Resource to Success with the rows or to Error with the
 * exception, so observers see Loading before either result.
 */
package com.soltario.mobile.feature.health.precription

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MedicalPrescriptionsCredentialsViewModel(
    private val medicalPrescriptionsCredentialsUseCase: MedicalPrescriptionsUseCase,
) : BaseViewModel() {
    /**
     * Mutable backing state, written only from the init coroutine; it starts as Loading so
     * collectors have a value before the fetch finishes.
     */
    private val medicalPrescriptionsCredentialsState =
        MutableStateFlow<MedicalPrescriptionsCredentialsStateView>(MedicalPrescriptionsCredentialsStateView.Loading)
    /**
     * Exposes the same flow typed as StateFlow, so callers can read and collect it but not assign
     * to it.
     */
    val medicalPrescriptionsCredentialsStateView: StateFlow<MedicalPrescriptionsCredentialsStateView> =
        medicalPrescriptionsCredentialsState

    init {
        // The work is tied to viewModelScope, so it runs once per view model instance and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            medicalPrescriptionsCredentialsState.value =
                MedicalPrescriptionsCredentialsStateView.Loading
            medicalPrescriptionsCredentialsUseCase.fetchPrescriptions(false).also {
                when (it) {
                    is Resource.Success -> {
                        medicalPrescriptionsCredentialsState.value =
                            MedicalPrescriptionsCredentialsStateView.Success(it.data as List<CredentialRow>)
                    }

                    is Resource.Error -> {
                        // The Error state carries the resource's exception.
                        medicalPrescriptionsCredentialsState.value =
                            MedicalPrescriptionsCredentialsStateView.Error(it.exception)
                    }
                }
            }
        }
    }
}
