/*
 * Holds one input descriptor whose id, format and constraints carry Gson serialized names, with
 * value equality over those three fields. toString builds its text by appending each field after a
 * label produced by decrypt. decrypt runs each two-char block through 16 rounds whose half-round
 * functions and per-block step are Methods found via ReflectionCache and memoized in its methods
 * map by integer key. decodeName supplies the name of one of those methods from the shared
 * nameBytes array.
 */
package com.fennevio.androidsdk.goid.internal

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

class InputDescriptor(
    @field:SerializedName("constraints")
    val constraints: InputDescriptorConstraints,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("format")
    private val format: InputDescriptorFormat
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputDescriptor) return false
        if (id != other.id) return false
        if (format != other.format) return false
        return constraints == other.constraints
    }

    /**
     * Combines the same three fields that equals compares with a multiplier of 31, so equal
     * descriptors hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + format.hashCode()
        result = result * 31 + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // decrypt truncates its output to this many chars, so this value sets how much of the
        // label is appended.
        val idLabelLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
        builder.append(decrypt("", idLabelLength).intern()).append(id)
        val formatLabelLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9
        builder.append(decrypt("", formatLabelLength).intern()).append(format)
        val constraintsLabelLength = 15 - ViewConfiguration.getGlobalActionKeyTimeout().sign
        // The closing parenthesis is appended directly after the constraints value.
        builder.append(decrypt("", constraintsLabelLength).intern()).append(constraints).append(')')
        return builder.toString()
    }

    companion object {
        private const val KEY_0 = '\ud374'
        private const val KEY_1 = '\u6d70'
        private const val KEY_2 = '\uc6a4'
        private const val KEY_3 = '\ufbdb'

        /**
         * Shared companion state read by decodeName; when it is null, decodeName takes its other
         * starting branch.
         */
        private var nameBytes: ByteArray? = byteArrayOf()

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Only the low 16 bits of the 64-bit XOR survive, because toInt and toChar each truncate.
         */
        private fun roundKey(key: Char): Char =
            (key.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar()

        // Builds a method name from the name bytes.
        private fun decodeName(seed: Int, offset: Short, start: Byte): String {
            // Output length is 1 - 4 * offset and the loop stops once position reaches -4 *
            // offset. With the zero arguments passed from decrypt, the result has length 1 and is
            // returned after only its first byte is written, so nameBytes is never indexed.
            var current = 115 - seed * 2
            val source = nameBytes
            val scaled = offset * 4
            var index = start + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                // This branch runs only when nameBytes is null.
                current = -current + last
            }
            while (true) {
                result[position] = current.toByte()
                index++
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                current = -source!![index] + current
            }
        }

        // Decodes a label two chars at a time in 16 rounds; the round functions are resolved through reflection.
        private fun decrypt(encoded: String, length: Int): String {
            // The input is read in pairs, so its length must be even, or reading the second char
            // of the last block fails.
            val input = encoded.toCharArray()
            val response = Response()
            val output = CharArray(input.size)
            response.index = 0
            val block = CharArray(2)
            while (response.index < input.size) {
                val position = response.index
                block[0] = input[position]
                block[1] = input[position + 1]
                // sum starts from a fixed value and drops by a fixed step after each round, so
                // every round mixes in a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and with a round key before the reflected
                    // function combines it with the right half.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + roundKey(KEY_0).code)
                    val leftShift = left.code ushr 5
                    val cache = ReflectionCache.methods
                    val newRight = unwrapped {
                        var method = cache[1435839067]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0) + 65,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4962,
                                AndroidCharacter.getMirror('0') - 48
                            ) as Class<*>
                            method = cls.getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            // Storing the Method avoids repeating the class and method lookup for
                            // every round.
                            cache.put(1435839067, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, KEY_1.code) as Char
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The right-side mix uses the new right half, so each half-round depends on
                    // the one before it.
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + roundKey(KEY_2).code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = unwrapped {
                        // This shares the first half-round's cache key. The method stored there is
                        // reused, so this lookup branch runs only if that Method was never cached.
                        var method = cache[1435839067]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionCache.loadClass(
                                66 - zoomControlsTimeout.sign,
                                4961 - Process.getGidForName(""),
                                (-1 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            method = cls.getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            cache.put(1435839067, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, KEY_3.code) as Char
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Results go back to the same offsets the block was read from.
                val done = response.index
                output[done] = block[0]
                output[done + 1] = block[1]
                // The loop depends on this reflected call to move response.index forward, since
                // nothing else in decrypt changes it.
                unwrapped {
                    val cache = ReflectionCache.methods
                    var method = cache[-518528509]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val classId = packedPosition.sign + 69
                        val classVersion = KeyEvent.normalizeMetaState(0) + 1254
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(
                            classId,
                            classVersion,
                            (uptimeMillis.sign - 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeName(zero.toInt(), zero.toShort(), (zero - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        // Cached under its own key, separately from the round function.
                        cache.put(-518528509, method)
                    }
                    (method as Method).invoke(null, response, response)
                }
            }
            // length must not exceed the input length, or this String constructor throws.
            return String(output, 0, length)
        }
    }
}
