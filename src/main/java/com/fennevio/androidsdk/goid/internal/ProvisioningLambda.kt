/*
 * Runs a KeystoreProvisioningHelper inside a coroutine and holds the string tables used for its
 * error text. invoke(p1, p2) casts its arguments, and the private invoke makes a fresh instance
 * with create and calls its invokeSuspend with Unit. invokeSuspend is a two-state machine driven
 * by label: state 0 starts helper.execute, and state 1 finishes after a resume. The companion
 * holds shared counters plus byte and char tables. decode turns a slice of the char table into a
 * String in this order: per-character mapping through reflectively loaded methods, then rotation,
 * reversal and a subtractive shift.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal final class ProvisioningLambda constructor(
    private val `$keystoreProvisioningHelper`: KeystoreProvisioningHelper,
    `$completion`: Continuation<*>?
) : SuspendLambda(2, `$completion` as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * label records the resume point: 0 before the helper is started, 1 once execute has been
     * handed this continuation.
     */
    private var label: Int = 0

    private fun `invoke`(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        val step = flowCounter + 59
        flowSeed = step % 128
        val result = (this.create(p1, p2) as ProvisioningLambda).invokeSuspend(Result.success(Unit))
        val next = flowCounter + 37
        flowSeed = next % 128
        if (next % 2 == 0) {
            48 / 0
        }
        return result
    }

    override fun create(value: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        val lambda = ProvisioningLambda(this.`$keystoreProvisioningHelper`, `$completion`)
        val step = flowSeed + 45
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowCounter + 39
        flowSeed = step % 128
        val result = this.`invoke`(p1 as CoroutineScope?, p2 as Continuation<*>)
        val next = flowSeed + 87
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = flowCounter + 61
        flowSeed = step % 128
        // execute returns this marker when it suspends; the identity comparison below tells a
        // suspended call apart from one that finished.
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        // Only labels 0 and 1 lead to normal paths; any other value ends in an
        // IllegalStateException whose message comes from decode.
        if (state != 0) {
            if (state != 1) {
                val key = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(key, false, "", out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // On resume after suspension, getOrThrow rethrows a failure from the helper; on
            // success the body falls through and returns Unit.
            result.getOrThrow()
            val next = flowSeed + 115
            flowCounter = next % 128
        } else {
            result.getOrThrow()
            val helper = this.`$keystoreProvisioningHelper`
            // label must be set to 1 before execute receives this continuation, because execute
            // may resume it later, and that re-entry has to take the state-1 branch instead of
            // starting the helper a second time.
            this.label = 1
            // If execute finishes without suspending, its value is dropped and the body returns
            // Unit straight away.
            if (helper.execute(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedTag: Int = 0
        private var decodeRound: Int = 0
        private var decodeSeed: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0
        private var encodedChars: CharArray? = null

        /**
         * The init block fills the byte table through initTables first, then sets the starting
         * counter values and an empty char table.
         */
        init {
            initTables()
            decodeRound = 0
            decodeSeed = 1
            flowCounter = 0
            flowSeed = 1
            encodedChars = charArrayOf()
        }

        @JvmStatic
        fun initTables() {
            encodedBytes = byteArrayOf()
            encodedTag = 171
        }

        // Builds a method name from the encoded byte table
        private fun decodeName(seed: Int, count: Int, base: Byte): String {
            // With count 0, size is 0, so the target array has length 1 and last is 0; the loop
            // stores value once and returns immediately, without reading encodedBytes.
            val size = count * 4
            var index = 3 - seed * 2
            var value = 111 - base
            val source = encodedBytes
            val target = ByteArray(1 - size)
            val last = 0 - size
            // When the byte table is null, the starting index is folded into the first value.
            if (source == null) {
                value = index + value
            }
            var position = 0
            while (true) {
                target[position] = value.toByte()
                if (position == last) {
                    // each byte becomes the char with the same low 8 bits
                    return String(CharArray(target.size) { (target[it].toInt() and 0xFF).toChar() })
                }
                position++
                index++
                value += source!![index]
            }
        }

        // Decodes a string from the char table; reflective failures are rethrown as their cause
        private fun decode(key: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            val step = decodeSeed + 49
            decodeRound = step % 128
            if (step % 2 != 0) {
                21 / 0
            }
            // The mask is read as ISO-8859-1 so that each character maps to exactly one byte,
            // which lines up maskBytes[i] with buffer[i].
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder()
            // key holds four ints: the start offset into the char table, the slice length, the
            // amount subtracted from each char at the end, and a left rotation count.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            val source = encodedChars
            var chars: CharArray? = source
            if (source != null) {
                val round = decodeRound + 61
                decodeSeed = round % 128
                val mapped = CharArray(source.size)
                // Every char in the table goes through a reflectively found one-argument method.
                // The owner class is loaded and the method looked up only on a cache miss; after
                // that the Method is kept in ClassResolver.methodCache under a fixed int so later
                // lookups reuse it.
                for (index in source.indices) {
                    mapped[index] = try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(1682279717)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ClassResolver.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 52,
                                950 - (ViewConfiguration.getTapTimeout() shr 16),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51627).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, encodedBytes!!.size.toByte()), Int::class.javaPrimitiveType)
                            cache.put(1682279717, method)
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                chars = mapped
            }
            var buffer = CharArray(length)
            // Copies length chars starting at start; start plus length must fit inside the char
            // table, or arraycopy throws.
            System.arraycopy(chars, start, buffer, 0, length)
            // With a mask, each char is mapped together with the char decoded just before it, so
            // the output depends on order. A mask byte of 1 selects one two-argument method, and
            // any other byte selects a different one.
            if (maskBytes != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = holder.index
                    if (position >= length) {
                        buffer = decoded
                        break
                    }
                    val current = buffer[position]
                    if (maskBytes[position] == 1.toByte()) {
                        decoded[position] = try {
                            val cache = ClassResolver.methodCache
                            var method = cache.get(279516471)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                val owner = ClassResolver.loadClass(
                                    46 - (Process.myTid() shr 22),
                                    3727 - TextUtils.getCapsMode("", 0, 0),
                                    ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(279516471, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            val cache = ClassResolver.methodCache
                            var method = cache.get(-1296087790)
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ClassResolver.loadClass(
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 44,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3450,
                                    (AndroidCharacter.getMirror('0').code + 64807).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1296087790, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the value just decoded before the index moves on, which gives
                    // the next char its chained input.
                    previous = decoded[holder.index]
                    // advances the holder's index
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-55787313)
                        if (method == null) {
                            method = (ClassResolver.loadClass(
                                View.resolveSize(0, 0) + 50,
                                526 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-55787313, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3: the first
            // two chars move to the end and the other three to the front, so abcde becomes cdeab.
            if (rotation > 0) {
                val round = decodeRound + 37
                decodeSeed = round % 128
                val copy = CharArray(length)
                System.arraycopy(buffer, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, buffer, split, rotation)
                System.arraycopy(copy, rotation, buffer, 0, split)
            }
            // Reversal fills the new array from the end of buffer, so abc becomes cba.
            if (reverse) {
                val reversed = CharArray(length)
                var position = 0
                while (true) {
                    holder.index = position
                    position = holder.index
                    if (position >= length) {
                        break
                    }
                    reversed[position] = buffer[length - position - 1]
                    position++
                }
                buffer = reversed
            }
            // Each char code is lowered by key[2], the same value as shift; for example, with a
            // shift of 3, d becomes a.
            if (shift > 0) {
                var position = 0
                while (true) {
                    holder.index = position
                    position = holder.index
                    if (position >= length) {
                        break
                    }
                    buffer[position] = (buffer[position].code - key[2]).toChar()
                    position++
                }
            }
            // decode returns nothing, so the result is stored in out[0], where callers read it and
            // cast it to String.
            out[0] = String(buffer)
        }
    }
}
