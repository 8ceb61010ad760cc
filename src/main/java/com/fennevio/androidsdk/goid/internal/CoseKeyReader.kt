/*
 * Classifies a raw message as a MessageKind. It first tests the bytes as UTF-8 text against three
 * strings built at run time, and only if none match does it decode them as CBOR and inspect a
 * map's entries. Every string the class compares against comes from decodeString, which reads a
 * span of the shared encodedChars table and passes each character through methods found by
 * reflection through ClassResolver, caching those Method objects. The companion state is shared by
 * all instances, and Kotlin runs the companion init before any instance's init calls decodeString.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.Map as CborMap
import java.lang.reflect.Method

class CoseKeyReader {
    /**
     * The first map key's string must equal this value. It is decoded once per instance in init
     * and interned, so every classify call compares against the same text.
     */
    private val expectedValue: String

    init {
        val nanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos is positive on a running device, so compareTo gives 1 and start is
        // 0.
        val start = nanos.compareTo(0L) - 1
        // getTrimmedLength of an empty string is 0, so 54 characters are decoded.
        val length = TextUtils.getTrimmedLength("") + 54
        val seed = (MotionEvent.axisFromString("") + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, seed, out)
        // decodeString returns normally only after filling out[0], so the cast sees a String; an
        // exception inside it propagates out of the constructor.
        expectedValue = (out[0] as String).intern()
    }

    fun classify(bytes: ByteArray): MessageKind {
        try {
            // Decoding as UTF-8 replaces malformed sequences rather than failing, so binary CBOR
            // still yields a string for the text tests below.
            val text = String(bytes, Charsets.UTF_8)
            val firstOut = arrayOfNulls<Any>(1)
            // Color.red(0) and combineMeasuredStates(0, 0) are both 0, so this reads 9 characters
            // starting at index 54 of encodedChars.
            decodeString(
                View.combineMeasuredStates(0, 0) + 54,
                9 - Color.red(0),
                (3142 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                firstOut
            )
            // The tests run in a fixed order, so text that starts with this prefix and also
            // contains the marker is classed FIRST_PREFIX.
            if (text.startsWith((firstOut[0] as String).intern())) {
                // Advances the shared parse counters; the returned kind does not depend on them
                // here.
                val flow = parseFlow + 53
                parseGuard = flow % 128
                return MessageKind.FIRST_PREFIX
            }

            val markerOut = arrayOfNulls<Any>(1)
            decodeString(
                64 - Process.getElapsedCpuTime().compareTo(0L),
                4 - (Process.myPid() shr 22),
                (Color.alpha(0) + 35707).toChar(),
                markerOut
            )
            // Unlike the two prefix tests, the marker may appear anywhere in the text.
            if (text.contains((markerOut[0] as String).intern())) {
                return MessageKind.CONTAINS_MARKER
            }

            val secondOut = arrayOfNulls<Any>(1)
            decodeString(
                67 - TextUtils.indexOf("", "", 0, 0),
                16 - TextUtils.indexOf("", "", 0),
                (5594 - TextUtils.indexOf("", "")).toChar(),
                secondOut
            )
            if (text.startsWith((secondOut[0] as String).intern())) {
                return MessageKind.SECOND_PREFIX
            }

            // Reached only when none of the three text tests matched; decoding errors land in the
            // catch below.
            val decodedItem = CborDecoder.decode(CborDecoder.shared, bytes)
            // Only a top-level CBOR map can carry the keys read below; any other major type is
            // OTHER.
            if (decodedItem.majorType != MajorType.MAP) {
                return MessageKind.OTHER
            }
            val map = decodedItem as CborMap

            val firstKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 83,
                12 - SystemClock.elapsedRealtime().compareTo(0L),
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                firstKeyOut
            )
            val firstKey = (firstKeyOut[0] as String).intern()
            // A key that is missing from the map gives null here.
            val item: DataItem? = map.get(UnicodeString(firstKey))

            val secondKeyOut = arrayOfNulls<Any>(1)
            // MeasureSpec.getMode(0) is 0, so this key's characters start at index 94 of
            // encodedChars.
            decodeString(
                View.MeasureSpec.getMode(0) + 94,
                ExpandableListView.getPackedPositionChild(0L) + 3,
                (12777 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                secondKeyOut
            )
            val secondKey = (secondKeyOut[0] as String).intern()
            val secondItem: DataItem? = map.get(UnicodeString(secondKey))

            val majorType: MajorType?
            if (item != null) {
                val flow = parseFlow + 35
                parseGuard = flow % 128
                if (flow % 2 != 0) {
                    majorType = item.majorType
                } else {
                    majorType = item.majorType
                    val check = 9 / 0
                }
            } else {
                // A missing first key leaves majorType null, which sends control on to the
                // second-key check.
                val flow = parseGuard + 31
                parseFlow = flow % 128
                majorType = null
            }

            // When the first key holds a text string it decides the result alone. Equal to
            // expectedValue gives MATCHING_VALUE, anything else throws with UNEXPECTED_VALUE, and
            // the second key is not consulted.
            if (majorType == MajorType.UNICODE_STRING) {
                if ((item as UnicodeString).string != expectedValue) {
                    throw ReaderException(ReaderError.UNEXPECTED_VALUE.description)
                }
                return MessageKind.MATCHING_VALUE
            }
            // The ?. makes a missing second key count as not a text string, which gives OTHER.
            if (secondItem?.majorType != MajorType.UNICODE_STRING) {
                return MessageKind.OTHER
            }
            // For example, with parseFlow at 0 the sum is 95, which is odd, so ALTERNATE_VALUE is
            // returned.
            val flow = parseFlow + 95
            parseGuard = flow % 128
            if (flow % 2 != 0) {
                return MessageKind.ALTERNATE_VALUE
            }
            throw NullPointerException()
        } catch (e: Exception) {
            // Every Exception from the try block, whether from CBOR decoding, a cast or the
            // reflective decoding, is reported with INVALID_DATA's description, and the original
            // exception is not attached.
            throw ReaderException(ReaderError.INVALID_DATA.description)
        }
    }

    companion object {
        /**
         * decodeName reads this byte table; initNameTable sets it to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * decodeFlow and decodeGuard choose the branch taken in each loop of decodeString. Each
         * loop writes one of them, so one call affects the branches of later calls.
         */
        private var decodeFlow = 0
        private var decodeGuard = 0
        /**
         * These play the same role for classify's branches and are shared by every instance.
         */
        private var parseFlow = 0
        private var parseGuard = 0
        /**
         * Source characters for decodeString; each call reads length characters beginning at its
         * start argument.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the mixing method for every character, together with that
         * character's position and the call's seed.
         */
        private var decodeKey = 0L

        init {
            // Runs before the field resets below; the whole companion init completes before any
            // instance's init uses these tables.
            initNameTable()
            decodeFlow = 0
            decodeGuard = 1
            parseFlow = 0
            parseGuard = 1
            encodedChars = charArrayOf()
            decodeKey = -4644564962462861015L
        }

        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 207
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(count: Int, offsetByte: Byte, baseByte: Byte): String {
            // pos starts just past the four-byte block for offsetByte, and each output byte after
            // the first consumes one source byte.
            var pos = offsetByte * 4 + 4
            val source = nameBytes
            val base = 100 - baseByte
            // Four output bytes follow the first for each count. Every call here passes count 0,
            // so last is 0 and the loop stores one byte and returns a one-character string without
            // reading source.
            val last = count * 4
            val out = ByteArray(last + 1)
            var index: Int
            var value: Int
            // A null table takes a different start value; otherwise the first byte is 100 minus
            // baseByte.
            if (source == null) {
                index = 0
                value = -last + pos++
            } else {
                index = 0
                value = base
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte is widened as unsigned, so values 128 to 255 become the matching
                    // chars rather than negative ones.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = source!![pos]
                // Each later byte is the previous value minus the next table byte, a running
                // difference.
                pos++
                value = -next + value
            }
        }

        // Decodes an obfuscated string from the shared table; helper methods are resolved reflectively and cached.
        private fun decodeString(start: Int, length: Int, seed: Char, out: Array<Any?>) {
            // state.index is the loop counter. No line in either loop advances it except through
            // the reflective call given state, so each loop ends only if that method changes it.
            val state = LoopState()
            // The first pass fills decoded with one mixed value per character; the second pass
            // narrows each value to a char.
            val decoded = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) break
                // With decodeFlow at 0 the sum is 17, which is odd, so the else branch reads
                // encodedChars[start + index]. This branch shifts start left instead of adding.
                val branch = decodeFlow + 17
                decodeGuard = branch % 128
                if (branch % 2 == 0) {
                    val ch = encodedChars[start shl index]
                    val charValue = try {
                        // Method objects are cached under fixed int keys, so class resolution and
                        // getMethod run only on a miss. Both branches share the same keys.
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-712544348)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ClassResolver.resolve(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 46,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 4193,
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeName(zero.toInt(), zero, (zero + 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-712544348, method)
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error instead.
                        throw e.cause ?: e
                    }
                    // Each character's result depends on everything passed to the mixing method:
                    // its value, its position in this call, decodeKey and seed.
                    val position = state.index.toLong()
                    val key = decodeKey
                    val mixed = try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-134958389)
                        if (method == null) {
                            val owner = ClassResolver.resolve(
                                45 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2542,
                                (Color.argb(0, 0, 0, 0) + 11818).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod(
                                decodeName(zero.toInt(), zero, zero),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            cache.put(-134958389, method)
                        }
                        (method as Method).invoke(null, charValue, position, key, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored by loop position rather than source index, so decoded[0] always holds
                    // the first character read.
                    decoded[index] = mixed
                    // Receives state as both of its arguments.
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-783778027)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 55,
                                51 - TextUtils.indexOf("", '0', 0, 0),
                                (Process.myTid() shr 22).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The same three reflective steps as the branch above, but reading the
                    // character at start + index.
                    val ch = encodedChars[start + index]
                    val charValue = try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-712544348)
                        if (method == null) {
                            val owner = ClassResolver.resolve(
                                47 - TextUtils.indexOf("", ""),
                                KeyEvent.normalizeMetaState(0) + 4193,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeName(zero.toInt(), zero, (zero + 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-712544348, method)
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val key = decodeKey
                    val mixed = try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-134958389)
                        if (method == null) {
                            val owner = ClassResolver.resolve(
                                45 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 2543,
                                (11818 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod(
                                decodeName(zero.toInt(), zero, zero),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            cache.put(-134958389, method)
                        }
                        (method as Method).invoke(null, charValue, position, key, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-783778027)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                Color.argb(0, 0, 0, 0) + 54,
                                Drawable.resolveOpacity(0, 0) + 52,
                                (-1 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The second pass turns each decoded long into a char by keeping its low 16 bits.
            val chars = CharArray(length)
            // Resetting the counter to 0 lets the same state object and advance method drive the
            // second pass.
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    // This is the only normal exit: the result is written into the caller's
                    // one-slot array.
                    out[0] = String(chars)
                    return
                }
                // For example, if the first call's first pass left decodeGuard at 17, the sum is
                // 38, which is even, so control skips this block and goes to the assignment after
                // it.
                val branch = decodeGuard + 21
                decodeFlow = branch % 128
                if (branch % 2 != 0) {
                    chars[index] = decoded[index].toInt().toChar()
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-783778027)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                54 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                Drawable.resolveOpacity(0, 0) + 52,
                                Color.alpha(0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Writes the low 16 bits of the decoded value as this position's character before
                // advancing through the cached method.
                chars[index] = decoded[index].toInt().toChar()
                try {
                    val cache = ClassResolver.methodCache
                    var method = cache.get(-783778027)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            53 - TextUtils.indexOf("", '0', 0, 0),
                            52 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(-783778027, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
