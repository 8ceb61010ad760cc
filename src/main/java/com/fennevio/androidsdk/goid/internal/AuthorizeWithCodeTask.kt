/*
 * Exchanges an authorization code for an authorized request with an OpenID4VCI issuer and reports
 * the outcome through a callback. The task is a suspend function type called with a coroutine
 * scope. invoke hands off to run, which reads the code and state from a JSONObject identifier,
 * logs through DebugLog, calls authorizeWithAuthorizationCode on the prepared request, and passes
 * a Result to the callback. Keys and log text come from decodeString, which resolves its helper
 * methods by reflection and caches them in ReflectionHelper.methodCache. The companion's counters
 * are shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import eu.europa.ec.eudi.openid4vci.AuthorizationCode
import eu.europa.ec.eudi.openid4vci.AuthorizationRequestPrepared
import eu.europa.ec.eudi.openid4vci.AuthorizedRequest
import eu.europa.ec.eudi.openid4vci.Issuer
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * identifier drives the whole flow. When it is not a JSONObject, no authorization happens and
 * callback is never invoked.
 */
internal class AuthorizeWithCodeTask(
    private val identifier: Any?,
    private val bounds: IssuanceManager,
    private val issuer: Issuer,
    private val prepared: AuthorizationRequestPrepared,
    private val callback: (Result<AuthorizedRequest?>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * flowState is updated before run and flowCounter after it. Each is reduced modulo 128, so
     * both stay in 0..127.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = flowCounter + 43
        flowState = entry % 128
        run(scope)
        val returned = flowState + 111
        flowCounter = returned % 128
        if (returned % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private suspend fun run(scope: CoroutineScope) {
        val start = flowCounter + 49
        flowState = start % 128
        val created = flowState + 41
        flowCounter = created % 128
        if (created % 2 != 0) {
            throw NullPointerException()
        }
        val entered = flowState + 23
        flowCounter = entered % 128
        // For any other identifier type, run skips straight to the final counter update.
        if (identifier is JSONObject) {
            // decodeString returns its result in slot 0 of a one-element array, which is then cast
            // to String and interned.
            val codeName = arrayOfNulls<Any>(1)
            decodeString("", "", "", (53664 - KeyEvent.normalizeMetaState(0)).toChar(),
                1 - ViewConfiguration.getZoomControlsTimeout().sign, codeName)
            // optString never returns null, so a missing key still yields a string that is passed
            // to AuthorizationCode.
            val code = identifier.optString((codeName[0] as String).intern())
            val stateName = arrayOfNulls<Any>(1)
            decodeString("", "", "", (11037 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                1249835121 - MotionEvent.axisFromString(""), stateName)
            val state = identifier.optString((stateName[0] as String).intern())
            val tag = IssuanceManager.getLogTag(bounds)
            val prefixName = arrayOfNulls<Any>(1)
            decodeString("", "", "", (22727 - Drawable.resolveOpacity(0, 0)).toChar(),
                View.MeasureSpec.getMode(0), prefixName)
            DebugLog.log(arrayOf<Any?>(tag, (prefixName[0] as String).intern()), 1530276118, -1530276115,
                System.currentTimeMillis().toInt())
            try {
                // with(issuer) makes the Issuer the receiver, so the call on prepared resolves
                // against it and yields a Result.
                val result = with(issuer) {
                    prepared.authorizeWithAuthorizationCode(AuthorizationCode(code), state)
                }
                // A failed authorization is reported as a successful result holding null.
                val request = result.getOrNull()
                val tokenTag = IssuanceManager.getLogTag(bounds)
                val tokenName = arrayOfNulls<Any>(1)
                decodeString("", "", "", TextUtils.getCapsMode("", 0, 0).toChar(),
                    -1947161547 - Color.rgb(0, 0, 0), tokenName)
                DebugLog.log(arrayOf<Any?>(tokenTag, (tokenName[0] as String).intern()), 1530276118,
                    -1530276115, System.currentTimeMillis().toInt())
                // The callback runs on the same coroutine that invoked the task, after the second
                // log line.
                callback(Result.success(request))
            } catch (exception: Exception) {
                callback(Result.failure(exception))
            }
        }
        val finished = flowCounter + 45
        flowState = finished % 128
        if (finished % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Set by initNameTable from the companion's init block, before decodeName can run.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        // Running counters whose parity guards the branches that throw.
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var flowCounter: Int = 0
        private var flowState: Int = 1
        /**
         * The three masks are each XORed with the same 64-bit constant in decodeString before they
         * affect an output char.
         */
        private var maskLong: Long = -1868064283812721436L
        private var maskInt: Int = -758814894
        private var maskChar: Char = '\u6752'

        init {
            initNameTable()
        }

        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 222
        }

        // Builds a method name from the running sum over nameBytes.
        private fun decodeName(count: Int, start: Short, base: Short): String {
            // Each name starts at byte start * 4 + 4 of nameBytes, so start 0 begins at position
            // 4.
            var position = start * 4 + 4
            val source = nameBytes
            val last = count * 4
            var current = 122 - base
            val out = ByteArray(last + 1)
            var index = 0
            // When nameBytes is null, the first char also absorbs the starting position, and
            // position advances by one.
            if (source == null) {
                current = position++ + current
            }
            // The output holds count * 4 + 1 bytes. With count 0, the loop stores one byte and
            // returns before reading source.
            while (true) {
                out[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name length equals
                    // out.size.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus the next source byte, truncated to a
                // byte when stored.
                current += source!![position]
                position++
                index = next
            }
        }

        // Decodes an obfuscated string; the permutation steps are resolved by reflection.
        private fun decodeString(key: String?, data: String?, table: String?, mask: Char, offset: Int, out: Array<Any?>) {
            // key, data and table must all be non-null, or the !! checks below throw
            // NullPointerException.
            val tableChars = table?.toCharArray()
            val dataChars = data?.toCharArray()
            val keyChars: CharArray?
            if (key != null) {
                val check = decodeCounterB + 53
                decodeCounterA = check % 128
                if (check % 2 != 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val state = DecodeState()
            val keyLength = keyChars!!.size
            // The key and table are changed in place while decoding, so working on copies leaves
            // keyChars and tableChars as read.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Requires at least one key char and three table chars. mask alters the first key char
            // and offset shifts the third table char.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            val step = decodeCounterA + 123
            decodeCounterB = step % 128
            // Produces one output char per data char, using state.index as the shared position for
            // all reflective steps.
            while (state.index < dataLength) {
                val loopStep = decodeCounterB + 93
                decodeCounterA = loopStep % 128
                // Reflected methods are looked up once per integer key and reused on later chars
                // and calls.
                val cache = ReflectionHelper.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    var first = cache[-1500657595]
                    if (first == null) {
                        first = (ReflectionHelper.loadClass(MotionEvent.axisFromString("") + 69,
                            5027 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.MeasureSpec.getSize(0).toChar()) as Class<*>).getMethod("", Any::class.java)
                        cache[-1500657595] = first
                    }
                    // The first method derives a table index from the current state. The second
                    // method, below, derives a key index from it.
                    firstIndex = (first as Method).invoke(null, state) as Int
                    var second = cache[-464188553]
                    if (second == null) {
                        val type = ReflectionHelper.loadClass(45 - Color.blue(0),
                            3450 - android.os.Process.getGidForName(""), (64855 - Color.green(0)).toChar()) as Class<*>
                        second = type.getMethod(decodeName(0, 0, 0x36), Any::class.java)
                        cache[-464188553] = second
                    }
                    secondIndex = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when present,
                    // letting callers see the original exception.
                    throw e.cause ?: e
                }
                // Key chars are read cyclically over the first four positions, so the key needs at
                // least four chars.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    var third = cache[-1301342128]
                    if (third == null) {
                        val type = ReflectionHelper.loadClass(TextUtils.indexOf("", '0', 0) + 53,
                            897 - TextUtils.indexOf("", '0'), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                        third = type.getMethod(decodeName(0, 0, 0x37), Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1301342128] = third
                    }
                    (third as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapped = keyCopy[secondIndex].code * 32718
                val other = tableCopy[firstIndex]
                val next: Char
                try {
                    var fourth = cache[503157963]
                    if (fourth == null) {
                        val type = ReflectionHelper.loadClass(Gravity.getAbsoluteGravity(0, 0) + 46,
                            Color.argb(0, 0, 0, 0) + 3166,
                            (41901 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()) as Class<*>
                        fourth = type.getMethod(decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[503157963] = fourth
                    }
                    // The fourth method combines the scaled key char with the table char. The
                    // resulting Char replaces the table entry at secondIndex.
                    next = (fourth as Method).invoke(null, swapped, other.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[secondIndex] = next
                val current = state.current
                // state.current feeds back into the key, so each output char depends on every
                // earlier step.
                keyCopy[secondIndex] = current
                val position = state.index
                // The output char is state.current XOR the data char XOR the three masks, each cut
                // to its low 16 bits once converted to Char.
                result[position] = ((current.code xor dataChars[position].code).toLong() xor
                    (maskLong xor 0x73969aedd2c56752L) xor
                    (maskInt.toLong() xor 0x73969aedd2c56752L).toInt().toLong() xor
                    (maskChar.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // Only slot 0 of out is written. The caller reads it back as a String.
            out[0] = String(result)
        }
    }
}
