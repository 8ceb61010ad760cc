/*
 * Runs a login on the IO dispatcher: it clears the session, then calls the injected suspend
 * functions in a fixed order and logs a "LOGIN" breadcrumb at each step. User info, associated
 * services and default services are required, and an error from any of them ends the call with
 * Resource.error carrying the same HTTP code and exception. The one exception is a 404 on
 * associated services, which ends early with a profile built from user info alone. The avatar and
 * the three Firebase steps are optional: a failure there still ends in parseInformation with
 * whatever data has been gathered, so Firebase problems never fail the login.
 */
package com.soltario.mobile.arch.app.session

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class to handle the login process.
 */
class AuthenticationMechanism<UserInfo, AssociatedServices, ServicesDefault, Profile, ProfileImage,
    FirebaseToken, FirebaseRegisterToken, FirebaseRegisterTokenId>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val cleanSession: suspend () -> Unit,
    private val networkUserInfoCall: suspend () -> Resource<UserInfo>,
    private val networkUserProfileImage: suspend () -> Resource<ProfileImage>,
    private val networkAssociatedServices: suspend () -> Resource<AssociatedServices>,
    private val networkServicesDefault: suspend () -> Resource<ServicesDefault>,
    private val firebaseTokenSDK: suspend () -> Resource<FirebaseToken>,
    private val registerFirebaseToken: suspend (FirebaseToken) -> Resource<FirebaseRegisterToken>,
    private val registerFirebaseTokenInID: suspend (FirebaseToken) -> Resource<FirebaseRegisterTokenId>,
    private val parseInformation: suspend (
        UserInfo?,
        ProfileImage?,
        AssociatedServices?,
        ServicesDefault?
    ) -> Resource<Profile>
) {

    /**
     * Execute login
     *
     * Logs in step by step adding each user's information
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        // Clean session
        cleanSession()

        crashAnalyticsManager.logBreadcrumb("LOGIN", mapOf("message" to "Login begin"))

        // User info
        val userInfo = networkUserInfoCall().let {
            // Success results are kept whole, and later steps read their data field.
            when (it) {
                is Resource.Success -> it
                is Resource.Error -> {
                    crashAnalyticsManager.logBreadcrumb(
                        "LOGIN",
                        mapOf(
                            "message" to "Could not get user data /me",
                            "httpMessage" to it.exception.message
                        )
                    )
                    // The labelled return leaves execute itself, so no later network call runs
                    // after a user-info failure.
                    return@withContext Resource.error(it.httpCode, it.exception)
                }
            }
        }

        crashAnalyticsManager.logBreadcrumb("LOGIN", mapOf("message" to "Success user info"))

        // Associated services
        val associatedServices = networkAssociatedServices().let {
            // A 404 is read as the user having no services rather than as a failure.
            when (it) {
                is Resource.Success -> it
                is Resource.Error -> if (it.httpCode == 404) {
                    // User does not have associated services
                    crashAnalyticsManager.logBreadcrumb(
                        "LOGIN",
                        mapOf(
                            "message" to "Does not have associated services",
                            "httpMessage" to it.exception.message,
                            "httpCode" to it.httpCode
                        )
                    )
                    // For example, a 404 here yields parseInformation(userInfo, null, null, null),
                    // and the default services, avatar and Firebase steps are all skipped.
                    return@withContext parseInformation(
                        userInfo.data, null, null,
                        null
                    )
                } else {
                    // Error in requesting user associated service
                    crashAnalyticsManager.logBreadcrumb(
                        "LOGIN",
                        mapOf(
                            "message" to "Get services failed",
                            "httpMessage" to it.exception.message
                        )
                    )
                    // Any other code, such as 500 or 401, aborts the login and passes that code
                    // on.
                    return@withContext Resource.error(it.httpCode, it.exception)
                }
            }
        }

        crashAnalyticsManager.logBreadcrumb("LOGIN", mapOf("message" to "Success associated services"))

        // Services default
        val servicesDefault = networkServicesDefault().let {
            // Default services are only requested once associated services succeeded, and an error
            // here aborts the login.
            when (it) {
                is Resource.Success -> it
                is Resource.Error -> {
                    crashAnalyticsManager.logBreadcrumb(
                        "LOGIN",
                        mapOf("message" to "Default enabled services service failed")
                    )
                    return@withContext Resource.error(it.httpCode, it.exception)
                }
            }
        }

        crashAnalyticsManager.logBreadcrumb("LOGIN", mapOf("message" to "Success services default"))

        // User profile (avatar)
        networkUserProfileImage().let {
            // The avatar is optional. When it fails, the login continues with a null image and
            // the Firebase token steps still run.
            when (it) {
                is Resource.Success -> it.data
                is Resource.Error -> {
                    // The avatar value becomes null and flows into every later parseInformation
                    // call in place of the image.
                    crashAnalyticsManager.logBreadcrumb(
                        "LOGIN",
                        mapOf("message" to "Could not get user avatar")
                    )

                    // Continue without an avatar so the Firebase registration still runs.
                    null
                }
            }
        }.let { avatar ->
            crashAnalyticsManager.logBreadcrumb(
                "LOGIN",
                mapOf("message" to "Success avatar image")
            )
            // Firebase token
            val firebaseToken = firebaseTokenSDK().let {
                // A token failure logs no breadcrumb and skips both registration calls.
                when (it) {
                    is Resource.Success -> it
                    is Resource.Error -> {
                        // The profile is still built from the data gathered so far, so the caller
                        // sees a success result from parseInformation.
                        return@withContext parseInformation(
                            userInfo.data,
                            avatar,
                            associatedServices.data,
                            servicesDefault.data
                        )
                    }
                }
            }.data
            crashAnalyticsManager.logBreadcrumb(
                "LOGIN",
                mapOf("message" to "Get token Firebase success")
            )
            // Register token user
            registerFirebaseToken(firebaseToken).let {
                // Registration failures end the login early but keep the gathered profile data,
                // the same as a token failure.
                when (it) {
                    is Resource.Success -> it
                    is Resource.Error -> {
                        crashAnalyticsManager.logBreadcrumb(
                            "LOGIN",
                            mapOf(
                                "message" to "Register token user error",
                                "httpMessage" to it.exception.message,
                                "httpCode" to it.httpCode
                            )
                        )
                        return@withContext parseInformation(
                            userInfo.data,
                            avatar,
                            associatedServices.data,
                            servicesDefault.data
                        )
                    }
                }
            }.data
            crashAnalyticsManager.logBreadcrumb(
                "LOGIN",
                mapOf("message" to "Register token user success")
            )
            // Register token user in ID
            registerFirebaseTokenInID(firebaseToken).let {
                // This call is reached only when the first registration succeeded, and it uses the
                // same token.
                when (it) {
                    is Resource.Success -> it
                    is Resource.Error -> {
                        crashAnalyticsManager.logBreadcrumb(
                            "LOGIN",
                            mapOf(
                                "message" to "Register token user in ID error",
                                "httpMessage" to it.exception.message,
                                "httpCode" to it.httpCode
                            )
                        )
                        // If this call fails, the first registration has already gone through and
                        // is not undone.
                        return@withContext parseInformation(
                            userInfo.data,
                            avatar,
                            associatedServices.data,
                            servicesDefault.data
                        )
                    }
                }
            }.data
            // Only this path runs every step, yet it passes parseInformation the same four values
            // as the Firebase failure paths.
            crashAnalyticsManager.logBreadcrumb(
                "LOGIN",
                mapOf("message" to "Register token user in ID success")
            )

            // All login calls done, merge information
            return@let parseInformation(
                userInfo.data,
                avatar,
                associatedServices.data,
                servicesDefault.data
            )
        }
    }
}
