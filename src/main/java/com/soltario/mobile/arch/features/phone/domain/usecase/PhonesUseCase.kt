/*
 * Use case that passes the phone list request straight to the repository; Koin creates a new
 * instance for each injection.
 */
package com.soltario.mobile.arch.features.phone.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.phone.PhonesRepository
import org.koin.core.annotation.Factory

@Factory
class PhonesUseCase(
  private val phonesRepository: PhonesRepository
) : UseCase() {
  suspend fun getPhones() = phonesRepository.getPhones()
}
