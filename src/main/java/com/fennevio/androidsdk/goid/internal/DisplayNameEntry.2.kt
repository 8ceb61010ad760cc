/*
 * Holds two byte arrays, a display name and values, and gives them content-based equality, hashing
 * and a text form. equals goes through the companion's dispatch to compareFields. toString builds
 * its labels with decryptInto, which calls static methods found by reflection and cached in
 * ReflectionCache.methods. The getters and comparisons also move the companion counters stateIndex
 * and stateStep, each kept in 0..127 by modulo 128. These counters, phaseA/phaseB and the char
 * keys are companion state shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

public class DisplayNameEntry {
    /**
     * Starts empty, and the getters return this same array instance, so a caller who writes into
     * the returned array changes this entry and its hash.
     */
    private var displayName: ByteArray = ByteArray(0)
    private var values: ByteArray = ByteArray(0)

    /**
     * The result is always the stored array. The counter writes never affect it: with stateIndex
     * 10, stateStep becomes 15 and then 83.
     */
    public fun displayName(): ByteArray {
        val step = stateIndex
        stateStep = (step + 5) % 128
        val result = displayName
        stateStep = (step + 73) % 128
        return result
    }

    public fun values(): ByteArray {
        // With stateStep 20, stateIndex becomes 137 % 128 = 9 and stateStep becomes 42. The array
        // returned is unaffected.
        val step = stateStep + 117
        stateIndex = step % 128
        val result = values
        stateStep = (stateIndex + 33) % 128
        return result
    }

    /**
     * Packs this and other into an array. dispatch ignores its three Int arguments and returns the
     * Boolean from compareFields.
     */
    public override fun equals(other: Any?): Boolean = dispatch(arrayOf(this, other), 743216808, -743216808, System.identityHashCode(this)) as Boolean

    public override fun hashCode(): Int {
        val step = stateIndex + 51
        stateStep = step % 128
        // The hash is 31 * hash(displayName) + hash(values), from array contents, which matches
        // the contents check in compareFields. For two empty arrays each contentHashCode is 1,
        // giving 31 + 1 = 32.
        val nameHash: Int = displayName.contentHashCode() * 31
        return values.contentHashCode() + nameHash
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        val decrypted1 = run {
            // For any pressed-state duration below 65536 the shift yields 0, so length is 25.
            val length = 25 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val output = arrayOfNulls<Any>(1)
            decryptInto("", length, output)
            (output[0] as java.lang.String).intern()
        }
        sb.append(decrypted1)
            .append(displayName.contentToString())
        val decrypted2 = run {
            // For any touch slop below 256 the shift yields 0, so length is 12.
            val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 12
            val output = arrayOfNulls<Any>(1)
            decryptInto("", length, output)
            (output[0] as java.lang.String).intern()
        }
        // The output is label1, the displayName contents, label2, the values contents and a
        // closing ')'.
        val text = sb.append(decrypted2)
            .append(values.contentToString())
            .append(')')
            .toString()
        stateIndex = (stateStep + 55) % 128
        return text
    }

    public companion object {
        /**
         * Byte table read by decodeString. init0 replaces it with a fresh empty array.
         */
        private var stringData: ByteArray? = null
        private var stringOffset: Int = 0
        private var phaseA: Int = 0
        private var phaseB: Int = 1
        /**
         * stateIndex and stateStep are rewritten by most instance and comparison paths. Their
         * values never feed into any result.
         */
        private var stateIndex: Int = 0
        private var stateStep: Int = 1
        /**
         * The four keys feed every round of decryptInto: C and A in the mix terms, D and B as the
         * last argument of the reflective calls.
         */
        private var charKeyA: Char = '\ubeab'
        private var charKeyB: Char = '\u0496'
        private var charKeyC: Char = '\uc56b'
        private var charKeyD: Char = '\ueff0'

        /**
         * Property initializers run before this block, so it writes back the same starting values
         * after init0.
         */
        init {
            init0()
            phaseA = 0
            phaseB = 1
            stateIndex = 0
            stateStep = 1
            charKeyA = '\ubeab'
            charKeyB = '\u0496'
            charKeyC = '\uc56b'
            charKeyD = '\ueff0'
        }

        /**
         * Public and static, so a later call resets stringData to empty and stringOffset to 207 at
         * any time.
         */
        @JvmStatic
        public fun init0() {
            stringData = ByteArray(0)
            stringOffset = 207
        }

        /**
         * Only arrayOfObject is used. Its element 0 must be a DisplayNameEntry, or the cast in
         * compareFields throws.
         */
        @JvmStatic
        public fun dispatch(
            arrayOfObject: Array<Any?>,
            i: Int,
            i1: Int,
            i2: Int
        ): Any {
            return compareFields(arrayOfObject)
        }

        /**
         * Checks in order: identity, exact runtime class, displayName contents, then values
         * contents. It stops at the first mismatch.
         */
        private fun compareFields(obj: Array<Any?>): Any {
            val entry = obj[0] as DisplayNameEntry
            val other = obj[1]
            if (entry === other) {
                stateIndex = (stateStep + 79) % 128
                return true
            }
            val entryClass = entry.javaClass
            val otherClass: Class<*>?
            if (other != null) {
                otherClass = other.javaClass
                stateStep = (stateIndex + 13) % 128
            } else {
                otherClass = null
            }
            // A null other leaves otherClass null, which never matches, so null returns false
            // before the cast.
            if (entryClass != otherClass) {
                return false
            }
            // The class check above guarantees this cast succeeds.
            val otherEntry = other as DisplayNameEntry
            if (!entry.displayName.contentEquals(otherEntry.displayName)) {
                stateIndex = (stateStep + 109) % 128
                return false
            }
            if (!entry.values.contentEquals(otherEntry.values)) {
                stateIndex = (stateStep + 1) % 128
                return false
            }
            stateIndex = (stateStep + 5) % 128
            return true
        }

        /**
         * Fills halfLength * 2 + 1 bytes. The first byte comes from seed * 3 + 115, and each later
         * byte adds the next stringData byte, starting at start * 2 + 4, to a running total. The
         * bytes are decoded as ISO-8859-1. When halfLength is 0, one byte is written and the
         * method returns before reading stringData.
         */
        private fun decodeString(start: Int, halfLength: Byte, seed: Byte): String {
            val last = halfLength * 2
            val data = stringData
            var value = seed * 3 + 115
            var index = start * 2 + 4
            val array = ByteArray(last + 1)
            val position0: Int
            if (data == null) {
                value = last + value
                index++
                position0 = 0
            } else {
                position0 = 0
            }
            var position = position0
            while (true) {
                // toByte keeps only the low 8 bits of the running Int total.
                array[position] = value.toByte()
                if (position == last) {
                    return String(array, Charsets.ISO_8859_1)
                }
                val next = data!![index]
                position++
                value += next
                index++
            }
        }

        // Decodes an obfuscated string: each pair of chars runs 16 rounds through reflectively resolved mixing methods.
        private fun decryptInto(input: String, length: Int, output: Array<Any?>) {
            val chars = input.toCharArray()
            val response = Response()
            val result = CharArray(chars.size)
            response.values = 0
            val block = CharArray(2)
            // response.values is the read position. Nothing in this method advances it except the
            // reflective call that receives response.
            while (response.values < chars.size) {
                phaseB = (phaseA + 25) % 128
                val start = response.values
                block[0] = chars[start]
                block[1] = chars[start + 1]
                // sum starts at 58224 and falls by 40503 each round, in Int arithmetic. After the
                // first round it is 17721.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // The key term XORs charKeyC with a long constant, then truncates to 16 bits
                    // through toInt().toChar().
                    val mixA = (low.code + sum) xor ((low.code shl 4) + (charKeyC.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                    val shiftA = low.code ushr 5
                    // The mixing method is looked up once and cached under one key used by both
                    // half-rounds. Its owner class comes from ReflectionCache.loadClass, with
                    // arguments computed from platform calls.
                    val mixedHigh: Char = try {
                        val cache = ReflectionCache.methods
                        var method = cache[1435839067]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionForChild(0, 0).sign + 66,
                                View.MeasureSpec.getMode(0) + 4962,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            cache[1435839067] = method
                        }
                        (method as Method).invoke(null, high.code, mixA, shiftA, charKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause means an InvocationTargetException surfaces as the
                        // exception raised inside the invoked method.
                        throw e.cause ?: e
                    }
                    // The high half is updated first, and the low half's update then uses this new
                    // high value.
                    block[1] = mixedHigh
                    val current = block[0]
                    val mixB = (mixedHigh.code + sum) xor ((mixedHigh.code shl 4) + (charKeyA.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                    val shiftB = mixedHigh.code ushr 5
                    val mixedLow: Char = try {
                        val cache = ReflectionCache.methods
                        var method = cache[1435839067]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 66,
                                4962 - KeyEvent.getDeadChar(0, 0),
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            method = owner.getMethod("", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            cache[1435839067] = method
                        }
                        (method as Method).invoke(null, current.code, mixB, shiftB, charKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = mixedLow
                    sum -= 40503
                }
                val position = response.values
                // The processed pair is stored at the same position it was read from.
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[-518528509]
                    if (method == null) {
                        // A second method, cached under its own key, is looked up with a name
                        // built by decodeString. It is then called with response as both
                        // arguments.
                        val owner = ReflectionCache.loadClass(
                            70 - SystemClock.elapsedRealtime().sign,
                            1254 - Color.argb(0, 0, 0, 0),
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = owner.getMethod(decodeString(b.toInt(), b1, b1), Any::class.java, Any::class.java)
                        cache[-518528509] = method
                    }
                    (method as Method).invoke(null, response, response)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // phaseB is rewritten on each pass but never read here.
                phaseB = (phaseA + 79) % 128
            }
            // Only the first length chars of result are returned, through output[0].
            output[0] = String(result, 0, length)
        }
    }
}
