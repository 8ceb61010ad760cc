/*
 * Keeps profile state in the session by merging fresh user data with fields that exist only in the
 * session. It also produces the complete-profile banner item.
 */
package com.soltario.mobile.arch.features.profile.repository

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.domain.model.UserProfileImage
import com.soltario.mobile.feature.home.adapter.BannerItems
import org.koin.core.annotation.Factory

@Factory
class ProfileLocalDataSource(
  private val sessionManager: SessionManager
) : BaseDataSource() {

  suspend fun completeProfile() = getLocalProcess { BannerItems.CompleteProfile(1) }

  suspend fun update(userInfo: UserInfo, userProfileImage: UserProfileImage): UserInfo {
    userInfo.profileImage = userProfileImage
    // Session fields are read before saveUserInfo overwrites the stored user. With no stored user,
    // bearer, default services, associated services and jwtFID all become null.
    userInfo.bearer = sessionManager.getUserInfo()?.bearer
    userInfo.servicesDefault = sessionManager.getUserInfo()?.servicesDefault
    userInfo.associatedServices = sessionManager.getUserInfo()?.associatedServices
    userInfo.jwtFID = sessionManager.getUserInfo()?.jwtFID
    sessionManager.saveUserInfo(userInfo)

    // Returns the session's copy after saving and assumes saveUserInfo stored a non-null user.
    return sessionManager.getUserInfo()!!
  }
}
