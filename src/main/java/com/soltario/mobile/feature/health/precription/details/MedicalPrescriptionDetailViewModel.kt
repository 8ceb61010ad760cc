/*
 * Exposes prescription detail loading as a read-only state flow. load launches a coroutine in the
 * view model scope, asks the use case for the detail of the given prescription and maps the
 * returned resource onto a screen state.
 */
package com.soltario.mobile.feature.health.precription.details

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MedicalPrescriptionDetailViewModel(
    private val medicalPrescriptionDetailUseCase: MedicalPrescriptionDetailUseCase
) : BaseViewModel() {

    /**
     * Starts in Loading, so collectors see the loading state before the first load call finishes.
     */
    private val state = MutableStateFlow<MedicalPrescriptionDetailStateView>(MedicalPrescriptionDetailStateView.Loading)

    val detailState: StateFlow<MedicalPrescriptionDetailStateView> = state

    fun load(medicalPrescription: MedicalPrescription) {
        viewModelScope.launch {
            // Reset on every call, so a repeated load shows Loading again until the use case
            // answers.
            state.value = MedicalPrescriptionDetailStateView.Loading
            val resource = medicalPrescriptionDetailUseCase.fetchDetail(medicalPrescription)
            when (resource) {
                is Resource.Success -> {
                    state.value = MedicalPrescriptionDetailStateView.Success(resource.data as List<CredentialRow>)
                }

                is Resource.Error -> {
                    // A failed fetch keeps only the exception; rows from an earlier success no
                    // longer remain in the state.
                    state.value = MedicalPrescriptionDetailStateView.Error(resource.exception)
                }
            }
        }
    }
}
