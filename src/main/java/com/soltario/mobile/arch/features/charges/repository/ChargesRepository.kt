/*
 * Supplies CredentialMechanism with the callbacks for the charges credential: session check,
 * credential type, two fixed flags, local read, remote fetch, local save and local delete. The
 * result comes entirely from the mechanism's execute, which chooses when each callback is called.
 * The repository keeps no state of its own beyond its injected collaborators.
 */
package com.soltario.mobile.arch.features.charges.repository

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.charges.repository.remote.ChargesRemoteDataSource
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.mechanism.CredentialMechanism
import org.koin.core.annotation.Single
import unnamed.ChargesResponse

/**
 * Koin provides a single shared instance of this repository.
 */
@Single
class ChargesRepository(
    private val chargesDataSource: ChargesRemoteDataSource,
    private val dataLocalSource: CredentialLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    val sessionManager: SessionManager
) {

    /**
     * A new CredentialMechanism is built on every call.
     */
    suspend fun getChargesInfo(): Resource<ChargesResponse> {
        // The lambdas are passed by position, so reordering them changes the role each one plays
        // inside the mechanism.
        return CredentialMechanism(
            crashAnalyticsManager,
            // checks whether the stored session is still usable
            {
                // The session result is returned unchanged, and an invalid session is only
                // reported to crash analytics, not blocked here.
                sessionManager.getSession().also { isValid ->
                    if (!isValid) { crashAnalyticsManager.recordExceptionWithMessage("CURRENT SESSION IS INVALID", "PREAUTH") }
                }
            },
            { CredentialType.CHARGES },
            { false },
            { true },
            // reads the stored charges credential
            { dataLocalSource.getCredentials(CredentialType.CHARGES) },
            // requests the charges from the remote source
            { chargesDataSource.fetchCharges() },
            // stores the received charges locally
            { data: ChargesResponse -> dataLocalSource.saveCredential(data) },
            // clears the stored charges credential
            { dataLocalSource.deleteCredential(CredentialType.CHARGES) }
        ).execute()
    }

}
