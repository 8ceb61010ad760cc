/*
 * Answers session questions for the authenticator repository through one callable, with the
 * integer chosen at construction picking the branch. Every branch reads from the repository's
 * session manager, and one also reads from its JWT generator. The result is typed Any?, so callers
 * must cast it to the type their branch returns.
 */
package com.soltario.mobile.arch.features.authentication.repository

import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.session.SessionManager
import org.joda.time.DateTime

/** Session lookups for [AuthenticatorRepository]; [value] selects which lookup runs. */
internal class AuthenticatorSessionLookup(
    private val repository: AuthenticatorRepository,
    private val value: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Branches 0 and 1 pass the session manager's Boolean straight through. Branches 3 and 4
        // return an expiry as a string or null, and any other value returns the stored user's
        // bearer.
        return when (value) {
            0 -> repository.sessionManager.hasJwtFid()
            1 -> repository.sessionManager.isTokenNearExpiry()
            2 -> {
                // The let lambda yields null when parseClaims gives null or the claims carry no
                // expiration. The elvis then turns that null into true, the same as a missing
                // jwtFID. So this branch is false only for a FID token that has a readable
                // expiration still in the future.
                repository.sessionManager.getUserInfo()?.jwtFID?.let {
                    val claims = SessionManager.parseClaims(it, repository.sessionManager.getKeys().tokenFaceIdPublic())
                    claims?.expiration?.run {
                        val dateTimeNearExpire = DateTime(this)
                        DateTime().isAfter(dateTimeNearExpire)
                    }
                } ?: run {
                    true
                }
            }
            // Parses the bearer token with the session keys' publicKey and formats its expiration
            // with DateTime.toString. It returns null when there is no bearer, no token, no parsed
            // claims or no expiration.
            3 -> {
                repository.sessionManager.getBearer()?.token?.let { token ->
                    SessionManager.parseClaims(token, repository.sessionManager.getKeys().publicKey())
                }?.expiration?.let { expiration ->
                    DateTime(expiration).toString()
                } ?: run {
                    null
                }
            }
            // Like branch 3, but it parses the stored jwtFID through JwtGenerator with the
            // generator's own FaceId public key.
            4 -> {
                repository.sessionManager.getUserInfo()?.jwtFID?.let { jwtFID ->
                    JwtGenerator.parseClaims(jwtFID, repository.jwtGenerator.keys.tokenFaceIdPublic())
                }?.expiration?.let { expiration ->
                    DateTime(expiration).toString()
                } ?: run {
                    null
                }
            }
            else -> {
                repository.sessionManager.getUserInfo()?.bearer
            }
        }
    }

}
