/*
 * Turns raw responses from the biometric SDK call and from the identity service into Resource
 * results. validateResponseVU checks the HTTP outcome, the SDK code and the face-match confidence
 * against a threshold from TokenProviders. On success it builds the identity request body from
 * device and session data. validateResponseId maps the identity service's result flag to success
 * or error. Each failure path leaves a breadcrumb, and some also record an exception, before
 * returning an error carrying the SDK or HTTP code.
 */
package com.soltario.mobile.arch.features.vubiometric.repository

import android.content.Context
import android.os.Build
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityBody
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityResponse
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse
import org.koin.core.annotation.Factory
import retrofit2.Response

@Factory
class VuBiometricValidationLocalDataSource
internal constructor(
    private val context: Context,
    private val sessionManager: SessionManager,
    private val tokenProviders: TokenProviders,
    private val crashAnalyticsManager: CrashAnalyticsManager               ) : BaseDataSource() {

    // Succeeds with the same response when result.error is false. Otherwise it returns status 400
    // with the service's messages as the exception text.
    suspend fun validateResponseId(
        response: ValidateIdentityResponse
    ): Resource<ValidateIdentityResponse> {
        return if (!response.result.error) Resource.success(response)
        else Resource.error(400, Exception(response.result.messages))
    }

    // Accepts a Response of any type and casts its body to LoginFaceGenericResponse. Checks run in
    // this order: HTTP success, non-null body, accepted code, parsable confidence, parsable
    // threshold, then the threshold comparison.
    suspend fun validateResponseVU(
        response: Response<*>
    ): Resource<ValidateIdentityBody> {
        return if (response.isSuccessful) {
            val body = response.body() as LoginFaceGenericResponse?
            if (body != null) {
                // Only codes 2003 and 1002 go on to the confidence check. Any other code is
                // logged, recorded and returned as an error with that code and the SDK message.
                if (body.code == 2003 || body.code == 1002) {
                    // A null confidence skips this whole block and falls through to the error
                    // after it.
                    body.confidence?.let { confidence ->
                        val percentageFromSDK: Float? = confidence.toFloatOrNull()

                        percentageFromSDK?.let {
                            // The required percentage is read as text and parsed. If it does not
                            // parse, the run block below returns an error instead of comparing.
                            val percentageFromTokenProvider: Float? = tokenProviders.biometricValidationPercentage().toFloatOrNull()

                            // Example: confidence "87.5" with threshold "80" gives 87.5 >= 80 and
                            // a success, while "79.9" gives an error carrying the body code. An
                            // equal value counts as passing.
                            percentageFromTokenProvider?.let {
                                // if does not exceed the confidence required to be validated it's not successful
                                return if (percentageFromSDK >= percentageFromTokenProvider) {
                                    crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                                        "message" to "Biometric Success",
                                        "SDKMessage" to body.message,
                                        "code" to body.code,
                                        "confidenceSDK" to body.confidence,
                                        "percentage" to percentageFromTokenProvider))

                                    // Device fields come from android.os.Build and the session's
                                    // Android id. They are copied into the request body together
                                    // with fixed package, version and platform values.
                                    val codeName = Build.VERSION.CODENAME
                                    val release = Build.VERSION.RELEASE
                                    val mfr = Build.MANUFACTURER
                                    val dev = Build.MODEL
                                    val androidId = sessionManager.getAndroidId(context)

                                    // faceMatch carries the SDK confidence string as received, not
                                    // the parsed float.
                                    Resource.success(
                                        ValidateIdentityBody(
                                            packageType = "PAQ2",
                                            faceMatch = confidence,
                                            appVersionName = "7.16.0",
                                            deviceOperativeSystem = codeName,
                                            deviceOperativeSystemVersion = release,
                                            deviceManufacture = mfr,
                                            deviceName = dev,
                                            appPlatformId = 1,
                                            deviceId = androidId,
                                            packageId = context.packageName,
                                            sdkVersion = "Android SDK: ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"))

                                } else {
                                    crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                                            "message" to "I do not exceed the percentage required to be validated",
                                            "SDKMessage" to body.message,
                                            "code" to body.code,
                                            "confidenceSDK" to body.confidence,
                                            "percentage" to percentageFromTokenProvider))
                                    // The error status here is the SDK body code, not an HTTP
                                    // code.
                                    Resource.error(body.code!!, Exception("I do not exceed the percentage required to be validated"))
                                }
                            }
                                ?: run {
                                    // Reached when the threshold from TokenProviders is not a
                                    // valid float, such as non-numeric text.
                                    crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                                        "message" to "The required percentage could not be transformed to an float",
                                        "SDKMessage" to body.message,
                                        "code" to body.code,
                                        "confidenceSDK" to body.confidence))
                                    return Resource.error(
                                        body.code!!, Exception("The required percentage could not be transformed to an float" )
                                    )
                                }
                        }
                             ?: run {
                                 // Reached when the SDK confidence is present but not a valid
                                 // float, for example text containing letters.
                                 crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                                    "message" to "Failed to convert SDK percentage to integer",
                                    "SDKMessage" to body.message,
                                    "code" to body.code,
                                    "confidenceSDK" to body.confidence))

                                 return Resource.error(body.code!!, Exception("Failed to convert SDK percentage to integer"))
                             }

                    }

                    // Reached only when confidence is null, since every branch inside the let
                    // block returns. It logs the same message as the confidence parse failure.
                    crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                        "message" to "Failed to convert SDK percentage to integer",
                        "SDKMessage" to body.message,
                        "code" to body.code,
                        "confidenceSDK" to body.confidence))

                    return Resource.error(body.code!!, Exception("Failed to convert SDK percentage to integer"))
                } else {
                    // Unaccepted codes are also sent to recordException, unlike the confidence
                    // failures, which only leave breadcrumbs.
                    crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                        "message" to "Biometric error",
                        "SDKMessageError" to body.message,
                        "code" to body.code,
                        "confidence" to body.confidence))

                    crashAnalyticsManager.recordException(Exception(body.message))
                    return Resource.error(body.code!!, Exception(body.message))
                }

            } else {
                // A successful HTTP response without a body returns the HTTP status code as the
                // error code.
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf("message" to "Body response is null"))
                return Resource.error(response.code(), Exception("Body response is null"))
            }
        } else {
            // Logging is wrapped so that an exception thrown while reading the error body is
            // itself recorded, and the error result below is still returned.
            try {
                crashAnalyticsManager.logBreadcrumb("VU_BIOMETRIC", mapOf(
                    "message" to "User validation failed",
                    "httpMessage" to (response.errorBody()?.string() ?: "errorBody is null")
                ))
                crashAnalyticsManager.recordException(Exception(response.errorBody()?.string() ?: "No parser error"))

            } catch (exception: Exception) {
                crashAnalyticsManager.recordException(exception)
            }


            // The error uses the HTTP status code. Its message is the error body text when present
            // and the HTTP status message otherwise.
            return Resource.error(
                response.code(),
                response.errorBody()?.string()?.let { Exception(it) } ?: Exception(response.message())
            )
        }
    }

}
