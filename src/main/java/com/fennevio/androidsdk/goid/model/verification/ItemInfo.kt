/*
 * ItemInfo is a data holder pairing an identifier with an arbitrary value and a validity flag,
 * with field-by-field equality and hashing. Its toString builds text from three fragments that the
 * companion's decodeInto produces at run time, interleaved with the three properties. decodeInto
 * gets its key numbers and helper methods by reflection through ReflectionCache, caching each
 * Method under a fixed integer key so it is looked up once. All instances share the companion's
 * tables and counters, which every equals, hashCode, toString and decode step updates.
 */
package com.fennevio.androidsdk.goid.model.verification

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.internal.ReaderAuthStatus
import com.fennevio.androidsdk.goid.internal.ReflectionCache
import java.lang.reflect.Method

data class ItemInfo(var identifier: String, var value: Any, var isValid: Boolean) {

    /**
     * Compares identity first, then rejects null or other types, then checks identifier, value and
     * isValid in that order, stopping at the first difference. Each exit also advances counterA or
     * counterB modulo 128, but no comparison result depends on them. For example, from the initial
     * counterA 0, the identity exit sets counterB to 33.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = counterA + 33
            counterB = i % 128
            return true
        }
        if (other == null || other !is ItemInfo) {
            val i = counterB + 51
            counterA = i % 128
            return false
        }
        // The cast cannot fail, because the preceding check has already ruled out null and
        // non-ItemInfo arguments.
        val obj = other as ItemInfo?
        if (!identifier.equals(obj!!.identifier)) {
            val i = counterB + 73
            counterA = i % 128
            return false
        } else if (value != obj.value) {
            val i = counterA + 103
            counterB = i % 128
            return false
        } else if (isValid != obj.isValid) {
            val i = counterB + 103
            counterA = i % 128
            return false
        } else {
            val i = counterB + 1
            counterA = i % 128
            return true
        }
    }

    override fun hashCode(): Int {
        val i = counterB + 99
        counterA = i % 128
        if (i % 2 != 0) {
            val mixed = (identifier.hashCode() - 119) % value.hashCode() + 112
            return isValid.hashCode() * mixed
        }
        return ((identifier.hashCode() * 31 + value.hashCode()) * 31) + isValid.hashCode()
    }

    /**
     * Each fragment comes back in a one-slot array filled by decodeInto, and is interned before it
     * is appended. The arguments are built from platform constants combined with literals.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val firstPart = arrayOfNulls<Any>(1)
        decodeInto(
            (ViewConfiguration.getTapTimeout() shr 16) - 16,
            582799340 + (ViewConfiguration.getScrollBarSize() shr 8),
            Color.argb(0, 0, 0, 0) + 1987501751,
            (PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 54).toShort(),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) - 19).toByte(),
            firstPart
        )
        builder.append((firstPart[0] as String).intern()).append(identifier)
        val secondPart = arrayOfNulls<Any>(1)
        decodeInto(
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 28,
            TextUtils.lastIndexOf("", '0') + 582799360,
            1987501721 - KeyEvent.getModifierMetaStateMask().toByte(),
            (-92 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toShort(),
            (AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 12).toByte(),
            secondPart
        )
        builder.append((secondPart[0] as String).intern()).append(value)
        val thirdPart = arrayOfNulls<Any>(1)
        decodeInto(
            -26 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            582799366 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            1987501722 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            (KeyEvent.getDeadChar(0, 0) - 30).toShort(),
            (66 - android.os.Process.getGidForName("")).toByte(),
            thirdPart
        )
        // The text ends in a literal ')' after isValid, so the output reads as the three decoded
        // prefixes, each followed by its property.
        val s2 = builder.append((thirdPart[0] as String).intern()).append(
            isValid
        ).append(')').toString()
        val i = counterB + 111
        counterA = i % 128
        if (i % 2 != 0) {
            val trap = 36 / 0
        }
        return s2
    }

    companion object {
        /**
         * Every use XORs the key after widening to Long and then narrows to Int or smaller, so
         * only its low 32 bits, or fewer, reach any result.
         */
        private const val XOR_KEY = -0x44773d7fb694ce9eL
        /**
         * stringKey and stringSeed are set only by initStringState. shortTable is never assigned
         * in the shown code, so decodeInto's shortTable branches depend on it being set elsewhere.
         */
        private var stringKey: ByteArray? = null
        private var stringSeed = 0
        private var shortTable: ShortArray? = null
        /**
         * cursorA, cursorB, counterA and counterB are each set only to (value + positive constant)
         * % 128 after their non-negative start. They therefore stay in the range 0..127.
         */
        private var cursorA = 0
        private var cursorB = 0
        private var counterA = 0
        private var counterB = 0
        /**
         * tableOffset, charKey and decodeKey are fixed at class init. decodeInto reads them as key
         * arguments to its reflective calls and as XOR operands.
         */
        private var tableOffset = 0
        private var charKey = 0
        private var decodeKey = 0
        private var byteTable: ByteArray? = null

        /**
         * initStringState runs first so that stringKey is set before decodeString can be reached
         * through decodeInto.
         */
        init {
            initStringState()
            cursorA = 0
            cursorB = 1
            counterA = 0
            counterB = 1
            tableOffset = -1809317514
            charKey = 1231761734
            decodeKey = -1058926352
            byteTable = byteArrayOf()
        }

        /**
         * The JvmStatic annotation exposes this as a static method on ItemInfo for Java callers,
         * and calling it resets stringKey and stringSeed.
         */
        @JvmStatic
        fun initStringState() {
            stringKey = byteArrayOf()
            stringSeed = 31
        }

        // Builds a name from the bytes of stringKey, each one added to the previous value.
        private fun decodeString(shift: Short, pos: Short, len: Int): String {
            val key = stringKey
            // The output has 1 - 2*shift bytes, and the loop stops once index reaches count =
            // -2*shift. For example, shift -1 gives three bytes: seed, then seed plus the next two
            // key bytes, accumulated one at a time.
            var offset = 4 - pos * 3
            val count = 0 - shift * 2
            val seed = len * 4 + 113
            val bytes = ByteArray(1 - shift * 2)
            var index: Int
            var current: Int
            // A null key starts from count + offset, but the loop would then dereference it with
            // !! as soon as more than one byte is needed.
            if (key == null) {
                index = 0
                current = count + offset++
            } else {
                index = 0
                current = seed
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == count) {
                    // The two-argument String(byte[], int) constructor is used, so each byte
                    // becomes one char with the given high byte.
                    return java.lang.String(bytes, 0) as String
                }
                index++
                val b = key!![offset]
                offset++
                current = b + current
            }
        }

        // Decodes an encrypted string and stores it in outbuffer[0].
        private fun decodeInto(lengthKey: Int, startIndex: Int, seed: Int, shift: Short, mask: Byte, outbuffer: Array<Any?>) {
            // status carries index, current, previous and count between the reflective call below
            // and the character loop. It is shared state for this single decode only.
            val status = ReaderAuthStatus()
            val builder = StringBuilder()
            val key = charKey
            // The first length comes from a cached static (int, int) method invoked with lengthKey
            // and charKey. Failures are unwrapped to their cause, so callers see the original
            // exception rather than InvocationTargetException.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthKey
                val cache = ReflectionCache.methodCache
                var method = cache[-1780070977]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 59,
                        TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2588,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    method = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1780070977] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tableFlag = if (length == -1) {
                val step = cursorA + 37
                cursorB = step % 128
                1
            } else {
                0
            }
            if (tableFlag != 0) {
                // Each byte passes through a second reflective int-to-byte method. The result
                // stays in the local table, and byteTable itself is not replaced.
                var table = byteTable
                if (table != null) {
                    val step = cursorA + 75
                    cursorB = step % 128
                    val size = table.size
                    val bytes = ByteArray(size)
                    for (j in 0 until size) {
                        val next = cursorB + 95
                        cursorA = next % 128
                        val b1 = table[j]
                        val decoded = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[1179201484]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 55,
                                    4509 - Color.alpha(0),
                                    (2208 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1179201484] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[j] = decoded
                    }
                    table = bytes
                }
                if (table != null) {
                    val step = cursorA + 49
                    cursorB = step % 128
                    val original = byteTable
                    val offset = tableOffset
                    // The table position comes from the same (int, int) method as the first
                    // length, this time called with startIndex and tableOffset.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = startIndex
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1780070977]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                android.os.Process.getGidForName("") + 60,
                                2588 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            method = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is read from the untransformed byteTable, narrowed to a byte, and
                    // offset by charKey's XOR. A result of 0 or less produces an empty string.
                    length = ((original!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (charKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![startIndex + (tableOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (charKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val step = cursorB + 27
                cursorA = step % 128
                // The walk starts at startIndex + length - 2 plus the table offset and tableFlag,
                // then moves downward one entry per character.
                status.index = startIndex + length - 2 + (tableOffset.toLong() xor XOR_KEY).toInt() + tableFlag
                val secondKey = decodeKey
                // The four-argument helper receives status, seed, decodeKey and the builder. Its
                // result is cast to StringBuilder and receives the first character from
                // status.current.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = secondKey
                    args[1] = seed
                    args[0] = status
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1197814230]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("") + 61,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 165,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1197814230] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(status.current)
                status.previous = status.current
                // This copy only decides hasTable, through its non-null check. The loop below
                // still reads byteTable directly.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val bytes = ByteArray(size)
                    var j = 0
                    while (j < size) {
                        var before = cursorB
                        val next = before + 77
                        cursorA = next % 128
                        if (next % 2 != 0) {
                            bytes[j] = (table[j] + -4933479535541014174L).toInt().toByte()
                            j %= 0
                        } else {
                            bytes[j] = (table[j].toLong() xor XOR_KEY).toInt().toByte()
                            j++
                        }
                        before += 23
                        cursorA = before % 128
                    }
                    table = bytes
                }
                val hasTable = if (table != null) 1 else 0
                status.count = 1
                // Each further character is the previous char code plus ((entry XOR key) + shift,
                // narrowed) XOR mask. For example, previous 'A' (65), an entry that decodes to 3,
                // shift 0 and mask 0 give 68, which is 'D'. The loop runs length - 1 times because
                // the first character was added above.
                while (status.count < length) {
                    val next = cursorB + 121
                    cursorA = next % 128
                    if (hasTable != 0) {
                        val b1 = (byteTable!![status.index--].toLong() xor XOR_KEY).toInt().toByte()
                        status.current = (status.previous.code + ((b1 + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![status.index--].toLong() xor XOR_KEY).toInt().toShort()
                        status.current = (status.previous.code + ((s1 + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(status.current)
                    status.previous = status.current
                    status.count++
                }
            }
            // The finished text goes back through outbuffer[0], because the function has no return
            // value.
            val text = builder.toString()
            val step = cursorA + 75
            cursorB = step % 128
            if (step % 2 == 0) {
                val trap = 95 / 0
                outbuffer[0] = text
                return
            }
            outbuffer[0] = text
        }
    }

}
