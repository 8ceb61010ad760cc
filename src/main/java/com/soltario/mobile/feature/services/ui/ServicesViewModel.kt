/*
 * Loads associated services and exposes the request's progress as a state flow. Each call to
 * updateServicesAssociated publishes Loading, fetches through the use case's repository, then
 * publishes Success or Error depending on the returned resource.
 */
package com.soltario.mobile.feature.services.ui

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.services.domain.usecase.AssociatedServiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ServicesViewModel(
    private val associatedServiceUseCase: AssociatedServiceUseCase,
) : BaseViewModel() {

    /**
     * Starts at Idle, so a new collector, which gets the current value at once, sees no request in
     * progress.
     */
    private val associatedServicesState: MutableStateFlow<AssociatedServicesStateView> =
        MutableStateFlow(AssociatedServicesStateView.Idle)

    val associatedServicesStateView: MutableStateFlow<AssociatedServicesStateView> = associatedServicesState

    fun updateServicesAssociated() {
        // Each call launches its own coroutine, so with overlapping calls the last one to finish
        // sets the final state.
        viewModelScope.launch {
            associatedServicesState.value = AssociatedServicesStateView.Loading
            val resources = associatedServiceUseCase.associatedServicesRepository.getAssociatedServices()
            when (resources) {
                is Resource.Success -> {
                    associatedServicesState.value = AssociatedServicesStateView.Success(resources.data)
                }

                is Resource.Error -> {
                    associatedServicesState.value = AssociatedServicesStateView.Error((resources.exception))
                }
            }
        }
    }
}
