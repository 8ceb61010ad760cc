/*
 * Holds a passphrase rule of minimum length, maximum length and a numerical flag, plus a companion
 * that keeps static tables and keys and rebuilds strings from them one character at a time. The
 * companion's init fills the counters, keys and byte data before any companion method can run.
 * decodeBuilderInto reads that shared state: it gets a length through a reflectively resolved
 * method, picks either the encodedData bytes or shortTable as its source, and writes the assembled
 * string into a one-element output array. The counters are rewritten along the way and always stay
 * in 0..127.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.android.identity.cbor.annotation.CborSerializable
import java.lang.reflect.Method

/**
 * Data class, so equals, hashCode, copy and toString compare and show all three fields; the
 * annotation marks it for CBOR serialization.
 */
@CborSerializable
data class PassphraseConstraints(
    val minLength: Int,
    val maxLength: Int,
    val requireNumerical: Boolean
) {
    /**
     * Every field below is shared static state, read and rewritten by the decoding methods without
     * any synchronization.
     */
    companion object {
        private val encodedBytesA: ByteArray? = null
        private val keySeed: Int
        private val encodedBytesC: ByteArray?
        private const val extraKeySeed: Int = 0
        /**
         * Fallback source read with a non-null assertion, both for the length and in the build
         * loop, whenever encodedData is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * counterOut is set from counterIn plus a constant modulo 128, and counterIn from
         * counterOut plus 25 modulo 128, so once written both stay in 0..127.
         */
        private var counterIn: Int
        private var counterOut: Int
        private var spareCounterIn: Int
        private var spareCounterOut: Int
        /**
         * The three keys are fixed integers set in init; offsetKey and lengthKey go to the
         * reflective index lookups, and builderKey goes to the call that seeds the builder.
         */
        private var offsetKey: Int
        private var lengthKey: Int
        private var builderKey: Int
        /**
         * Primary byte source for decodeBuilderInto; when it is non-null, the loop reads it
         * instead of shortTable.
         */
        private var encodedData: ByteArray?
        private var charTable: CharArray
        private var seedChar: Char

        /**
         * Runs once, when the companion is first loaded, so the counters, keys and tables are set
         * before any companion method can use them.
         */
        init {
            keySeed = 0
            encodedBytesC = null
            initSecondaryTable()
            counterIn = 0
            counterOut = 1
            initPrimaryTable()
            spareCounterIn = 0
            spareCounterOut = 1
            offsetKey = 136360050
            lengthKey = 1231761674
            builderKey = 1986370444
            val bytes = ByteArray(539)
            System.arraycopy("".toByteArray(charset("ISO-8859-1")), 0, bytes, 0, 539)
            encodedData = bytes
            charTable = charArrayOf()
            seedChar = '\u995c'

            PassphraseConstraints(0, Int.MAX_VALUE, false)
            PassphraseConstraints(4, 4, true)
            PassphraseConstraints(4, Int.MAX_VALUE, true)
            PassphraseConstraints(4, 4, false)
            PassphraseConstraints(4, Int.MAX_VALUE, false)
            PassphraseConstraints(6, 6, true)
            PassphraseConstraints(6, Int.MAX_VALUE, true)
            PassphraseConstraints(6, 6, false)
            PassphraseConstraints(6, Int.MAX_VALUE, false)
        }

        // Builds a string from the running sum of the bytes in encodedBytesC
        private fun decodeString(seed: Byte, offset: Int, length: Byte): String {
            // Worked case from the callers below: seed 3 and offset 0 give value 113 and position
            // 4, and length 0 gives scaledLength 0.
            var value = 116 - seed
            val bytes = encodedBytesC
            var position = offset * 3 + 4
            val scaledLength = length * 3
            // The result size is 1 - length*3 and the loop stops when index equals -length*3, so
            // length 0 yields exactly one byte.
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index: Int
            // With no byte table, value drops by the starting position before the first byte is
            // stored.
            if (bytes == null) {
                val previous = position
                index = 0
                position++
                value += -previous
            } else {
                index = 0
            }
            while (true) {
                // The loop stores the current value before the stop test, so the first byte never
                // depends on the table.
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = bytes!![position]
                position++
                value += -delta
            }
        }

        // Builds a string from the running sum of the bytes in encodedBytesA
        private fun decodeStringInto(seed: Short, offset: Short, length: Int, out: Array<Any?>) {
            // Same scheme as decodeString, but it steps by 13 and adds each table byte minus 5,
            // and it writes the string to out[0] instead of returning it.
            val bytes = encodedBytesA
            val last = length * 13
            var value = 119 - seed
            var position = 17 - offset * 13
            val result = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                // Without a table the first value is shifted by position - 5, and position moves
                // one step before the loop.
                value = value + position - 5
                position++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + bytes!![position] - 5
                position++
            }
        }

        /**
         * Builds a string of up to 127 characters, since the length is cut to a byte. The first
         * character comes from a reflective call that fills status.current, and each later
         * character is the previous one plus a table value offset by delta and xored with mask,
         * read from a start index moving downward. The result goes to out[0], which the caller
         * must size to at least one element.
         */
        private fun decodeBuilderInto(start: Int, lengthSeed: Int, delta: Short, builderSeed: Int, mask: Byte, out: Array<Any?>) {
            // Carries index, current, previous and position between the reflective seeding call
            // and the build loop.
            val status = ReaderAuthStatus()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // Failures inside the reflective calls rethrow their underlying cause
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = lengthSeed
                // Methods are cached by integer key, so the class load and getMethod happen only
                // on the first miss; the three lookups under -1780070977 share one entry.
                val cache = ReflectionCache.methodCache
                var method = cache[-1780070977]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 59,
                        -16774628 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val nameSeed = 3.toByte()
                    val nameOffset = (nameSeed - 3).toByte()
                    val name = decodeString(nameSeed, nameOffset.toInt(), nameOffset)
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    method = type.getMethod(name, *types)
                    cache[-1780070977] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table path is taken only when the reflective length comes back as exactly -1;
            // any other value is used as the length directly.
            val useTables: Int
            if (length == -1) {
                // For example, counterIn 100 gives step 157, so counterOut becomes 29.
                val step = counterIn + 57
                counterOut = step % 128
                val parity = step % 2
                useTables = 1
            } else {
                useTables = 0
            }
            if (useTables != 0) {
                val step = counterIn + 109
                counterOut = step % 128
                val parity = step % 2
                // Each byte is passed through a reflective int-to-byte method into a new array;
                // encodedData itself is not modified.
                var data = encodedData
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val loopStep = counterIn + 97
                        counterOut = loopStep % 128
                        val loopParity = loopStep % 2
                        val current = data[index]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(current.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[1179201484]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    Gravity.getAbsoluteGravity(0, 0) + 55,
                                    4509 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (TextUtils.indexOf("", '0', 0) + 2209).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1179201484] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    data = decoded
                }
                // data is null only when encodedData was null, which sends the length lookup to
                // shortTable instead.
                if (data != null) {
                    val branchStep = counterIn + 75
                    counterOut = branchStep % 128
                    val decodedLength: Int
                    // The parity of counterIn + 75 picks the formula; counterIn 0 gives 75, which
                    // is odd, so the second branch runs.
                    if (branchStep % 2 == 0) {
                        val table = encodedData
                        val offsetKeyValue = offsetKey
                        val tableIndex: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKeyValue
                            args[0] = start
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1780070977]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 59,
                                    2588 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val nameSeed = 3.toByte()
                                val nameOffset = (nameSeed - 3).toByte()
                                val name = decodeString(nameSeed, nameOffset.toInt(), nameOffset)
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1780070977] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Takes the table byte at the reflectively computed index, multiplies it
                        // by a 64-bit constant, truncates the result to a byte and takes the
                        // remainder by the keyed divisor.
                        decodedLength = (table!![tableIndex] * -4933479535541014174L).toInt().toByte() %
                                (lengthKey.toLong() xor -0x44773d7fb694ce9eL).toInt()
                    } else {
                        val table = encodedData
                        val offsetKeyValue = offsetKey
                        val tableIndex: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKeyValue
                            args[0] = start
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1780070977]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    KeyEvent.getDeadChar(0, 0) + 59,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2588,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                val nameSeed = 3.toByte()
                                val nameOffset = (nameSeed - 3).toByte()
                                val name = decodeString(nameSeed, nameOffset.toInt(), nameOffset)
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1780070977] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Here the table byte is xored with the constant, truncated to a byte and
                        // added to the keyed length term.
                        decodedLength = (table!![tableIndex].toLong() xor -0x44773d7fb694ce9eL).toInt().toByte() +
                                (lengthKey.toLong() xor -0x44773d7fb694ce9eL).toInt()
                    }
                    // Truncating to a byte and sign-extending limits length to -128..127; any
                    // value at or below 0 skips the build and leaves the output empty.
                    length = decodedLength.toByte().toInt()
                    val endStep = counterIn + 117
                    counterOut = endStep % 128
                    val endParity = endStep % 2
                } else {
                    // Fallback length: the shortTable entry at start plus the keyed offset, xored,
                    // added to the length term and truncated to a short.
                    length = ((shortTable!![start + (offsetKey.toLong() xor -0x44773d7fb694ce9eL).toInt()].toLong()
                            xor -0x44773d7fb694ce9eL).toInt().toShort() +
                            (lengthKey.toLong() xor -0x44773d7fb694ce9eL).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The start index points at the last element to read, because the loop walks
                // downward; in the table path the adjustment below moves it up by one.
                val first = start + length - 2 + (offsetKey.toLong() xor -0x44773d7fb694ce9eL).toInt()
                val adjustment: Int
                if (useTables != 0) {
                    val adjustStep = counterIn + 1
                    counterOut = adjustStep % 128
                    val adjustParity = adjustStep % 2
                    adjustment = 1
                } else {
                    adjustment = 0
                }
                status.index = first + adjustment
                val builderKeyValue = builderKey
                // The seeding call receives the status, both keys and the builder; its result is
                // cast to StringBuilder, so any other return type throws ClassCastException.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKeyValue
                    args[1] = builderSeed
                    args[0] = status
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1197814230]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 61,
                            165 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        types[3] = Any::class.java
                        method = type.getMethod("", *types)
                        cache[-1197814230] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(status.current)
                status.previous = status.current
                // The xored copy only decides the source: hasData is 1 whenever encodedData is
                // non-null, and that selects the encodedData branch in the loop.
                var xored = encodedData
                if (xored != null) {
                    val size = xored.size
                    val bytes = ByteArray(size)
                    for (index in 0 until size) {
                        bytes[index] = (xored[index].toLong() xor -0x44773d7fb694ce9eL).toInt().toByte()
                    }
                    xored = bytes
                }
                val hasData = if (xored != null) 1 else 0
                status.position = 1
                // Position starts at 1 because the seeding call already supplied the first
                // character, so the loop adds length - 1 more; for length 1 it adds none.
                while (status.position < length) {
                    if ((hasData xor 1) != 0) {
                        // Post-decrement reads the current index and then steps down, so an index
                        // that falls below 0 throws ArrayIndexOutOfBoundsException.
                        val value = (shortTable!![status.index--].toLong() xor -0x44773d7fb694ce9eL).toInt().toShort()
                        // Example: previous 'A' (65), value 3, delta 2 and mask 0 give 65 + 5 =
                        // 70, which is 'F'; a negative mask is sign-extended before the xor.
                        status.current = (status.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The encodedData path also moves counterIn on each character, using
                        // counterOut plus 25 modulo 128.
                        val reverseStep = counterOut + 25
                        counterIn = reverseStep % 128
                        val reverseParity = reverseStep % 2
                        val value = (encodedData!![status.index--].toLong() xor -0x44773d7fb694ce9eL).toInt().toByte()
                        // The sum value + delta wraps to a byte here, unlike the short in the
                        // other branch, before mask is applied.
                        status.current = (status.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(status.current)
                    status.previous = status.current
                    status.position++
                }
            }
            // The builder is returned even when empty, so out[0] is the empty string when length
            // is not positive.
            out[0] = builder.toString()
        }
    }
}
