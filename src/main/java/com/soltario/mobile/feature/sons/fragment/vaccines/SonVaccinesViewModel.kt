/*
 * Fetches one son's vaccine credentials by his dni through VaccineSonUseCase and exposes the
 * result as a read-only state flow that begins at Loading; the state stays Loading until
 * loadVaccines is called.
 */
package com.soltario.mobile.feature.sons.fragment.vaccines

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SonVaccinesViewModel (
     private val vaccineSonUseCase: VaccineSonUseCase
) : BaseViewModel() {

    private val sonVaccinesState = MutableStateFlow<SonVaccinesStateView>(SonVaccinesStateView.Loading)
    val sonVaccinesStateView: StateFlow<SonVaccinesStateView> = sonVaccinesState

    /**
     * refresh is passed straight to fetchSonCredential; each call emits Loading first, and Error
     * keeps only the exception, so unlike the sons list no HTTP code is kept.
     */
    fun loadVaccines(son: Son, refresh : Boolean = false){
        viewModelScope.launch {
            sonVaccinesState.value = SonVaccinesStateView.Loading
            when(val vaccines = vaccineSonUseCase.fetchSonCredential(son.dni,refresh)){
                is Resource.Success -> sonVaccinesState.value = SonVaccinesStateView.Vaccines(vaccines.data)
                is Resource.Error -> sonVaccinesState.value = SonVaccinesStateView.Error(vaccines.exception)
            }
        }
    }
}
