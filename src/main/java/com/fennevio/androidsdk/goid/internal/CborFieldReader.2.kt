/*
 * Reads typed fields out of a CBOR map, where each accessor looks up one key from CborFieldKeys,
 * checks the item's CBOR type, and either returns the converted value or throws CborFieldException
 * carrying a CborFieldError display name. Some lookups go through the static dispatch, which picks
 * its result from the sum of two integer arguments. Expected strings for the checks are rebuilt at
 * call time by decrypt, which maps a character table through methods found by reflection and
 * cached in ReflectionCache. decodeName produces those method names from the companion's shared
 * nameBytes state, which initNameTable sets once when the companion loads.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger
import java.lang.reflect.Method
import co.nstant.`in`.cbor.model.Array as CborArray

/**
 * Wraps one decoded CBOR map; every accessor reads it directly and none of them changes it.
 */
class CborFieldReader(private val dataItems: Map) {

    @Throws(CborFieldException::class)
    fun matchValue(): TextOrBytes {
        // The key is looked up again in each branch. A missing key yields a null majorType, which
        // fails both type tests and ends in the INVALID_MATCH_VALUE throw.
        if (this.dataItems.get(CborFieldKeys.matchKey())?.majorType == MajorType.UNICODE_STRING) {
            val item = this.dataItems.get(CborFieldKeys.matchKey())
            // Text goes in the second constructor slot with null first, while byte strings use the
            // one-argument constructor below.
            return TextOrBytes(null, (item as? UnicodeString).toString())
        } else if (this.dataItems.get(CborFieldKeys.matchKey())?.majorType != MajorType.BYTE_STRING) {
            throw CborFieldException(CborFieldError.INVALID_MATCH_VALUE.getDisplayName())
        } else {
            val bytesItem = this.dataItems.get(CborFieldKeys.matchKey())
            return TextOrBytes(bytesItem as? ByteString)
        }
    }

    companion object {
        /**
         * Source bytes for decodeName; its loop subtracts successive entries from a running value.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Character table that decrypt maps through a reflected method before it indexes into it.
         */
        private var encryptedChars: CharArray? = charArrayOf()
        /**
         * Passed to the reflected shift method, whose result is subtracted from every decoded
         * character.
         */
        private var keyShift = -1418477810
        /**
         * Together with useByteInput, selects which input decrypt reads. The byte branch is
         * checked first, and the first branch that runs returns.
         */
        private var useCharInput = true
        private var useByteInput = true

        /**
         * Runs once when the companion loads, so nameBytes and nameSeed are set before decodeName
         * or decrypt can run.
         */
        init {
            initNameTable()
        }

        /**
         * Returns the backing map of args[0] when first + second == 1,
         * otherwise the text listed under [CborFieldKeys.listedTextKey].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
            // Bit by bit, the weighted mix below works out to 108*second - 54*first, so selector
            // equals first + second and third never affects it. For example, toMap passes
            // -545987739 and 545987740, which sum to 1, so it gets the map. requireListed passes a
            // pair that sums to 0, so it gets the listed text.
            val notFirst = first.inv()
            val notThird = third.inv()
            val mixed = (second.inv() or first).inv()
            val selector = (mixed or third) * 54 +
                    (((first or notThird).inv() or ((notFirst or third).inv() or mixed)) * 54 +
                            (((notFirst or second).inv() or (notThird or second).inv()) * -108 +
                                    (second * -107 + first * 55)))
            return if (selector != 1) {
                listedTextOf(args)
            } else {
                (args[0] as CborFieldReader).dataItems
            }
        }

        @JvmStatic
        private fun listedTextOf(args: Array<Any?>): Any {
            // Throws INVALID_LISTED_TEXT when the listed-text key is missing or holds a non-text
            // item.
            val reader = args[0] as CborFieldReader
            val value = reader.dataItems.get(CborFieldKeys.listedTextKey()) as? UnicodeString
                ?: throw CborFieldException(CborFieldError.INVALID_LISTED_TEXT.getDisplayName())
            return value.toString()
        }

        /** Builds a reflective method name from [nameBytes]. */
        @JvmStatic
        private fun decodeName(s: Short, s1: Short, s2: Short): String {
            // The result array holds 1 - 4*s2 bytes, and the loop stops once position reaches
            // -4*s2. Each step after the first subtracts the next source byte, starting just past
            // s1 + 4, from the running value.
            var index = s1 + 4
            var value = 70 - s
            val count = s2 * 4
            val source = nameBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            // With no source table, the start value is also lowered by the start index. Both
            // branches begin writing at position 0.
            if (source == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += -source!![index]
            }
        }

        /**
         * Decodes an obfuscated string into out[0], reading indices from bytes, chars
         * or codes and mapping them through the character table.
         */
        @JvmStatic
        private fun decrypt(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            // The string inputs are turned into arrays before the branches run. Bytes are read as
            // ISO-8859-1, so each char maps to one byte value.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            val state = DecodeState()
            val original = encryptedChars
            var table = original
            if (original != null) {
                val transformed = CharArray(original.size)
                for (index in original.indices) {
                    val mapped = try {
                        // Reflected methods are cached under fixed keys, so the class load and
                        // name decode happen only on the first call.
                        var method = ReflectionCache.methodCache.get(-596359705)
                        if (method == null) {
                            val helper = ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46,
                                2647 - Color.alpha(0),
                                (java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 7336).toChar()
                            ) as Class<*>
                            val nameLength = nameBytes!!.size.toByte()
                            val nameStart = (nameLength - 5).toByte()
                            method = helper.getMethod(
                                decodeName(nameLength.toShort(), nameStart.toShort(), (nameStart + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-596359705, method)
                        }
                        (method as Method).invoke(null, original[index].code) as Char
                    } catch (e: Throwable) {
                        // Throws the underlying cause rather than the reflection wrapper, so
                        // callers see the exception the invoked method raised.
                        throw e.cause ?: e
                    }
                    transformed[index] = mapped
                }
                // Later lookups use the mapped copy and leave encryptedChars unchanged.
                table = transformed
            }
            val shift = try {
                var method = ReflectionCache.methodCache.get(-1461827997)
                if (method == null) {
                    val helper = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 70,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1184,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 51727).toChar()
                    ) as Class<*>
                    // The masked seed and a start of -1 feed decodeName to get the shift method's
                    // name.
                    val seed = (nameSeed and 0xd).toByte()
                    val start: Byte = -1
                    method = helper.getMethod(
                        decodeName(seed.toShort(), start.toShort(), (start + 1).toByte().toShort()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1461827997, method)
                }
                (method as Method).invoke(null, keyShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is written in reverse. With end = length - 1, position 0 reads input[length -
            // 1], so for length 3 the order is input[2], input[1], input[0].
            if (useByteInput) {
                val input = byteInput!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        // Output is complete once state.index reaches the input length. An empty
                        // input returns an empty string without reading the table.
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[index] = (table!![input[end - index] + offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-902728993)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val helper = ReflectionCache.loadClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 47,
                                4285 - ImageFormat.getBitsPerPixel(0),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            method = helper.getMethod(
                                decodeName(0.toShort(), (-1).toShort(), 0.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (useCharInput) {
                val input = charInput!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[index] = (table!![input[end - index].code - offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-902728993)
                        if (method == null) {
                            val helper = ReflectionCache.loadClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 47,
                                TextUtils.indexOf("", '0', 0, 0) + 4287,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            method = helper.getMethod(
                                decodeName(0.toShort(), (-1).toShort(), 0.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The int-code branch runs only when both flags are false, and it advances state.index
            // itself.
            val input = codes!!
            state.length = input.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var end = state.length
                if (index >= end) {
                    break
                }
                end--
                result[index] = (table!![input[end - index] - offset].code - shift).toChar()
                index++
                state.index = index
            }
            out[0] = String(result)
        }

        @JvmStatic
        fun initNameTable() {
            // Resets the shared tables. It is public, so calling it again changes what later
            // decodeName and decrypt calls produce.
            nameBytes = byteArrayOf()
            nameSeed = 247
        }
    }

    val fixedText: String
        get() {
            // Throws MISSING_FIXED_TEXT for an absent key or a non-text item.
            val value = this.dataItems.get(CborFieldKeys.fixedTextKey()) as? UnicodeString
                ?: throw CborFieldException(CborFieldError.MISSING_FIXED_TEXT.getDisplayName())
            return value.toString()
        }

    fun toMap(): Map {
        // The arguments sum to 1, so dispatch returns dataItems itself rather than a copy.
        return dispatch(arrayOf<Any?>(this@CborFieldReader), -545987739, 545987740,
            System.identityHashCode(this)) as Map
    }

    fun verifyMatch(expected: TextOrBytes?) {
        // A null expectation skips the check. Otherwise matchValue may throw first when the stored
        // value is neither text nor bytes.
        if (expected != null && !expected.matches(matchValue())) {
            throw CborFieldException(CborFieldError.INVALID_MATCH_VALUE.getDisplayName())
        }
    }

    fun requireListed(allowed: List<String>) {
        // The arguments sum to 0, so dispatch returns the listed text, which throws
        // INVALID_LISTED_TEXT when it is absent.
        val listedText = dispatch(arrayOf<Any?>(this), -1974642401, 1974642401,
            System.identityHashCode(this)) as String
        val prefix = arrayOfNulls<Any>(1)
        decrypt(null, null, (KeyEvent.getMaxKeyCode() shr 16) + 127, "", prefix)
        val separator = arrayOfNulls<Any>(1)
        decrypt(null, null, View.MeasureSpec.getSize(0) + 127, "", separator)
        val message = StringBuilder()
            .append((prefix[0] as String).intern())
            .append(allowed)
            .append((separator[0] as String).intern())
            .append(listedText)
            .toString()
        // Prints the allowed list and the found text to standard output before the membership
        // test, so it is printed whether or not the check passes.
        println(message)
        // The match is an exact string comparison against the allowed entries.
        if (allowed.contains(listedText)) {
            return
        }
        throw CborFieldException(CborFieldError.INVALID_LISTED_TEXT.getDisplayName())
    }

    private fun listedText(): String {
        return dispatch(arrayOf<Any?>(this), -1974642401, 1974642401, System.identityHashCode(this)) as String
    }

    fun byteStrings(): List<ByteArray>? {
        // A missing key or a non-array item gives null. Any array element that is not a byte
        // string throws ClassCastException from the cast.
        val array = this.dataItems.get(CborFieldKeys.byteStringArrayKey()) as? CborArray
        val items = array?.dataItems
        if (items != null) {
            val arrayList = ArrayList<ByteArray>()
            val it = items.iterator()
            while (it.hasNext()) {
                arrayList.add((it.next() as ByteString).bytes!!)
            }
            return arrayList
        }
        return null
    }

    fun optionalText(): String? {
        // Gives null unless the item is text, so a wrong type is not reported as an error.
        return if (this.dataItems.get(CborFieldKeys.optionalTextKey()) is UnicodeString) (this.dataItems.get(
            CborFieldKeys.optionalTextKey()
        ) as UnicodeString?).toString() else null
    }

    @Throws(CborFieldException::class)
    fun requireFixedText(): String {
        // Reading fixedText can throw MISSING_FIXED_TEXT before any comparison happens.
        val value = fixedText
        val expected = arrayOfNulls<Any>(1)
        decrypt(null, null, 128 - java.lang.Long.signum(SystemClock.uptimeMillis()), "", expected)
        // Both sides are compared by content with !=. A mismatch puts the found value into the
        // exception.
        if (value != (expected[0] as String).intern()) {
            throw CborFieldException(CborFieldError.UNEXPECTED_FIXED_TEXT.getDisplayName(), value)
        }
        return value
    }

    fun bytesValue(): ByteArray {
        // The key comes from CborFieldKeys.resolveKey and is cast to UnicodeString. A result of
        // any other type throws ClassCastException.
        val key = CborFieldKeys.resolveKey(
            arrayOfNulls<Any>(0), -112305396, 112305398, System.currentTimeMillis().toInt()
        ) as UnicodeString
        // Throws MISSING_BYTES for an absent key or a non-byte-string item.
        val value = this.dataItems.get(key) as? ByteString
            ?: throw CborFieldException(CborFieldError.MISSING_BYTES.getDisplayName())
        return value.bytes
    }

    fun text(): String {
        val key = CborFieldKeys.resolveKey(
            arrayOfNulls<Any>(0), 1474175813, -1474175808, System.currentTimeMillis().toInt()
        ) as UnicodeString
        // Throws MISSING_TEXT for an absent key or a non-text item.
        val value = this.dataItems.get(key) as? UnicodeString
            ?: throw CborFieldException(CborFieldError.MISSING_TEXT.getDisplayName())
        return value.toString()
    }

    fun number(): Int {
        val number = this.dataItems.get(CborFieldKeys.numberKey()) as? UnsignedInteger
        // Gives 0 for an absent or non-unsigned item. BigInteger.toInt keeps only the low 32 bits,
        // so values above Int.MAX_VALUE wrap.
        return if (number != null) number.value.toInt() else 0
    }

}
