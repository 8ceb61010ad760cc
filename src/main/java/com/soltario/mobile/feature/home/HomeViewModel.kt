/*
 * View model for the home screen that loads banners, sections, the information list and the app
 * version check. Each public method launches a coroutine in viewModelScope and sets its state to
 * Loading. It then awaits one suspend call and maps Resource.Success or Resource.Error onto that
 * state. The fragment observes the exposed flows. Calls can be repeated, and each call resets its
 * state to Loading first. Overlapping calls of one method run concurrently, so the last one to
 * finish sets the final value.
 */
package com.soltario.mobile.feature.home

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.forceUpdate.domain.ForceUpdateVersion
import com.soltario.mobile.arch.features.forceUpdate.usecase.ForceUpdateUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllBannersUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllInformationMultipleUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllSectionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class HomeViewModel(
    private val allSectionsUseCase: AllSectionsUseCase,
    private val allInformationMultipleUseCase: AllInformationMultipleUseCase,
    private val forceUpdateUseCase: ForceUpdateUseCase,
    private val allBannersUseCase: AllBannersUseCase
) : BaseViewModel() {

    /**
     * It starts as Loading, so observers see a loading state before informationMultiple is first
     * called.
     */
    private val multipleInformationState = MutableStateFlow<InformationMultipleStateView>(InformationMultipleStateView.Loading)
    val multipleInformationStateView: StateFlow<InformationMultipleStateView> = multipleInformationState

    private val sectionsState = MutableStateFlow<SectionsStateView>(SectionsStateView.Loading)
    val sectionsStateView: StateFlow<SectionsStateView> = sectionsState

    private val bannersState = MutableStateFlow<BannersStateView>(BannersStateView.Loading)
    val bannersStateView: StateFlow<BannersStateView> = bannersState

    /**
     * It starts as Idle, not Loading, so nothing is shown until checkVersion runs.
     */
    private val checkUpdateState = MutableStateFlow<CheckUpdateVersionStateView>(
        CheckUpdateVersionStateView.Idle
    )
    /**
     * Without an explicit type this exposes the MutableStateFlow itself, unlike the other three
     * read-only StateFlow views.
     */
    val checkUpdateStateView = checkUpdateState

    fun banners(){
        viewModelScope.launch {
            bannersState.value = BannersStateView.Loading
            when (val resource = allBannersUseCase.execute()) {
                is Resource.Success -> bannersState.value = BannersStateView.Banners(resource.data)
                is Resource.Error -> bannersState.value = BannersStateView.Error(resource.exception)
            }
        }
    }

    fun checkVersion() {
        viewModelScope.launch {
            checkUpdateState.value = CheckUpdateVersionStateView.Loading
            // The version check goes straight to the use case's repository rather than through an
            // execute method.
            when (val resource = forceUpdateUseCase.forceUpdateRepository.checkVersion()) {
                is Resource.Success -> {
                    // The cast throws if the success data is not a ForceUpdateVersion.
                    val forceUpdateVersion = resource.data as ForceUpdateVersion
                    checkUpdateState.value = if (forceUpdateVersion.isAvailableNewVersion()) {
                        CheckUpdateVersionStateView.RequiredUpdate(forceUpdateVersion)
                    } else {
                        CheckUpdateVersionStateView.NoRequiredUpdate
                    }
                }
                is Resource.Error -> {
                    // A failed check goes back to Idle rather than to an error state, so to
                    // observers it looks as if no check was made.
                    checkUpdateState.value = CheckUpdateVersionStateView.Idle
                }
            }
        }
    }

    fun informationMultiple(){
        viewModelScope.launch {
            multipleInformationState.value = InformationMultipleStateView.Loading
            when (val resource = allInformationMultipleUseCase.execute()) {
                is Resource.Success -> multipleInformationState.value = InformationMultipleStateView.InformationMultiple(resource.data)
                is Resource.Error -> multipleInformationState.value = InformationMultipleStateView.Error(resource.exception)
            }
        }
    }

    fun loadSections(){
        viewModelScope.launch {
            sectionsState.value = SectionsStateView.Loading
            when (val resource = allSectionsUseCase.execute()) {
                is Resource.Success -> sectionsState.value = SectionsStateView.Sections(resource.data)
                is Resource.Error -> sectionsState.value = SectionsStateView.Error(resource.exception)
            }
        }
    }

}
