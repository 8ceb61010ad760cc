/*
 * Builds an Engagement for an identifier string from a new SessionSecurity and a CBOR Array of
 * retrieval data. create prepares TransportRegistry with the context first. It then sends the
 * callback and a prefixed, formatted identifier through TransportRegistry.dispatch to get a
 * RetrievalOption, and passes that option with the raw identifier to RetrievalMethods.dispatch.
 * The prefix comes from decodeString in the companion object, which calls character transforms
 * found by reflection and stored in ReflectionCache.methods, a map RequestCodec also uses.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.UnsignedInteger
import java.lang.reflect.Method

class EngagementFactory(private val context: Context) {
    /**
     * Becomes the unsigned integer that opens every Engagement that create returns.
     */
    private val sequence = 1L

    companion object {
        /**
         * initStatics sets this to an empty array; decodeMethodName reads it only when asked for a
         * name longer than one byte.
         */
        private var encodedData: ByteArray? = null
        private var seed: Int = 0
        private var decodeIndex: Int = 1
        private var evenCounter: Int = 0
        private var oddCounter: Int = 1
        private var configValue: Int = -785534357
        private var identifierState: Int = 0

        init {
            initStatics()
        }

        @JvmStatic
        fun initStatics() {
            seed = 122
            encodedData = ByteArray(0)
        }

        // Builds a reflective method name from the encoded byte table
        private fun decodeMethodName(s: Short, i: Int, s1: Short): String {
            // Example: both callers pass 0 for s and i, so last is 0 and out holds one byte. The
            // loop below returns on its first pass with value 121 minus s1 and never reads the
            // table.
            var value = 121 - s1
            val last = i * 3
            val data = encodedData
            var offset = 4 - s * 3
            val out = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                offset++
                index = 0
                value = -last + value
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = data!![offset]
                offset++
                value = -b + value
            }
        }

        // Looks up a reflective method once and keeps it in the shared cache
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The lookup lambda runs only on a cache miss. Later calls with the same key return
            // the stored Method even if they pass a different lambda, so a key must never stand
            // for two different methods.
            val methods = ReflectionCache.methods
            var method = methods[key]
            if (method == null) {
                method = lookup()
                methods[key] = method
            }
            return method as Method
        }

        // Shifts each character, then optionally rotates and reverses the result
        private fun decodeString(offset: Int, source: String?, reverse: Boolean, length: Int, rotation: Int, out: kotlin.Array<Any?>) {
            try {
                // A null source works only when length is 0; otherwise chars!! throws on the first
                // pass.
                val chars = source?.toCharArray()
                val state = CipherState()
                var result = CharArray(length)
                state.index = 0
                // Nothing in this loop increments state.index, so it ends only when the reflective
                // call that takes state twice moves the index up to length.
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    val sourceChar = chars!![position]
                    state.current = sourceChar
                    // Each character is first shifted by offset, e.g. offset 253 on code 10 gives
                    // 263. That code and configValue then go to the reflective method, and its
                    // Char result replaces the shifted one.
                    val shifted = (offset + sourceChar.code).toChar()
                    result[position] = shifted
                    val key = configValue
                    result[position] = cachedMethod(1024991175) {
                        val classIndex = 59 - TextUtils.getOffsetBefore("", 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(classIndex,
                                2588 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        type.getMethod(decodeMethodName(b.toShort(), b1.toInt(), b1.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, shifted.code, key) as Char
                    cachedMethod(-1751894860) {
                        val type = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 46,
                                2289 - TextUtils.getOffsetBefore("", 0),
                                (41858 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        type.getMethod(decodeMethodName(b.toShort(), b1.toInt(), (b1 + 1).toShort()), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
                // A positive rotation moves the text left by that many places: with length 5 and
                // rotation 2, abcde becomes cdeab. A rotation larger than length gives arraycopy a
                // negative length, and it throws.
                if (rotation > 0) {
                    oddCounter = (evenCounter + 121) % 128
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                    oddCounter = (evenCounter + 93) % 128
                }
                // Reversal runs after rotation, so with both set abcde turns into cdeab and then
                // into baedc.
                if (reverse) {
                    evenCounter = (oddCounter + 19) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (true) {
                        val position = state.index
                        if (position >= length) {
                            result = reversed
                            break
                        }
                        reversed[position] = result[length - position - 1]
                        cachedMethod(-1751894860) {
                            val type = ReflectionCache.loadClass(46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    TextUtils.getTrimmedLength("") + 2289,
                                    (Color.rgb(0, 0, 0) + 16819026).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            type.getMethod(decodeMethodName(b.toShort(), b1.toInt(), (b1 + 1).toShort()), Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                val text = String(result)
                oddCounter = (evenCounter + 33) % 128
                out[0] = text
            } catch (e: Throwable) {
                // Method.invoke wraps any exception from the target in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /**
     * Returns an Engagement that holds sequence, the built SessionSecurity and the CBOR Array that
     * RetrievalMethods.dispatch produces for s.
     */
    fun create(callback: EngagementCallback, s: String): Engagement {
        val security = SessionSecurity(context, null, null, null, 62).build()
        RetrievalMethods()
        TransportRegistry.shared.prepare(context)
        val array = arrayOfNulls<Any>(2)
        val res = arrayOfNulls<Any>(2)
        res[0] = callback
        val stringBuilder = StringBuilder()
        // Any double-tap timeout below 65536 ms shifts to 0, which gives offset 253. Color.blue(0)
        // is 0, which gives length 17.
        val offset = 253 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val length = 17 - Color.blue(0)
        // Thread CPU time is never negative, so compareTo(-1L) is 1 and rotation is 2.
        val rotation = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, "", true, length, rotation, decoded)
        // The callback comes first, then the decoded, interned prefix followed by
        // IdFormatter.format(s).
        res[1] = stringBuilder.append((decoded[0] as String).intern()).append(IdFormatter.format(s)).toString()
        array[0] = TransportRegistry.dispatch(res, 127477194, -127477192, System.currentTimeMillis().toInt()) as RetrievalOption
        array[1] = s
        // This call gets the raw s, not the formatted one, together with the RetrievalOption.
        val obj = RetrievalMethods.dispatch(array, 1275117553, -1275117553, System.currentTimeMillis().toInt()) as Array
        val engagement = Engagement(UnsignedInteger(sequence), security, obj)
        val state = decodeIndex + 111
        identifierState = state % 128
        if (state % 2 != 0) {
            25 / 0
        }
        return engagement
    }
}
