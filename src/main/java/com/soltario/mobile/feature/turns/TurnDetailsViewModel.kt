/*
 * Holds two separate screen states for one turn: its detail rows and the progress of cancelling
 * it. getTurnDetails and cancelTurn each launch a coroutine in viewModelScope, set their own flow
 * to Loading, then map the Resource result to Success or Error. The two flows share no state, so a
 * successful cancel does not reload the details.
 */
package com.soltario.mobile.feature.turns

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import com.soltario.mobile.arch.features.turns.domain.usecase.CancelTurnsUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnDetailsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class TurnDetailsViewModel(
    private val cancelTurnUseCase: CancelTurnsUseCase,
    private val turnDetailsUseCase: TurnDetailsUseCase,
) : BaseViewModel() {

    /**
     * Starts as Loading, so the screen shows loading until getTurnDetails finishes.
     */
    private val turnDetailsState = MutableStateFlow<TurnDetailsStateView>(TurnDetailsStateView.Loading)
    val turnDetailsStateView: StateFlow<TurnDetailsStateView> = turnDetailsState

    private val cancelTurnState = MutableStateFlow<TurnCancelStateView>(TurnCancelStateView.Idle)
    val cancelTurnStateView: StateFlow<TurnCancelStateView> = cancelTurnState

    /**
     * Sends the turn's details code; the Error state set here carries no cause.
     */
    fun cancelTurn(turn: TurnModel) {
        viewModelScope.launch {
            cancelTurnState.value = TurnCancelStateView.Loading

            when (cancelTurnUseCase.repository.cancelTurn(turn.details.code)) {
                is Resource.Success -> cancelTurnState.value = TurnCancelStateView.Success
                is Resource.Error -> cancelTurnState.value = TurnCancelStateView.Error()
            }
        }
    }

    fun getTurnDetails(turn: TurnModel) {
        viewModelScope.launch {
            turnDetailsState.value = TurnDetailsStateView.Loading

            // Earlier calls are not cancelled, so overlapping loads leave whichever finishes last.
            when (val response = turnDetailsUseCase.turnDetails(turn)) {
                is Resource.Success -> turnDetailsState.value = TurnDetailsStateView.Success(response.data)
                is Resource.Error -> turnDetailsState.value = TurnDetailsStateView.Error(response.exception)
            }
        }
    }
}
