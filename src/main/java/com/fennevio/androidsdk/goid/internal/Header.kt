/*
 * Holds an optional JOSE object type and content type, exposing them as typ and cty, with
 * equality, hashing and a text form over the same two fields. Accessors and comparisons also
 * advance two shared companion counters, flowState and flowShadow, which stay in 0..127 through
 * modulo 128, and some paths throw depending on their parity. toString builds its text from
 * literals decoded at run time by decryptString. That method turns each pair of ints into four
 * chars through sixteen Feistel-style rounds keyed by a mapped copy of keySchedule, and it reaches
 * its helper methods by reflection, caching each one by a numeric id. The companion init fills the
 * name table before any method name is decoded.
 */
package com.fennevio.androidsdk.goid.internal

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.nimbusds.jose.JOSEObjectType
import java.lang.reflect.Method

/**
 * Both fields are nullable, and only this private constructor can set them.
 */
class Header private constructor(
    private val type: JOSEObjectType?,
    private val contentType: String?,
) {
    /**
     * The marker byte is never read, so every Header built this way has a null type and content
     * type.
     */
    constructor(marker: Byte) : this(null, null)

    /**
     * Delegates to the byte constructor, so a no-argument Header also carries null for both
     * fields.
     */
    constructor() : this(0.toByte())

    /**
     * Passes this header as args[0] to readType, which returns its type; the two offsets and the
     * identity hash are ignored there.
     */
    val typ: JOSEObjectType?
        get() = readType(arrayOf<Any?>(this), -13147543, 13147543, System.identityHashCode(this)) as JOSEObjectType?

    val cty: String?
        get() {
            // The first parity check uses flowState + 65, and an even sum throws before any value
            // is read. For example, flowState 0 gives 65, which is odd, so the getter goes on.
            val first = flowState + 65
            var next = first % 128
            flowShadow = next
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val result = contentType
            // The second check is taken on the reduced value plus 47, and an odd result throws.
            // Tracing from flowState 0, 65 becomes 112, which is even, so contentType is returned
            // and flowState becomes 112.
            next += 47
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * Identity returns true only after the flowState + 25 parity check, where an even sum throws
     * ArithmeticException. Other Headers are compared field by field with ==, which calls equals
     * and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowState + 25
            flowShadow = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        if (other !is Header) {
            return false
        }
        // A type mismatch returns false after writing only flowShadow.
        if (type != other.type) {
            val step = flowState + 77
            flowShadow = step % 128
            return false
        }
        if (contentType != other.contentType) {
            // Both writes start from the same flowShadow, so only the +15 result remains in
            // flowState.
            val shadow = flowShadow
            flowState = (shadow + 83) % 128
            flowState = (shadow + 15) % 128
            return false
        }
        return true
    }

    /**
     * Returns 31 * type hash + content hash, with a null counting as 0, which agrees with equals
     * because both use the same two fields. For example, a null type with content "a" gives 0 + 97
     * = 97.
     */
    override fun hashCode(): Int {
        val step = flowState + 99
        flowShadow = step % 128
        var contentHash = 0
        val typeHash = (type?.hashCode() ?: 0) * 31
        if (contentType == null) {
            flowShadow = (flowState + 113) % 128
        } else {
            contentHash = contentType.hashCode()
            flowState = (flowShadow + 73) % 128
        }
        return typeHash + contentHash
    }

    /**
     * Builds a decoded prefix, the type, a decoded separator, the content type and ")". The second
     * argument of each decryptString call is the number of decoded chars kept.
     */
    override fun toString(): String {
        val result = buildString {
            val first = arrayOfNulls<Any>(1)
            decryptString(intArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 17, first)
            append((first[0] as String).intern())
            append(type)
            val second = arrayOfNulls<Any>(1)
            decryptString(intArrayOf(), 5 - TextUtils.indexOf("", '0', 0), second)
            append((second[0] as String).intern())
            append(contentType)
            append(")")
        }
        // The parity check runs after the text is built, so an odd step throws and discards the
        // string.
        val step = flowShadow + 53
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        // Byte table used to build reflective method names
        private var nameBytes: ByteArray? = null

        private var nameSeed = 0

        /**
         * Companion initialisation runs in textual order, so this runs after nameBytes gets its
         * initial null and before the counters below are set. This leaves nameBytes as the table
         * assigned in initNameTable.
         */
        init {
            initNameTable()
        }

        // Opaque state updated by the obfuscated control flow
        private var decryptState = 0

        private var decryptShadow = 1

        private var flowState = 0

        private var flowShadow = 1

        /**
         * decryptString reads entries 0 through 17 of the mapped copy, so a usable schedule needs
         * at least 18 keys.
         */
        private var keySchedule: IntArray? = intArrayOf()

        /**
         * Replaces the name table and its seed. It runs from the companion init and can be called
         * again to reset them.
         */
        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 60
        }

        /**
         * Reads only args[0], which must be a Header or the cast throws, and returns its type
         * while advancing both counters.
         */
        @JvmStatic
        fun readType(args: Array<Any?>, offset: Int, negatedOffset: Int, identity: Int): Any? {
            val header = args[0] as Header
            val step = flowShadow + 23
            val state = step % 128
            flowState = state
            val type = header.type
            flowShadow = (state + 41) % 128
            return type
        }

        /**
         * Produces 1 - 3 * lengthKey bytes. The first byte is seed + 102, and each later byte is
         * the previous value minus the table byte at the current offset, which starts at 2 *
         * offsetKey + 4. With lengthKey 0, last is 0, so exactly one byte is written and the loop
         * returns before reading the table.
         */
        private fun decodeMethodName(seed: Int, lengthKey: Short, offsetKey: Byte): String {
            var value = seed + 102
            val table = nameBytes
            val scaledLength = lengthKey * 3
            var offset = offsetKey * 2 + 4
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = -1
            // A null table shifts the starting value and offset without reading it. Any later
            // iteration still dereferences it with !!.
            if (table == null) {
                value += -offset
                offset++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // The loop stops when index reaches last, which is -3 * lengthKey, and this
                // matches the array size minus one.
                if (index == last) {
                    // Each byte maps to the char with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table!![offset]
                offset++
            }
        }

        // Decrypts an obfuscated string literal into out[0]
        private fun decryptString(input: IntArray, charCount: Int, out: Array<Any?>) {
            // Maps keySchedule through a reflective int-to-int helper twice: the first pass sets
            // the key count, and the second fills roundKeys. Each two-int block is then decrypted
            // into four chars of the output buffer.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(input.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val step = decryptShadow + 119
                decryptState = step % 128
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    val value = try {
                        val cache = RuntimeClasses.methodCache
                        // A method is resolved and its name decoded only when its id is absent
                        // from the cache. Later calls reuse the cached Method.
                        var method = cache.get(722942420)
                        if (method == null) {
                            val owner = RuntimeClasses.load(
                                82 - Process.getGidForName(""),
                                3083 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            ) as Class<*>
                            val b: Byte = 0
                            method = owner.getMethod(decodeMethodName(b.toInt(), b.toShort(), b), Int::class.javaPrimitiveType)
                            cache.put(722942420, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception, so the cause is rethrown in its
                        // place. The wrapper itself is thrown only when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keys = mapped
            }
            // A null keySchedule fails here through !!. Otherwise the length equals the schedule's
            // size.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var source = keySchedule
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    val key = source[index]
                    val value = try {
                        val cache = RuntimeClasses.methodCache
                        var method = cache.get(722942420)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = RuntimeClasses.load(
                                83 - View.resolveSizeAndState(0, 0, 0),
                                3083 - View.MeasureSpec.getMode(0),
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                            ) as Class<*>
                            val b: Byte = 0
                            method = owner.getMethod(decodeMethodName(b.toInt(), b.toShort(), b), Int::class.javaPrimitiveType)
                            cache.put(722942420, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            // roundKeys takes the second mapped copy, and the first mapped copy only supplied its
            // length.
            System.arraycopy(source, 0, roundKeys, 0, length)
            state.index = 0
            // Each pass reads input[position] and input[position + 1], so it needs an even number
            // of ints from the current index.
            while (state.index < input.size) {
                val position = state.index
                val word = input[position]
                val leftHigh = (word shr 16).toChar()
                block[0] = leftHigh
                val leftLow = word.toChar()
                block[1] = leftLow
                val rightHigh = (input[position + 1] shr 16).toChar()
                block[2] = rightHigh
                val rightLow = input[position + 1].toChar()
                block[3] = rightLow
                // Rebuilds each int from its high and low 16-bit halves, which gives back the
                // original word.
                state.left = (leftHigh.code shl 16) + leftLow.code
                state.right = (rightHigh.code shl 16) + rightLow.code
                // The keys are reversed before the rounds and again after the final whitening of
                // each block.
                CipherState.reverseKeys(roundKeys)
                var round = 0
                // decryptState is not written inside this loop, so one branch is taken in every
                // round. On an even step the counter advances by 6, and on an odd one it advances
                // by 1. Each round xors left with a round key, passes it through roundFunction and
                // the reflective combiner, and then swaps the halves.
                while (round < 16) {
                    val step = decryptState + 41
                    decryptShadow = step % 128
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val value = try {
                            val cache = RuntimeClasses.methodCache
                            var method = cache.get(742007961)
                            if (method == null) {
                                val owner = RuntimeClasses.load(
                                    58 - TextUtils.getOffsetBefore("", 0),
                                    3554 - (Process.myTid() shr 22),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                method = owner.getMethod(
                                    decodeMethodName(b.toInt(), b1.toShort(), b1),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                )
                                cache.put(742007961, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round += 6
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        val cache = RuntimeClasses.methodCache
                        var method = cache.get(742007961)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = RuntimeClasses.load(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 57,
                                (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 3553,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            ) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 3).toByte()
                            method = owner.getMethod(
                                decodeMethodName(b.toInt(), b1.toShort(), b1),
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            )
                            cache.put(742007961, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                val left = state.left
                val right = state.right
                // Final whitening crosses the halves back and xors them with keys 16 and 17.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // Splits the two 32-bit halves back into four 16-bit chars with unsigned shifts.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reverseKeys(roundKeys)
                val index = state.index
                // Output chars go at index * 2 through index * 2 + 3, so two ints yield four chars
                // and the buffer holds input.size * 2.
                chars[index * 2] = block[0]
                chars[index * 2 + 1] = block[1]
                chars[index * 2 + 2] = block[2]
                chars[index * 2 + 3] = block[3]
                try {
                    val cache = RuntimeClasses.methodCache
                    var method = cache.get(1458636740)
                    if (method == null) {
                        val owner = RuntimeClasses.load(
                            KeyEvent.getDeadChar(0, 0) + 50,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1961,
                            (TextUtils.lastIndexOf("", '0') + 38896).toChar(),
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = owner.getMethod(decodeMethodName(b.toInt(), b1.toShort(), b1), Any::class.java, Any::class.java)
                        cache.put(1458636740, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first charCount chars form the result, and a count above input.size * 2
            // makes the String constructor throw.
            out[0] = String(chars, 0, charCount)
        }
    }
}
