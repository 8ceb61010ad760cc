package com.soltario.mobile.arch.features.authentication.repository

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.session.AuthenticationMechanism
import com.soltario.mobile.arch.app.session.EnableBiometricMechanism
import com.soltario.mobile.arch.app.session.RefreshTokenMechanism
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.RefreshToken
import com.soltario.mobile.arch.features.authentication.repository.mappers.AuthenticationMappers
import com.soltario.mobile.arch.features.authentication.repository.remote.AuthenticatorRemoteDataSource

/**
 * All session reads and writes go through sessionManager. The mechanisms receive only lambdas, so
 * they never touch storage directly. jwtFID from the stored profile is sent as the fid on refresh
 * and passed as userIdMD5 when mapping a success.
 */
class AuthenticatorRepository(
    private val authenticatorRemoteDataSource: AuthenticatorRemoteDataSource,
    private val authenticationMappers: AuthenticationMappers,
    private val sessionManager: SessionManager,
    private val jwtGenerator: JwtGenerator,
    private val crashAnalyticsManager: CrashAnalyticsManager,
) {
    /**
     * Each call builds a new RefreshTokenMechanism and runs it at once. Every supplier reads the
     * session when the mechanism calls it, not when the call starts, so values saved between steps
     * are picked up by later steps.
     */
    suspend fun refreshToken(
        forceRefresh: Boolean
    ) = RefreshTokenMechanism(

        // 0. Crashlytics
        crashAnalytics = crashAnalyticsManager,

        // 1. Token de acceso (síncrono)
        getAccessToken = {
            sessionManager.getBearer()?.token
        },

        // 2. Token refresh
        getRefreshToken = {
            sessionManager.getBearer()?.refreshToken
        },

        // 3. Refresh JWT claims
        parseRefreshJwtClaims = { refreshToken ->
            jwtGenerator.parseRefreshJwtClaims(refreshToken)
        },

        // 4. FID
        getFidToken = { refreshToken ->
            jwtGenerator.getFidToken(refreshToken)
        },

        // 5. Firma
        getUserToken = { refreshToken ->
            jwtGenerator.getToken(refreshToken)
        },

        // 6. Force refresh
        forceRefresh = { forceRefresh },

        // 7. Limpiar cache
        clearCache = {
            sessionManager.setTokenId(null)
        },

        // 8. Endpoint de refresh
        callRefreshToken = {
            val bearer = sessionManager.getBearer()
            val refreshToken = bearer?.refreshToken ?: ""

            authenticatorRemoteDataSource.refreshToken(
                refreshToken = RefreshToken(refreshToken),
                fid = sessionManager.getUserInfo()?.jwtFID
            )
        },

        // 9. Perfil
        getUserInfo = { bearer ->
            authenticatorRemoteDataSource.userInfo(bearer.token)
        },
        getUserProfileImage = { bearer ->
            authenticatorRemoteDataSource.userImageProfile(bearer.token)
        },

        // 10. Firebase
        getFirebaseToken = {
            authenticatorRemoteDataSource.getFirebaseToken()
        },
        registerFirebaseToken = { bearer, token ->
            authenticatorRemoteDataSource.registerFirebaseToken(bearer.token, token!!)
        },
        registerFirebaseTokenInId = { bearer, token ->
            authenticatorRemoteDataSource.registerFirebaseTokenInId(bearer.token, token!!)
        },

        // 11. Servicios
        getAssociatedServices = { bearer ->
            authenticatorRemoteDataSource.associatedServices(bearer.token)
        },
        getDefaultServices = { bearer ->
            authenticatorRemoteDataSource.getServicesDefault(bearer.token)
        },

        // 12. Mapper de estado
        buildAuthStateData = { bearer, userInfo, userImage, firebaseData, defaultServices ->
            bearer.refreshToken = sessionManager.getBearer()?.refreshToken
            val info = userInfo ?: sessionManager.getUserInfo()!!

            authenticationMappers.buildSuccessResource(
                bearer = bearer,
                userInfo = info,
                userImage = userImage,
                tokenFirebase = firebaseData,
                defaultServices = defaultServices,
                userIdMD5 = sessionManager.getUserInfo()?.jwtFID
            )
        },

        // 13. Guardar perfil
        saveUserProfile = { resource ->
            sessionManager.saveUserInfo(resource)
        },

        // 14. Local profile
        getLocalProfile = {
            sessionManager.getUserInfo()
        },
    ).invoke()

    /**
     * The bearer passed in is what every remote call uses, not the stored session. The mechanism
     * also gets sessionManager.clearSession(). The mapper still reads jwtFID from the stored
     * profile, so userIdMD5 is null if no profile is saved.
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
                userInfo = profile,
                userImage = image,
                tokenFirebase = list,
                defaultServices = default,
                userIdMD5 = sessionManager.getUserInfo()?.jwtFID
            )
        }.execute()

    /**
     * The first supplier produces the value later stored as jwtFID. The second lets the mechanism
     * read the current profile. The trailing lambda gets that value as `it` and persists it.
     */
    suspend fun enableBiometric() = EnableBiometricMechanism(
        crashAnalyticsManager,
        { jwtGenerator.getTokenFaceId() },
        { sessionManager.getUserInfo() }
    ) {
        // The lambda gets the value from jwtGenerator.getTokenFaceId() and writes it into jwtFID
        // on the stored profile. If no profile is stored, info is null, jwtFID is not set, and
        // saveUserInfo is called with null.
        val info = sessionManager.getUserInfo()
        info?.jwtFID = it
        sessionManager.saveUserInfo(info)
    }.execute()
}
