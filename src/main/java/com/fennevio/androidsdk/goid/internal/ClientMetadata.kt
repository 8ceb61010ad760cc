/*
 * Holds client metadata read from JSON by Gson and gives it value equality, hashing and a text
 * form. Each SerializedName annotation maps a field to a JSON key, and jwks also accepts an
 * alternate key. equals and hashCode use the same five fields in the same order, so instances that
 * compare equal also hash alike. toString gets each field label from decryptString, which writes
 * its result into a one-element array, and then appends the field's value. The companion object
 * keeps mutable counters that equals, toString, readJwks, onDocRequested and decryptString update
 * as they run; getJwks reaches the field through the static readJwks.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class ClientMetadata {
    /**
     * lateinit means reading jwks before Gson or other code has assigned it throws
     * UninitializedPropertyAccessException. equals, hashCode, toString and readJwks all read it
     * directly, so they throw on such an instance.
     */
    @SerializedName(value = "jwks", alternate = ["jwks_uri"])
    private lateinit var jwks: JwkSet

    @SerializedName("authorization_encrypted_response_alg")
    private var authorizationEncryptedResponseAlg: String? = null

    @SerializedName("authorization_encrypted_response_enc")
    private var authorizationEncryptedResponseEnc: String? = null

    /**
     * Boolean? keeps an absent key as null, which equals treats as different from false and which
     * hashCode folds in as 0.
     */
    @SerializedName("require_signed_request_object")
    private var requireSignedRequestObject: Boolean? = null

    @SerializedName("vp_formats")
    private var vpFormats: VpFormats? = null

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first mismatch. Each false exit moves one companion counter to another counter plus a
     * fixed step, modulo 128.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientMetadata) {
            val step = stateSlot + 5
            stateCounter = step % 128
            return false
        }

        // Uses JwkSet's own equality, and reading other.jwks throws if the other instance never
        // had jwks assigned.
        if (jwks != other.jwks) {
            val step = stateSlot + 9
            stateCounter = step % 128
            return false
        }
        if (authorizationEncryptedResponseAlg != other.authorizationEncryptedResponseAlg) {
            val step = stateSlot + 47
            stateCounter = step % 128
            return false
        }
        if (authorizationEncryptedResponseEnc != other.authorizationEncryptedResponseEnc) {
            val step = stateCounter + 95
            stateSlot = step % 128
            return false
        }
        if (requireSignedRequestObject != other.requireSignedRequestObject) {
            val step = stateCounter + 33
            stateSlot = step % 128
            return false
        }
        if (vpFormats != other.vpFormats) {
            val step = stateCounter + 59
            stateSlot = step % 128
            return false
        }

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold with Int overflow wrapping. Each null field adds 0, so
     * with all four nullable fields null the result is jwks.hashCode() * 31^4, that is h * 923521.
     */
    override fun hashCode(): Int {
        var result = jwks.hashCode()
        result = 31 * result + (authorizationEncryptedResponseAlg?.hashCode() ?: 0)
        result = 31 * result + (authorizationEncryptedResponseEnc?.hashCode() ?: 0)
        result = 31 * result + (requireSignedRequestObject?.hashCode() ?: 0)
        result = 31 * result + (vpFormats?.hashCode() ?: 0)
        return result
    }

    /**
     * For each field, computes a key char and an index from Android platform values, decodes the
     * label into a one-element array, interns it and appends the field value. StringBuilder.append
     * writes the text null for null fields.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        val jwksKey = (android.os.Process.myPid() shr 22).toChar()
        val jwksIdx = Color.blue(0)
        val jwksOut = arrayOfNulls<Any>(1)
        decryptString("", "", "\u0000\u0000\u0000\u0000", jwksKey, jwksIdx, jwksOut)
        // The cast needs decryptString to have stored a String in slot 0; anything else would
        // throw ClassCastException here.
        builder.append((jwksOut[0] as String).intern()).append(jwks)

        val algKey = Color.red(0).toChar()
        val algIdx = TextUtils.indexOf("", '0') + 1
        val algOut = arrayOfNulls<Any>(1)
        decryptString("", "", "\u0000\u0000\u0000\u0000", algKey, algIdx, algOut)
        builder.append((algOut[0] as String).intern()).append(authorizationEncryptedResponseAlg)

        val encKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val encIdx = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val encOut = arrayOfNulls<Any>(1)
        decryptString("", "", "\u0000\u0000\u0000\u0000", encKey, encIdx, encOut)
        builder.append((encOut[0] as String).intern()).append(authorizationEncryptedResponseEnc)

        val signedKey = (52599 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
        val signedIdx = 1980938489 - View.getDefaultSize(0, 0)
        val signedOut = arrayOfNulls<Any>(1)
        decryptString("", "", "\u0000\u0000\u0000\u0000", signedKey, signedIdx, signedOut)
        builder.append((signedOut[0] as String).intern()).append(requireSignedRequestObject)

        val formatsKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val formatsIdx = Color.alpha(0)
        val formatsOut = arrayOfNulls<Any>(1)
        decryptString("", "", "\u0000\u0000\u0000\u0000", formatsKey, formatsIdx, formatsOut)
        // The closing parenthesis is appended only once, after the last field.
        val text = builder.append((formatsOut[0] as String).intern()).append(vpFormats).append(')').toString()

        // The counter is updated after the text is complete, and the parity of step picks the
        // branch. For example, stateCounter 0 gives step 99, which is odd, so the text is
        // returned.
        val step = stateCounter + 99
        stateSlot = step % 128
        if (step % 2 == 0) {
            // Deliberate division by zero on this branch
            val trap = 2 / 0
        }
        return text
    }

    /**
     * readJwks casts the first array element back to ClientMetadata and returns its jwks, which
     * this method then casts to JwkSet.
     */
    fun getJwks(): JwkSet {
        return readJwks(arrayOf<Any?>(this), -19393831, 19393831, System.identityHashCode(this)) as JwkSet
    }

    companion object {
        /**
         * Every update in the shown code sets one counter to another counter plus a constant,
         * modulo 128. decryptString uses stateA and stateB, and the rest of the class uses
         * stateCounter and stateSlot.
         */
        private var stateA = 0
        private var stateB = 1
        private var stateCounter = 0
        private var stateSlot = 1
        /**
         * This is the byte table that decodeString subtracts from while it builds a name; a null
         * table changes the starting value in decodeString.
         */
        private var encodedStrings: ByteArray? = byteArrayOf()
        private var stringTableSize = 214
        /**
         * These three constants are each XORed with the same 64-bit mask in decryptString's last
         * step and folded into every output char.
         */
        private val KEY_LONG = 8329014907102390098L
        private val KEY_INT = -758814894
        private val KEY_CHAR = '\uCF60'

        @JvmStatic
        fun readJwks(args: Array<Any?>, first: Int, second: Int, identityHash: Int): Any? {
            val metadata = args[0] as ClientMetadata
            val step = stateCounter + 5
            stateSlot = step % 128
            val jwks = metadata.jwks
            val next = stateSlot + 75
            stateCounter = next % 128
            return jwks
        }

        @JvmStatic
        fun onDocRequested(description: RequestDescription) {
            val first = stateCounter + 107
            stateSlot = first % 128
            // Field.get(null) reads a static field; the lookup throws if the field is missing or
            // not static.
            val docRequested = DocRequested::class.java.getField("").get(null)
            val second = stateCounter + 119
            stateSlot = second % 128

            // Reflective failures are rethrown as their underlying cause
            val requested = try {
                // The Boolean cast is inside the try, so a null or non-Boolean result is caught
                // and rethrown through the same cause-unwrapping path.
                DocRequested.Holder::class.java.getMethod("").invoke(docRequested) as Boolean
            } catch (e: Throwable) {
                // Any caught Throwable that has a cause is replaced by that cause, so an
                // InvocationTargetException surfaces as the exception thrown by the invoked
                // method.
                throw e.cause ?: e
            }
            if (!requested) return

            val registry = SessionRegistry::class.java.getField("").get(null)
            val session = try {
                SessionRegistry.Holder::class.java.getMethod("").invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (session == null) return

            // Both parity branches fetch the handler with the same reflective call.
            val third = stateCounter + 103
            stateSlot = third % 128
            val parity = third % 2
            val handler: Any?
            if (parity != 0) {
                handler = try {
                    RequestSession::class.java.getMethod("").invoke(session)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (handler == null) return
            } else {
                handler = try {
                    RequestSession::class.java.getMethod("").invoke(session)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Deliberate division by zero on this branch
                val trap = 31 / 0
                if (handler == null) return
            }

            try {
                // The handler call's return value is discarded; only its effects and exceptions
                // matter here.
                RequestHandler::class.java.getMethod("").invoke(handler)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a name from the encoded table; each byte becomes one char with a zero high byte
        private fun decodeString(offset: Byte, length: Short, extra: Short): String {
            // The running value starts at length + 67, and each pass stores its low byte before
            // subtracting the next table byte. The table index starts at 3 - 2 * extra and
            // advances before each read. The output length is 1 - 4 * offset, so offset must be
            // zero or negative.
            val keyDelta = length + 67
            var cipherIdx = 3 - extra * 2
            val table = encodedStrings
            val len = 1 - offset * 4
            val out = ByteArray(len)
            var i = keyDelta
            var idx = 0
            if (table == null) { i = len - keyDelta }
            while (true) {
                out[idx++] = i.toByte()
                if (idx == len) break
                cipherIdx++
                i -= table!![cipherIdx]
            }
            // Masking with 0xff maps each stored byte to a char code from 0 to 255, so negative
            // bytes do not sign-extend.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }

        // Decodes a string with helpers resolved and cached through ReflectionCache; the result goes into out[0]
        private fun decryptString(keyText: String?, cipherText: String?, ivText: String?, keyChar: Char, keyIdx: Int, out: Array<Any?>) {
            // keyText, ivText and cipherText must be non-null, or the !! checks throw
            // NullPointerException. The key and IV are copied so that the per-char updates below
            // never touch the caller's strings. The loop needs at least four key chars and at
            // least three IV chars.
            val iv: CharArray?
            if (ivText != null) {
                val step = stateA + 45
                stateB = step % 128
                if (step % 2 == 0) {
                    ivText.toCharArray()
                    throw NullPointerException()
                }
                iv = ivText.toCharArray()
            } else {
                iv = null
            }
            val ct = cipherText?.toCharArray()
            val keyRaw: CharArray?
            if (keyText != null) {
                val step = stateA + 81
                stateB = step % 128
                keyRaw = keyText.toCharArray()
            } else {
                keyRaw = null
            }
            // CipherState carries the loop index and the current char between the reflectively
            // invoked helpers, which all receive the same instance.
            val state = CipherState()
            val key = CharArray(keyRaw!!.size)
            val ivCopy = CharArray(iv!!.size)
            System.arraycopy(keyRaw, 0, key, 0, keyRaw.size)
            System.arraycopy(iv, 0, ivCopy, 0, iv.size)
            // Only the first key char is mixed with keyChar. The IV char at index 2 is shifted by
            // the low 16 bits of keyIdx, and the Char addition wraps.
            key[0] = (key[0].code xor keyChar.code).toChar()
            ivCopy[2] = ivCopy[2] + keyIdx.toChar().code
            val result = CharArray(ct!!.size)
            state.index = 0
            val step = stateA + 117
            stateB = step % 128
            while (state.index < result.size) {
                // Each helper Method is looked up under a fixed int key and resolved only on a
                // miss: resolveClass finds the owner class and getMethod finds the method. Later
                // chars and later calls then reuse the cached Method.
                val methods = ReflectionCache.methods

                // The returned Int indexes ivCopy, so it must lie within the IV's bounds.
                val ivIndex = try {
                    var method = methods[-1500657595]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            68 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5027,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        methods.put(-1500657595, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // swapIndex indexes both key and ivCopy, so it must be valid for both arrays.
                val swapIndex = try {
                    var method = methods[-464188553]
                    if (method == null) {
                        val first = 45 - (ViewConfiguration.getTapTimeout() shr 16)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.resolveClass(
                            first,
                            3452 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (64855 - TextUtils.indexOf("", "")).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 1, 0), Any::class.java)
                        methods.put(-464188553, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key char at position index mod 4 is scaled by 32718 and passed with the
                // selected IV char to the third helper along with state.
                val mixed = key[state.index % 4].code * 32718
                val ivChar = ivCopy[ivIndex]
                try {
                    var method = methods[-1301342128]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            52 - Gravity.getAbsoluteGravity(0, 0),
                            898 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeString(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods.put(-1301342128, method)
                    }
                    (method as Method).invoke(null, state, mixed, ivChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val swapMixed = key[swapIndex].code * 32718
                val swapChar = ivCopy[ivIndex]
                // The fourth helper maps the scaled key char at swapIndex and the IV char to the
                // next IV char.
                val nextChar = try {
                    var method = methods[503157963]
                    if (method == null) {
                        val first = 46 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.resolveClass(
                            first,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 3167,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 41901).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeString(0, 0x37, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods.put(503157963, method)
                    }
                    (method as Method).invoke(null, swapMixed, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The write-backs must follow the helper calls. Later iterations read the updated
                // key and IV chars, and key takes state.currentChar as the helpers left it.
                ivCopy[swapIndex] = nextChar
                key[swapIndex] = state.currentChar
                val current = key[swapIndex]
                val pos = state.index
                // Each output char is the current key char XORed with the ciphertext char and with
                // the three masked constants. The result is cut to Int and then to its low 16 bits
                // as a Char.
                result[pos] = ((current.code xor ct[pos].code).toLong() xor
                        (KEY_LONG xor 0x73969aedd2c56752L) xor
                        (KEY_INT.toLong() xor 0x73969aedd2c56752L).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop runs exactly once per ciphertext char, so the result has the same
                // length as cipherText.
                state.index = pos + 1
            }
            // Callers read slot 0 and cast it to String, so this assignment must happen before
            // decryptString returns.
            out[0] = String(result)
        }
    }
}
