/*
 * Supplies voting credentials by building a CredentialsMechanism from lambdas tied to VOTING and
 * running it. The lambdas cover a login check, a local association check and lookup, a remote
 * fetch, a save and a delete.
 */
package com.soltario.mobile.arch.features.election

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.mechanism.CredentialsMechanism
import com.soltario.mobile.arch.features.election.repository.remote.ElectionRemoteDataSource
import org.koin.core.annotation.Single

@Single
class ElectionRepository(
    private val electionRemoteDataSource: ElectionRemoteDataSource,
    private val dataLocalSource: CredentialLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    val sessionManager: SessionManager
) {

    /**
     * A new mechanism is built on every call. Its arguments are positional lambdas, including the
     * constant false, so reordering them changes which role each one fills.
     */
    suspend fun getVotingInfo() = CredentialsMechanism(
        crashAnalyticsManager,
        { sessionManager.isLoggedIn() },
        { CredentialType.VOTING },
        { false },
        { dataLocalSource.isAssociatedCredential(CredentialType.VOTING) },
        { dataLocalSource.getCredentials(CredentialType.VOTING) },
        { electionRemoteDataSource.getVotingInfo() },
        { dataLocalSource.saveCredentials(it) },
        { dataLocalSource.deleteCredential(CredentialType.VOTING) }
    ).execute()

}
