/*
 * Loads phones through PhonesUseCase and publishes the outcome as a PhonesStateView state flow
 * that the fragment collects.
 */
package com.soltario.mobile.feature.phones

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.phone.domain.usecase.PhonesUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class PhonesViewModel(
    private val phonesUseCase: PhonesUseCase,
) : BaseViewModel() {

    /**
     * Starts in Loading, so a collector shows the shimmer before any request completes.
     */
    private val phoneState =
        MutableStateFlow<PhonesStateView>(
            PhonesStateView.Loading
        )

    /**
     * Read-only view, so only this class can change the state.
     */
    val phoneStateView: StateFlow<PhonesStateView> = phoneState

    fun getPhones() {
        viewModelScope.launch() {
            // Reset first, so a repeat call replaces an earlier list or error with the loading
            // state.
            phoneState.value = PhonesStateView.Loading
            when (val resultPhones = phonesUseCase.getPhones()) {
                is Resource.Success -> {
                    phoneState.value = PhonesStateView.Phones(resultPhones.data)
                }

                is Resource.Error -> {
                    phoneState.value = PhonesStateView.Error(resultPhones.exception)
                }
            }
        }
    }
}
