/*
 * Loads the medical-license credential rows once, when the view model is created, and exposes the
 * result as a StateFlow that the fragment collects. The flow starts at Loading, then moves to
 * Success with the rows or to Error with the exception from the use case.
 */
package com.soltario.mobile.feature.documents.medical

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesSectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MedicalLicensesCredentialsViewModel(
    private val medicalLicensesSectionUseCase: MedicalLicensesSectionUseCase
) : BaseViewModel() {
    /**
     * Only this class writes the state; the fragment reads it through the read-only StateFlow
     * below.
     */
    private val _medicalLicensesCredentialsState =
        MutableStateFlow<MedicalLicensesCredentialsStateView>(MedicalLicensesCredentialsStateView.Loading)
    val medicalLicensesCredentialsStateView: StateFlow<MedicalLicensesCredentialsStateView> =
        _medicalLicensesCredentialsState

    /**
     * Runs once per view model instance, so a fragment view recreated while the view model
     * survives gets the last state without refetching.
     */
    init {
        viewModelScope.launch {
            _medicalLicensesCredentialsState.value = MedicalLicensesCredentialsStateView.Loading
            // Each Resource result maps to one screen state: Success carries the rows and Error
            // carries the exception.
            when (val resource = medicalLicensesSectionUseCase.fetchSections(false)) {
                is Resource.Success -> _medicalLicensesCredentialsState.value =
                    MedicalLicensesCredentialsStateView.Success(resource.data as List<CredentialRow>)
                is Resource.Error -> _medicalLicensesCredentialsState.value =
                    MedicalLicensesCredentialsStateView.Error(resource.exception)
            }
        }
    }
}
