package com.soltario.mobile.arch.features.profile.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.profile.repository.ProfileRepository
import org.koin.core.annotation.Factory

/**
 * Factory-scoped like the other use cases, so no state is shared between injections.
 */
@Factory
class ProfileUseCase(
  private val profileRepository: ProfileRepository
) : UseCase() {

  /**
   * Reloads the user and the profile picture and stores them in the session.
   */
  suspend fun updateProfile() = profileRepository.updateProfile()
}
