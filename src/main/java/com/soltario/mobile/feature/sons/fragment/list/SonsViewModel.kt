/*
 * Loads the list of sons through SonsUseCase and publishes each stage as a SonsStateView on a
 * state flow that starts at Loading; the UI observes sonsStateView and starts a load by calling
 * sons().
 */
package com.soltario.mobile.feature.sons.fragment.list

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SonsViewModel(
    private val sonsUseCase: SonsUseCase
) : BaseViewModel() {
    private var sonsState = MutableStateFlow<SonsStateView>(SonsStateView.Loading)
    var sonsStateView: StateFlow<SonsStateView> = sonsState

    /**
     * Each call first resets the state to Loading, so calling it again shows Loading until the new
     * Success or Error replaces it.
     */
    fun sons(){
        viewModelScope.launch {
            sonsState.value = SonsStateView.Loading
            when(val sons = sonsUseCase.sons()){
                is Resource.Success -> {
                    val sonList = sons.data
                    sonsState.value = SonsStateView.Success(sonList)
                }
                is Resource.Error -> sonsState.value = SonsStateView.Error(sons.exception,sons.httpCode)
            }
        }
    }
}
