package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.arch.app.commons.ResourcesProvider
import org.koin.core.annotation.Factory
import unnamed.ChargesResponse

/**
 * Adds no behaviour beyond CredentialFactory for ChargesResponse.
 */
@Factory
class ChargesDetailsNoPaymentsFactory(private val resourcesProvider: ResourcesProvider) :
    CredentialFactory<ChargesResponse>()
