/*
 * States of the landing token refresh: idle, success with nullable user info, or failure with its
 * code.
 */
package com.soltario.mobile.feature.landing

import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

sealed class RefreshTokenStateView {
    object Idle : RefreshTokenStateView()
    class RefreshToken(val userInfo: UserInfo?) : RefreshTokenStateView()
    class Error(val exception: Exception, val code: Int) : RefreshTokenStateView()
}
