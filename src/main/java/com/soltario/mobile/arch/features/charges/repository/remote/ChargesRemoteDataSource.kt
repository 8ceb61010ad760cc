/*
 * Loads charges by handing the service's suspend call, as a lambda, to the inherited getResult and
 * returning its result.
 */
package com.soltario.mobile.arch.features.charges.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import org.koin.core.annotation.Factory

/**
 * Koin's Factory scope builds a new instance per injection.
 */
@Factory
class ChargesRemoteDataSource(
    private val chargeServices: ChargesServices
) : BaseDataSource() {

    suspend fun fetchCharges() = getResult { chargeServices.charges() }

}
