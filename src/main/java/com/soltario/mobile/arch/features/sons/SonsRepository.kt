/*
 * Sends son add, delete and list requests to the remote data source. Add and delete wrap their
 * call in NetworkCoroutineMechanism and return what its execute gives. Listing goes through
 * CredentialMechanism, which receives callbacks for the session check, the network fetch and the
 * local save.
 */
package com.soltario.mobile.arch.features.sons

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.thread.NetworkCoroutineMechanism
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.mechanism.CredentialMechanism
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.arch.features.sons.repository.remote.SonsRemoteDataSource
import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance of this repository.
 */
@Single
class SonsRepository(
    private val dataSource: SonsRemoteDataSource,
    private val credentialLocalDataSource: CredentialLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    val sessionManager: SessionManager,
) {

    /**
     * The block passes the remote response back unchanged.
     */
    suspend fun sonAdd(sonId: String) = NetworkCoroutineMechanism {
        val response = dataSource.addSon(sonId)
        response
    }.execute()

    suspend fun sonDelete(sonId: String) = NetworkCoroutineMechanism {
        val response = dataSource.deleteSon(sonId)
        response
    }.execute()

    /**
     * The token check passes only while the session holds user info. Refresh is always forced,
     * queryDatabase offers no local copy, and deleteCredential does nothing. The fetched result is
     * cast to Resource<Sons>, and saveCredential passes its argument to the local credential
     * store.
     */
    suspend fun sons() = CredentialMechanism(
        crashAnalyticsManager = crashAnalyticsManager,
        tokenValidation = { sessionManager.getUserInfo() != null },
        credentialType = { CredentialType.SONS },
        refreshForce = { true },
        isCredentialAssociated = { true },
        queryDatabase = { null },
        networkCallCredential = {
            val response = dataSource.fetchSons()
            response as Resource<Sons>
        },
        saveCredential = {
            credentialLocalDataSource.saveCredential(it)
        },
        deleteCredential = { },
    ).execute()
}
