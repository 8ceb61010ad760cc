/*
 * Loads the charges section by collecting the use case's flow, and a separate collector maps each
 * resource into chargesState, which the UI reads through chargesStateView.
 */
package com.soltario.mobile.feature.charges

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ChargesViewModel(
    private val chargesUseCase: ChargesUseCase,
) : BaseViewModel() {
    internal val chargesState: MutableStateFlow<ChargesStateView> =
        MutableStateFlow(ChargesStateView.Loading)
    val chargesStateView: StateFlow<ChargesStateView> = chargesState


    /**
     * Each call launches a separate collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun loadSection() {
        viewModelScope.launch {
            // Resetting to Loading first means a reload shows the loading state before new data
            // arrives.
            chargesState.value = ChargesStateView.Loading
            // debounce(200) passes an item only if no newer one follows within 200 ms, and the
            // last item is still delivered when the flow completes.
            chargesUseCase.execute()
                .debounce(200)
                .collect(
                    ChargesViewModelLoadCollector(this@ChargesViewModel)
                )
        }
    }
}
