/*
 * Keeps the signed-in user's profile, including its bearer token, as Gson JSON encrypted with the
 * session key and algorithm from the injected TokenProviders and stored Base64-encoded in
 * preferences. saveUserInfo encrypts through encrypt, and getUserInfo reverses those steps, so
 * both sides must use the same key and algorithm. Nothing is cached: every getter, alias property
 * and check reads and decrypts the stored value again. The token checks verify the bearer's JWT
 * against the RSA public key from TokenProviders through parseClaims, then read its validation and
 * expiry claims.
 */
package com.soltario.mobile.arch.app.session

import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.google.gson.Gson
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.paperdb.Paper
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.joda.time.DateTime
import org.koin.java.KoinJavaComponent

class SessionManager(val preferenceManager: PreferenceManager) {

    /**
     * Koin resolves TokenProviders lazily, on the first access to this property, so the graph must
     * already be started before any key is needed.
     */
    val tokenProviders by KoinJavaComponent.inject<TokenProviders>(TokenProviders::class.java)

    companion object {
        private const val USER_INFO_KEY = "com.soltario.mobile.app:session.pro"

        // Decodes the Base64 X.509 public key and verifies the token's RSA signature against it.
        // Any JWT failure other than expiry gives null, while errors in decoding the key itself
        // propagate to the caller.
        fun parseClaims(token: String, publicKey: String): Claims? {
            val publicBytes = Base64.decode(publicKey.toByteArray(), Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val pubKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
            return try {
                Jwts.parser()
                    .verifyWith(pubKey)
                    .build()
                    .parseSignedClaims(token)
                    .payload
            } catch (e: JwtException) {
                // An expired token still exposes its claims
                (e as? ExpiredJwtException)?.claims
            }
        }
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getKeys(): TokenProviders = tokenProviders

    /**
     * The session key's UTF-8 bytes form the key, and the same algorithm name serves as both the
     * key algorithm and the cipher transformation. getUserInfo decrypts with the same pair, so
     * changing either one leaves already stored profiles unreadable.
     */
    fun encrypt(data: String): String {
        val secretKeySpec =
            SecretKeySpec(
                tokenProviders.sessionKey().toByteArray(), tokenProviders.algorithm()
            )
        val cipher = Cipher.getInstance(tokenProviders.algorithm())
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }

    fun getUserInfo(): UserInfo? {
        // A null stored value throws NullPointerException, while the empty default means nothing
        // is stored and yields null.
        val data =
            preferenceManager.getString(USER_INFO_KEY, "") ?: throw NullPointerException()
        if (data.isNotEmpty()) {
            val gson = Gson()
            val secretKeySpec =
                SecretKeySpec(
                    tokenProviders.sessionKey().toByteArray(), tokenProviders.algorithm()
                )
            val cipher = Cipher.getInstance(tokenProviders.algorithm())
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
            val decoded = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
            return gson.fromJson(decoded.toString(Charsets.UTF_8), UserInfo::class.java)
        } else {
            return null
        }
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        // A null profile writes nothing, so any profile already stored stays as it is.
        if (userInfo == null) return
        val data = Gson().toJson(userInfo)
        val encrypted = encrypt(data)
        preferenceManager.put(USER_INFO_KEY, encrypted)
    }

    fun getBearer(): Bearer? {
        return getUserInfo()?.bearer
    }

    // The stored profile under the names the features read it by.
    @get:JvmName("userInfoOf")
    val userInfo: UserInfo? get() = getUserInfo()
    val profile: UserInfo? get() = getUserInfo()
    /**
     * JvmName renames the Java getter so it does not clash with getBearer(), just as userInfoOf
     * avoids a clash with getUserInfo().
     */
    @get:JvmName("bearerOf")
    val bearer: Bearer? get() = getBearer()

    fun saveSession(userInfo: UserInfo?) = saveUserInfo(userInfo)

    fun isLoggedIn(): Boolean = getUserInfo() != null

    // The check the credential features run before reading their documents: a profile that has
    // completed the identity validation (level 3).
    fun getCompleteProfile(): Boolean = hasLevelThreeProfile()

    fun getSession(): Boolean = getCompleteProfile()

    fun currentSession(): Boolean = getCompleteProfile()

    fun getVehicleData(): Boolean = getCompleteProfile()

    fun saveBearer(bearer: Bearer) {
        val user = getUserInfo()
        // With no stored profile the bearer is dropped, since saveUserInfo ignores null.
        user?.bearer = bearer
        saveUserInfo(user)
    }

    fun clearSession() {
        // Deletes every key in Paper's default book, not only session data, before removing the
        // stored profile.
        val book = Paper.book()
        book.allKeys.forEach { key ->
            book.delete(key)
        }
        preferenceManager.remove(USER_INFO_KEY)
    }

    /**
     * The validation claim is compared to validationValue as an Int (the JSON reader may give any
     * Number), so a claim stored as a string never matches.
     */
    fun isValidated(): Boolean {
        val bearer = (getBearer() ?: return false).token ?: return false
        val claims = parseClaims(bearer, tokenProviders.publicKey())
        val validation = when {
            claims == null -> UserValidation.VALIDATION_UNDEFINED
            claims.containsKey(tokenProviders.validationKey()) -> {
                // The claim is truncated by toInt, so a stored 3.0 and a stored 3.7 both compare
                // as 3.
                if ((claims[tokenProviders.validationKey()] as? Number)?.toInt() == tokenProviders.validationValue().toInt()) UserValidation.VALIDATED else UserValidation.NOT_VALIDATED
            }

            else -> UserValidation.NOT_VALIDATED
        }
        return validation == UserValidation.VALIDATED
    }

    fun isTokenNearExpiry(): Boolean {
        // A missing token, claims that fail to verify or a missing exp claim all count as near
        // expiry.
        return getBearer()?.token?.let { token ->
            val claims = parseClaims(token, tokenProviders.publicKey()) ?: return true
            val expiry = claims.expiration?.let { DateTime(it) } ?: return true
            val limit = expiry.minusHours(3)
            val now = DateTime()
            // True from three hours before expiry onward; with expiry at 18:00, a time of 16:00
            // gives true and 14:00 gives false.
            return (now.isAfter(limit) && now.millis < expiry.millis) || now.isAfter(expiry)
        } ?: run {
            return true
        }
    }

    /**
     * Only a non-empty refresh token counts; null and empty both give false.
     */
    fun hasSessionToRefresh(): Boolean = !getBearer()?.refreshToken.isNullOrEmpty()

    /**
     * True when no token is stored, its claims fail to verify, or it has expired.
     */
    fun isSessionInvalid(): Boolean {
        val token = getBearer()?.token ?: return true
        val expiry = parseClaims(token, tokenProviders.publicKey())?.expiration ?: return true
        return DateTime(expiry).isBeforeNow
    }

    fun hasLevelThreeProfile(): Boolean = getUserInfo()?.isValidatedWeak() == true

    fun hasJwtFid(): Boolean {
        return getUserInfo()?.jwtFID?.let {
            it.isNotEmpty()
        } ?: false
    }

    fun hasDniNumber(): Boolean {
        return try {
            val userInfo = getUserInfo()
            // Catches the NullPointerException that getUserInfo throws when the stored value is
            // null and turns it into false.
            !userInfo?.dniNumber.isNullOrEmpty()
        } catch (e: NullPointerException) {
            false
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }
    }
}
