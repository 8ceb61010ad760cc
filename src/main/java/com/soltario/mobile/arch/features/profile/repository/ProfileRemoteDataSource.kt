/*
 * Remote source for profile data: user info comes from the authentication service and the profile
 * image from the associated credential services.
 */
package com.soltario.mobile.arch.features.profile.repository

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import org.koin.core.annotation.Factory

@Factory
class ProfileRemoteDataSource(
  private val authenticationService: AuthenticationService,
  private val associatedCredentialServices: AssociatedCredentialServices
) : BaseDataSource() {

  /**
   * Each call goes straight to its service with no extra handling here.
   */
  suspend fun userImageProfile() = associatedCredentialServices.userImageProfile()

  suspend fun userInfo() = authenticationService.userInfo()
}
