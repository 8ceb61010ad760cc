/*
 * Models the authenticator screen's states: idle, loading, success carrying user info, or failure
 * with its exception and numeric code.
 */
package com.soltario.mobile.feature.authenticator.ui

import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

sealed class AuthenticationStateView {
  object Idle : AuthenticationStateView()
  object Loading : AuthenticationStateView()
  class Success(val userInfo: UserInfo) : AuthenticationStateView()
  class Error(val exception: Exception, val errorCode: Int) : AuthenticationStateView()
}
