/*
 * Runs the service association once, when the view model is created, and publishes the outcome as
 * a state flow that starts at Loading. The fragment collects checkAssociatedServicesStateView,
 * which is the same mutable flow.
 */
package com.soltario.mobile.feature.services.ui.checkServices

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.services.domain.usecase.AssociatedServiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class CheckServicesViewModel(
    private val associatedServiceUseCase: AssociatedServiceUseCase
) : BaseViewModel() {

    private val checkAssociatedServicesState = MutableStateFlow<CheckAssociatedServicesStateView>(
        CheckAssociatedServicesStateView.Loading)
    val checkAssociatedServicesStateView = checkAssociatedServicesState


    /**
     * Launching in viewModelScope starts the call on construction and cancels it if the view model
     * is cleared. The call is never repeated.
     */
    init {
        viewModelScope.launch {
            // The call goes straight to the use case's repository. Each Resource result becomes
            // the matching state, keeping its HTTP code.
            when (val result = associatedServiceUseCase.associatedServicesRepository.associateServices()) {
                is Resource.Success -> {
                    checkAssociatedServicesState.value = CheckAssociatedServicesStateView.Success(result.data, result.httpCode)
                }
                is Resource.Error -> checkAssociatedServicesState.value = CheckAssociatedServicesStateView.Error(result.exception, result.httpCode)
            }
        }

    }

}
