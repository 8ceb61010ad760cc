/*
 * Loads the aeronautical credential rows once, when the view model is created, and exposes the
 * result as a StateFlow that the fragment collects. The state starts at Loading. The use case is
 * then called with false, and its Resource.Success or Resource.Error becomes the matching state.
 */
package com.soltario.mobile.feature.documents.aeronautical

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AeronauticalCredentialsViewModel(
    private val aeronauticalSectionUseCase: AeronauticalSectionUseCase,
) : BaseViewModel() {
    /**
     * The flow is writable only inside this class. The public property below is a read-only view
     * of the same flow.
     */
    private val aeronauticalCredentialsState: MutableStateFlow<AeronauticalCredentialsStateView> =
        MutableStateFlow(AeronauticalCredentialsStateView.Loading)
    val aeronauticalCredentialsStateView: StateFlow<AeronauticalCredentialsStateView> =
        aeronauticalCredentialsState

    /**
     * This runs once per view model instance. The view model outlives its fragment's views, so a
     * recreated view does not trigger another fetch.
     */
    init {
        viewModelScope.launch {
            aeronauticalCredentialsState.value = AeronauticalCredentialsStateView.Loading
            val resource = aeronauticalSectionUseCase.execute(false)
            // Only Success and Error are mapped; a resource of any other type leaves the state at
            // Loading.
            when (resource) {
                is Resource.Success -> {
                    aeronauticalCredentialsState.value =
                        AeronauticalCredentialsStateView.Success(resource.data as List<CredentialRow>)
                }

                is Resource.Error -> {
                    // The exception is kept in the state, so the fragment can record it.
                    aeronauticalCredentialsState.value =
                        AeronauticalCredentialsStateView.Error(resource.exception)
                }
            }
        }
    }
}
