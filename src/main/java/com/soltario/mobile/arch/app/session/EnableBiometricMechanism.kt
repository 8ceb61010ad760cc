/*
 * Refreshes the biometric login token on the IO dispatcher. A non-null token from generateJwtToken
 * is handed to enable, and the current user info is returned as a success. A null token is logged
 * and turned into an error.
 */
package com.soltario.mobile.arch.app.session

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class to handle the biometric feature use case
 *
 */
class EnableBiometricMechanism<UserInfo, Token>(
    val crashAnalyticsManager: CrashAnalyticsManager,
    val generateJwtToken: suspend () -> Token?,
    val userInfo: suspend () -> UserInfo,
    val enable: suspend (Token) -> Unit,
) {

    /**
     * Execute enable BiometricMechanism
     *
     * Refresh biometric token for enable login
     */
    suspend fun execute() = withContext(Dispatchers.IO) {

        generateJwtToken()?.let { updateToken ->
            crashAnalyticsManager.logBreadcrumb(
                "REFRESH_BIOMETRIC",
                mapOf("message" to "The biometric token was updated")
            )
            // enable runs before userInfo is called, so the success value is fetched after the
            // token is applied.
            enable(updateToken)
            Resource.success(userInfo())
        }?: run {
            crashAnalyticsManager.logBreadcrumb(
                "REFRESH_BIOMETRIC",
                mapOf("message" to "An error occurred while updating the biometric token")
            )
            // A null token always maps to code 500, whatever caused generation to fail.
            Resource.error(500,Exception("Error generating token FaceId"))
        }
    }
}
