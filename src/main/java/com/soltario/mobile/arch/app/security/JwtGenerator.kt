package com.soltario.mobile.arch.app.security

import android.util.Base64
import com.soltario.mobile.arch.app.session.SessionManager
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

class JwtGenerator(
    private val sessionManager: SessionManager,
    private val tokenProviders: TokenProviders
) {

    companion object {
        fun parseClaims(token: String, publicKey: String): Claims? {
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
