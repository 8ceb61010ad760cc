/*
 * Completed is a PendingCallbackState that holds an optional GOIDError, and its toString builds a
 * prefix with the companion's decode routine and then appends the error. decode steps through the
 * data characters using the index in a DecodeState. On each step it calls four static helper
 * methods through reflection and stores the updated seed and key characters back into local
 * copies. Each Method is found once through ReflectionCache.loadClass and then reused from
 * ReflectionCache.methodCache under a fixed integer key. nameAt supplies the method names for
 * three of those lookups.
 */
package com.fennevio.androidsdk.goid.interfaces

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.internal.DecodeState
import com.fennevio.androidsdk.goid.internal.ReflectionCache
import java.lang.reflect.Method

/**
 * The error is nullable; when it is null, the string template in toString prints "null".
 */
data class Completed(val e: GOIDError?): PendingCallbackState() {
    override fun toString(): String {
        val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Maps the sign of the timeout to -1, 0 or 1, so shift is 2 for a negative timeout, 1 for
        // zero and 0 for a positive one.
        val shift = 1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
        val prefix = decode("", "", "\u0000\u0000\u0000\u0000", c, shift).intern()
        return "$prefix$e)"
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val SEED_LONG = 8329014907102390098L
        private const val SEED_INT = -758814894
        private const val SEED_CHAR = '\ud4fc'
        /**
         * MASK is XORed into each seed constant in the output step of decode.
         */
        private const val MASK = 0x73969aedd2c56752L

        // Builds a reflective method name from the embedded byte table.
        private fun nameAt(b: Byte, i: Int, s: Short): String {
            val bytes = nameBytes
            // The output holds b * 2 + 1 bytes, so b = 0 gives one byte, and the loop returns
            // before it reads the table.
            val last = b * 2
            var value = 122 - s
            var index = i * 4 + 4
            val out = ByteArray(last + 1)
            var pos = 0
            if (bytes == null) {
                // If there is no byte table, the starting value and read offset are shifted
                // instead.
                value = last + -value
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // This deprecated String constructor uses 0 as the high byte of every char, so
                    // each output byte becomes a char in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                val step = bytes!![index]
                pos++
                value += -step
                index++
            }
        }

        // Decodes an obfuscated string using key tables resolved through reflection.
        private fun decode(seedText: String?, dataText: String?, keyText: String?, c: Char, shift: Int): String {
            val key = keyText?.toCharArray()
            val data = dataText?.toCharArray()
            val seed = seedText?.toCharArray()
            val state = DecodeState()
            val seedLength = seed!!.size
            // The changes below go to copies, so the caller's strings and arrays stay unchanged.
            val seedCopy = CharArray(seedLength)
            val keyLength = key!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor c.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift).toChar()
            val dataLength = data!!.size
            val out = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val cache = ReflectionCache.methodCache
                val first = try {
                    var method = cache[-1500657595]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            68 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 5027,
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache[-1500657595] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw t.cause ?: t
                }
                val second = try {
                    var method = cache[-464188553]
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            46 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                            TextUtils.indexOf("", '0', 0, 0) + 3452,
                            (64855 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>
                        method = type.getMethod(nameAt(0, 0, 0x36), Any::class.java)
                        cache[-464188553] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // first and second come from helpers that read the shared state, and they are used
                // as indices into the key and seed copies.
                val mixed = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[first]
                try {
                    var method = cache[-1301342128]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (Process.myPid() shr 22) + 52,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 898,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        method = type.getMethod(nameAt(0, 0, 0x37), Any::class.java, Integer.TYPE, Integer.TYPE)
                        cache[-1301342128] = method
                    }
                    (method as Method).invoke(null, state, mixed, keyChar.code)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val mixedSecond = seedCopy[second].code * 32718
                val keyCharSecond = keyCopy[first]
                val nextChar = try {
                    var method = cache[503157963]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 46,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3166,
                            (41901 - KeyEvent.keyCodeFromString("")).toChar()
                        ) as Class<*>
                        method = type.getMethod(nameAt(0, 0, 0), Integer.TYPE, Integer.TYPE)
                        cache[503157963] = method
                    }
                    (method as Method).invoke(null, mixedSecond, keyCharSecond.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The fourth helper's result replaces a key character, and the seed character at
                // the same index is taken from the state, so later iterations see the new values.
                keyCopy[second] = nextChar
                seedCopy[second] = state.current
                val current = seedCopy[second]
                val index = state.index
                // The Int and Char seed terms are cut to 32 and 16 bits, and the final
                // toInt().toChar() keeps only the low 16 bits. As a result, only the low 16 bits
                // of the long constants affect each output character.
                out[index] = (current.code.toLong()
                        xor data[index].code.toLong()
                        xor (SEED_LONG xor MASK)
                        xor (SEED_INT.toLong() xor MASK).toInt().toLong()
                        xor (SEED_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is written back to the shared state because the helpers read it on the
                // next iteration.
                state.index = index + 1
            }
            return String(out)
        }
    }
}
