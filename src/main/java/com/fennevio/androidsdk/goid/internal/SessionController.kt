/*
 * Holds a few per-instance session references plus static helpers that turn encoded strings back
 * into text and place the result in element 0 of a caller-supplied array. decodeString builds
 * short byte strings from the static table encodedBytes, and these serve as method names that
 * decryptInto and decryptWithKey resolve by reflection. Each resolved Method is cached in
 * MethodCache.methods under a fixed integer key, so class loading happens only on first use. Both
 * decrypt paths also advance the shared counters cursorFirst and cursorSecond modulo 128, and
 * initEncodedData installs the table that decodeString reads.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.lang.reflect.Method

/**
 * The instance fields are declared here, but every method shown lives in the companion and touches
 * only static state.
 */
class SessionController {
    private var boundsOffsets: SessionState? = null
    /**
     * As with the other lateinit fields below, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var eventListener: EventCallbackListener
    private lateinit var preferKeepClearRects: SessionSettings
    private lateinit var createKeyValue: String
    private lateinit var signValue: String

    companion object {
        /**
         * The companion fields are shared by every instance and every call, so each decode sees
         * the byte table, key table and counters that earlier calls left behind.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * cursorFirst and cursorSecond are always stored as some sum modulo 128, so they stay in
         * 0..127; for example, 100 + 47 = 147 is stored as 19.
         */
        private var cursorFirst: Int = 0
        private var cursorSecond: Int = 0
        private var keyMask: Long = 0L
        private var keyChars: CharArray? = null
        private var loadChar: Char = '\u0000'

        /**
         * Passes the list, two fixed integers and the current time truncated to Int to dispatch.
         * It then casts whatever comes back to a map of string collections; the generic part of
         * that cast is unchecked at runtime.
         */
        private fun wrapList(list: ArrayList<String>): Map<String, Collection<String>> {
            return dispatch(
                arrayOf<Any?>(list),
                -11775943,
                11775945,
                System.currentTimeMillis().toInt()
            ) as Map<String, Collection<String>>
        }

        // Builds a short string from the encoded byte table; each further char subtracts the next table byte.
        private fun decodeString(start: Int, count: Int, seed: Byte): String {
            // The first output byte is 116 minus twice the seed, or position minus length when
            // there is no table; each later byte subtracts the next table byte from the previous
            // one.
            var value = 116 - seed * 2
            val table = encodedBytes
            // Every caller passes count 0, which gives length 1; the loop then returns after
            // writing one byte, without ever reading the table.
            val length = 1 - count * 2
            var position = start + 4
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                value = position + -length
            }
            // position is advanced before the write, so the first subtraction reads table[start +
            // 5] rather than table[start + 4].
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has exactly
                    // length characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table!![position]
            }
        }

        // Decodes the given string through reflectively loaded helpers and stores the result in result[0].
        private fun decryptInto(str: String?, key: Int, result: Array<Any?>) {
            // A null str fails at the !! on the next size read, because chars is null.
            val chars = str?.toCharArray()
            // The reader carries the key and the loop index; the same object is passed to each
            // reflective helper, so state can flow between the helpers.
            val reader = CharDecodeState()
            reader.key = key
            val length = chars!!.size
            val decoded = LongArray(length)
            reader.index = 0
            // The loop never increments reader.index itself. It can end only when the reflective
            // call that receives reader moves reader.index up to chars.size.
            while (reader.index < chars.size) {
                val index = reader.index
                // Nothing in this method writes cursorSecond, so this sum has the same parity on
                // every pass. As a result, every character in one call takes the same branch.
                val counter = cursorSecond + 47
                cursorFirst = counter % 128
                if (counter % 2 != 0) {
                    val c = chars[index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = reader
                        args[1] = reader
                        args[0] = c.code
                        // The helper is looked up by a fixed key; on a miss the class is loaded
                        // and the method found by name, then stored under that key so later
                        // characters reuse it.
                        val methods = MethodCache.methods
                        var method = methods[-103802758]
                        if (method == null) {
                            val first = 70 - Color.alpha(0)
                            val distance = PointF.length(0.0f, 0.0f)
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            // The loadClass arguments combine constants with platform calls made
                            // on zero or empty inputs, each folded to a sign of -1, 0 or 1.
                            val cls = MethodCache.loadClass(
                                first,
                                1184 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 51725).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = cls.getMethod(
                                decodeString(start.toInt(), count.toInt(), (count + 5).toByte()),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            methods[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception instead.
                        throw e.cause ?: e
                    }
                    // In this branch the helper's value is masked with AND against keyMask
                    // combined with the constant.
                    decoded[index] = value and (keyMask and 0xf2962187a8b38346UL.toLong())
                    // This second helper takes the reader twice and returns nothing used here; any
                    // effect it has comes through the reader.
                    try {
                        val args = arrayOf<Any?>(reader, reader)
                        val methods = MethodCache.methods
                        var method = methods[1825843104]
                        if (method == null) {
                            val first = 54 - KeyEvent.getDeadChar(0, 0)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = MethodCache.loadClass(
                                first,
                                4092 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = cls.getMethod(
                                decodeString(start.toInt(), count.toInt(), (count.toInt() or 6).toByte()),
                                Any::class.java, Any::class.java
                            )
                            methods[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This branch repeats the lookup with differently built loadClass arguments,
                    // but the cached Method shares the same key, so whichever branch runs first
                    // fills the cache for both.
                    val c = chars[index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = reader
                        args[1] = reader
                        args[0] = c.code
                        val methods = MethodCache.methods
                        var method = methods[-103802758]
                        if (method == null) {
                            val first = 69 - TextUtils.indexOf("", '0', 0, 0)
                            val friction = ViewConfiguration.getScrollFriction()
                            val cls = MethodCache.loadClass(
                                first,
                                1185 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 51727).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = cls.getMethod(
                                decodeString(start.toInt(), count.toInt(), (count + 5).toByte()),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            methods[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Unlike the other branch, this one combines the value with XOR.
                    decoded[index] = value xor (keyMask xor 0xf2962187a8b38346UL.toLong())
                    try {
                        val args = arrayOf<Any?>(reader, reader)
                        val methods = MethodCache.methods
                        var method = methods[1825843104]
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                Color.green(0) + 54,
                                View.resolveSize(0, 0) + 4093,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = cls.getMethod(
                                decodeString(start.toInt(), count.toInt(), (count.toInt() or 6).toByte()),
                                Any::class.java, Any::class.java
                            )
                            methods[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only cursorFirst is written here, so the branch test at the top of the loop is
                // unchanged for the next character.
                val nextCounter = cursorSecond + 31
                cursorFirst = nextCounter % 128
            }
            // The second pass converts each Long to a char by keeping its low 16 bits through
            // toInt then toChar.
            val output = CharArray(length)
            // reader.index is reset so the helper can step through the array a second time, again
            // advancing the index through reader.
            reader.index = 0
            while (reader.index < chars.size) {
                val index = reader.index
                val counter = cursorSecond + 9
                cursorFirst = counter % 128
                output[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(reader, reader)
                    val methods = MethodCache.methods
                    var method = methods[1825843104]
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = MethodCache.loadClass(
                            55 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            4093 - TextUtils.indexOf("", "", 0),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        method = cls.getMethod(
                            decodeString(start.toInt(), count.toInt(), (count.toInt() or 6).toByte()),
                            Any::class.java, Any::class.java
                        )
                        methods[1825843104] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through the array because the method has no return value.
            result[0] = String(output)
        }

        // Decodes a string of character pairs against the key table and stores the result in result[0].
        @JvmStatic
        private fun decryptWithKey(offset: Byte, length: Int, str: String?, result: Array<Any?>) {
            val source: CharArray?
            if (str != null) {
                // The parity of cursorFirst + 57 decides between the two paths below.
                val counter = cursorFirst + 57
                cursorSecond = counter % 128
                if (counter % 2 == 0) {
                    str.toCharArray()
                    throw NullPointerException()
                }
                source = str.toCharArray()
            } else {
                source = null
            }
            // The state holds the current pair's characters, index and the row and column values
            // that the reflective helpers and the branches below read.
            val state = PairDecodeState()
            var keyTable = keyChars
            // When keyChars is null, no translation happens and keyTable stays null; the !! reads
            // below then throw, except on the equal-pair path, which never reads the table.
            if (keyTable != null) {
                val tableSize = keyTable.size
                val translated = CharArray(tableSize)
                var position = 0
                // Each key character is passed through the helper cached under -594870155,
                // producing a translated copy; keyChars itself is left unchanged.
                while (position < tableSize) {
                    val c = keyTable[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val methods = MethodCache.methods
                        var method = methods[-594870155]
                        if (method == null) {
                            val first = 46 - ExpandableListView.getPackedPositionType(0L)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cls = MethodCache.loadClass(
                                first,
                                2646 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (7336 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = cls.getMethod(
                                decodeString(start.toInt(), count.toInt(), count),
                                Int::class.javaPrimitiveType
                            )
                            methods[-594870155] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    translated[position] = charValue
                    position++
                    val counter = cursorSecond + 61
                    cursorFirst = counter % 128
                }
                // From here on, lookups use the translated copy instead of keyChars.
                keyTable = translated
            }
            // loadChar goes through the same helper and the result becomes the row width of the
            // key table, so a table position is row * width + column.
            val keyChar = loadChar
            val tableWidth = try {
                val args = arrayOf<Any?>(keyChar.code)
                val methods = MethodCache.methods
                var method = methods[-594870155]
                if (method == null) {
                    val cls = MethodCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
                        ImageFormat.getBitsPerPixel(0) + 2648,
                        (TextUtils.getOffsetBefore("", 0) + 7335).toChar()
                    ) as Class<*>
                    val start: Byte = -1
                    val count = (start + 1).toByte()
                    method = cls.getMethod(
                        decodeString(start.toInt(), count.toInt(), count),
                        Int::class.javaPrimitiveType
                    )
                    methods[-594870155] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // output is sized by the length argument, not by str, so str must have at least length
            // characters.
            val output = CharArray(length)
            val pairLength: Int
            // With an odd length, the last character is handled on its own and only the leading
            // even count goes through pair processing.
            if (length % 2 != 0) {
                val counter = cursorSecond + 77
                cursorFirst = counter % 128
                if (counter % 2 != 0) {
                    pairLength = length + 111
                    output[pairLength] = (source!![pairLength].code shr offset.toInt()).toChar()
                } else {
                    // For example, length 7 gives pairLength 6: output[6] becomes source[6] minus
                    // offset, and the pairs are (0,1), (2,3) and (4,5).
                    pairLength = length - 1
                    output[pairLength] = (source!![pairLength].code - offset).toChar()
                }
            } else {
                // An even length is processed entirely as pairs.
                pairLength = length
            }
            // Lengths of 0 or 1 skip pair processing, leaving only the single-character step and
            // the final XOR.
            if (pairLength > 1) {
                state.index = 0
                while (true) {
                    // state.index advances by two each pass, so the loop stops after the last
                    // complete pair.
                    var index = state.index
                    if (index >= pairLength) {
                        break
                    }
                    val first = source!![index]
                    state.first = first
                    val second = source[index + 1]
                    state.second = second
                    // Two equal characters are not looked up in the table; each simply has offset
                    // subtracted.
                    if (first == second) {
                        val counter = cursorFirst + 105
                        cursorSecond = counter % 128
                        output[index] = (first.code - offset).toChar()
                        index++
                        output[index] = (second.code - offset).toChar()
                    } else {
                        // The helper takes the state and the table width in interleaved positions;
                        // its Int result is compared with state.secondColumn, which it may have
                        // just set through the state.
                        val lookupColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = tableWidth.code
                            args[10] = state
                            args[9] = state
                            args[8] = tableWidth.code
                            args[7] = state
                            args[6] = state
                            args[5] = tableWidth.code
                            args[4] = state
                            args[3] = state
                            args[2] = tableWidth.code
                            args[1] = state
                            args[0] = state
                            val methods = MethodCache.methods
                            var method = methods[1517971166]
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    46 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    2647 - TextUtils.getOffsetBefore("", 0),
                                    (7334 - TextUtils.indexOf("", '0')).toChar()
                                ) as Class<*>
                                val start: Byte = -1
                                val count = (start + 1).toByte()
                                val name = decodeString(start.toInt(), count.toInt(), (count + 1).toByte())
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = cls.getMethod(name, *types)
                                methods[1517971166] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the two characters share a column, a second helper supplies the
                        // table position for the first output character.
                        if (lookupColumn == secondColumn) {
                            val counter = cursorFirst + 119
                            cursorSecond = counter % 128
                            val lookupPosition = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = tableWidth.code
                                args[8] = state
                                args[7] = tableWidth.code
                                args[6] = tableWidth.code
                                args[5] = state
                                args[4] = state
                                args[3] = tableWidth.code
                                args[2] = tableWidth.code
                                args[1] = state
                                args[0] = state
                                val methods = MethodCache.methods
                                var method = methods[342663886]
                                if (method == null) {
                                    val first = 51 - TextUtils.lastIndexOf("", '0')
                                    val second = ViewConfiguration.getMinimumFlingVelocity() shr 16
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = MethodCache.loadClass(
                                        first,
                                        second,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2950).toChar()
                                    ) as Class<*>
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = cls.getMethod("", *types)
                                    methods[342663886] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Position is row times width plus column; for example, with width 5,
                            // row 2 and column 3 the index is 13.
                            val secondPosition = state.secondRow * tableWidth.code + state.secondColumn
                            val pairIndex = state.index
                            output[pairIndex] = keyTable!![lookupPosition]
                            output[pairIndex + 1] = keyTable[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When the rows match, both columns are passed through a_2.D with the
                            // width, and each output character is read from its own row at the new
                            // column.
                            if (firstRow == secondRow) {
                                val shiftedFirst = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    state.firstColumn, tableWidth.code, 1, tableWidth.code
                                )
                                // The new columns are written back into the state as well as used
                                // for the lookup.
                                state.firstColumn = shiftedFirst
                                val shiftedSecond = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    secondColumn, tableWidth.code, 1, tableWidth.code
                                )
                                state.secondColumn = shiftedSecond
                                val pairIndex = state.index
                                output[pairIndex] = keyTable!![firstRow * tableWidth.code + shiftedFirst]
                                output[pairIndex + 1] = keyTable[secondRow * tableWidth.code + shiftedSecond]
                                val counter = cursorSecond + 41
                                cursorFirst = counter % 128
                            } else {
                                // Otherwise the columns are exchanged: the first output takes the
                                // first row with the second column, and the second output takes
                                // the second row with the first column.
                                val secondPosition = secondRow * tableWidth.code + state.firstColumn
                                val pairIndex = state.index
                                output[pairIndex] = keyTable!![firstRow * tableWidth.code + secondColumn]
                                output[pairIndex + 1] = keyTable[secondPosition]
                            }
                        }
                    }
                    // This step runs for every pair kind, which keeps index even and aligned with
                    // pairs.
                    state.index += 2
                }
            }
            // Every position, including the separately handled last character and the equal pairs,
            // is XORed with the same constant.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            // As in decryptInto, the text is handed back in result[0].
            result[0] = String(output)
        }

        @JvmStatic
        fun initEncodedData() {
            encodedBytes = byteArrayOf()
            encodedOffset = 190
        }
    }

}
