/*
 * Signs a byte array with an ES256 device key and, when the key store attempt throws AppAction,
 * shows a biometric prompt carrying the key's signature object, then signs again after the prompt
 * succeeds. The public entry reads a prompt policy from the request items and derives two flags
 * and optional prompt settings from it. It then hands off to the signing routine, which re-enters
 * itself from the prompt's success callback. The cached key is written just before a prompt and
 * passed into every later signing call. The companion holds a standalone prompt starter and the
 * reflective string decoding that yields the policy lookup key.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.biometric.BiometricPrompt
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import java.lang.reflect.Method

class DeviceKeySigner {
    /**
     * Written just before each prompt and handed to SignatureEncoder.values on every later
     * attempt, so a retry signs with the key whose signature object was bound to the prompt; it is
     * null until the first prompt.
     */
    private var cache: DeviceKey? = null

    /**
     * Signs [bArr] with ES256. When the key store cannot sign directly, a biometric prompt is shown
     * and signing is retried once it succeeds.
     *
     * @param context      The [Context] used to reach the key store.
     * @param authenticate The [LoggerLogPrinter] to perform authentication.
     * @param bArr         The content to sign.
     * @param showMessage  Receives the signature, or the error.
     * @param callback     The [RequestItems] to read the policy from; taken from [authenticate] when null.
     */
    fun authenticate(
        context: Context,
        authenticate: LoggerLogPrinter,
        bArr: ByteArray,
        showMessage: SigningResultListener,
        callback: RequestItems? = null
    ) {
        // Shadowed as a var so a missing argument can be replaced by the items derived from
        // authenticate.
        var callback = callback
        if (callback == null) {
            callback = RequestSupport.values(authenticate)
        }
        PolicyParser()
        // offset, length and seed select and key the slice of encodedChars that decodeString turns
        // into the policy key name.
        val offset = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1
        val length = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 16
        val seed = (22232 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val args = arrayOfNulls<Any>(1)
        val decoded = arrayOfNulls<Any>(1)
        // decodeString returns through decoded[0] rather than a return value.
        decodeString(offset, length, seed, decoded)
        // The decoded name is the key read from the request items; its value is parsed into the
        // policy that drives the prompt.
        val policy = PolicyParser.values(callback.getString((decoded[0] as String).intern()))
        args[0] = policy
        // Becomes the second BiometricAuthenticator constructor argument on every prompt this call
        // can show.
        val checkResult = PolicyChecks.values(
            args, 2104829513, -2104829513, System.currentTimeMillis().toInt()
        ) as Boolean
        // Passed on negated when the prompt is started.
        val bool2 = PolicyChecks.evaluate(policy)
        // Prompt settings are null whenever the policy is null, so the prompt is built without
        // them.
        val settings = if (policy == null) {
            null
        } else {
            (Policy.values(
                arrayOf<Any?>(policy), 2012848512, -2012848512, System.identityHashCode(policy)
            ) as PromptPolicy?)?.promptSettings()
        }
        performAuthenticate(
            context, authenticate, bArr, showMessage, checkResult, bool2, settings
        )
    }

    /**
     * Runs one signing attempt. Each attempt opens a fresh key store handle and ends in exactly
     * one of three ways: an error callback when no handle is available, a signature callback on
     * success, or a biometric prompt when signing throws AppAction.
     */
    private fun performAuthenticate(
        context: Context,
        authenticate: LoggerLogPrinter,
        bArr: ByteArray,
        showMessage: SigningResultListener,
        checkResult: Boolean,
        bool2: Boolean,
        settings: PromptSettings?
    ) {
        val args = arrayOfNulls<Any>(1)
        // The identifier derived from the context selects which key store handle is opened.
        args[0] = KeyStoreAccess.valueOf.getIdentifier(context)
        val keyStore = KeyStoreAccess.openKeyStore(
            args, -1292401719, 1292401720, System.identityHashCode(args[0])
        ) as KeyStoreHandle?
        try {
            val signature = if (keyStore != null) {
                val displayName = RequestSupport.getDisplayName(
                    arrayOf<Any?>(authenticate), -725522718, 725522720, System.currentTimeMillis().toInt()
                ) as String
                // Signing receives the cached key, which is null on the first attempt and the
                // prompt's key on retries.
                SignatureEncoder.valueOf(
                    SignatureEncoder.values(keyStore, displayName, SigningAlgorithm.ES256, cache, bArr)
                )
            } else {
                // A missing key store is final: the error is reported and no prompt is shown.
                showMessage.values(GOIDError(ErrorCode.KEY_ERROR))
                return
            }
            showMessage.onSigned(signature!!)
            return
        } catch (e: AppAction) {
            // fall through to the biometric prompt
        }

        KeyStoreAccess.valueOf.getIdentifier(context)
        val key = KeyStoreAccess.getDisplayName(authenticate)
        // Stored before the prompt starts so the re-entered attempt after success signs with this
        // same key.
        cache = key
        // A null key yields a null crypto object, and the prompt is then shown without one.
        val cryptoObject: BiometricPrompt.CryptoObject? = key?.values(SigningAlgorithm.ES256)
        val frameworkCryptoObject = if (cryptoObject != null) {
            com.bumptech.glide.load.resource.a_2.q()
            val signature = cryptoObject.signature!!
            com.bumptech.glide.load.resource.a_2.m(signature)
        } else {
            null
        }

        val authenticator = BiometricAuthenticator(
            context, checkResult, object : Callback {
                // Re-enters the signing routine with the original arguments; if that attempt
                // throws AppAction again, another prompt is shown.
                override fun onSuccess(message: String) {
                    performAuthenticate(context, authenticate, bArr, showMessage, checkResult, bool2, settings)
                }

                // Prompt errors go straight to the listener with no further signing attempt.
                override fun onError(error: GOIDError) {
                    showMessage.values(error)
                }
            }, frameworkCryptoObject, settings
        )
        // The negated bool2 travels with the authenticator into the call that starts the prompt.
        BiometricAuthenticator.valueOf(
            arrayOf<Any?>(authenticator, !bool2), -109575865, 109575869, System.identityHashCode(authenticator)
        )
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var encodedChars: CharArray = charArrayOf()
        private var decodeKey: Long = 6757196304924425618L

        /**
         * Starts the same prompt as the signing fallback, but the caller supplies both flags
         * directly: z is passed to the constructor, and z2 is negated when the prompt starts.
         */
        @JvmStatic
        fun authenticate(
            context: Context,
            z: Boolean,
            z2: Boolean,
            `object`: Callback,
            biometricPrompt: BiometricPrompt.CryptoObject?,
            settings: PromptSettings?
        ) {
            val frameworkCryptoObject = if (biometricPrompt != null) {
                com.bumptech.glide.load.resource.a_2.q()
                val signature = biometricPrompt.signature!!
                com.bumptech.glide.load.resource.a_2.m(signature)
            } else {
                null
            }
            val authenticator = BiometricAuthenticator(context, z, `object`, frameworkCryptoObject, settings)
            BiometricAuthenticator.valueOf(
                arrayOf<Any?>(authenticator, !z2), -109575865, 109575869, System.identityHashCode(authenticator)
            )
        }

        // Builds a reflective method name from nameBytes.
        private fun methodName(b: Byte, s: Short, s1: Short): String {
            // Produces s1 * 3 + 1 bytes. The first byte is 100 - s, and each later byte is the
            // previous one minus the next nameBytes entry, reading from index 4 - b * 3. With b =
            // 0, s = 1 and s1 = 0 the length is 1, so the loop returns after writing one byte and
            // never reads nameBytes.
            var index = 4 - b * 3
            val bytes = nameBytes
            val length = s1 * 3 + 1
            var value = 100 - s
            val out = ByteArray(length)
            var position: Int
            // With no table, the start value is lowered by the start index and the index moves one
            // place forward.
            if (bytes == null) {
                var next = index
                next++
                position = 0
                value = -index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // length.
                    return out.toString(Charsets.ISO_8859_1)
                }
                val current = bytes!![index]
                index++
                position = next
                value = -current + value
            }
        }

        // Decodes a string from encodedChars through reflectively resolved helpers.
        private fun decodeString(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            // Two passes over a CipherState cursor: the first mixes each encoded char with its
            // position, decodeKey and seed into a long; the second truncates each long to a char.
            // Exceptions are unwrapped on the way out.
            try {
                val state = CipherState()
                val mixed = LongArray(length)
                state.index = 0
                // The loop only ends when state.index reaches length, and only the reflective
                // advance call can change state.index.
                while (state.index < length) {
                    val index = state.index
                    val encoded = encodedChars[offset + index]
                    val methodCache = RuntimeResolver.methodCache
                    // Each resolved Method is stored in the shared methodCache under a fixed int
                    // key, so reflection lookup runs at most once per key while the cache keeps
                    // it.
                    var mixChar = methodCache[-712544348]
                    if (mixChar == null) {
                        val holder = RuntimeResolver.resolveClass(
                            47 - Color.alpha(0),
                            4193 - (ViewConfiguration.getTapTimeout() shr 16),
                            (-1 - Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        mixChar = holder.getMethod(
                            methodName(first, second.toShort(), (second - 1).toByte().toShort()),
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-712544348] = mixChar
                    }
                    val charValue = (mixChar as Method).invoke(null, encoded.code) as Long
                    val position = state.index.toLong()
                    val key = decodeKey
                    var mixLong = methodCache[-134958389]
                    if (mixLong == null) {
                        val holder = RuntimeResolver.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 46,
                            2543 - Drawable.resolveOpacity(0, 0),
                            (11817 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val longType = Long::class.javaPrimitiveType
                        mixLong = holder.getMethod(
                            methodName(first, second.toShort(), second.toShort()),
                            longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        methodCache[-134958389] = mixLong
                    }
                    // The mixed value depends on the char, its index, decodeKey and seed, so the
                    // same char decodes differently at different positions.
                    mixed[index] = (mixLong as Method).invoke(null, charValue, position, key, seed.code) as Long
                    var advance = methodCache[-783778027]
                    if (advance == null) {
                        advance = (RuntimeResolver.resolveClass(
                            (Process.myPid() shr 22) + 54,
                            52 - (Process.getThreadPriority(0) + 20 shr 6),
                            (Process.getThreadPriority(0) + 20 shr 6).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // toInt().toChar() keeps only the low 16 bits of each mixed long.
                    chars[index] = mixed[index].toInt().toChar()
                    val methodCache = RuntimeResolver.methodCache
                    var advance = methodCache[-783778027]
                    // This lookup shares its cache key with the first pass, so it finds the Method
                    // already stored there whenever the first pass has run.
                    if (advance == null) {
                        advance = (RuntimeResolver.resolveClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 54,
                            TextUtils.indexOf("", "") + 52,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in a carrier exception, so rethrowing the cause
                // surfaces the helper's own exception to the caller.
                throw e.cause ?: e
            }
        }
    }
}
