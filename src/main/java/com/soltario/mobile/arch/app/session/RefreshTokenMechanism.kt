/*
 * Refreshes the session and rebuilds the user profile through a chain of injected suspend calls,
 * logging a crash-analytics breadcrumb at each step. execute first picks a token: a network token
 * when the stored one has expired or a refresh is forced, otherwise the locally stored value. With
 * that token it loads user info, associated services, default services and the profile image in
 * that order. It then hands whatever succeeded to parseInformation, saves the parsed profile and
 * registers a Firebase token twice. Most later failures still return success, carrying either the
 * parsed profile or profileDefault; Resource.error comes back only when a failed token fetch has
 * no usable biometric session, or when the token is null.
 */
package com.soltario.mobile.arch.app.session

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorSessionLookup
import com.soltario.mobile.arch.features.authentication.repository.FlagSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * The nine type parameters let callers plug in their own token, response and profile types. The
 * class passes these values between the injected functions and only checks the token for null.
 * Each AuthenticatorSessionLookup and the FlagSupplier is invoked like a function, and its result
 * is cast wherever a Boolean is needed.
 */
internal class RefreshTokenMechanism<Token, UserInfo, Profile, AssociatedServices, ServicesDefault, ProfileImage, FirebaseToken, FirebaseRegisterToken, FirebaseRegisterTokenId>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val biometricIsEnable: AuthenticatorSessionLookup,
    private val checkTokenExpired: AuthenticatorSessionLookup,
    private val checkFIDTokenExpired: AuthenticatorSessionLookup,
    private val tokenExpireDate: AuthenticatorSessionLookup,
    private val tokenFIDExpireDate: AuthenticatorSessionLookup,
    private val forceRefreshToken: FlagSupplier,
    private val profileLocal: AuthenticatorSessionLookup,
    private val networkTokenCall: suspend () -> Resource<Token>,
    private val networkUserInfoCall: suspend (Token) -> Resource<UserInfo>,
    private val networkUserProfileImage: suspend (Token) -> Resource<ProfileImage>,
    private val firebaseTokenSDK: suspend () -> Resource<FirebaseToken>,
    private val registerFirebaseToken: suspend (Token, FirebaseToken) -> Resource<FirebaseRegisterToken>,
    private val registerFirebaseTokenInID: suspend (Token, FirebaseToken) -> Resource<FirebaseRegisterTokenId>,
    private val servicesAssociated: suspend (Token) -> Resource<AssociatedServices>,
    private val servicesDefault: suspend (Token) -> Resource<ServicesDefault>,
    private val parseInformation: suspend (Token, UserInfo?, ProfileImage?, AssociatedServices?, ServicesDefault?) -> Resource<Profile>,
    private val saveUserInfo: suspend (Profile) -> Unit,
    private val profileDefault: suspend () -> Profile,
) {

    // This is the single entry point. The whole body runs on Dispatchers.IO, so the injected
    // network, storage and Firebase calls run there while the caller suspends until one Resource
    // comes back.
    suspend fun execute(): Resource<Profile> = withContext(Dispatchers.IO) {
        // This is logged before any token decision, so every run records whether biometrics were
        // enabled at the start.
        crashAnalyticsManager.logBreadcrumb(
            "REFRESH_TOKEN",
            mapOf("biometric_enable" to biometricIsEnable()),
        )

        // The expiry check takes priority: an expired token takes this branch whatever
        // forceRefreshToken says. If the lookup returns anything other than a Boolean, the cast
        // throws. The breadcrumb map below invokes forceRefreshToken and both expiry-date lookups
        // again, purely for logging.
        val retrieveToken = if (checkTokenExpired() as Boolean) {
            crashAnalyticsManager.logBreadcrumb(
                "REFRESH_TOKEN",
                mapOf(
                    "message" to "Token about to expire or expired",
                    "forceRefresh" to forceRefreshToken(),
                    "tokenExpireDate" to tokenExpireDate(),
                    "tokenFID" to tokenFIDExpireDate(),
                    "today" to DateTime().toString(),
                ),
            )
            // The network result, whether Error or Success, flows unchanged into the when below,
            // and nothing is retried here.
            networkTokenCall()
        } else if (forceRefreshToken.invoke() as Boolean) {
            // This branch is reached only when the token is not expired but a refresh is forced.
            // It logs the same message as the expired branch, so the forceRefresh entry is what
            // tells the two cases apart in the breadcrumb.
            crashAnalyticsManager.logBreadcrumb(
                "REFRESH_TOKEN",
                mapOf(
                    "message" to "Token about to expire or expired",
                    "forceRefresh" to forceRefreshToken(),
                    "tokenExpireDate" to tokenExpireDate(),
                    "tokenFID" to tokenFIDExpireDate(),
                    "today" to DateTime().toString(),
                ),
            )
            // This is the same network call as in the expired case. For example, checkTokenExpired
            // false with forceRefreshToken true still ends here.
            networkTokenCall()
        } else {
            // The token is neither expired nor forced, so no network request is made to get it.
            crashAnalyticsManager.logBreadcrumb(
                "REFRESH_TOKEN",
                mapOf(
                    "message" to "Valid token",
                    "forceRefresh" to forceRefreshToken(),
                    "tokenExpireDate" to tokenExpireDate(),
                    "tokenFID" to tokenFIDExpireDate(),
                    "today" to DateTime().toString(),
                ),
            )
            // The locally stored value goes through the same loading steps as a fresh token
            Resource.success(profileLocal() as Token)
        }

        // Only the Error and Success cases are handled, and a token from either source is judged
        // by its Resource state alone.
        when (retrieveToken) {
            is Resource.Error -> {
                // Logs the failed refresh with its HTTP code and exception message before choosing
                // between a default profile and an error.
                crashAnalyticsManager.logBreadcrumb(
                    "REFRESH_TOKEN",
                    mapOf(
                        "message" to "Failed to refresh the token",
                        "httpCode" to retrieveToken.httpCode,
                        "exceptionMessage" to retrieveToken.exception.message,
                    ),
                )
                // A default profile is returned only when biometrics are enabled and the FID token
                // is still valid; any other combination passes the error on. For example,
                // biometric true with FID not expired returns success(profileDefault()), while
                // biometric false returns the error. Because && short-circuits,
                // checkFIDTokenExpired is not invoked when biometrics are off.
                if (biometricIsEnable() as Boolean && !(checkFIDTokenExpired() as Boolean)) {
                    // The default profile is returned without calling saveUserInfo, so nothing is
                    // saved on this path.
                    return@withContext Resource.success(profileDefault())
                } else {
                    crashAnalyticsManager.logBreadcrumb(
                        "REFRESH_TOKEN",
                        mapOf(
                            "message" to "Biometric token expired",
                            "httpCode" to retrieveToken.httpCode,
                            "exceptionMessage" to retrieveToken.exception.message,
                        ),
                    )
                    // The caller receives the same httpCode and exception that the token call
                    // produced.
                    return@withContext Resource.error(
                        retrieveToken.httpCode,
                        retrieveToken.exception
                    )
                }
            }
            is Resource.Success -> {
                // This is logged as soon as a Success arrives, before the data is checked for
                // null. It can therefore come just before the null-body error below.
                crashAnalyticsManager.logBreadcrumb(
                    "REFRESH_TOKEN",
                    mapOf("message" to "SERVICE_ID_SUCCESS"),
                )
                val result = retrieveToken.data
                // A Success may still carry null data; in that case the else branch returns a 500
                // error and nothing else is loaded.
                if (result != null) {
                    // User info is the first request made with the token, and every branch below
                    // depends on its outcome.
                    val userInfo = networkUserInfoCall(result)
                    when (userInfo) {
                        is Resource.Error -> {
                            // Without user info, none of the service, image or Firebase calls are
                            // made; the profile is parsed from the token alone.
                            crashAnalyticsManager.logBreadcrumb(
                                "REFRESH_TOKEN",
                                mapOf(
                                    "message" to "Failed to update user information",
                                    "httpCode" to userInfo.httpCode,
                                    "exceptionMessage" to userInfo.exception.message,
                                ),
                            )
                            // parseInformation receives the token and four nulls. The let turns
                            // its outcome into the return value, so a parse Error still reaches
                            // the caller as success carrying profileDefault.
                            return@withContext parseInformation(
                                result,
                                null,
                                null,
                                null,
                                null,
                            ).let { resource ->
                                when (resource) {
                                    is Resource.Error -> {
                                        // A failed parse returns the default profile, and that
                                        // profile is not saved.
                                        Resource.success(profileDefault())
                                    }
                                    is Resource.Success -> {
                                        // Only a parsed profile is saved, and the save finishes
                                        // before the return, so storage holds what the caller
                                        // receives.
                                        saveUserInfo(resource.data)
                                        return@withContext Resource.success(resource.data)
                                    }
                                    else -> {
                                        // Any Resource state other than Error or Success is
                                        // treated like a parse failure.
                                        Resource.success(profileDefault())
                                    }
                                }
                            }
                        }
                        is Resource.Success -> {
                            // From here the user info has succeeded, and it is passed to every
                            // later parseInformation call.
                            crashAnalyticsManager.logBreadcrumb(
                                "REFRESH_TOKEN",
                                mapOf("message" to "Get userinfo success"),
                            )

                            // Associated services are requested first; default services are
                            // requested next whether this call fails or succeeds.
                            val services = servicesAssociated(result)
                            val userInfoData = userInfo.data
                            when (services) {
                                is Resource.Error -> {
                                    // Default services are still tried after associated services
                                    // fail, so a profile can carry defaults without associated
                                    // data.
                                    val defaultServices = servicesDefault(result)
                                    when (defaultServices) {
                                        is Resource.Error -> {
                                            // Both service calls failed here; the logged code and
                                            // message come from the default-services response.
                                            crashAnalyticsManager.logBreadcrumb(
                                                "REFRESH_TOKEN",
                                                mapOf(
                                                    "message" to "Failed to retrieve data for services associated with the profile",
                                                    "httpCode" to defaultServices.httpCode,
                                                    "exceptionMessage" to defaultServices.exception.message,
                                                ),
                                            )
                                            // The profile is parsed from the token and user info
                                            // only, with the image and both service inputs null.
                                            return@withContext parseInformation(
                                                result,
                                                userInfoData,
                                                null,
                                                null,
                                                null,
                                            ).let { respond ->
                                                when (respond) {
                                                    is Resource.Error -> {
                                                        Resource.success(profileDefault())
                                                    }
                                                    is Resource.Success -> {
                                                        saveUserInfo(respond.data)
                                                        return@withContext Resource.success(respond.data)
                                                    }
                                                    else -> {
                                                        Resource.success(profileDefault())
                                                    }
                                                }
                                            }
                                        }
                                        is Resource.Success -> {
                                            // Associated services failed but defaults succeeded,
                                            // so only the last argument carries service data. The
                                            // profile image is never fetched on this path.
                                            return@withContext parseInformation(
                                                result,
                                                userInfoData,
                                                null,
                                                null,
                                                defaultServices.data,
                                            ).let { respond ->
                                                when (respond) {
                                                    is Resource.Error -> {
                                                        // As in the other fallbacks, a failed parse returns
                                                        // the default profile without saving it.
                                                        Resource.success(profileDefault())
                                                    }
                                                    is Resource.Success -> {
                                                        saveUserInfo(respond.data)
                                                        return@withContext Resource.success(respond.data)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                is Resource.Success -> {
                                    // This is logged only after associated services succeed;
                                    // default services are still fetched next.
                                    crashAnalyticsManager.logBreadcrumb(
                                        "REFRESH_TOKEN",
                                        mapOf("message" to "Get information associated services success"),
                                    )
                                    // servicesData is kept so that both parse paths below can
                                    // include it.
                                    val servicesData = services.data
                                    val defaultServices = servicesDefault(result)
                                    when (defaultServices) {
                                        is Resource.Error -> {
                                            // Default services failed after associated services
                                            // succeeded, so the profile is parsed without defaults
                                            // and without an image.
                                            crashAnalyticsManager.logBreadcrumb(
                                                "REFRESH_TOKEN",
                                                mapOf(
                                                    "message" to "Failed to obtain default services",
                                                    "httpCode" to defaultServices.httpCode,
                                                    "exceptionMessage" to defaultServices.exception.message,
                                                ),
                                            )
                                            // The argument order is token, user info, image,
                                            // associated services, default services. Here the
                                            // fourth slot carries associated services and the
                                            // fifth is null.
                                            return@withContext parseInformation(
                                                result,
                                                userInfoData,
                                                null,
                                                servicesData,
                                                null,
                                            ).let { resp ->
                                                when (resp) {
                                                    is Resource.Error -> {
                                                        Resource.success(profileDefault())
                                                    }
                                                    is Resource.Success -> {
                                                        saveUserInfo(resp.data)
                                                        return@withContext Resource.success(resp.data)
                                                    }
                                                    else -> {
                                                        Resource.success(profileDefault())
                                                    }
                                                }
                                            }
                                        }
                                        is Resource.Success -> {
                                            // Both service calls succeeded. Only now is the
                                            // profile image requested, so this is the only path
                                            // that fetches it.
                                            crashAnalyticsManager.logBreadcrumb(
                                                "REFRESH_TOKEN",
                                                mapOf("message" to "Get information default services success"),
                                            )

                                            // A failed image request does not stop the flow; the
                                            // profile is parsed with every input except the image.
                                            when (val profileImageData =
                                                networkUserProfileImage(result)) {
                                                is Resource.Error -> {
                                                    // Every other input is present. For example, an
                                                    // image Error gives parseInformation(token,
                                                    // userInfo, null, associated, default).
                                                    return@withContext parseInformation(
                                                        result,
                                                        userInfoData,
                                                        null,
                                                        servicesData,
                                                        defaultServices.data,
                                                    ).let { respond ->
                                                        when (respond) {
                                                            is Resource.Error -> {
                                                                Resource.success(profileDefault())
                                                            }
                                                            is Resource.Success -> {
                                                                saveUserInfo(respond.data)
                                                                return@withContext Resource.success(respond.data)
                                                            }
                                                        }
                                                    }
                                                }
                                                is Resource.Success -> {
                                                    // All five inputs are available from here. This is
                                                    // the only path that can reach Firebase
                                                    // registration.
                                                    crashAnalyticsManager.logBreadcrumb(
                                                        "REFRESH_TOKEN",
                                                        mapOf("message" to "Get information image profile success"),
                                                    )
                                                    // Unlike the fallback parses above, this parse logs
                                                    // its failure with the exception message and code.
                                                    when (
                                                        val respond =
                                                            parseInformation(
                                                                result,
                                                                userInfoData,
                                                                profileImageData.data,
                                                                servicesData,
                                                                defaultServices.data,
                                                            )
                                                    ) {
                                                        is Resource.Error -> {
                                                            crashAnalyticsManager.logBreadcrumb(
                                                                "REFRESH_TOKEN",
                                                                mapOf(
                                                                    "message" to "Failed parse response all services",
                                                                    "httpMessage" to respond.exception.message,
                                                                    "httpCode" to respond.httpCode,
                                                                ),
                                                            )
                                                            // A failed parse returns the unsaved default profile
                                                            // and skips every Firebase step.
                                                            return@withContext Resource
                                                                .success(
                                                                    profileDefault(),
                                                                )
                                                        }
                                                        is Resource.Success -> {
                                                            crashAnalyticsManager.logBreadcrumb(
                                                                "REFRESH_TOKEN",
                                                                mapOf("message" to "Parse all information success"),
                                                            )
                                                            // The profile is saved before any Firebase call, so
                                                            // a later Firebase failure still leaves it stored
                                                            // and returned.
                                                            saveUserInfo(respond.data)

                                                            // From here every outcome returns success with
                                                            // respond.data. The Firebase results only change
                                                            // which breadcrumbs are logged and how far the chain
                                                            // goes.
                                                            when (
                                                                val resp =
                                                                    firebaseTokenSDK()
                                                            ) {
                                                                is Resource.Error -> {
                                                                    // Logs the failed Firebase token fetch. No
                                                                    // registration is attempted without a Firebase
                                                                    // token.
                                                                    crashAnalyticsManager.logBreadcrumb(
                                                                        "REFRESH_TOKEN",
                                                                        mapOf(
                                                                            "message" to "Register firebase token in ID failed",
                                                                            "httpMessage" to resp.exception.message,
                                                                            "httpCode" to resp.httpCode,
                                                                        ),
                                                                    )
                                                                    // Returns the profile that was already saved above.
                                                                    return@withContext Resource
                                                                        .success(
                                                                            respond.data,
                                                                        )
                                                                }
                                                                is Resource.Success -> {
                                                                    crashAnalyticsManager.logBreadcrumb(
                                                                        "REFRESH_TOKEN",
                                                                        mapOf("message" to "Get token Firebase success"),
                                                                    )
                                                                    // The same Firebase token is sent to both
                                                                    // registration calls below.
                                                                    val firebaseTokenData =
                                                                        resp.data

                                                                    // This is the first registration. If it fails the
                                                                    // method returns early, so the ID registration below
                                                                    // runs only after this one succeeds.
                                                                    when (
                                                                        val registerToken =
                                                                            registerFirebaseToken(
                                                                                result,
                                                                                firebaseTokenData,
                                                                            )
                                                                    ) {
                                                                        is Resource.Error -> {
                                                                            // The failed registration is only logged; the caller
                                                                            // still gets the parsed profile.
                                                                            crashAnalyticsManager.logBreadcrumb(
                                                                                "REFRESH_TOKEN",
                                                                                mapOf(
                                                                                    "message" to "Register token user error",
                                                                                    "httpMessage" to registerToken.exception.message,
                                                                                    "httpCode" to registerToken.httpCode,
                                                                                ),
                                                                            )
                                                                            return@withContext Resource
                                                                                .success(
                                                                                    respond.data,
                                                                                )
                                                                        }
                                                                        is Resource.Success -> {
                                                                            // Success does not return here; it falls through to
                                                                            // the second registration.
                                                                            crashAnalyticsManager.logBreadcrumb(
                                                                                "REFRESH_TOKEN",
                                                                                mapOf("message" to "Register token user success"),
                                                                            )
                                                                        }
                                                                    }

                                                                    // The second registration uses the same token and
                                                                    // Firebase token, and is reached only after the
                                                                    // first registration succeeded.
                                                                    when (
                                                                        val registerFirebaseFid =
                                                                            registerFirebaseTokenInID(
                                                                                result,
                                                                                firebaseTokenData,
                                                                            )
                                                                    ) {
                                                                        is Resource.Error -> {
                                                                            crashAnalyticsManager.logBreadcrumb(
                                                                                "REFRESH_TOKEN",
                                                                                mapOf(
                                                                                    "message" to "Register Firebase token in ID failed",
                                                                                    "httpMessage" to registerFirebaseFid.exception.message,
                                                                                    "httpCode" to registerFirebaseFid.httpCode,
                                                                                ),
                                                                            )
                                                                            // A failure here leaves the first registration in
                                                                            // place and still returns the parsed profile.
                                                                            return@withContext Resource
                                                                                .success(
                                                                                    respond.data,
                                                                                )
                                                                        }
                                                                        is Resource.Success -> {
                                                                            crashAnalyticsManager.logBreadcrumb(
                                                                                "REFRESH_TOKEN",
                                                                                mapOf("message" to "Register Firebase token in ID success"),
                                                                            )
                                                                        }
                                                                    }

                                                                    // This return is reached when the token, user info,
                                                                    // both service calls, the image, the parse, the save
                                                                    // and both registrations have all succeeded.
                                                                    return@withContext Resource
                                                                        .success(
                                                                            respond.data,
                                                                        )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the token Resource is a Success but its data is null.
                    crashAnalyticsManager.logBreadcrumb(
                        "REFRESH_TOKEN",
                        mapOf("message" to "body is null"),
                    )
                    // A fixed code of 500 is paired with a new exception for the missing token.
                    // Unlike the failed token call above, no biometric fallback is tried here.
                    return@withContext Resource.error(
                        500,
                        Exception("the bearer token is null"),
                    )
                }
            }
        }
    }
}
