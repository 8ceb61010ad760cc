/*
 * Runs biometric identity validation as a fixed chain of suspend steps that the caller supplies as
 * lambdas. The chain fetches the VU result, validates it into a request body, calls the identity
 * service, parses its reply, then refreshes and stores the token. Each step is awaited in order on
 * the IO dispatcher, and the first failing step ends the chain with an error. Crash analytics
 * breadcrumbs under one tag trace how far the flow got.
 */
package com.soltario.mobile.arch.features.vubiometric.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The type parameters keep the mechanism free of concrete models. Each lambda's output type is the
 * next lambda's input: VU goes into validateResponseVU, ValidatedDataVU into networkCallId, and ID
 * into parseResponseId.
 */
class VuBiometricValidationMechanism<VU, ValidatedDataVU, ID, ValidateIdentityResult, RefreshTokenResult>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val networkCallVU: suspend () -> Resource<VU>,
    private val validateResponseVU: suspend (response: VU) -> Resource<ValidatedDataVU>,
    private val networkCallId: suspend (body: ValidatedDataVU) -> Resource<ID>,
    private val parseResponseId: suspend (ID) -> Resource<ValidateIdentityResult>,
    private val refreshToken: suspend () -> Resource<RefreshTokenResult>,
    private val saveRefreshToken: suspend (RefreshTokenResult) -> Unit
) {

    suspend fun execute(): Resource<ValidateIdentityResult> = withContext(Dispatchers.IO) {

        crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf("message" to "Biometric flow start"))
        val networkCallVUResource = networkCallVU()

        val success: VU = when (networkCallVUResource) {
            is Resource.Success -> {
                networkCallVUResource.data
            }
            is Resource.Error -> {
                // Every failure in this chain is rewrapped with status 500, so callers keep the
                // original exception, but the httpCode from the step is not passed on.
                return@withContext Resource.error(500, networkCallVUResource.exception)
            }
        }


        // Validation runs only after a successful VU call, and its output becomes the body of the
        // identity request.
        val validatedDataVUResource = validateResponseVU(success)

        val validatedDataVU :ValidatedDataVU = when (validatedDataVUResource){
            is Resource.Success -> {
                validatedDataVUResource.data
            }
            is Resource.Error -> {
                return@withContext Resource.error(500, validatedDataVUResource.exception)
            }
        }

        val networkCallIdResource = networkCallId(validatedDataVU)
        val dataId: ID = when (networkCallIdResource) {

            is Resource.Success -> {
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf("message" to "Biometric flow ID success"))
                networkCallIdResource.data
            }
            is Resource.Error -> {
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                        "message" to "Biometric flow ID error",
                        "httpCode" to networkCallIdResource.httpCode,
                        "httpMessage" to networkCallIdResource.exception.message))
                return@withContext Resource.error(500, networkCallIdResource.exception)
            }
        }

        val parseResponseIdResource = parseResponseId(dataId)

        // Only the error case is unwrapped here. On success the parsed resource itself is kept and
        // becomes the final return value.
        if (parseResponseIdResource is Resource.Error) {
            crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                    "message" to "Biometric flow parseId error",
                    "httpCode" to parseResponseIdResource.httpCode,
                    "httpMessage" to parseResponseIdResource.exception.message))
            return@withContext Resource.error(500, parseResponseIdResource.exception)
        } else {
            crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf("message" to "Biometric flow parse  ID success"))
        }

        // The token is refreshed only after identity parsing succeeded. A refresh failure still
        // turns the whole flow into an error, even though identity was already validated.
        val refreshTokenResource = refreshToken()

        return@withContext when (refreshTokenResource) {
            is Resource.Success -> {
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf("message" to "Biometric flow refresh token success"))
                // The save is awaited before the parsed identity result is returned.
                saveRefreshToken(refreshTokenResource.data)
                parseResponseIdResource
            }
            is Resource.Error -> {
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                        "message" to "Biometric flow refresh token error",
                        "httpCode" to refreshTokenResource.httpCode,
                        "httpMessage" to refreshTokenResource.exception.message))
                return@withContext Resource.error(500, refreshTokenResource.exception)
            }
        }
    }
}
