/*
 * Koin-provided use case that only holds a SecurityAndPrivacyFactory for callers to build security
 * and privacy cards.
 */
package com.soltario.mobile.feature.privacysecurity.domain

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.feature.privacysecurity.factory.SecurityAndPrivacyFactory
import org.koin.core.annotation.Factory

@Factory
class SecurityAndPrivacyUseCase(
    val factory: SecurityAndPrivacyFactory
) : UseCase()
