/*
 * Koin-created use case that holds a ChargesDetailFactory as a public property and defines no
 * operations of its own.
 */
package com.soltario.mobile.arch.features.charges.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.factory.ChargesDetailFactory
import org.koin.core.annotation.Factory

@Factory
class ChargesPaymentUseCase(
  val chargesDetailFactory: ChargesDetailFactory
) : UseCase() {

}
