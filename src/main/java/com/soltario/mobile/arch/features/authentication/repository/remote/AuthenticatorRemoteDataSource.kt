/*
 * Wraps the app's remote authentication calls: refreshing tokens, fetching the Firebase messaging
 * token, registering that token with two backends, and loading user info, profile image and
 * associated services. Each network call runs inside getResult, and the Firebase lookup runs
 * inside getSDKResult, both inherited from BaseDataSource. The two device-registration methods
 * read the device id through SessionManager using the held Context. They need the push token as an
 * argument, so getFirebaseToken is expected to run before them.
 */
package com.soltario.mobile.arch.features.authentication.repository.remote

import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.extentions.toBearerHeader
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.RefreshToken
import com.soltario.mobile.arch.features.authentication.domain.model.RegisterDeviceTokenBody
import com.soltario.mobile.arch.features.authentication.domain.model.RegisterDeviceTokenInIdBody
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AuthenticatorRemoteDataSource(
    private val context: Context,
    private val authenticationService: AuthenticationService,
    private val associatedCredentialServices: AssociatedCredentialServices,
    private val sessionManager: SessionManager,
) : BaseDataSource() {

    /**
     * The optional fid is passed through unchanged with the refresh token.
     */
    suspend fun refreshToken(refreshToken: RefreshToken, fid: String?) =
        getResult { authenticationService.refreshToken(refreshToken, fid) }

    suspend fun getFirebaseToken() = getSDKResult {
        // suspendCoroutine bridges the callback-based Firebase task: the coroutine stays suspended
        // until the listener resumes it exactly once.
        suspendCoroutine<String> { cont ->
            Firebase.messaging.token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        cont.resume(task.result)
                    } else {
                        // A failed task that carries an exception resumes with that exception and
                        // returns at once, since resuming the continuation a second time would
                        // throw IllegalStateException.
                        task.exception?.let {
                            cont.resumeWithException(it)
                            return@OnCompleteListener
                        }
                        // Fallback for a failed task that reports no exception, so the caller is
                        // still resumed.
                        cont.resumeWithException(java.lang.Exception("Error generate token Firebase"))
                    }
                })
        }
    }

    suspend fun registerFirebaseToken(authHeader: String, token: String) =
        getResult {
            // This backend takes the credential as a bearer header, while
            // registerFirebaseTokenInId prefixes it with "JWT".
            val credential = authHeader.toBearerHeader()
            val androidId = sessionManager.getAndroidId(context)
            // The platform is sent as the literal "Android", next to the device id from
            // SessionManager.
            val body = RegisterDeviceTokenBody(token, androidId, "Android")
            associatedCredentialServices.registerFirebaseToken(credential, body)
        }

    suspend fun registerFirebaseTokenInId(authHeader: String, token: String) =
        getResult {
            val credential = "JWT $authHeader"
            val androidId = sessionManager.getAndroidId(context)
            // Brand and model joined by a space; a brand "Google" and model "Pixel 7" give "Google
            // Pixel 7".
            val deviceName = Build.BRAND + " " + Build.MODEL
            val bundle = context.packageName

            val body = RegisterDeviceTokenInIdBody(
                deviceId = androidId,
                deviceModel = deviceName,
                packageId = bundle,
                tokenId = token,
                platformId = 1,
                versionCode = 284,
                versionName = "7.16.0",
                osVersion = Build.VERSION.SDK_INT
            )

            // Unlike registerFirebaseToken, this registration goes through authenticationService.
            authenticationService.registerFirebaseToken(credential, body)
        }

    suspend fun userInfo(identityToken: String) = getResult {
        authenticationService.userInfo("JWT $identityToken")
    }

    /**
     * The profile image and both service lookups below turn the raw credential into a bearer
     * header before calling associatedCredentialServices.
     */
    suspend fun userImageProfile(credential: String) = getResult {
        associatedCredentialServices.userImageProfile(credential.toBearerHeader())
    }

    suspend fun associatedServices(credential: String) = getResult {
        associatedCredentialServices.getAssociatedServices(credential.toBearerHeader())
    }

    suspend fun getServicesDefault(credential: String) = getResult {
        associatedCredentialServices
            .getServicesDefault(credential.toBearerHeader())
    }
}
