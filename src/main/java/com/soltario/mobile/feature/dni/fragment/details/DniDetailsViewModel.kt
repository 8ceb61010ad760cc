/*
 * Loads DNI details through the use case and publishes the outcome as a read-only state flow that
 * starts as Loading. Each call to loadDetails sets Loading again before it awaits the use case. A
 * Resource success then becomes its rows and a Resource error becomes its exception.
 */
package com.soltario.mobile.feature.dni.fragment.details

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.usecase.DniDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DniDetailsViewModel(private val dniDetailUseCase: DniDetailUseCase) : BaseViewModel() {


    // Usamos un sealed class para representar el estado de carga
    private val detailsStateView = MutableStateFlow<DniDetailStateView>(DniDetailStateView.Loading)
    /**
     * Exposes the mutable flow only as StateFlow, so states can be set only inside this class.
     */
    val details: StateFlow<DniDetailStateView> get() = detailsStateView

    fun loadDetails(dni: String) {
        viewModelScope.launch {
            detailsStateView.value = DniDetailStateView.Loading
            when (val resource = dniDetailUseCase.detail(dni)) {
                is Resource.Success -> {
                    detailsStateView.value = DniDetailStateView.Success(resource.data)
                }
                is Resource.Error -> {
                    detailsStateView.value = DniDetailStateView.Error(resource.exception)
                }
            }
        }
    }


}
