/*
 * Fetches a document detail on the IO dispatcher through one injected suspend service and logs
 * "DNI_DETAIL" breadcrumbs at start and on success. The service's Resource is returned unchanged
 * in every case; only the success log depends on the outcome.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * **Dni Detail flow.**
 *
 * [DniDetailMechanism] executes 1 service.<br></br>
 *
 * The first and only one will try to obtain the Dni Detail.<br></br>
 *
 */

class DniDetailMechanism<DocumentDetail : Any>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val dniDetail: suspend () -> Any?,
    private val detailService: suspend () -> Resource<DocumentDetail>
) {

    suspend fun execute(): Resource<DocumentDetail> = withContext(Dispatchers.IO) {

        logMessage(message = "Dni Detail flow started")

        var status = detailService()

        // An Error returns before the success breadcrumb, so a failed fetch leaves only the start
        // entry in the log.
        if (status is Resource.Error) {
            return@withContext status
        }

        logMessage(message = "Dni Detail flow success")

        return@withContext status

    }

    private suspend fun logMessage(message: String, vararg pairs: Pair<String, Any?>) {
        crashAnalyticsManager.logBreadcrumb(
            "DNI_DETAIL",
            mapOf(
                "message" to message
            ).plus(
                pairs
            )
        )
    }

}
