/*
 * UseCase subclass that Koin builds anew for each injection, exposing the
 * AssociatedServicesRepository it receives as a public property.
 */
package com.soltario.mobile.arch.features.services.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.services.AssociatedServicesRepository
import org.koin.core.annotation.Factory

@Factory
class AssociatedServiceUseCase(
    val associatedServicesRepository: AssociatedServicesRepository
) : UseCase() {


}
