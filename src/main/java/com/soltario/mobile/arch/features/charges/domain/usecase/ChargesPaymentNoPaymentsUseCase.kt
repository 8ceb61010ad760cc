/*
 * Koin-created use case that, when invoked with a program id, passes it straight to the factory's
 * help-card builder.
 */
package com.soltario.mobile.arch.features.charges.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.credentials.factory.ChargesDetailsNoPaymentsFactory
import org.koin.core.annotation.Factory

@Factory
class ChargesPaymentNoPaymentsUseCase(
    private val chargesDetailsNoPaymentsFactory: ChargesDetailsNoPaymentsFactory
) : UseCase() {

    /**
     * Returns whatever createHelpCard produces, and programId is not checked here.
     */
    operator fun invoke(programId: String) = chargesDetailsNoPaymentsFactory.createHelpCard(programId)
}
