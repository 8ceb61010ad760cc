/*
 * Builds session workflows (token refresh, login with a bearer, and biometric enrollment) by
 * handing mechanism classes lambdas that call the remote data source, the mappers and the session
 * manager, then runs each with execute(). Each public method creates a new mechanism per call and
 * returns whatever its execute() produces. The biometric flow writes the jwtFID that later refresh
 * calls read back from the stored profile, so enabling biometrics changes what refreshToken sends.
 */
package com.soltario.mobile.arch.features.authentication.repository

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.session.AuthenticationMechanism
import com.soltario.mobile.arch.app.session.EnableBiometricMechanism
import com.soltario.mobile.arch.app.session.RefreshTokenMechanism
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.RefreshToken
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.repository.mappers.AuthenticationMappers
import com.soltario.mobile.arch.features.authentication.repository.remote.AuthenticatorRemoteDataSource

/**
 * All session reads and writes go through sessionManager. The mechanisms receive only lambdas, so
 * they never touch storage directly. jwtFID from the stored profile is sent as the fid on refresh
 * and passed as jwtFID when mapping a success.
 */
class AuthenticatorRepository(
    private val authenticatorRemoteDataSource: AuthenticatorRemoteDataSource,
    private val authenticationMappers: AuthenticationMappers,
    internal val sessionManager: SessionManager,
    internal val jwtGenerator: JwtGenerator,
    private val crashAnalyticsManager: CrashAnalyticsManager,
) {
    /**
     * The mechanism receives this repository with indices 0 to 5 for its session lookups and
     * forceRefresh as a flag, plus lambdas it invokes. With no stored bearer the refresh call
     * sends an empty string as the refresh token. Both Firebase registration lambdas assert the
     * token is non-null, so a null token throws NullPointerException. In parseInformation the
     * bearer gets the stored refresh token, which becomes null when no bearer is stored. A null
     * userInfo falls back to the stored profile, and if that is also null the assertion throws.
     */
    suspend fun refreshToken(
        forceRefresh: Boolean
    ) = RefreshTokenMechanism(

        // 0. Crashlytics
        crashAnalyticsManager = crashAnalyticsManager,

        // 1. Biometría activa, token por vencer, token FID vencido
        biometricIsEnable = AuthenticatorSessionLookup(this, 0),
        checkTokenExpired = AuthenticatorSessionLookup(this, 1),
        checkFIDTokenExpired = AuthenticatorSessionLookup(this, 2),

        // 2. Fechas de vencimiento (solo para logs)
        tokenExpireDate = AuthenticatorSessionLookup(this, 3),
        tokenFIDExpireDate = AuthenticatorSessionLookup(this, 4),

        // 3. Force refresh
        forceRefreshToken = FlagSupplier(forceRefresh, 0),

        // 4. Bearer guardado
        profileLocal = AuthenticatorSessionLookup(this, 5),

        // 5. Endpoint de refresh
        networkTokenCall = {
            val bearer = sessionManager.getBearer()
            val refreshToken = bearer?.refreshToken ?: ""

            authenticatorRemoteDataSource.refreshToken(
                refreshToken = RefreshToken(refreshToken),
                fid = sessionManager.getUserInfo()?.jwtFID
            )
        },

        // 6. Perfil
        networkUserInfoCall = { bearer ->
            authenticatorRemoteDataSource.userInfo(bearer.token)
        },
        networkUserProfileImage = { bearer ->
            authenticatorRemoteDataSource.userImageProfile(bearer.token)
        },

        // 7. Firebase
        firebaseTokenSDK = {
            authenticatorRemoteDataSource.getFirebaseToken()
        },
        registerFirebaseToken = { bearer, token ->
            authenticatorRemoteDataSource.registerFirebaseToken(bearer.token, token!!)
        },
        registerFirebaseTokenInID = { bearer, token ->
            authenticatorRemoteDataSource.registerFirebaseTokenInId(bearer.token, token!!)
        },

        // 8. Servicios
        servicesAssociated = { bearer ->
            authenticatorRemoteDataSource.associatedServices(bearer.token)
        },
        servicesDefault = { bearer ->
            authenticatorRemoteDataSource.getServicesDefault(bearer.token)
        },

        // 9. Mapper de estado
        parseInformation = { bearer, userInfo, userImage, associatedServices, defaultServices ->
            bearer.refreshToken = sessionManager.getBearer()?.refreshToken
            val info = userInfo ?: sessionManager.getUserInfo()!!

            authenticationMappers.buildSuccessResource(
                bearer = bearer,
                userInfo = info,
                userProfileImage = userImage,
                associatedServices = associatedServices,
                servicesDefault = defaultServices,
                jwtFID = sessionManager.getUserInfo()?.jwtFID
            )
        },

        // 10. Guardar perfil
        saveUserInfo = { resource ->
            sessionManager.saveUserInfo(resource)
        },

        // 11. Local profile
        profileDefault = {
            sessionManager.getUserInfo()
        },
    ).execute()

    /**
     * The lambdas go positionally to AuthenticationMechanism: clearing the session, then profile,
     * image, associated services, default services, the Firebase token and two registration calls,
     * followed by a trailing mapper. Each network lambda uses the token of the bearer passed in,
     * not a stored one. The mapper casts the profile to UserInfo, so any other type throws
     * ClassCastException. As in refresh, a null Firebase token makes the registration lambdas
     * throw. jwtFID is read from whatever profile is stored when the mapper runs.
     */
    suspend fun authentication(bearer: Bearer) =
        AuthenticationMechanism(
            crashAnalyticsManager,
            { sessionManager.clearSession() },
            { authenticatorRemoteDataSource.userInfo(bearer.token) },
            { authenticatorRemoteDataSource.userImageProfile(bearer.token) },
            { authenticatorRemoteDataSource.associatedServices(bearer.token) },
            { authenticatorRemoteDataSource.getServicesDefault(bearer.token) },
            { authenticatorRemoteDataSource.getFirebaseToken() },
            { authenticatorRemoteDataSource.registerFirebaseToken(bearer.token, it!!) },
            { authenticatorRemoteDataSource.registerFirebaseTokenInId(bearer.token, it!!) },
        ) { profile, image, list, default ->
            authenticationMappers.buildSuccessResource(
                bearer = bearer,
                userInfo = profile as UserInfo,
                userProfileImage = image,
                associatedServices = list,
                servicesDefault = default,
                jwtFID = sessionManager.getUserInfo()?.jwtFID
            )
        }.execute()

    /**
     * EnableBiometricMechanism gets a supplier for the face-ID token, a supplier for the stored
     * profile, and a trailing callback that receives a value to store.
     */
    suspend fun enableBiometric() = EnableBiometricMechanism(
        crashAnalyticsManager,
        { jwtGenerator.getTokenFaceId() },
        { sessionManager.getUserInfo() }
    ) {
        // The profile is read again inside the callback rather than reused from the supplier, so
        // the write applies to whatever is stored at that moment.
        val info = sessionManager.getUserInfo()
        // With no stored profile the safe call skips the assignment and info stays null.
        info?.jwtFID = it
        // Saving puts the value into the profile's jwtFID, which refreshToken later sends as the
        // fid. When info is null, null is passed to saveUserInfo.
        sessionManager.saveUserInfo(info)
    }.execute()
}
