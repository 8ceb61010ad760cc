/*
 * Holds a list of KeyEntry values that Gson binds from the "keys" field, with equality and hashing
 * based only on that list. toString puts a decoded prefix before the list and a closing
 * parenthesis after it. The prefix comes from the companion's decrypt, which runs a two-char block
 * cipher. Its round step and its cursor advance are methods found through ClassResolver and cached
 * in ClassResolver.methodCache. decodeName builds one of those method names from nameTable, which
 * the companion's init block fills.
 */
package com.fennevio.androidsdk.goid.internal

import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The constructor is private, so code outside this class cannot create instances directly; the
 * field annotation ties the backing field to the JSON key.
 */
class KeysResponse private constructor(@field:SerializedName("keys") val keys: List<KeyEntry>) {

    override fun equals(other: Any?): Boolean = this === other || (other is KeysResponse && keys == other.keys)

    override fun hashCode(): Int = keys.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        // Any fading-edge length below 65536 shifts to 0, so length is 10, which is how many
        // decoded chars decrypt returns as the prefix.
        val length = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val out = arrayOfNulls<Any>(1)
        decrypt("", length, out)
        return builder.append((out[0] as String).intern()).append(keys).append(')').toString()
    }

    companion object {
        private var nameTable: ByteArray? = null

        private var nameSeed: Int = 0

        init {
            initNameTable()
        }

        // Cipher key words used by decrypt.
        private val key0: Char = '\ue8ba'

        private val key1: Char = '\ude5d'

        private val key2: Char = '\udbe0'

        private val key3: Char = '\ue3bc'

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 31
        }

        /**
         * Writes i2*2+1 bytes starting from 115 - i*3. Each later byte is the previous one minus
         * nameTable[tableIndex], and tableIndex starts at 3 - s*4 and is incremented before each
         * write. With the all-zero arguments that decrypt passes, length is 1, so the method
         * returns after the first write and never reads the table.
         */
        private fun decodeName(i: Int, s: Short, i2: Int): String {
            val length = i2 * 2 + 1
            var current = 115 - i * 3
            val table = nameTable
            var tableIndex = 3 - s * 4
            val out = ByteArray(length)
            var outIndex = 0
            if (table == null) {
                current = -current + tableIndex
            }
            while (true) {
                tableIndex++
                out[outIndex] = current.toByte()
                if (++outIndex == length) {
                    // Each byte is masked to 0..255 before conversion, so bytes with the high bit
                    // set become chars U+0080..U+00FF instead of negative codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                current = -table!![tableIndex] + current
            }
        }

        // Decrypts pairs of chars with a 16-round TEA-style schedule; the round function is resolved reflectively.
        private fun decrypt(encoded: String, length: Int, out: Array<Any?>) {
            // Blocks are read two chars at a time from cursor.index. In each round the running sum
            // starts at 58224 and drops by 40503, and the finished halves are written back at the
            // same index in decoded.
            val chars = encoded.toCharArray()
            val cursor = Response()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (true) {
                var next = cursor.index
                if (next >= chars.size) {
                    break
                }
                block[0] = chars[next]
                next++
                block[1] = chars[next]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits of key2 xor the 64-bit constant survive toChar, so the
                    // added term stays within 0..65535.
                    val mixedRight = (left.code + sum) xor ((left.code shl 4) + (key2.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val cache = ClassResolver.methodCache
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixedRight, shiftedLeft, key3.code)
                        // Both half-rounds share cache key 1435839067 and resolve the same class.
                        // With positive elapsed time and scroll friction, the first branch passes
                        // 64+1 and 4963-1, and the second passes 66-1 and 0+4962. Both third
                        // arguments are 0, because getAbsoluteGravity(0,0) is 0 and a priority of
                        // -20..19 plus 20, shifted right by 6, is 0.
                        var method = cache[1435839067]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val resolved = ClassResolver.resolveClass(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 64,
                                4963 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = resolved.getMethod("", intType, intType, intType, intType)
                            cache[1435839067] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception from the invoked method, so rethrowing the
                        // cause gives callers the original exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val oldLeft = block[0]
                    val mixedLeft = (newRight.code + sum) xor ((newRight.code shl 4) + (key0.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(oldLeft.code, mixedLeft, shiftedRight, key1.code)
                        var method = cache[1435839067]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val resolved = ClassResolver.resolveClass(
                                66 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                Gravity.getAbsoluteGravity(0, 0) + 4962,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = resolved.getMethod("", intType, intType, intType, intType)
                            cache[1435839067] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                val index = cursor.index
                decoded[index] = block[0]
                decoded[index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ClassResolver.methodCache
                    // This method changes cursor.index only through this reflective call, so the
                    // call is what moves the loop on to the next block.
                    var method = cache[-518528509]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val resolved = ClassResolver.resolveClass(
                            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 69,
                            (ViewConfiguration.getTapTimeout() shr 16) + 1254,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = resolved.getMethod(decodeName(zero.toInt(), zero.toShort(), zero.toInt()), Any::class.java, Any::class.java)
                        cache[-518528509] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of decoded become the result, so length must not exceed
            // the decoded size.
            out[0] = String(decoded, 0, length)
        }
    }
}
