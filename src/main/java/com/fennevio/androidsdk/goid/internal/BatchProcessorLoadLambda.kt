/*
 * Runs BytesLoader.load for a stored loader and input string as a suspendable two-argument lambda,
 * and builds strings from char and byte tables. invoke casts its arguments and goes through
 * execute, which makes a fresh copy via create and starts it with a unit result. invokeSuspend
 * then steps through a two-label state machine around the load call; any other label throws an
 * IllegalStateException whose text comes from decodeInto. decodeInto resolves helper methods by
 * reflection through ReflectionCache and buildString and caches them under fixed int keys. The
 * companion counters are shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class BatchProcessorLoadLambda(
    private val items: BytesLoader,
    private val input: String,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Label of the state machine: 0 before load is called, and 1 once load has been called and its
     * result is awaited.
     */
    private var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy takes the same loader and input but the new completion, so each execute works
        // on the copy's own label rather than this one.
        val lambda = BatchProcessorLoadLambda(items, input, completion as Continuation<Any?>)
        // With callSeed at 7, as left by a first invoke, next is 102, which is even, so the copy
        // is returned.
        val next = callSeed + 95
        callCount = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val next = callCount + 7
        callSeed = next % 128
        val parity = next % 2
        // The casts fail with ClassCastException unless the first argument is a CoroutineScope and
        // the second a Continuation.
        val outcome = execute(scope as CoroutineScope, completion as Continuation<ByteArray>)
        if (parity == 0) {
            39 / 0
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val next = callCount + 83
        callSeed = next % 128
        val parity = next % 2
        val suspended = COROUTINE_SUSPENDED
        var any: Any?
        when (this.state) {
            0 -> {
                // Rethrows a failure passed in at the start, so a failed start never reaches load.
                result.getOrThrow()
                val items_parameter = items
                val input_parameter = input
                // The label is set before the call, so a resumption after suspension lands in
                // label 1 instead of loading again.
                state = 1
                // Passes this as the continuation, so if load suspends it later resumes this
                // lambda through invokeSuspend with the loaded value.
                any = BytesLoader.load(items_parameter, input_parameter, false, this, 2, null)
                // Returning the marker unchanged tells the caller the lambda is suspended; the
                // value then arrives on the next invokeSuspend.
                if (any === suspended) {
                    return suspended
                }
            }

            1 -> {
                // getOrThrow yields the loaded value, or rethrows the failure that load resumed
                // with.
                any = result.getOrThrow()
            }

            else -> {
                // The offset shifts every table lookup in decodeInto, and the resulting string is
                // interned before it becomes the exception text.
                val offset = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val decoded = arrayOfNulls<Any>(1)
                decodeInto(null, null, offset, "", decoded)
                val message = (decoded[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        val after = callSeed + 107
        callCount = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return any
    }

    private fun execute(p0: CoroutineScope, p1: Continuation<ByteArray>): Any? {
        val next = callSeed + 61
        callCount = next % 128
        val parity = next % 2
        // create returns a new lambda whose label is 0. Calling invokeSuspend on it with a unit
        // success runs the load step, so the value returned is either the loaded result or
        // COROUTINE_SUSPENDED.
        val lambda = create(p0, p1) as BatchProcessorLoadLambda
        val outcome = lambda.invokeSuspend(Result.success(Unit))
        val after = callSeed + 99
        callCount = after % 128
        val afterParity = after % 2
        return outcome
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyBase = 0

        /**
         * Companion initialisers run in textual order, so this block runs after keyBytes and
         * keyBase have their initial values. If it were placed above them, their null and 0
         * initialisers would overwrite what init0 sets.
         */
        init {
            init0()
        }

        private var counter = 0
        private var counterMod = 1
        private var callCount = 0
        private var callSeed = 1
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflective method, whose int result is subtracted from every char that
         * decodeInto writes.
         */
        private var offsetSeed = -1418477670
        private var useBytes = true
        /**
         * Neither flag is reassigned in this class, so decodeInto always takes its byte branch.
         */
        private var decodeFromBytes = true

        @JvmStatic
        fun init0() {
            keyBytes = byteArrayOf()
            keyBase = 139
        }

        /**
         * Writes value into result, then subtracts table[index] for each further slot until slot
         * last is filled. With start 0 the array has one slot, and the loop returns after the
         * first write without reading the table. index starts at short*2+4, and is one higher when
         * the table is null.
         */
        private fun buildString(start: Byte, end: Byte, short: Int): String {
            var index = short * 2 + 4
            val scaled = start * 3
            var value = 70 - end
            val table = keyBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i: Int
            if (table == null) {
                index++
                i = 0
                value = -last + value
            } else {
                i = 0
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // High byte zero: every byte becomes the char with the same low eight bits
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = table!![index]
                i++
                index++
                value = -step + value
            }
        }

        /**
         * Writes the built string into dst[0]. Which of keys, input or data is read depends on the
         * branch that runs, and that one must be non-null there or the !! throws.
         */
        private fun decodeInto(keys: IntArray?, input: String?, offset: Int, data: String?, dst: Array<Any?>) {
            // ISO-8859-1 encodes every char as exactly one byte, so dataBytes.size equals the
            // length of data.
            val dataBytes = data?.toByteArray(Charsets.ISO_8859_1)
            val inputCodePoints = if (input != null) {
                val next = counter + 21
                counterMod = next % 128
                if (next % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                input.toCharArray()
            } else {
                null
            }
            val cursor = DecodeCursor()
            // Each char of the table is replaced by what a reflectively loaded int-to-char method
            // returns. The remapped chars go into a fresh array, and the shared field itself is
            // left unchanged.
            var localCharTable = charTable
            if (localCharTable != null) {
                val length = localCharTable.size
                val charArray = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = localCharTable[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        // The Method is looked up once and then reused from the cache under this
                        // key, so a later call with a cached entry skips loadClass and
                        // buildString.
                        var method = cache.get(-596359705)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                46 - Color.green(0),
                                2647 - Color.red(0),
                                (7334 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val b = keyBytes!!.size.toByte()
                            method = cls.getMethod(buildString(0.toByte(), b, (b - 4).toByte().toInt()), Int::class.javaPrimitiveType)
                            cache.put(-596359705, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause lets callers see the
                        // original exception, and an exception without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    charArray[i] = charValue
                    i++
                    val next = counterMod + 115
                    counter = next % 128
                    val parity = next % 2
                }
                localCharTable = charArray
            }
            val seed = offsetSeed
            val seedValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = ReflectionCache.methodCache
                var method = cache.get(-1461827997)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        70 - Gravity.getAbsoluteGravity(0, 0),
                        1184 - Gravity.getAbsoluteGravity(0, 0),
                        (TextUtils.indexOf("", '0', 0, 0) + 51727).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 5).toByte()
                    method = cls.getMethod(buildString(b, b1, (b1 - 5).toByte().toInt()), Int::class.javaPrimitiveType)
                    cache.put(-1461827997, method)
                }
                // seedValue is worked out once per call and subtracted from every output char
                // below.
                seedValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            when {
                decodeFromBytes -> {
                    // This branch uses the byte array, so data must be non-null whenever it runs.
                    cursor.length = dataBytes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            dst[0] = String(result)
                            return
                        }
                        // length is a local copy, so length - index after the decrement reads the
                        // bytes back to front. With 3 bytes, index 0 reads byte 2, index 1 reads
                        // byte 1 and index 2 reads byte 0. Adding offset then shifts which char
                        // table slot is used.
                        length--
                        result[index] = (localCharTable!![dataBytes[length - index] + offset].code - seedValue).toChar()
                        // Advances the cursor through a reflectively resolved, cached method
                        try {
                            // Nothing else in this loop changes cursor.index. The loop ends only
                            // once this reflective call, which receives the cursor twice, has
                            // brought cursor.index up to cursor.length.
                            val args = arrayOf<Any?>(cursor, cursor)
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(-902728993)
                            if (method == null) {
                                val classId = View.MeasureSpec.getSize(0) + 47
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = ReflectionCache.loadClass(
                                    classId,
                                    4286 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = cls.getMethod(buildString(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                                cache.put(-902728993, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                useBytes -> {
                    // This branch uses the chars of input instead of data, so input must be
                    // non-null here.
                    cursor.length = inputCodePoints!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    val next = counter + 37
                    counterMod = next % 128
                    val parity = next % 2
                    while (true) {
                        val index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            dst[0] = String(result)
                            return
                        }
                        val step = counter + 117
                        counterMod = step % 128
                        if (step % 2 == 0) {
                            length--
                            result[index] = (localCharTable!![inputCodePoints[length % index].code shl offset].code - seedValue).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                val cache = ReflectionCache.methodCache
                                var method = cache.get(-902728993)
                                if (method == null) {
                                    val classId = 47 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val member = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4286
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val cls = ReflectionCache.loadClass(
                                        classId,
                                        member,
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = cls.getMethod(buildString(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                                    cache.put(-902728993, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Reads input back to front, like the byte branch, and subtracts
                            // offset from each char code to pick the table slot.
                            length--
                            result[index] = (localCharTable!![inputCodePoints[length - index].code - offset].code - seedValue).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                val cache = ReflectionCache.methodCache
                                var method = cache.get(-902728993)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        48 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                        4286 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = cls.getMethod(buildString(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                                    cache.put(-902728993, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }

                else -> {
                    // This branch reads keys instead, so keys must be non-null when both flags are
                    // false.
                    cursor.length = keys!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        var index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            break
                        }
                        val next = counterMod + 83
                        counter = next % 128
                        if (next % 2 != 0) {
                            result[index] = (localCharTable!![keys[length + index] shr offset].code - seedValue).toChar()
                        } else {
                            // Reads keys back to front, subtracting offset from each int to pick
                            // the table slot.
                            length--
                            result[index] = (localCharTable!![keys[length - index] - offset].code - seedValue).toChar()
                        }
                        // Unlike the other branches, the index advances here directly. The loop
                        // breaks before writing dst, so the string is stored once, after the loop.
                        index++
                        cursor.index = index
                    }
                    dst[0] = String(result)
                }
            }
        }
    }
}
