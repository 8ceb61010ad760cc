/*
 * Runs a three-step DNI activation chain on the IO dispatcher. It requests an activation code,
 * passes that whole response to a status check, then activates with the invitation code carried
 * inside it. A failing step ends the chain and returns a Resource.Error with that step's exception
 * and HTTP code. Each step logs a "DNI_REQUEST" breadcrumb through the crash analytics manager.
 * The services are injected as suspend lambdas, so the caller chooses the transport and the
 * DniActive type.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.CredentialKeySupplier
import com.soltario.mobile.arch.features.credential.mechanism.exception.DniActivationException
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationCodeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * **Dni Activation flow.**
 *
 * [DniActivationMechanism] sequentially executes 3 services.<br></br>
 *
 * The first one requests a dni activation code.<br></br>
 *
 * The second one checks the status of the activation.<br></br>
 *
 * The third and final one will try to activate the Dni.<br></br>
 *
 */

class DniActivationMechanism<DniActive : Any>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    dni: CredentialKeySupplier,
    private val requestDniActivationCodeCodeService: suspend () -> Resource<DniActivationCodeResponse>,
    private val checkDniStatusActivation: suspend (Resource<DniActivationCodeResponse>) -> Resource<DniActive>,
    private val activeDniService: suspend (String) -> Resource<Boolean>
) {

    private val dniSupplier = { dni() }

    /**
     * The result is typed Resource<*> because it is either the activation's Resource<Boolean> or
     * an Error built here; the status check's DniActive value is never returned.
     */
    suspend fun execute(): Resource<*> = withContext(Dispatchers.IO) {

        logMessage(message = "I started the process of requesting an DNI")

        var request = requestDniActivationCodeCodeService()

        if (request is Resource.Error) {
            logMessage(
                message = "Failed to get DNI Activation Code through Service.",
                "httpCode" to request.httpCode,
                "httpMessage" to request.exception.message
            )
            // The Error is rebuilt rather than returning request, so its type no longer ties to
            // DniActivationCodeResponse; the exception and httpCode carry over.
            return@withContext Resource.Error(request.exception, request.httpCode, null)
        }

        request = request as Resource.Success

        logMessage(
            message = "DNI Activation Code retrieved success",
            "issuerReference" to request.data.data?.issuerReference
        )

        // Only an Error from the status check changes the flow; a Success value is not used
        // afterwards.
        var status = checkDniStatusActivation(request)

        if (status is Resource.Error) {
            logMessage(
                message = "Failed to validate dni activation status through Service.",
                "httpCode" to status.httpCode,
                "httpMessage" to status.exception.message
            )
            return@withContext Resource.Error(status.exception, status.httpCode, null)
        }

        logMessage(message = "DNI Activation Code Status success")

        // Activation needs invitationCode; a null inner data object or a null code falls through
        // to the run block below.
        request.data.data?.invitationCode?.let {

            var dniActivation = activeDniService(it)

            when (dniActivation) {
                is Resource.Success -> {
                    // A Success holding false becomes an Error with DniActivationException that
                    // keeps the service's httpCode, so callers see Success only when activation
                    // returned true.
                    if (dniActivation.data) {
                        logMessage(message = "DNI Activation success", "activation" to "true")
                    } else {
                        logMessage(message = "Failed DNI Activation", "activation" to "false")
                        dniActivation = Resource.Error(DniActivationException(message = "Failed DNI Activation"), dniActivation.httpCode, null)
                    }
                }
                is Resource.Error -> {
                    logMessage(
                        message = "Failed to activate DNI through Service.",
                        "httpCode" to dniActivation.httpCode,
                        "httpMessage" to dniActivation.exception.message
                    )
                    dniActivation = Resource.Error(dniActivation.exception, dniActivation.httpCode, null)
                }
            }

            return@withContext dniActivation

        } ?: run {
            logMessage(
                message = "Activation code is null",
                "code" to request.data.code,
                "messageApi" to request.data.message,
                "issuerReference" to request.data.data?.issuerReference
            )
            // A missing invitation code is reported with a fixed httpCode of 400 and a plain
            // Exception, and no activation call is made.
            return@withContext Resource.Error(
                Exception("Activation code is null"),
                400,
                null
            )
        }
    }

    /**
     * The map starts with "message", then plus adds the pairs, so a pair keyed "message" would
     * replace it.
     */
    private fun logMessage(message: String, vararg pairs: Pair<String, Any?>) {
        crashAnalyticsManager.logBreadcrumb(
            "DNI_REQUEST",
            mapOf(
                "message" to message
            ).plus(
                pairs
            )
        )
    }

}
