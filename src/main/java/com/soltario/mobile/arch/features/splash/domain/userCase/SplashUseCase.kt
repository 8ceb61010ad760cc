/*
 * A use case that holds the splash repository and adds no methods of its own.
 */
package com.soltario.mobile.arch.features.splash.domain.userCase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.splash.repository.SplashRepository
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection a new instance.
 */
@Factory
class SplashUseCase(val splashRepository: SplashRepository): UseCase() {

}
