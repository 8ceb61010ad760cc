/*
 * Holds an injected AssociatedServicesRepository; Koin's @Factory creates a fresh instance for
 * every injection.
 */
package com.soltario.mobile.arch.features.services.domain.usecase

import com.soltario.mobile.arch.features.services.AssociatedServicesRepository
import org.koin.core.annotation.Factory

@Factory
class AssociateServiceUseCase (
    val servicesRepository: AssociatedServicesRepository
) {
}
