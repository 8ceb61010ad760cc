/*
 * Holds the procedure screen's state as a read-only StateFlow that starts as Loading. getProcedure
 * runs the section use case in viewModelScope. It then publishes either Success with the returned
 * rows or Error with the use case's exception.
 */
package com.soltario.mobile.feature.procedure

import com.soltario.mobile.feature.credentials.model.CredentialRow
import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.procedure.domain.AllProcedureSectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ProcedureViewModel(private val allProcedureSectionUseCase: AllProcedureSectionUseCase) :
    BaseViewModel() {

    /**
     * The mutable flow stays private, so only this view model changes the state that observers
     * collect through productsStateView.
     */
    private val productsState = MutableStateFlow<ProcedureStateView>(ProcedureStateView.Loading)
    val productsStateView: StateFlow<ProcedureStateView> = productsState

    fun getProcedure() {
        viewModelScope.launch {
            // Resetting to Loading before each call lets a repeated request show progress again
            // instead of the previous result.
            productsState.value = ProcedureStateView.Loading
            val result = allProcedureSectionUseCase.execute()
            when (result) {
                is Resource.Success -> productsState.value =
                    ProcedureStateView.Success(result.data as List<CredentialRow>)

                is Resource.Error -> productsState.value = ProcedureStateView.Error(result.exception)
            }
        }
    }


}
