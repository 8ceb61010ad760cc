/*
 * Runs an identity validation by building a VuBiometricValidationMechanism from lambdas over the
 * biometric remote and local data sources, the authenticator and the session, then calling
 * execute. The repository only wires these callbacks; the mechanism decides when and in what order
 * each runs. Token refresh reads the stored refresh token and jwtFID from SessionManager, and the
 * resulting bearer goes back through saveBearer.
 */
package com.soltario.mobile.arch.features.vubiometric

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.RefreshToken
import com.soltario.mobile.arch.features.authentication.repository.remote.AuthenticatorRemoteDataSource
import com.soltario.mobile.arch.features.vubiometric.mechanism.VuBiometricValidationMechanism
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationLocalDataSource
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationRemoteDataSource
import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance, so every caller shares these dependencies and the same
 * SessionManager.
 */
@Single
class VuBiometricValidationRepository(
    val biometricRemoteDataSource: VuBiometricValidationRemoteDataSource,
    val vuBiometricValidationLocalDataSource: VuBiometricValidationLocalDataSource,
    val authenticatorRemoteDataSource: AuthenticatorRemoteDataSource,
    val crashAnalyticsManager: CrashAnalyticsManager,
    val sessionManager: SessionManager
) {

    /**
     * A fresh mechanism is built on each call, capturing identityNumber and identityType as given,
     * nulls included. The refresh token falls back to empty when no bearer is stored, and jwtFID
     * is null without userInfo.
     */
    suspend fun validateIdentity(identityNumber: String?, identityType: String?)  =
        VuBiometricValidationMechanism(crashAnalyticsManager,
            networkCallVU = { biometricRemoteDataSource.validateIdentity(identityNumber, identityType) },
            validateResponseVU = { vuBiometricValidationLocalDataSource.validateResponseVU(it) },
            networkCallId = { biometricRemoteDataSource.validationSID(it) },
            parseResponseId = { vuBiometricValidationLocalDataSource.validateResponseId(it) },
            refreshToken = {
                authenticatorRemoteDataSource.refreshToken(RefreshToken(sessionManager.bearer?.refreshToken ?: ""), sessionManager.userInfo?.jwtFID)
            },
            saveRefreshToken = { sessionManager.saveBearer(it) }
        ).execute()
}
