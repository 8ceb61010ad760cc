/*
 * Fetches charges and sons from their remote services, passing each suspend call through the
 * inherited getResult. Koin's Factory annotation gives every injection a new instance.
 */
package com.soltario.mobile.arch.features.home.repository

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import org.koin.core.annotation.Factory

@Factory
class SectionsRemoteDataSource(
    private val sonsServices: SonsServices,
    private val chargesServices: ChargesServices,
) : BaseDataSource() {
    suspend fun charges() =
        getResult { chargesServices.charges() }

    suspend fun sons() =
        getResult { sonsServices.sons() }

}
