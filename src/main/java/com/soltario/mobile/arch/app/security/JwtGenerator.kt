/*
 * Creates and reads RS256-signed JWTs from key material supplied by TokenProviders. getTokenFaceId
 * signs a token for the stored user's DNI with a Base64 PKCS#8 RSA private key. parseClaims checks
 * a token against a Base64 X.509 RSA public key and returns its claims. The two share no state:
 * parseClaims is static and takes its key as a string argument.
 */
package com.soltario.mobile.arch.app.security

import android.util.Base64
import com.soltario.mobile.arch.app.session.SessionManager
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import org.joda.time.DateTime

class JwtGenerator(
    private val sessionManager: SessionManager,
    private val tokenProviders: TokenProviders
) {

    /**
     * A read-only accessor; each read returns the same injected TokenProviders instance.
     */
    val keys: TokenProviders get() = tokenProviders

    /**
     * Signs the biometric sign-in token (sent as X-FID) with the face-id key: subject the stored
     * user's DNI, issuer tokenFaceIdValue, valid for 30 days. Null when no profile is stored or the
     * key cannot sign.
     */
    fun getTokenFaceId(): String? {
        val dniNumber = sessionManager.getUserInfo()?.dniNumber ?: return null
        return try {
            // A malformed key or a KeyFactory failure throws here, and the catch below turns it
            // into null.
            val keyBytes = Base64.decode(tokenProviders.tokenFaceIdKey().toByteArray(), Base64.DEFAULT)
            val privateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(keyBytes))
            Jwts.builder()
                .subject(dniNumber)
                .issuer(tokenProviders.tokenFaceIdValue())
                .issuedAt(Date())
                .expiration(DateTime().plusDays(30).toDate())
                .signWith(privateKey, Jwts.SIG.RS256)
                .compact()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        fun parseClaims(token: String, publicKey: String): Claims? {
            // Key decoding sits outside the try block, so a malformed public key throws to the
            // caller instead of returning null. Only JwtException is caught.
            val keyBytes = Base64.decode(publicKey.toByteArray(), Base64.DEFAULT)
            val keySpecX509 = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKeyRSA = keyFactory.generatePublic(keySpecX509) as RSAPublicKey
            return try {
                Jwts.parser()
                    .verifyWith(publicKeyRSA)
                    .build()
                    .parseSignedClaims(token).payload
            } catch (e: JwtException) {
                // Expired tokens still yield their claims; any other failure yields null
                when (e) {
                    is ExpiredJwtException -> {
                        e.claims
                    }

                    else -> null
                }
            }
        }
    }
}
