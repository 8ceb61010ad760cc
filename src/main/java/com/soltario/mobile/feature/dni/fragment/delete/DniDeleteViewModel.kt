/*
 * Runs the DNI delete request and the family-members lookup in viewModelScope and publishes each
 * outcome as a state flow for the screen to collect. Each public method first sets its flow to
 * Loading, awaits the use case or its repository, then maps Resource.Success or Resource.Error
 * onto the matching state. The two flows are independent. The mutable delete flow is public so the
 * screen can reset it.
 */
package com.soltario.mobile.feature.dni.fragment.delete

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.dni.domain.usecase.DeleteDniUseCase
import com.soltario.mobile.feature.dni.fragment.activation.FamilyMembersStateView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DniDeleteViewModel(
  private val dniDeleteDniUseCase: DeleteDniUseCase,
) :
  BaseViewModel() {
  /**
   * Starts at Idle, not Loading, because nothing is requested until deleteDni is called. The screen
   * sets it back to Idle once it has handled a result, so a new view does not handle it again.
   */
  val dniDeleteState = MutableStateFlow<DniDeleteStateView>(DniDeleteStateView.Idle)
  val dniDeleteStateView: StateFlow<DniDeleteStateView> = dniDeleteState

  /**
   * Unlike the delete state, this starts at Loading, so observers see loading until
   * loadFamilyMembers posts a result.
   */
  private val familyMembersState = MutableStateFlow<FamilyMembersStateView>(FamilyMembersStateView.Loading)
  val familyMembersStateView: StateFlow<FamilyMembersStateView> = familyMembersState

  /**
   * Each call launches its own coroutine, so overlapping calls race and whichever finishes last
   * sets the final state.
   */
  fun deleteDni(dni: String) {
    viewModelScope.launch {
      // Loading is set inside the coroutine before the request, so observers see it before any
      // result arrives.
      dniDeleteState.value = DniDeleteStateView.Loading
      when (val result = dniDeleteDniUseCase.invoke(dni)) {
        is Resource.Success -> {
          dniDeleteState.value = DniDeleteStateView.Success(result.data)
        }
        is Resource.Error -> {
          dniDeleteState.value = DniDeleteStateView.Error(result.exception, result.httpCode)
        }
      }
    }
  }

  fun loadFamilyMembers() {
    viewModelScope.launch {
      familyMembersState.value = FamilyMembersStateView.Loading
      when (
        val result =
          dniDeleteDniUseCase.repository.familyMembers()
      ) {
        is Resource.Success -> {
          familyMembersState.value =
            FamilyMembersStateView.LoadFamilyMembers(result.data)
        }

        is Resource.Error -> {
          familyMembersState.value =
            FamilyMembersStateView.Error(result.exception, result.httpCode)
        }
      }
    }
  }
}
