/*
 * Koin-provided use case that holds a ForceUpdateRepository and adds nothing to the UseCase base.
 */
package com.soltario.mobile.arch.features.forceUpdate.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.forceUpdate.ForceUpdateRepository
import org.koin.core.annotation.Factory

@Factory
class ForceUpdateUseCase(
	val forceUpdateRepository: ForceUpdateRepository
) : UseCase()
