/*
 * Exposes DNI operations as suspend functions: activation, deletion, family listing, detail,
 * document download, device change and revocation. Each call builds a fresh mechanism object from
 * lambdas over the remote and local data sources and runs it once with execute(). The repository
 * keeps no state of its own beyond the injected dependencies. Four of the mechanisms also receive
 * the crash analytics manager.
 */
package com.soltario.mobile.arch.features.dni.repository

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.thread.NetworkCoroutineMechanism
import com.soltario.mobile.arch.features.authentication.repository.FlagSupplier
import com.soltario.mobile.arch.features.credential.CredentialKeySupplier
import com.soltario.mobile.arch.features.credential.mechanism.DniActivationMechanism
import com.soltario.mobile.arch.features.credential.mechanism.DniDetailMechanism
import com.soltario.mobile.arch.features.credential.mechanism.DniDownloadMechanism
import com.soltario.mobile.arch.features.credential.mechanism.DniMechanism
import com.soltario.mobile.arch.features.dni.mechanism.DniChangeDeviceMechanism
import com.soltario.mobile.arch.features.dni.repository.services.local.DniLocalDataSource
import com.soltario.mobile.arch.features.dni.repository.services.remote.DniRemoteDataSource
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.arch.features.sons.repository.local.SonsLocalDataSource
import org.koin.core.annotation.Single

/**
 * Koin registers this class as a single instance, so every caller shares the same data sources.
 */
@Single
class DniRepository(
    private val dniRemoteDataSource: DniRemoteDataSource,
    private val dniLocalDataSource: DniLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val sonsLocalDataSource: SonsLocalDataSource
) {
    /**
     * The request lambda ignores its argument and uses the captured dni. The status check calls a
     * parser on the DniLocalDataSource type itself, not on the injected instance.
     */
    suspend fun dniActivation(dni: String) = DniActivationMechanism(
        crashAnalyticsManager = crashAnalyticsManager,
        dni = CredentialKeySupplier(dni, 4),
        requestDniActivationCodeCodeService = { dniRemoteDataSource.requestDniActivation(dni) },
        checkDniStatusActivation = { DniLocalDataSource.parseCheckStatusDni(it) },
        activeDniService = { dniRemoteDataSource.activeDni(it) }
    ).execute()

    /**
     * Wraps only the remote delete call and passes no crash analytics.
     */
    suspend fun deleteDni(dni: String) = NetworkCoroutineMechanism {
        dniRemoteDataSource.documentDelete(dni)
    }.execute()

    /**
     * Fetches sons from the remote source and parses them through the injected local source,
     * without reading or writing SonsLocalDataSource.
     */
    suspend fun familyMembers() = DniMechanism(
        sonsService = { dniRemoteDataSource.sons() },
        parseResponseSons = { dniLocalDataSource.parseResponseSons(it) }
    ).execute()

    /**
     * The dniDetail lambda hands back the argument unchanged.
     */
    suspend fun dniDetail(dni: String) = DniDetailMechanism(
        crashAnalyticsManager = crashAnalyticsManager,
        dniDetail = { dni },
        detailService = { dniRemoteDataSource.documentDetail(dni) }
    ).execute()

    /**
     * saveSons casts its input to Sons and throws ClassCastException on any other type.
     * downloadDocumentsService throws NullPointerException if it receives null.
     */
    suspend fun downloadDocuments(enabledBio: Boolean) = DniDownloadMechanism(
        crashAnalyticsManager = crashAnalyticsManager,
        sonsLocal = { sonsLocalDataSource.getSons() },
        sonsService = { dniRemoteDataSource.sons() },
        saveSons = { sonsLocalDataSource.saveSons(it as Sons) },
        parseResponseSons = { dniLocalDataSource.parseResponseSons(it) },
        downloadDocumentsService = { dniRemoteDataSource.downloadDocuments(it!!) },
        requiredRefresh = FlagSupplier(enabledBio, 17),
        updateDocuments = { dniRemoteDataSource.refreshDocuments() },
        qrServices = { dniRemoteDataSource.generateQR(it) }
    ).execute()

    /**
     * Validation uses a parser on the DniLocalDataSource type rather than the injected instance.
     */
    suspend fun changeDeviceDni(dni: String) = DniChangeDeviceMechanism(
        crashAnalyticsManager = crashAnalyticsManager,
        requestDNI = CredentialKeySupplier(dni, 5),
        networkCall = { dniRemoteDataSource.changeDeviceDni(dni) },
        validateResponse = { DniLocalDataSource.parseDniChangeDevice(it) }
    ).execute()

    suspend fun revokeDni(dni: String) = NetworkCoroutineMechanism {
        dniRemoteDataSource.revokeDni(dni)
    }.execute()
}
