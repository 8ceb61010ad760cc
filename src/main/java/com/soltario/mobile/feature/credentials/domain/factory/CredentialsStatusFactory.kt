/*
 * Combines the per-credential checkers into one query for the most urgent status to show. The
 * constructor builds one checker per credential kind from the given Context. getCredentialExpired
 * asks them in list order and stops at the first whose stored credential is expired or due within
 * its month window.
 */
package com.soltario.mobile.feature.credentials.domain.factory

import android.content.Context

import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.AnmacCarryingStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.AnmacCluStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.CMAStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.CannabisStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.DriverLicensesStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.FreePassStatusFactory
import com.soltario.mobile.feature.credentials.domain.factory.credentialStatus.NauticalStatusFactory
import com.soltario.mobile.feature.home.model.CredentialInfo

import org.koin.core.annotation.Factory

@Factory
class CredentialsStatusFactory(context: Context) {

    /**
     * Order is priority: because getCredentialExpired takes the first match, moving an entry
     * changes whose warning wins when several credentials are due at once.
     */
    val statusFactories: List<CredentialStatusFactory> = mutableListOf(
        FreePassStatusFactory(context = context),
        DriverLicensesStatusFactory(context = context),
        CannabisStatusFactory(context = context),
        NauticalStatusFactory(context = context),
        CMAStatusFactory(context = context),
        AnmacCluStatusFactory(context = context),
        AnmacCarryingStatusFactory(context = context)
    )

    /**
     * The status of the first credential, in the order above, that is expired or expires within a
     * month; an empty status when none does.
     */
    fun getCredentialExpired(): CredentialInfo =
        statusFactories.firstOrNull { it.isExpired() || it.isExpiringWithinMonth() }?.getStatusInfo()
            ?: CredentialInfo(null)
}
