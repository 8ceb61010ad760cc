/*
 * Models the states the delete screen observes: nothing requested, in progress, a response, or an
 * exception with its HTTP code.
 */
package com.soltario.mobile.feature.dni.fragment.delete

import com.soltario.mobile.arch.features.dni.domain.model.DniDeleteResponse

sealed class DniDeleteStateView {
  object Idle : DniDeleteStateView()

  object Loading : DniDeleteStateView()

  class Success(
    val data: DniDeleteResponse,
  ) : DniDeleteStateView()

  data class Error(
    val exception: Exception,
    val httpCode: Int,
  ) : DniDeleteStateView()
}
