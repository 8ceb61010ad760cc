/*
 * Drives the son details screen through two independent state flows, one for the son's data and
 * one for the unlink request. sonDetails turns the Son already in hand into credential rows
 * through the factory. delete sends the son's dni to the sons use case and maps the Resource
 * result to success or error. The flows start as Loading and Idle, and each call sets Loading
 * first.
 */
package com.soltario.mobile.feature.sons.fragment.details

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.domain.model.SonDetailCredential
import com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase
import com.soltario.mobile.feature.sons.factory.SonDetailFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * ViewModel for showing a son's details and unlinking the son.
 */
@KoinViewModel
class SonDetailsViewModel(
    private val sonDetailFactory: SonDetailFactory,
    private val sonsUseCase: SonsUseCase
) : BaseViewModel() {

    private val sonDetailState = MutableStateFlow<SonDetailsStateView>(SonDetailsStateView.Loading)
    /**
     * The public flow is the same MutableStateFlow object as the private field, so a write through
     * either name changes the one shared state.
     */
    val sonDetailStateView: MutableStateFlow<SonDetailsStateView> = sonDetailState

    private val sonDeleteState = MutableStateFlow<SonDeleteStateView>(SonDeleteStateView.Idle)
    val sonDeleteStateView: MutableStateFlow<SonDeleteStateView> = sonDeleteState

    /**
     * Deletes a son by their DNI.
     *
     * @param son The son to be deleted.
     */
    fun delete(son: Son) {
        viewModelScope.launch {
            sonDeleteStateView.value = SonDeleteStateView.Loading
            // Only the dni is sent; an Error passes the use case's exception and HTTP code into
            // the delete state.
            when (val result = sonsUseCase.deleteSon(son.dni)) {
                is Resource.Success -> sonDeleteStateView.value = SonDeleteStateView.Success
                is Resource.Error -> sonDeleteState.value = SonDeleteStateView.Error(
                    exception = result.exception,
                    httpCode = result.httpCode
                )
            }
        }
    }

    /**
     * Retrieves details for a specific son and updates the state accordingly.
     *
     * @param son The son for whom details are requested.
     */
    fun sonDetails(son: Son) {
        viewModelScope.launch {
            sonDetailState.value = SonDetailsStateView.Loading
            // No request is made here: the Son passed in is wrapped as a successful Resource so
            // that the factory can build its rows.
            val sonDetails = sonDetailFactory.create(
                Resource.success(
                    SonDetailCredential(
                        son.name,
                        son.lastName,
                        son.dni,
                        son.birthday,
                        son.sex
                    )
                )
            )
            // A null data list from the factory becomes an empty row list rather than an error
            // state.
            sonDetailState.value = SonDetailsStateView.LoadSonDetail(sonDetails.data.orEmpty().toMutableList())
        }
    }
}
