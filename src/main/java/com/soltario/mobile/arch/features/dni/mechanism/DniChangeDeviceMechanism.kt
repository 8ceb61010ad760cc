/*
 * According to its log messages, deletes an ID document after a device change, off the main
 * thread. networkCall runs first, and validateResponse checks the returned body only if that call
 * succeeds. Each of the three outcomes logs a DNI_CHANGE_DEVICE breadcrumb with the value from
 * requestDNI, and both failures pass on their code and exception. The two type parameters let
 * callers choose the raw response type and the validated result type.
 */
package com.soltario.mobile.arch.features.dni.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.CredentialKeySupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DniChangeDeviceMechanism<DniDeleteChangeDevices : Any, DniChanged : Any>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val requestDNI: CredentialKeySupplier,
    private val networkCall: suspend () -> Resource<DniDeleteChangeDevices>,
    private val validateResponse: suspend (DniDeleteChangeDevices) -> Resource<DniChanged>
) {
    /**
     * withContext(Dispatchers.IO) runs both lambdas and the supplier on the IO dispatcher. The
     * value of the when becomes the result.
     */
    suspend fun execute(): Resource<DniChanged> = withContext(Dispatchers.IO) {
        when (val response = networkCall()) {
            is Resource.Success -> {
                // A successful network response can still become an Error here if the body shows
                // the deletion did not happen.
                when (val validated = validateResponse(response.data)) {
                    is Resource.Success -> {
                        val breadcrumbMessage = mapOf<String, Any?>(
                            "message" to "The deletion of the DNI was carried out successfully due to a change of device",
                            "dni" to requestDNI.invoke(),
                        )
                        crashAnalyticsManager.logBreadcrumb("DNI_CHANGE_DEVICE", breadcrumbMessage)
                        Resource.success(validated.data)
                    }

                    is Resource.Error -> {
                        val breadcrumbMessage = mapOf<String, Any?>(
                            "message" to "The body indicates that the deletion of the DNI was not possible",
                            "dni" to requestDNI.invoke(),
                            "httpCode" to validated.httpCode,
                            "httpMessage" to validated.exception?.message,
                        )
                        crashAnalyticsManager.logBreadcrumb("DNI_CHANGE_DEVICE", breadcrumbMessage)
                        // A validation failure is only logged as a breadcrumb, with no exception
                        // recorded. The exception may be null, hence the safe call on its message.
                        Resource.error(validated.httpCode, validated.exception)
                    }
                }
            }

            is Resource.Error -> {
                val breadcrumbMessage = mapOf<String, Any?>(
                    "message" to "An error occurred while deleting the dni",
                    "dni" to requestDNI.invoke(),
                    "httpCode" to response.httpCode,
                    "httpMessage" to response.exception?.message,
                )
                crashAnalyticsManager.logBreadcrumb("DNI_CHANGE_DEVICE", breadcrumbMessage)
                // A network failure stops here, and validateResponse is never called.
                Resource.error(response.httpCode, response.exception)
            }
        }
    }
}
