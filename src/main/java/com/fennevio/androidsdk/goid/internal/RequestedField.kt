/*
 * Holds one requested data-element path and its retain flag, both filled from JSON through Gson's
 * @SerializedName keys "path" and "intent_to_retain". Each read of either value also advances the
 * counters stateIndex and stateSeed, which live in the companion and are shared by every instance.
 * pathList does not read the field directly; it goes through dispatchPath to readPath. toString
 * builds its text around two strings from decodeString, which runs a pair-wise character
 * substitution over cipherAlphabet using methods looked up by reflection through RuntimeClasses
 * and decodeName. The companion's init runs initializeFields before any of this, so nameBytes is
 * already set when decodeName reads it.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class RequestedField {
    @SerializedName("path")
    private lateinit var path: List<String>

    @SerializedName("intent_to_retain")
    private var intentToRetain: Boolean = false

    @Suppress("UNCHECKED_CAST")
    val pathList: List<String>
        get() {
            // dispatchPath ignores the key, check and identity arguments, so this call resolves to
            // readPath returning the path list.
            return dispatchPath(arrayOf<Any?>(this), 1555817933, -1555817933, System.identityHashCode(this)) as List<String>
        }

    val intentToRetainFlag: Boolean
        get() {
            // Each read advances the shared counters. From stateIndex 0, i is 51, so stateSeed
            // becomes 51 and stateIndex becomes (51 + 79) % 128 = 2. The returned value is the
            // field itself and does not depend on the counters.
            val i = stateIndex + 51
            val i1 = i % 128
            stateSeed = i1
            val i2 = i % 2
            val retain = intentToRetain
            val i3 = i1 + 79
            stateIndex = i3 % 128
            val i4 = i3 % 2
            return retain
        }

    /**
     * Equality looks only at path and ignores intentToRetain, so two fields with the same path but
     * different retain flags compare equal; this matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        var seed = stateSeed
        val i = seed + 25
        stateIndex = i % 128
        if (i % 2 != 0) {
            val i1 = 35 / 0
            if (this === other) {
                seed += 117
                stateIndex = seed % 128
                val i2 = seed % 2
                return true
            }
        } else if (this === other) {
            seed += 117
            stateIndex = seed % 128
            val i1 = seed % 2
            return true
        }
        // Any other type, including null, returns false here before path is read.
        if (other !is RequestedField) {
            seed += 113
            stateIndex = seed % 128
            val i1 = seed % 2
            return false
        }
        // List equality compares element by element and in order, so the same segments in a
        // different order make a different field.
        if (path != other.path) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses only path, which matches equals; it throws if the lateinit path was never set.
        return path.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // b is the shift byte and i the output length that decodeString takes; both are computed
        // from platform calls rather than written as constants.
        val b = (90 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
        val i = 11 - (Process.myTid() shr 22)
        val os = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes its String into os[0], which is why a one-slot
        // array is passed in and read back.
        decodeString("", b, i, os)
        val stringBuilder1 = stringBuilder.append((os[0] as String).intern()).append(this.path)
        val b1 = (70 - ImageFormat.getBitsPerPixel(0)).toByte()
        val i1 = TextUtils.indexOf("", '0', 0, 0) + 18
        val os1 = arrayOfNulls<Any>(1)
        decodeString("", b1, i1, os1)
        // The result is the first decoded text, then path, the second decoded text, intentToRetain
        // and a closing parenthesis.
        val s = stringBuilder1.append((os1[0] as String).intern()).append(this.intentToRetain).append(')').toString()
        val i2 = stateSeed + 7
        stateIndex = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        /**
         * Holds the bytes that decodeName adds up; initializeFields sets it to an empty array.
         */
        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        private var decoderStateIndex: Int = 0

        private var decoderStateSeed: Int = 1

        /**
         * stateIndex and stateSeed are shared by all instances and rewritten with % 128 on reads
         * of pathList and intentToRetainFlag and in equals and toString, so they stay within
         * 0..127.
         */
        private var stateIndex: Int = 0

        private var stateSeed: Int = 1

        /**
         * decodeString maps each character of this alphabet through a reflective call before using
         * it, and the row width of the grid comes from cipherKey.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()

        private var cipherKey: Char = '\u995e'

        init {
            // Runs once, when the companion is first used, before any decodeName call can read
            // nameBytes.
            initializeFields()
        }

        @JvmStatic
        fun dispatchPath(args: Array<Any?>, key: Int, check: Int, identity: Int): Any? {
            return readPath(args)
        }

        private fun readPath(args: Array<Any?>): Any? {
            val field = args[0] as RequestedField
            val i = stateSeed + 63
            var i1 = i % 128
            stateIndex = i1
            val i2 = i % 2
            // The path is read before the parity check, so an unset path throws here first.
            val path = field.path
            if (i2 != 0) {
                throw NullPointerException()
            }
            i1 += 99
            stateSeed = i1 % 128
            if (i1 % 2 == 0) {
                val i3 = 43 / 0
            }
            return path
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(s: Short, b: Byte, s1: Short): String {
            // The output is b * 2 + 1 bytes long. The first byte is 116 - s1 * 2, and each later
            // byte adds the next nameBytes entry, starting at index s * 4 + 4, to a running sum
            // truncated to a byte. Every caller here passes b = 0, so the loop stores one byte and
            // returns without touching nameBytes, and only s1 affects the result.
            val i = b * 2
            var i1 = 116 - s1 * 2
            var i2 = s * 4 + 4
            val bs = nameBytes
            val bs1 = ByteArray(i + 1)
            var i3: Int
            if (bs == null) {
                i2++
                i3 = 0
                i1 = i + i1
            } else {
                i3 = 0
            }
            while (true) {
                bs1[i3] = i1.toByte()
                if (i3 == i) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b1 = bs!![i2]
                i3++
                i2++
                i1 = b1 + i1
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(s: String?, b: Byte, i: Int, out: Array<Any?>) {
            val cs: CharArray?
            if (s != null) {
                val i1 = decoderStateIndex + 67
                decoderStateSeed = i1 % 128
                if (i1 % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                cs = s.toCharArray()
            } else {
                cs = null
            }
            // code holds the scan position and the current character pair, plus the row and column
            // fields that the branches below read.
            val code = PairCipherState()
            var cs1 = cipherAlphabet
            if (cs1 != null) {
                val i1 = decoderStateIndex + 53
                decoderStateSeed = i1 % 128
                val i2 = i1 % 2
                // Builds a transformed copy of the alphabet, one char at a time, through a static
                // method that takes one int. Afterwards cs1 points at the copy and cipherAlphabet
                // itself is left unchanged.
                val length = cs1.size
                val cs2 = CharArray(length)
                var i3 = 0
                while (i3 < length) {
                    val i4 = decoderStateSeed + 117
                    decoderStateIndex = i4 % 128
                    if (i4 % 2 != 0) {
                        val c = cs1[i3]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            val methodCache = RuntimeClasses.methodCache
                            // The Method is cached under a fixed key, so the class load and the
                            // decodeName lookup happen only on the first miss.
                            var method: Any? = methodCache.get(-594870155)
                            if (method == null) {
                                val cls = RuntimeClasses.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 47,
                                    2647 - TextUtils.indexOf("", "", 0),
                                    (7335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = cls.getMethod(decodeName(b1.toShort(), b2, b2.toShort()), Int::class.javaPrimitiveType)
                                methodCache.put(-594870155, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions in InvocationTargetException;
                            // rethrowing its cause passes on the called method's own exception.
                            throw e.cause ?: e
                        }
                        cs2[i3] = charValue
                        i3 %= 0
                        continue
                    }
                    val c = cs1[i3]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val methodCache = RuntimeClasses.methodCache
                        var method: Any? = methodCache.get(-594870155)
                        if (method == null) {
                            val i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 47
                            val i6 = Color.green(0) + 2647
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = RuntimeClasses.loadClass(
                                i5,
                                i6,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7334).toChar()
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = cls.getMethod(decodeName(b1.toShort(), b2, b2.toShort()), Int::class.javaPrimitiveType)
                            methodCache.put(-594870155, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[i3] = charValue
                    i3++
                }
                cs1 = cs2
            }
            // The key char goes through the same one-int method. Its code then serves as the row
            // width of the alphabet grid, so the code below computes indexes as row * width +
            // column.
            val key = cipherKey
            val charValue: Char = try {
                val args = arrayOf<Any?>(key.code)
                val methodCache = RuntimeClasses.methodCache
                var method: Any? = methodCache.get(-594870155)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = RuntimeClasses.loadClass(
                        46 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        2647 - TextUtils.getOffsetBefore("", 0),
                        (7335 - View.getDefaultSize(0, 0)).toChar()
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = cls.getMethod(decodeName(b1.toShort(), b2, b2.toShort()), Int::class.javaPrimitiveType)
                    methodCache.put(-594870155, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When the length i is odd, the last char has no partner: it is only shifted down by
            // b, and the pair loop stops at i - 1. For example, i = 17 sets cs2[16] = cs[16] - b,
            // and the pairs cover 0..15.
            val cs2 = CharArray(i)
            val i1: Int
            if (i % 2 != 0) {
                i1 = i - 1
                cs2[i1] = (cs!![i1].code - b).toChar()
            } else {
                i1 = i
            }
            // Pairs are processed only when at least two characters exist; a length of 0 or 1 goes
            // straight to the final pass.
            if (i1 > 1) {
                code.position = 0
                while (true) {
                    val position = code.position
                    if (position >= i1) {
                        break
                    }
                    val c = cs!![position]
                    code.firstChar = c
                    val c1 = cs[position + 1]
                    code.secondChar = c1
                    // A pair of identical characters skips the grid lookup; each is just shifted
                    // down by b.
                    if (c == c1) {
                        cs2[position] = (c.code - b).toChar()
                        cs2[position + 1] = (c1.code - b).toChar()
                    } else {
                        val methodCache = RuntimeClasses.methodCache
                        // This reflective call takes code and the width, and returns an int that
                        // is compared with code.firstColumn to choose the case below.
                        val intValue: Int = try {
                            val args = arrayOf<Any?>(
                                code, code, charValue.code, code, code, charValue.code, code,
                                code, charValue.code, code, code, charValue.code, code
                            )
                            var method: Any? = methodCache.get(1517971166)
                            if (method == null) {
                                val cls = RuntimeClasses.loadClass(
                                    46 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    2647 - TextUtils.indexOf("", "", 0),
                                    (View.resolveSizeAndState(0, 0, 0) + 7335).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val name = decodeName(b1.toShort(), b2, (b2 + 1).toByte().toShort())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(
                                    name, objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                methodCache.put(1517971166, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val sign = code.firstColumn
                        // In this case the first output char comes from a second reflective index
                        // lookup, and the second from secondRow at firstColumn.
                        if (intValue == sign) {
                            val intValue1: Int = try {
                                val args = arrayOf<Any?>(
                                    code, code, charValue.code, charValue.code, code, code,
                                    charValue.code, charValue.code, code, charValue.code, code
                                )
                                var method: Any? = methodCache.get(342663886)
                                if (method == null) {
                                    val i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 53
                                    val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val cls = RuntimeClasses.loadClass(
                                        i2,
                                        packedPositionGroup,
                                        ((if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 2951).toChar()
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = cls.getMethod(
                                        "", objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    methodCache.put(342663886, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i2 = code.secondRow * charValue.code + code.firstColumn
                            val position1 = code.position
                            cs2[position1] = cs1!![intValue1]
                            cs2[position1 + 1] = cs1[i2]
                            val i3 = decoderStateSeed + 93
                            decoderStateIndex = i3 % 128
                            val i4 = i3 % 2
                        } else {
                            val firstRow = code.firstRow
                            val secondRow = code.secondRow
                            // Same-row case: both columns are replaced by a_2.D results computed
                            // with the width and stored back into code, and each char is read from
                            // its own row at its new column.
                            if (firstRow == secondRow) {
                                val i3 = a_2.D(code.secondColumn, charValue.code, 1, charValue.code)
                                code.secondColumn = i3
                                val i4 = a_2.D(sign, charValue.code, 1, charValue.code)
                                code.firstColumn = i4
                                val position1 = code.position
                                cs2[position1] = cs1!![firstRow * charValue.code + i3]
                                cs2[position1 + 1] = cs1[secondRow * charValue.code + i4]
                            } else {
                                // Different rows and no match: the first char is taken at firstRow
                                // and firstColumn, the second at secondRow and secondColumn.
                                val i3 = secondRow * charValue.code + code.secondColumn
                                val position1 = code.position
                                cs2[position1] = cs1!![firstRow * charValue.code + sign]
                                cs2[position1 + 1] = cs1[i3]
                            }
                        }
                    }
                    // Moving on by two makes each iteration consume exactly one pair.
                    code.position += 2
                }
            }
            // The final pass XORs the output chars with a constant chosen by the counter's parity;
            // on the odd branch the index jumps by 7 instead of 1.
            var i2 = 0
            while (i2 < i) {
                val i3 = decoderStateSeed + 37
                decoderStateIndex = i3 % 128
                if (i3 % 2 != 0) {
                    cs2[i2] = (cs2[i2].code xor 0x629b).toChar()
                    i2 += 7
                    continue
                }
                cs2[i2] = (cs2[i2].code xor 0x359a).toChar()
                i2++
            }
            // The result goes into out[0] because the function itself returns Unit.
            out[0] = String(cs2)
        }

        @JvmStatic
        fun initializeFields() {
            nameBytes = byteArrayOf()
            nameSeed = 201
        }
    }
}
