/*
 * Loads the turns list into a state flow the screen observes. getTurns sets Loading, calls the use
 * case in viewModelScope, and maps its Resource to Success with rows or Error with the exception.
 */
package com.soltario.mobile.feature.turns

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class TurnsViewModel(
    private val useCase: TurnsUseCase,
) : BaseViewModel() {

    /**
     * Stays Loading until the first getTurns call completes; repeat calls are not cancelled, so
     * the last to finish wins.
     */
    private val turnsState = MutableStateFlow<TurnsStateView>(TurnsStateView.Loading)
    val turnsStateView: StateFlow<TurnsStateView> = turnsState

    fun getTurns() {
        viewModelScope.launch {
            turnsState.value = TurnsStateView.Loading

            when (val response = useCase.turns()) {
                is Resource.Success -> turnsState.value = TurnsStateView.Success(response.data)
                is Resource.Error -> turnsState.value = TurnsStateView.Error(response.exception)
            }
        }
    }
}
