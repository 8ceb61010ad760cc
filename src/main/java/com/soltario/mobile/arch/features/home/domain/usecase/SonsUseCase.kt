/*
 * A Koin factory use case that keeps a SectionsRepository and currently defines nothing else.
 */
package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.home.SectionsRepository
import org.koin.core.annotation.Factory

@Factory
class SonsUseCase(
    val sectionsRepository: SectionsRepository
) : UseCase() {
}
