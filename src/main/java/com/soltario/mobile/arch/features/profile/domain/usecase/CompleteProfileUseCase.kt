/*
 * Koin factory use case that exposes its ProfileRepository publicly and adds no behaviour of its
 * own.
 */
package com.soltario.mobile.arch.features.profile.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.profile.repository.ProfileRepository
import org.koin.core.annotation.Factory

@Factory
class CompleteProfileUseCase(
  val profileRepository: ProfileRepository
) : UseCase()
