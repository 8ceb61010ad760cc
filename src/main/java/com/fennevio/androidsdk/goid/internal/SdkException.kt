/*
 * An exception that carries a numeric code and an optional message, and turns the code into
 * readable text. The message getter returns the stored text, and resolveName falls back to
 * matching the code against ErrorCode entries. When no entry matches, it builds the exception text
 * by running charTable through decryptChars, which calls helper methods loaded by reflection. All
 * instances share the counters and buffers in the companion object, which are plain static fields.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.NoSuchElementException

/**
 * targetCode is only used when messageText is null; it is matched against ErrorCode.getCode in
 * resolveName.
 */
class SdkException(private val targetCode: Int, private val messageText: String?) : Exception() {
    /**
     * Each read also steps nextIndex modulo 128 as a side effect; the returned value is
     * messageText unchanged, so null stays null.
     */
    override val message: String?
        get() {
            val state: Int = indexState
            val i: Int = state + 113
            nextIndex = i % 128
            val i2: Int = i % 2
            val innerException: String? = messageText
            val i3: Int = state + 15
            nextIndex = i3 % 128
            if (i3 % 2 == 0) {
                val i4: Int = 50 / 0
            }
            return innerException
        }

    /**
     * Resolution order: a non-null message wins; otherwise the first ErrorCode whose code equals
     * targetCode gives the description; otherwise a NoSuchElementException is thrown.
     */
    fun resolveName(): String {
        if (message != null) {
            val i: Int = indexState + 81
            nextIndex = i % 128
            if (i % 2 == 0) {
                message
                throw NullPointerException()
            }
            return message!!
        }
        // The loop returns on the first match, so if two ErrorCode entries share a code, the one
        // earlier in values() order wins.
        for (f in ErrorCode.values()) {
            val i2: Int = nextIndex + 1
            indexState = i2 % 128
            val i3: Int = i2 % 2
            if (f.getCode() == targetCode) {
                return f.getDescription()
            }
            val i4: Int = nextIndex + 39
            indexState = i4 % 128
            val i5: Int = i4 % 2
        }
        // No entry matched, so the exception text is produced by decryptChars into a one-slot
        // output array, with start, count and key computed from platform calls.
        val out: Array<Any?> = arrayOfNulls(1)
        decryptChars(KeyEvent.normalizeMetaState(0), 49 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), (40338 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), out)
        // decryptChars stores a String in out[0], so the cast holds; intern returns the pooled
        // copy of that text.
        val str: String = (out.get(0) as String).intern()
        throw NoSuchElementException(str)
    }

    /**
     * This state is static, so every SdkException reads and writes the same counters and the same
     * charTable, keyBytes and cipherBuffer.
     */
    companion object {
        private var bytesKeyB: Int = 0
        private var baseOffset: Int = 0
        private var decodeNext: Int = 0
        private var decodeState: Int = 0
        private var indexState: Int = 0
        private var nextIndex: Int = 0
        /**
         * Passed unchanged to the second reflective helper in decryptChars for every character.
         */
        private var longSeed: Long = 0
        /**
         * Must be non-null and hold at least start + count entries before decryptChars runs, or
         * the non-null assertion or indexing throws.
         */
        private var charTable: CharArray? = null

        private var keyBytes: ByteArray? = null
        private var cipherBuffer: ByteArray? = null

        /**
         * Resets keyBytes to an empty array, so any later read of keyBytes by index inside
         * decryptBytes goes out of bounds.
         */
        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            bytesKeyB = 63
        }

        @JvmStatic
        fun initCipherBuffer() {
            cipherBuffer = byteArrayOf()
            baseOffset = 213
        }

        /**
         * Builds an ISO-8859-1 string of 14 - shift*13 bytes: the first byte is 119 - len, and
         * each next byte adds keyBytes[code] - 5, with code starting at seed*13 + 4. For shift 0
         * that is 14 bytes.
         */
        private fun decryptBytes(seed: Int, shift: Byte, len: Int, out: Array<Any?>) {
            var code = seed * 13 + 4
            val buf = keyBytes
            val l = shift * 13
            var sum = 119 - len
            val bArr = ByteArray(14 - l)
            val last = 13 - l
            var k = -1
            // With no key buffer, the start value and position are adjusted once, and the loop
            // still reads buf, so a null buffer is only survived when last is 0.
            if (buf == null) {
                k = -1
                sum = code++ + sum - 5
            }
            // The byte is written before the end check, so index last is filled and the loop reads
            // one key byte fewer than it writes.
            while (true) {
                k++
                bArr[k] = sum.toByte()
                if (k == last) {
                    out[0] = String(bArr, Charsets.ISO_8859_1)
                    return
                }
                val b1 = buf!![code]
                code++
                sum = sum + b1 - 5
            }
        }

        /**
         * Builds 1 - first*4 bytes from cipherBuffer, starting at 100 - second and subtracting
         * buffer bytes. With first 0, as at both call sites, the array has one byte, so the loop
         * writes it and returns without reading the buffer.
         */
        private fun decodeString(first: Byte, second: Byte, third: Byte): String {
            var j = 100 - second
            val i5 = first * 4
            val buf = cipherBuffer
            var k = 3 - third * 4
            val bArr = ByteArray(1 - i5)
            val last = 0 - i5
            var i: Int
            if (buf == null) {
                j = -last + k
                i = 0
            } else {
                i = 0
            }
            while (true) {
                k++
                bArr[i] = j.toByte()
                if (i == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                i++
                j = -buf!![k] + j
            }
        }

        // Decodes count chars of charTable, starting at start, through reflectively loaded helpers.
        private fun decryptChars(start: Int, count: Int, key: Char, out: Array<Any?>) {
            val ac = DecodeCursor()
            // Holds the first pass's results, one per position, so the second pass can convert
            // them after all helpers have run.
            val lArr = LongArray(count)
            ac.counter = 0
            // Nothing here changes ac.counter except the third helper, which receives ac; the loop
            // only ends once that call has advanced the counter to count.
            while (true) {
                val index = ac.counter
                if (index >= count) {
                    break
                }
                val i2 = decodeState + 21
                decodeNext = i2 % 128
                val i3 = i2 % 2
                val c1 = charTable!![start + index]
                // Methods are cached under fixed integer keys, so the class load and getMethod
                // lookup happen only on the first use of each key.
                val cache = ReflectionLoader.methodCache
                val lValue: Long = try {
                    val args = arrayOf<Any?>(c1.code)
                    var method = cache.get(-712544348)
                    if (method == null) {
                        val cls = ReflectionLoader.loadClass(47 - (Process.myTid() shr 22), (ViewConfiguration.getPressedStateDuration() shr 16) + 4193, ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = cls.getMethod(decodeString(b, b1, (b1 - 1).toByte()), Int::class.javaPrimitiveType)
                        cache.put(-712544348, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                // The second helper receives the position, longSeed and key along with the first
                // result, so the same table char can yield different output at different
                // positions.
                val l = ac.counter.toLong()
                val seed = longSeed
                val lValue1: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = l
                    args[0] = lValue
                    var method = cache.get(-134958389)
                    if (method == null) {
                        val cls = ReflectionLoader.loadClass((Process.myTid() shr 22) + 45, 2543 - (ViewConfiguration.getEdgeSlop() shr 16), (TextUtils.getOffsetAfter("", 0) + 11818).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = decodeString(b, b1, b1)
                        val types = arrayOfNulls<Class<*>>(4)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        types[3] = Int::class.javaPrimitiveType
                        method = cls.getMethod(name, *types)
                        cache.put(-134958389, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                lArr[index] = lValue1
                try {
                    val args = arrayOf<Any?>(ac, ac)
                    var method = cache.get(-783778027)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val i4 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 55
                        val i5 = (ViewConfiguration.getScrollBarSize() shr 8) + 52
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (ReflectionLoader.loadClass(i4, i5, ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache.put(-783778027, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = decodeState + 101
                decodeNext = i4 % 128
                val i5 = i4 % 2
            }
            val cArr = CharArray(count)
            // Resetting the counter is needed because the first pass left it at count; the same
            // helper advances it again below.
            ac.counter = 0
            while (true) {
                val index = ac.counter
                if (index >= count) {
                    out[0] = String(cArr)
                    return
                }
                val i2 = decodeState + 49
                decodeNext = i2 % 128
                if (i2 % 2 != 0) {
                    // Only the low 16 bits of each long survive the Int-to-Char narrowing.
                    cArr[index] = lArr[index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(ac, ac)
                        val cache = ReflectionLoader.methodCache
                        var method = cache.get(-783778027)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val i3 = 55 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                            val i4 = (ViewConfiguration.getLongPressTimeout() shr 16) + 52
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionLoader.loadClass(i3, i4, (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Same store as the branch above, followed by the counter-advancing call; the loop
                // exits and fills out[0] once the counter reaches count.
                cArr[index] = lArr[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(ac, ac)
                    val cache = ReflectionLoader.methodCache
                    var method = cache.get(-783778027)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionLoader.loadClass(55 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 52, Color.alpha(0).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache.put(-783778027, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
