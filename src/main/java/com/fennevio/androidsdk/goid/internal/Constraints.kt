/*
 * Holds a list of constraint fields and a limit-disclosure string, both filled from JSON keys
 * through Gson, and gives them value equality, hashing and a text form. toString builds its text
 * from two pieces that buildString decodes out of charTable, each handed back in a one-slot array.
 * buildString turns each table char into a long through methods it loads by reflection, then mixes
 * that long with its position, seedValue and a key. The names of those methods come from
 * decryptString, and the Method objects are cached in ReflectionCache under fixed int keys. All
 * instances share the companion counters stateA, stateB, decodeCounterA and decodeCounterB, and
 * many calls update them; their values steer branches in equals, getFields and buildString.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class Constraints(@SerializedName("fields")
                  private var fields: List<ConstraintField>,
                  @SerializedName("limit_disclosure")
                  private var limitDisclosure: String) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Offset, length and key are computed from platform calls, not written as literals;
        // together they pick the slice of charTable that becomes the prefix.
        val prefixOffset = -1 - TextUtils.indexOf("", '0')
        val prefixLength = 27 - ExpandableListView.getPackedPositionChild(0L)
        val prefixKey = (TextUtils.indexOf("", '0', 0) + 22841).toChar()
        // buildString returns its text through result[0] rather than a return value, so a one-slot
        // array is passed in and read back after the call.
        val prefix = arrayOfNulls<Any>(1)
        buildString(prefixOffset, prefixLength, prefixKey, prefix)
        // intern() yields the canonical String for the decoded prefix, and limitDisclosure is
        // appended directly after it.
        val withLimit = builder.append((prefix[0] as String).intern()).append(limitDisclosure)
        val separatorOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 28
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // Adds the sign of the elapsed CPU time to 8, so the length is 9 once the process has used
        // CPU time and 8 when the time reads zero.
        val separatorLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8
        val separatorKey = KeyEvent.getDeadChar(0, 0).toChar()
        val separator = arrayOfNulls<Any>(1)
        buildString(separatorOffset, separatorLength, separatorKey, separator)
        // The text reads prefix, limitDisclosure, separator, the list's own toString, then a
        // closing parenthesis.
        val text = withLimit.append((separator[0] as String).intern()).append(fields).append(')').toString()
        // Only the shared counter changes here; the returned text does not depend on it.
        val counter = stateB + 43
        stateA = counter % 128
        return text
    }

    /**
     * limitDisclosure is compared before fields, and both must match; any argument that is not a
     * Constraints, null included, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = stateA + 63
            stateB = counter % 128
            return true
        }
        if (other is Constraints) {
            if (limitDisclosure != other.limitDisclosure) {
                val counter = stateB + 123
                stateA = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (fields != other.fields) {
                val counter = stateB + 3
                stateA = counter % 128
                return false
            }
            return true
        }
        val counter = stateB + 11
        stateA = counter % 128
        return false
    }

    /**
     * Uses the same two properties as equals, combined with the 31 multiplier, so objects that are
     * equal also have equal hashes.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + limitDisclosure.hashCode()
        return result
    }

    /**
     * Returns the list reference this instance holds, not a copy.
     */
    fun getFields(): List<ConstraintField> {
        val current = stateA
        val first = current + 75
        stateB = first % 128
        val result = this.fields
        val second = current + 53
        stateB = second % 128
        if (second % 2 == 0) {
            57 / 0
        }
        return result
    }

    companion object {
        private var scrambledBytes: ByteArray? = null
        private var keyOffset: Int = 0

        /**
         * This init block runs in declaration order, after scrambledBytes and keyOffset get their
         * initial values, so initKeys overwrites them.
         */
        init {
            initKeys()
        }

        /**
         * These initializers run after the init block; initKeys does not touch them, so their
         * starting values stand.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var charTable: CharArray = CharArray(0)
        private var seedValue: Long = -5867267290825226216L

        @JvmStatic
        fun initKeys() {
            scrambledBytes = ByteArray(0)
            keyOffset = 61
        }

        // Builds a method name from scrambledBytes; each byte is taken as a char with a zero high byte.
        private fun decryptString(first: Byte, second: Byte, third: Int): String {
            val lengthFactor = second * 3
            var position = third * 2 + 4
            var current = first + 99
            val source = scrambledBytes
            // The output holds 1 - 3*second bytes, so second = 0 gives one byte and second = -1
            // gives four; last is the final index to fill.
            val out = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index: Int
            // With a null source the start value is shifted down by position; the loop writes the
            // start byte before reading source, so a one-byte result never reads the array.
            if (source == null) {
                current += -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = current.toByte()
                if (index == last) {
                    // Masking with 0xff keeps bytes above 127 as chars 128 to 255 instead of
                    // negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                current += -source!![position]
                position++
            }
        }

        // Decodes `length` chars of charTable starting at `offset` with `key` and stores the text in result[0].
        private fun buildString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            // holder.index is the cursor for both passes; it moves only when the reflectively
            // loaded method is invoked with holder as both arguments.
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            lateinit var failure: Throwable
            // First pass: each index below length turns a table char into a long, mixes it, and
            // stores the result in decoded.
            while (true) {
                val index = holder.index
                if (index >= length) {
                    val chars = CharArray(length)
                    holder.index = 0
                    // Second pass: narrows each decoded long to a char and stores the finished
                    // String in result[0] once the cursor reaches length.
                    while (true) {
                        val charIndex = holder.index
                        if (charIndex >= length) {
                            result[0] = String(chars)
                            return
                        }
                        val counter = decodeCounterA + 45
                        decodeCounterB = counter % 128
                        if (counter % 2 == 0) {
                            chars[charIndex] = decoded[charIndex].toInt().toChar()
                            try {
                                val methodCache = ReflectionCache.methodCache
                                // A Method is looked up only when the cache has nothing for its
                                // key; later calls with the same key reuse the stored Method.
                                var increment = methodCache.get(-783778027)
                                if (increment == null) {
                                    increment = (ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777270,
                                            51 - TextUtils.lastIndexOf("", '0', 0),
                                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java)
                                    methodCache.put(-783778027, increment)
                                }
                                (increment as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                failure = e
                                break
                            }
                            throw NullPointerException()
                        }
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val methodCache = ReflectionCache.methodCache
                            var increment = methodCache.get(-783778027)
                            if (increment == null) {
                                increment = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0)
                                        + 55, 52 - Color.red(0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                methodCache.put(-783778027, increment)
                            }
                            (increment as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                    }
                    // Reached only when the second pass broke out after a failure, which carries
                    // the error to the rethrow below.
                    break
                }
                val counter = decodeCounterB + 35
                decodeCounterA = counter % 128
                // offset + index must lie inside charTable.
                val tableChar = charTable[offset + index]
                val charValue = try {
                    val methodCache = ReflectionCache.methodCache
                    var toLong = methodCache.get(-712544348)
                    if (toLong == null) {
                        val owner = ReflectionCache.loadClass(46 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.indexOf("", "", 0, 0) + 4193,
                                TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                        val firstByte: Byte = 0
                        val secondByte: Byte = firstByte
                        toLong = owner.getMethod(decryptString(firstByte, secondByte, secondByte.toInt()),
                                Int::class.javaPrimitiveType)
                        methodCache.put(-712544348, toLong)
                    }
                    (toLong as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                val position = holder.index.toLong()
                val seed = seedValue
                val mixed = try {
                    // The argument order is charValue, position, seedValue, key code, matching the
                    // long, long, long, int parameter list requested below.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = charValue
                    val methodCache = ReflectionCache.methodCache
                    var mix = methodCache.get(-134958389)
                    if (mix == null) {
                        val classIndex = 45 - View.combineMeasuredStates(0, 0)
                        val classKey = -16774673 - Color.rgb(0, 0, 0)
                        val distance = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(classIndex, classKey,
                                (11818 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar()) as Class<*>
                        // The name bytes come from the low two bits of keyOffset; with keyOffset
                        // 61 this gives first 1 and second 0, which makes a one-byte name.
                        val firstByte = (keyOffset and 3).toByte()
                        val secondByte = (firstByte - 1).toByte()
                        val name = decryptString(firstByte, secondByte, secondByte.toInt())
                        val longType = Long::class.javaPrimitiveType
                        mix = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache.put(-134958389, mix)
                    }
                    (mix as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                // decoded[index] keeps the full long; it is narrowed to a char only in the second
                // pass.
                decoded[index] = mixed
                try {
                    val methodCache = ReflectionCache.methodCache
                    var increment = methodCache.get(-783778027)
                    if (increment == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        increment = (ReflectionCache.loadClass(55
                                - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        methodCache.put(-783778027, increment)
                    }
                    (increment as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    failure = e
                    break
                }
            }
            // Every reflective failure ends up here; a wrapped exception such as
            // InvocationTargetException from Method.invoke is unwrapped, and its cause is thrown
            // in its place.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }
    }
}
