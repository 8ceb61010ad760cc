/*
 * Wraps an AlgList that Gson reads from the JSON key "mso_mdoc", and delegates equality and
 * hashing to it. toString gets a prefix from the companion's decrypt and appends the nested
 * AlgList's text and a closing parenthesis. decrypt first maps every stored encoded char through a
 * reflected helper and takes a slice of the result. If a flag string is given, it then rewrites
 * each position through one of two reflected helpers, chained to the previous output char. After
 * that come an optional rotation, an optional reversal and an optional subtraction of a shift.
 * Helpers are resolved through ReflectionRegistry and cached in its methodCache, and the companion
 * counters are statics shared by all instances.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class MsoMdocHolder {
    /**
     * Gson fills this nested AlgList from "mso_mdoc". It starts as null, and hashCode maps null to
     * 0.
     */
    @SerializedName("mso_mdoc")
    @NotNull
    private var identifier: AlgList? = null

    /**
     * Two holders are equal when they are the same object or when AlgList.equals accepts their
     * values, and that in turn compares the alg lists. Anything of another type is unequal.
     */
    override fun equals(@Nullable other: Any?): Boolean {
        if (this === other) {
            val toggle = objectSeed + 83
            objectCounter = toggle % 128
            if (toggle % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is MsoMdocHolder) {
            return false
        }
        val provider: MsoMdocHolder = other
        if (this.identifier != provider.identifier) {
            val toggle = objectCounter + 41
            objectSeed = toggle % 128
            val parity = toggle % 2
            return false
        }
        return true
    }

    /**
     * Delegates to AlgList.hashCode, which matches the field that equals compares.
     */
    override fun hashCode(): Int {
        return this.identifier?.hashCode() ?: 0
    }

    /**
     * Builds a prefix through decrypt, which returns it in slot 0 of a one-element array, then
     * appends the nested AlgList's own text and a closing parenthesis.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        val keys = intArrayOf()
        val objArr = arrayOfNulls<Any>(1)
        decrypt(keys, false, "", objArr)
        val toString = stringBuilder.append((objArr[0] as String).intern())
            .append(this.identifier)
            .append(')')
            .toString()
        val toggle = objectCounter + 101
        objectSeed = toggle % 128
        val parity = toggle % 2
        return toString
    }

    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey: Int = 0
        /**
         * These counters are shared by all instances and change on most calls, so concurrent use
         * interleaves their values.
         */
        private var decryptCounter: Int
        private var decryptSeed: Int
        private var objectCounter: Int
        private var objectSeed: Int
        /**
         * Holds the source characters that decrypt maps and then slices. It is assigned only in
         * init.
         */
        private var encodedChars: CharArray?

        init {
            // initCipher runs first, so the name table exists before any helper lookup reads its
            // size or bytes.
            initCipher()
            decryptCounter = 0
            decryptSeed = 1
            objectCounter = 0
            objectSeed = 1
            encodedChars = charArrayOf()
        }

        // Builds a reflective method name from the byte table.
        private fun methodName(lengthKey: Byte, seed: Short, offsetKey: Int): String {
            // With lengthKey 0, scaled and endIndex are 0 and the result holds one byte, seed +
            // 107, returned on the first pass. With lengthKey -1 the result would hold 5 bytes,
            // each after the first subtracting the next table byte.
            val scaled = lengthKey * 4
            var readIndex = 4 - offsetKey * 4
            val source = methodNameBytes
            var current = seed + 107
            val result = ByteArray(1 - scaled)
            val endIndex = 0 - scaled
            var writeIndex: Int
            if (source == null) {
                writeIndex = 0
                readIndex++
                current = endIndex + -current
            } else {
                writeIndex = 0
            }
            while (true) {
                result[writeIndex] = current.toByte()
                if (writeIndex == endIndex) {
                    // With hibyte 0, this String constructor maps each byte b to the char b &
                    // 0xFF.
                    return java.lang.String(result, 0).toString()
                }
                writeIndex++
                val delta = source!![readIndex]
                readIndex++
                current += -delta
            }
        }

        // Decodes the characters selected by keys into decryptedString[0].
        @JvmStatic
        private fun decrypt(keys: IntArray, hasPadding: Boolean, str: String?, decryptedString: Array<Any?>) {
            // The flag string becomes one byte per char under ISO-8859-1, with chars above 0xFF
            // replaced by '?'. A null str leaves flags null and skips the per-position step.
            var flagSource: Any? = str
            val entryToggle = decryptSeed + 125
            decryptCounter = entryToggle % 128
            if (entryToggle % 2 != 0) {
                val trap = 0 / 0
                if (str != null) {
                    flagSource = str.toByteArray(Charsets.ISO_8859_1)
                }
            } else if (str != null) {
                flagSource = str.toByteArray(Charsets.ISO_8859_1)
            }
            val flags = flagSource as ByteArray?
            val database = DocumentDatabase()
            // keys holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var chars = encodedChars
            // Every encoded char, not just the chosen slice, passes through a reflected one-int
            // helper before slicing.
            if (chars != null) {
                val count = chars.size
                val mapped = CharArray(count)
                for (index in 0 until count) {
                    val encoded = chars[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        val cache = ReflectionRegistry.methodCache
                        // The helper is resolved once and reused from methodCache under this fixed
                        // key. Later chars and calls skip getMethod.
                        var method = cache.get(1682279717)
                        if (method == null) {
                            val classKey = 52 - View.resolveSizeAndState(0, 0, 0)
                            val classId = 950 - View.combineMeasuredStates(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionRegistry.resolveClass(
                                classKey, classId,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 51628).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = owner.getMethod(
                                methodName(zero, same.toShort(), same.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(1682279717, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps InvocationTargetException so that the helper's own
                        // exception reaches the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                chars = mapped
            }
            var buffer = CharArray(length)
            // Copies length chars from start. If start + length goes past the mapped array, this
            // throws IndexOutOfBoundsException.
            System.arraycopy(chars, start, buffer, 0, length)
            if (flags != null) {
                val output = CharArray(length)
                database.index = 0
                // previous begins as the null char and afterwards holds the last output char,
                // which links each position to the one before it.
                var previous = '\u0000'
                while (true) {
                    val position = database.index
                    if (position >= length) {
                        buffer = output
                        break
                    }
                    // A flag byte of exactly 1 sends the position through one two-int helper, and
                    // any other value uses the second helper. flags must have at least length
                    // bytes.
                    if (flags[position].toInt() == 1) {
                        val toggle = decryptSeed + 3
                        decryptCounter = toggle % 128
                        val parity = toggle % 2
                        val current = buffer[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionRegistry.methodCache
                            var method = cache.get(279516471)
                            if (method == null) {
                                val volume = AudioTrack.getMinVolume()
                                val classKey = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 46
                                val classId = 3727 - Color.green(0)
                                val timeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionRegistry.resolveClass(
                                    classKey, classId,
                                    (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameKey = (zero + 3).toByte()
                                val name = methodName(zero, nameKey.toShort(), (nameKey - 3).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod(name, *types)
                                cache.put(279516471, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = charValue
                    } else {
                        val current = buffer[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionRegistry.methodCache
                            var method = cache.get(-1296087790)
                            if (method == null) {
                                val owner = ReflectionRegistry.resolveClass(
                                    45 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3451,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 64855).toChar()
                                ) as Class<*>
                                // The name argument depends on the table's size, so
                                // methodNameBytes must be non-null here, which initCipher ensures.
                                val nameKey = methodNameBytes!!.size.toByte()
                                val name = methodName(0, nameKey.toShort(), (nameKey - 4).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod(name, *types)
                                cache.put(-1296087790, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        output[position] = charValue
                    }
                    // previous is read before the call below, which receives database twice.
                    // Nothing else in this loop advances database.index, so the loop ends only
                    // when that call moves the index to length or beyond.
                    previous = output[database.index]
                    try {
                        val args = arrayOf<Any?>(database, database)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-55787313)
                        if (method == null) {
                            val classKey = TextUtils.lastIndexOf("", '0', 0) + 51
                            val volume = AudioTrack.getMinVolume()
                            method = (ReflectionRegistry.resolveClass(
                                classKey,
                                526 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1),
                                Color.red(0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-55787313, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var cursor: Int
            // Rotation moves the first rotation chars to the end; with length 5 and rotation 2,
            // abcde becomes cdeab. rotation must not exceed length.
            if (rotation > 0) {
                val toggle = decryptSeed + 119
                decryptCounter = toggle % 128
                val parity = toggle % 2
                val rotated = CharArray(length)
                cursor = 0
                System.arraycopy(buffer, 0, rotated, 0, length)
                val split = length - rotation
                System.arraycopy(rotated, 0, buffer, split, rotation)
                System.arraycopy(rotated, rotation, buffer, 0, split)
            } else {
                cursor = 0
            }
            // hasPadding reverses the buffer, so reversed[i] takes buffer[length - i - 1] and
            // cdeab becomes baedc.
            if (hasPadding) {
                val reversed = CharArray(length)
                while (true) {
                    database.index = cursor
                    cursor = database.index
                    if (cursor >= length) {
                        break
                    }
                    val toggle = decryptSeed + 93
                    decryptCounter = toggle % 128
                    if (toggle % 2 != 0) {
                        reversed[cursor] = buffer[length shr cursor]
                        continue
                    }
                    reversed[cursor] = buffer[length - cursor - 1]
                    cursor++
                }
                buffer = reversed
            }
            // keys[2] is subtracted from each char, and Char minus Int wraps within 16 bits; with
            // shift 3, 'd' (100) becomes 'a' (97).
            if (shift > 0) {
                val toggle = decryptCounter + 61
                decryptSeed = toggle % 128
                val parity = toggle % 2
                var position = 0
                while (true) {
                    database.index = position
                    position = database.index
                    if (position >= length) {
                        break
                    }
                    val step = decryptSeed + 91
                    decryptCounter = step % 128
                    val stepParity = step % 2
                    buffer[position] -= keys[2]
                    position++
                }
            }
            // The result leaves through the caller's one-slot array.
            decryptedString[0] = String(buffer)
        }

        /**
         * Assigns the name table that methodName reads. init calls this before any lookup.
         */
        @JvmStatic
        fun initCipher() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 155
        }
    }
}
