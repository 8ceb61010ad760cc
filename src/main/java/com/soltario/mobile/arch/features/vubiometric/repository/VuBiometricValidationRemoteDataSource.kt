/*
 * Turns a callback-based face-login SDK call into a suspend function, and separately forwards an
 * identity-validation body to the authentication service. validateIdentity suspends until the SDK
 * calls one of its two callbacks. Each callback logs a crash-analytics breadcrumb and then resumes
 * the coroutine, and the outcome goes to getSDKResult, inherited from BaseDataSource. The selfie
 * lists are read from the Storage singleton at call time, so the SDK receives whatever is stored
 * there at that moment.
 */
package com.soltario.mobile.arch.features.vubiometric.repository

import android.os.Build
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.authentication.domain.model.ValidateIdentityBody
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.drareza.vuonboardingsdk.service.LoginFaceCallback
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse
import com.drareza.vuonboardingsdk.Storage
import org.koin.core.annotation.Factory
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Factory
class VuBiometricValidationRemoteDataSource(
    val crashAnalyticsManager: CrashAnalyticsManager,
    val authenticationService: AuthenticationService
): BaseDataSource() {
    suspend fun validateIdentity(
        identifier: String?,
        validationCode: String?
    ) = getSDKResult {
        // A suspendCoroutine continuation may be resumed only once. Each callback below resumes
        // exactly once, and a second resume would throw IllegalStateException.
        suspendCoroutine<Response<*>> { callBack ->
            VUOnboardingSDK.getInstance()
                .loginFaceService(
                    Storage.getInstance().selfies,
                    Storage.getInstance().analysisSelfies,
                    identifier,
                    "7.16.0",
                    Build.VERSION.CODENAME,
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    "AR",
                    identifier,
                    validationCode,
                    object : LoginFaceCallback {
                        override fun onError(response: Throwable) {
                            // Only the throwable's message goes into the breadcrumb; the throwable
                            // itself is rethrown into the suspended caller.
                            crashAnalyticsManager.logBreadcrumb(
                                "VU_BIOMETRIC", mapOf(
                                    "message" to "onError SDK VUBiometric",
                                    "httpMessage" to response.message
                                )
                            )
                            callBack.resumeWithException(response)
                        }

                        override fun onResult(response: Response<LoginFaceGenericResponse>) {
                            // body() is null for unsuccessful HTTP responses, so each field below
                            // is read with a safe call.
                            val body = (response.body() as LoginFaceGenericResponse?)
                            crashAnalyticsManager.logBreadcrumb(
                                "VU_BIOMETRIC", mapOf(
                                    "message" to "onResult SDK VUBiometric",
                                    "identical" to body?.identical,
                                    "confidence" to body?.confidence,
                                    "faceLoginGuid" to body?.faceLoginGuid,
                                    "code" to body?.code,
                                    "message" to body?.message,
                                )
                            )
                            // Resumes with the whole Response rather than its body, so status
                            // handling is left to getSDKResult.
                            callBack.resume(response)
                        }
                    })
        }
    }

    /**
     * Unlike validateIdentity, this is a direct service call, wrapped by the inherited getResult.
     */
    suspend fun validationSID(body: ValidateIdentityBody) = getResult {
        authenticationService.validationSID(body)
    }
}
