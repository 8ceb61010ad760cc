/*
 * Converts raw CBOR bytes, decoded with the co.nstant.in CBOR library, into JSON objects or
 * arrays, Base64 text, plain scalar values, a ConfigData record, or re-encoded bytes, and builds a
 * few CBOR maps of its own. Byte input takes one path: parseCbor or parseItem, then dispatch with
 * selector 1, then decodeCbor, which accepts exactly one top-level item. The recursive appendItem
 * then renders that item as text, or dispatch selector 2 turns it into a scalar. Field names,
 * separators, format patterns and messages are produced at run time by resolveString and
 * resolveStringAlt from tables that initConstants and initKeys fill in the companion's init. Every
 * method reads and writes the shared companion counters, so the state seen by one call depends on
 * earlier calls.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.CborEncoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.model.AbstractFloat
import co.nstant.`in`.cbor.model.Array as CborArray
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.DoublePrecisionFloat
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.SimpleValue
import co.nstant.`in`.cbor.model.SimpleValueType
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger

import com.google.crypto.tink.subtle.Hex
import com.google.gson.Gson

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.NoWhenBranchMatchedException
import kotlin.random.Random
import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is private. The only instance is the companion's instance field, which is
 * created once in the companion's init after the string tables have been filled.
 */
class CborUtils private constructor() {

    /**
     * Renders a map or array with appendItem, starting at an indentation of 0 spaces. decodeToJson
     * passes the text straight to JSONObject or JSONArray, and those constructors throw
     * JSONException when the rendered text is not valid JSON of the matching kind.
     */
    private fun itemToString(item: DataItem): String {
        val builder = StringBuilder()
        appendItem(builder, 0, item)
        val s = builder.toString()
        val i = branchToggle + 61
        branchState = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return s
    }

    /**
     * Calls dispatch with selector 3, because -922717564 + 922717567 = 3. That selector runs
     * toBase64JsonInternal with this object and the bytes. The third argument has no effect on
     * which operation is chosen.
     */
    fun toBase64Json(bs: ByteArray): Any =
        dispatch(arrayOf<Any?>(this, bs), -922717564, 922717567, System.identityHashCode(this))

    /**
     * Parses the bytes into one top-level item and picks the result by its type. A map gives a
     * JSONObject and an array gives a JSONArray. Any other item goes through dispatch selector 2
     * (-1281443594 + 1281443596 = 2) and comes back as a String, ByteArray, Long, Boolean or
     * CborItems.toValue result. For that reason the return type is Any.
     */
    fun decodeToJson(bs: ByteArray): Any {
        branchState = (branchToggle + 89) % 128
        val item = parseCbor(this, bs)
        return when (item) {
            is Map -> JSONObject(itemToString(item))
            is CborArray -> JSONArray(itemToString(item))
            else -> dispatch(arrayOf<Any?>(item), -1281443594, 1281443596, System.currentTimeMillis().toInt()).also {
                branchToggle = (branchState + 77) % 128
            }
        }
    }

    /**
     * Parses the bytes and always takes dispatch selector 2, whatever the top-level type is. A
     * string, byte string, integer or simple value becomes the matching Kotlin value. Maps, arrays
     * and floats are handed to CborItems.toValue instead of being rendered as JSON.
     */
    fun encodeBytesValue(bs: ByteArray): Any {
        branchToggle = (branchState + 121) % 128
        val dispatch =
            dispatch(arrayOf<Any?>(parseCbor(
                this,
                bs
            )), -1281443594, 1281443596, System.currentTimeMillis().toInt())
        val i2 = branchState + 123
        branchToggle = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return dispatch
    }

    /**
     * Reads a fixed-shape configuration map. Two text fields come from the top level, then a
     * nested map supplies three integers, and all five field names are produced by the string
     * resolvers. The bytes must decode to a map at the top level and at the nested key; otherwise
     * the as Map casts throw ClassCastException.
     */
    fun parseConfig(bs: ByteArray): ConfigData {
        val s = ""
        val item = parseCbor(this, bs)
        val map = item as Map
        val i = ExpandableListView.getPackedPositionGroup(0L) + 127
        val os = arrayOfNulls<Any>(1)
        resolveString(null, null, i, "", os)
        // getStringField turns a missing or unsupported value into "", so a missing top-level text
        // field ends up as an empty string in ConfigData rather than null.
        val s1 = getStringField(map, (os[0] as String).intern())
        val os1 = arrayOfNulls<Any>(1)
        resolveStringAlt(true, "", intArrayOf(), os1)
        val s2 = getStringField(map, (os1[0] as String).intern())
        val complexToFloat = TypedValue.complexToFloat(0)
        // The three-way sign of complexToFloat(0) is -1, 0 or 1, so i1 lies between 126 and 128.
        // It is passed to resolveString as the offset that shifts every table lookup.
        val i1 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127
        val os2 = arrayOfNulls<Any>(1)
        resolveString(null, null, i1, "", os2)
        // CborItems.getItem fetches the nested value by its resolved key. The following cast
        // requires it to be a map.
        val identifier = CborItems.getItem(map, (os2[0] as String).intern())
        val map1 = identifier as Map
        val os3 = arrayOfNulls<Any>(1)
        resolveStringAlt(true, "", intArrayOf(), os3)
        // Integer.decode accepts decimal, 0x/# hex and leading-zero octal text. It throws
        // NumberFormatException on "", so each of the three nested integer fields must be present
        // as a number or a numeric string.
        val valueOf2 = Integer.decode(getStringField(map1, (os3[0] as String).intern()))
        val i2 = ImageFormat.getBitsPerPixel(0) + 128
        val os4 = arrayOfNulls<Any>(1)
        resolveString(null, null, i2, "", os4)
        val valueOf3 = Integer.decode(getStringField(map1, (os4[0] as String).intern()))
        val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
        val os5 = arrayOfNulls<Any>(1)
        resolveString(null, null, i3, "", os5)
        val valueOf4 = Integer.decode(getStringField(map1, (os5[0] as String).intern()))
        // The three decoded integers are grouped into ConfigNumbers in the order they were read
        // from the nested map.
        return ConfigData(
            s1 ?: "",
            s2 ?: s,
            ConfigNumbers(
                valueOf2,
                valueOf3,
                valueOf4
            )
        )
    }

    companion object {

        /**
         * Byte table read by unscrambleString when it builds strings longer than one character,
         * and indexed at position 3 by resolveString. initConstants assigns it, so that method
         * must run before either reader.
         */
        private var ENCODED_BYTES: ByteArray? = null
        /**
         * Only the low two bits of this value are used, through encodedSeed and 3 in
         * resolveString, when naming the reflective char method.
         */
        private var encodedSeed: Int = 0
        /**
         * Passed through a reflectively resolved int method. The result is subtracted from, or
         * shifts, every character that resolveString produces.
         */
        private var checkSeed = 0
        /**
         * Source characters for resolveStringAlt. Each one is first mapped through a reflective
         * method, then count characters are copied starting at offset iss[0].
         */
        private var keyChars: CharArray? = null
        /**
         * Lookup table for resolveString. Each entry is mapped through a reflective method, then
         * indexed by the input values plus or minus the offset i.
         */
        private var encodedChars: CharArray? = null
        /**
         * Together with flagB, this flag chooses the input of resolveString. When flagB is true
         * the s1 bytes are used. When flagB is false, flagA selects between the s characters
         * (true) and the iss integers (false).
         */
        private var flagA = false
        private var flagB = false

        // Counters of the string decoders.
        private var stateA = 0
        private var stateB = 0

        // Branch counters shared by the methods of this class.
        private var branchState = 0
        private var branchToggle = 0

        /**
         * Shared instance, built exactly once in the companion's init below.
         */
        @JvmField
        val instance: CborUtils

        /**
         * The order matters here. initConstants and initKeys fill the tables and flags that
         * resolveString, resolveStringAlt and unscrambleString read, and both run before the
         * instance exists, so no instance method can reach the resolvers with empty state.
         */
        init {
            encodedSeed = 0
            initConstants()
            stateA = 0
            stateB = 1
            branchState = 0
            branchToggle = 1
            initKeys()
            instance = CborUtils()
            branchState = (branchToggle + 69) % 128
        }

        // Selects the operation from the three key arguments.
        private fun dispatch(o: Array<Any?>, i: Int, i2: Int, i3: Int): Any {
            // The selector expression reduces to i + i2, with 32-bit overflow. Taking each bit
            // column with values a from i, b from i2 and c from i3, the weighted terms sum to a +
            // b for all eight combinations, so i3 never changes the result. For example,
            // 1566540516 + -1566540515 = 1 selects decodeCbor, and -1677931741 + 1677931741 = 0
            // falls through to encodeItem.
            val notI = i.inv()
            val notI3 = i3.inv()
            val selector = ((i or i2).inv() or (notI or notI3).inv()) * 564 +
                ((i3 or (notI or i2)).inv() * 1128 +
                    (((i2.inv() or notI3).inv() or notI or (i2 or i3).inv()) * -564 + (i2 * 565 + i * -563)))
            return when (selector) {
                1 -> decodeCbor(o)
                2 -> {
                    // Selector 2 converts one item into a plain value, and o[0] must be a
                    // DataItem.
                    val item = o[0] as DataItem
                    var z = true
                    val identifier: Any? = when {
                        item is UnicodeString -> item.getString()
                        item is ByteString -> {
                            branchState = (branchToggle + 123) % 128
                            item.getBytes()
                        }
                        // Both unsigned and negative integers arrive here as a BigInteger, and
                        // toLong keeps only its low 64 bits. A value above Long.MAX_VALUE
                        // therefore wraps; for example, 2^64 - 1 becomes -1.
                        item is co.nstant.`in`.cbor.model.Number -> {
                            branchToggle = (branchState + 3) % 128
                            item.getValue().toLong()
                        }
                        // Only SimpleValueType.TRUE gives true. FALSE, NULL, UNDEFINED and every
                        // other simple value give false.
                        item is SimpleValue -> {
                            branchToggle = (branchState + 37) % 128
                            if (item.getSimpleValueType() != SimpleValueType.TRUE) {
                                branchState = (branchToggle + 121) % 128
                                z = false
                            }
                            z
                        }
                        else -> CborItems.toValue(item)
                    }
                    // A null result, for example from CborItems.toValue, ends the call with
                    // NullPointerException at this !! instead of returning null.
                    identifier!!
                }
                3 -> toBase64JsonInternal(o)
                else -> encodeItem(o)
            }
        }

        /**
         * Decodes every item in the stream, then checks that there is exactly one. os[0] is the
         * InputStream and os[1] is the Boolean that demands a map at the top level. The stream is
         * read but not closed here.
         */
        private fun decodeCbor(os: Array<Any?>): Any {
            val `is` = os[0] as InputStream?
            val z: Boolean = os[1] as Boolean
            val dataItems: List<DataItem>
            // CborException and other exceptions pass through unchanged. An OutOfMemoryError
            // raised while decoding reaches the caller as an IllegalArgumentException that carries
            // it as the cause.
            dataItems = try {
                CborDecoder(`is`).decode()
            } catch (unused: Exception) {
                throw unused
            } catch (unused2: OutOfMemoryError) {
                throw IllegalArgumentException(unused2)
            }
            // A single item is the only accepted case. Empty input (0 items) and concatenated
            // items, such as two maps back to back (2 items), both fall to the
            // IllegalArgumentException below.
            if (dataItems.size == 1) {
                var counter = branchState
                val i = counter + 99
                branchToggle = i % 128
                if (z) {
                    counter += 35
                    branchToggle = counter % 128
                    // With the map flag set, any other top-level type is rejected with a
                    // CborException. Its message is a resolved prefix followed by the major type
                    // name.
                    if (dataItems[0].majorType != MajorType.MAP) {
                        val builder = StringBuilder()
                        val i3 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127
                        val os1 = arrayOfNulls<Any>(1)
                        resolveString(null, null, i3, "", os1)
                        throw CborException(
                            builder.append(
                                (os1[0] as String).intern()
                            ).append(
                                dataItems[0].majorType
                            ).toString()
                        )
                    }
                }
                return dataItems[0]
            }
            // The error message for a wrong item count is a resolved prefix followed by the count
            // found, for example the prefix plus 0 for empty input.
            val builder = StringBuilder()
            val i = Color.rgb(0, 0, 0) + 16777343
            val os1 = arrayOfNulls<Any>(1)
            resolveString(null, null, i, "", os1)
            throw IllegalArgumentException(
                builder.append(
                    (os1[0] as String).intern()
                ).append(
                    dataItems.size
                ).toString()
            )
        }

        /**
         * Fills the key tables and flags used by both resolvers. Setting flagB to true makes
         * resolveString read its s1 argument.
         */
        @JvmStatic
        fun initKeys() {
            encodedChars = charArrayOf()
            checkSeed = -1418477816
            flagA = true
            flagB = true
            keyChars = charArrayOf()
        }

        /**
         * The checked argument is not consulted. The map requirement given to parseItem is whether
         * the just-updated branchToggle is even, so it follows the shared counter rather than
         * anything the caller passes.
         */
        @JvmStatic
        fun parseCbor(checked: CborUtils, bs: ByteArray): DataItem {
            branchToggle = (branchState + 83) % 128
            val z = branchToggle % 2 == 0
            return parseItem(bs, z)
        }

        /**
         * Writes each byte through a resolved String.format pattern, in input order. The builder
         * starts with room for two characters per byte, and an empty array gives "".
         */
        @JvmStatic
        fun formatBytes(bs: ByteArray): String {
            val builder = StringBuilder(bs.size shl 1)
            val length = bs.size
            branchState = (branchToggle + 1) % 128
            var i2 = 0
            while (i2 < length) {
                val b = bs[i2]
                val i3 = 127 - Color.argb(0, 0, 0, 0)
                val os1 = arrayOfNulls<Any>(1)
                resolveString(null, null, i3, "", os1)
                val s = (os1[0] as String).intern()
                // The byte is passed boxed as a Byte, so the pattern's conversion sees a signed
                // value from -128 to 127.
                builder.append(String.format(s, b))
                i2++
                branchState = (branchToggle + 79) % 128
            }
            val s = builder.toString()
            val i3 = branchToggle + 7
            branchState = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return s
        }

        /**
         * Requires an ECPublicKey; any other PublicKey fails the cast with ClassCastException.
         */
        @JvmStatic
        fun encodePublicKey(key: PublicKey): DataItem {
            val eCPoint: ECPoint = (key as ECPublicKey).getW()
            // BigInteger.toByteArray gives the minimal two's-complement form. A coordinate with
            // its top bit set gains a leading zero byte, and a small coordinate is shorter than
            // the field size. Both coordinates go through CborItems.normalizeCoordinate before
            // being stored.
            val encodeToString = CborItems.normalizeCoordinate(eCPoint.getAffineX().toByteArray())
            val encodeToString2 = CborItems.normalizeCoordinate(eCPoint.getAffineY().toByteArray())
            // Builds a one-entry CBOR map list and takes its single map. Its integer labels are 1
            // → 2, -1 → 1, -2 → X, -3 → Y, the layout of a COSE elliptic-curve key. The curve
            // label is written as 1 without reading the key's own curve parameters.
            val item = CborBuilder().addMap()
                .put(1L, 2L)
                .put(-1L, 1L)
                .put(-2L, encodeToString)
                .put(-3L, encodeToString2)
                .end()
                .build().get(0)
            val i = branchToggle + 25
            branchState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return item
        }

        /**
         * Selector 3 takes the CborUtils object from os[0] and the bytes from os[1], parses them,
         * and encodes maps and arrays as Base64. Other top-level items come back as plain values
         * without Base64.
         */
        private fun toBase64JsonInternal(os: Array<Any?>): Any {
            val checked: CborUtils = os[0] as CborUtils
            val bs: ByteArray = os[1] as ByteArray
            branchToggle = (branchState + 91) % 128
            return when (val item = parseCbor(checked, bs)) {
                is Map -> {
                    val json = Gson().toJson(checked.itemToString(item))
                    // The flag value 2 is Base64.NO_WRAP, so the result is a single line with no
                    // line breaks. It is computed over the UTF-8 bytes of the quoted JSON.
                    Base64.encodeToString(json.toByteArray(Charsets.UTF_8), 2)
                }
                is CborArray -> {
                    val json = Gson().toJson(checked.itemToString(item))
                    Base64.encodeToString(json.toByteArray(Charsets.UTF_8), 2)
                }
                else -> {
                    // A scalar top-level item goes through selector 2 and is returned as is, so
                    // the result of this method is either a Base64 String or a plain value.
                    val o = dispatch(arrayOf<Any?>(item), -1281443594, 1281443596, System.currentTimeMillis().toInt())
                    val i2 = branchState + 25
                    branchToggle = i2 % 128
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    o
                }
            }
        }

        // True when no element is a map or an array.
        private fun isFlat(list: List<DataItem>): Boolean {
            branchState = (branchToggle + 89) % 128
            for (dataItem in list) {
                branchState = (branchToggle + 41) % 128
                if (dataItem.getMajorType() == MajorType.MAP || dataItem.getMajorType() == MajorType.ARRAY) {
                    return false
                }
            }
            // An empty list counts as flat, but appendItem handles empty arrays before calling
            // this check.
            return true
        }

        /**
         * Selector 0, reached from valueOfItemBytes, serialises the DataItem from os[0] back into
         * CBOR bytes.
         */
        private fun encodeItem(os: Array<Any?>): Any {
            val dataItem = os[0] as DataItem
            val i = branchToggle + 53
            branchState = i % 128
            val bs = if (i % 2 != 0) {
                encodeToBytes(dataItem, false)
            } else encodeToBytes(
                dataItem,
                true
            )
            val i1 = branchState + 109
            branchToggle = i1 % 128
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return bs
        }

        /**
         * Same conversion as dispatch selector 2: a string, byte string, integer or simple value
         * comes back as a Kotlin value.
         */
        private fun itemValue(item: DataItem): Any {
            return dispatch(
                arrayOf<Any?>(item),
                -1281443594,
                1281443596,
                System.currentTimeMillis().toInt()
            )
        }

        /**
         * Reads a map entry whose key is the CBOR text string str. The value is rendered as text:
         * text strings as they are, byte strings as hex, integers as decimal. A missing key or any
         * other type gives "".
         */
        @JvmStatic
        fun getStringField(map: Map, str: String): String? {
            val dataItem = map.get(UnicodeString(str))
            return when {
                dataItem is UnicodeString -> dataItem.getString()
                dataItem is ByteString -> {
                    if (dataItem.getBytes() != null) {
                        branchState = (branchToggle + 9) % 128
                        // Tink's Hex.encode writes two lowercase hex digits per byte, so the bytes
                        // 0x0A 0xFF give "0aff".
                        Hex.encode(dataItem.getBytes())
                    } else {
                        ""
                    }
                }
                dataItem is co.nstant.`in`.cbor.model.Number -> {
                    branchState = (branchToggle + 17) % 128
                    // The BigInteger's decimal form keeps its sign, so a negative integer -5 gives
                    // "-5".
                    dataItem.getValue().toString()
                }
                else -> {
                    branchState = (branchToggle + 83) % 128
                    ""
                }
            }
        }

        /**
         * Recursively appends the text form of one item. The parameter i is the current
         * indentation in spaces, and nested array and map members are rendered at i + 2. Each
         * container's own indentation string tabStr is appended around its members.
         */
        private fun appendItem(builder: StringBuilder, i: Int, dataItem: DataItem) {
            val tab = StringBuilder()
            for (i2 in 0 until i) {
                tab.append(' ')
            }
            val tabStr = tab.toString()
            val majorType: MajorType? = dataItem.getMajorType()
            val i1: Int
            if (majorType == null) {
                val i2 = branchToggle + 121
                branchState = i2 % 128
                if (i2 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                i1 = -1
            } else {
                // Maps the enum's ordinal to a fixed code from EnumMappings: 1 INVALID, 2
                // unsigned, 3 negative, 4 byte string, 5 text, 6 array, 7 map, 8 tag, 9 special.
                // An unknown code, 0 or -1, ends in NoWhenBranchMatchedException.
                i1 = EnumMappings.MajorTypeMapping[majorType.ordinal]
            }
            when (i1) {
                1 -> {
                    val os = arrayOfNulls<Any>(1)
                    resolveStringAlt(true, "", intArrayOf(), os)
                    builder.append((os[0] as String).intern())
                }
                // Unsigned integers are written as the BigInteger's decimal digits, with no
                // quotes.
                2 -> {
                    builder.append(
                        (dataItem as UnsignedInteger).getValue()
                    )
                }
                // Negative integers keep their minus sign, for example -10.
                3 -> {
                    val value: BigInteger = (dataItem as NegativeInteger).getValue()
                    builder.append(value)
                }
                // Byte strings are written as an opening text, then each byte formatted by a
                // resolved pattern with a separator before every byte except the first, then a
                // closing text. A null byte array throws at the !! on its length.
                4 -> {
                    val bytes = (dataItem as ByteString).getBytes()
                    val os = arrayOfNulls<Any>(1)
                    resolveStringAlt(true, "", intArrayOf(), os)
                    builder.append((os[0] as String).intern())
                    val length = bytes!!.size
                    var i2 = 0
                    while (i2 < length) {
                        val b = bytes[i2]
                        if (i2 > 0) {
                            branchState = (branchToggle + 115) % 128
                            val os1 = arrayOfNulls<Any>(1)
                            resolveStringAlt(true, "", intArrayOf(), os1)
                            builder.append((os1[0] as String).intern())
                        }
                        val os1 = arrayOfNulls<Any>(1)
                        resolveStringAlt(true, "", intArrayOf(), os1)
                        builder.append(String.format((os1[0] as String).intern(), b))
                        i2++
                        branchState = (branchToggle + 37) % 128
                    }
                    val i3 = Color.red(0) + 127
                    val os1 = arrayOfNulls<Any>(1)
                    resolveString(null, null, i3, "", os1)
                    builder.append((os1[0] as String).intern())
                }
                // The text from CborItems.unicodeText is followed by a closing double quote.
                5 -> {
                    val identifier = CborItems.unicodeText(dataItem)
                    builder.append(
                        StringBuilder("").append(
                            identifier
                        ).append(
                            '"'
                        ).toString()
                    )
                }
                6 -> {
                    val dataItems = (dataItem as CborArray).getDataItems()
                    // An empty array is written as a single resolved constant, and the method
                    // returns without indentation.
                    if (dataItems.size == 0) {
                        val os = arrayOfNulls<Any>(1)
                        resolveStringAlt(false, "", intArrayOf(), os)
                        builder.append((os[0] as String).intern())
                        return
                    }
                    // Arrays whose members are all scalars are written at the current indentation,
                    // with a separator between members and none after the last. Both parity
                    // branches append the same resolved separator, so the output does not depend
                    // on the counter.
                    if (isFlat(dataItems!!)) {
                        branchToggle = (branchState + 67) % 128
                        val os = arrayOfNulls<Any>(1)
                        resolveStringAlt(true, "", intArrayOf(), os)
                        builder.append((os[0] as String).intern())
                        var i4 = 0
                        for (dataItem2 in dataItems) {
                            i4++
                            appendItem(builder, i, dataItem2!!)
                            // i4 has already been incremented, so the separator is written after
                            // members 1 to size - 1 only. For three members there are two
                            // separators.
                            if (i4 < dataItems.size) {
                                val i5 = branchToggle + 111
                                branchState = i5 % 128
                                if (i5 % 2 != 0) {
                                    val os1 = arrayOfNulls<Any>(1)
                                    resolveStringAlt(true, "", intArrayOf(), os1)
                                    builder.append((os1[0] as String).intern())
                                    continue
                                }
                                val os1 = arrayOfNulls<Any>(1)
                                resolveStringAlt(true, "", intArrayOf(), os1)
                                builder.append((os1[0] as String).intern())
                            }
                        }
                        val i5 = TextUtils.indexOf("", '0') + 128
                        val os1 = arrayOfNulls<Any>(1)
                        resolveString(null, null, i5, "", os1)
                        builder.append((os1[0] as String).intern())
                        return
                    }
                    // Arrays that contain a map or an array get the container's indentation first.
                    // Each member is rendered two spaces deeper and followed by a separator,
                    // except the last, and then by tabStr.
                    builder.append("" + tabStr)
                    var i5 = 0
                    for (dataItem3 in dataItems) {
                        i5++
                        appendItem(builder, i + 2, dataItem3!!)
                        if (i5 < dataItems.size) {
                            branchState = (branchToggle + 109) % 128
                            val os = arrayOfNulls<Any>(1)
                            resolveStringAlt(true, "", intArrayOf(), os)
                            builder.append((os[0] as String).intern())
                        }
                        builder.append(tabStr)
                        branchToggle = (branchState + 63) % 128
                    }
                    val i3 = 127 - View.combineMeasuredStates(0, 0)
                    val os = arrayOfNulls<Any>(1)
                    resolveString(null, null, i3, "", os)
                    builder.append((os[0] as String).intern())
                }
                // Maps are written entry by entry in the order of getKeys().
                7 -> {
                    val map = dataItem as Map

                    val keys = map.getKeys()
                    // An empty map is a single resolved constant. The parity of the counter only
                    // chooses between two ways of computing the offset, each from the sign of the
                    // scroll friction.
                    if (keys.isEmpty()) {
                        val i2 = branchToggle + 23
                        branchState = i2 % 128
                        val o: Any?
                        if (i2 % 2 != 0) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val i3 = 127 - (if (scrollFriction > 1.0f) 1 else if (scrollFriction == 1.0f) 0 else -1)
                            val os = arrayOfNulls<Any>(1)
                            resolveString(null, null, i3, "", os)
                            o = os[0]
                        } else {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val i3 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
                            val os = arrayOfNulls<Any>(1)
                            resolveString(null, null, i3, "", os)
                            o = os[0]
                        }
                        builder.append((o as String).intern())
                        return
                    }
                    builder.append("" + tabStr)
                    var i6 = 0
                    for (dataItem4 in keys) {
                        i6++
                        val dataItem5 = map.get(dataItem4)
                        val newTab = i + 2
                        // Keys go through appendItem just like values, so a non-text key is
                        // written in its own form, for example an integer key as bare digits.
                        appendItem(builder, newTab, dataItem4!!)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i4 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126
                        val os = arrayOfNulls<Any>(1)
                        resolveString(null, null, i4, "", os)
                        builder.append((os[0] as String).intern())
                        // The value comes from map.get(key). A null there fails at the !!.
                        appendItem(builder, newTab, dataItem5!!)
                        // The separator appears between entries only: a map of two entries gets
                        // one, after the first value.
                        if (i6 < keys.size) {
                            val os1 = arrayOfNulls<Any>(1)
                            resolveStringAlt(true, "", intArrayOf(), os1)
                            builder.append((os1[0] as String).intern())
                        }
                        builder.append(tabStr)
                    }
                    val os = arrayOfNulls<Any>(1)
                    resolveStringAlt(true, "", intArrayOf(), os)
                    builder.append((os[0] as String).intern())
                }
                // Tagged items are not rendered. Reaching the TAG code stops the whole rendering
                // with IllegalStateException and a resolved message.
                8 -> {
                    val os = arrayOfNulls<Any>(1)
                    resolveStringAlt(false, "", intArrayOf(), os)
                    throw IllegalStateException((os[0] as String).intern())
                }
                9 -> {
                    if (dataItem is SimpleValue) {
                        val simpleValueType: SimpleValueType? = dataItem.getSimpleValueType()
                        val i2: Int
                        if (simpleValueType == null) {
                            branchState = (branchToggle + 79) % 128
                            i2 = -1
                        } else {
                            // Simple values use a second fixed code table: 1 FALSE, 2 TRUE, 3
                            // NULL, 4 UNDEFINED, 5 RESERVED, 6 UNALLOCATED. Each code appends its
                            // own resolved constant.
                            i2 = EnumMappings.SimpleValueTypeMapping[simpleValueType.ordinal]
                        }
                        when (i2) {
                            1 -> {
                                val os = arrayOfNulls<Any>(1)
                                resolveStringAlt(true, "", intArrayOf(), os)
                                builder.append((os[0] as String).intern())
                            }
                            2 -> {
                                val os = arrayOfNulls<Any>(1)
                                resolveStringAlt(false, "", intArrayOf(), os)
                                builder.append((os[0] as String).intern())
                            }
                            3 -> {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val i3 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 126
                                val os = arrayOfNulls<Any>(1)
                                resolveString(null, null, i3, "", os)
                                builder.append((os[0] as String).intern())
                            }
                            4 -> {
                                val os = arrayOfNulls<Any>(1)
                                resolveStringAlt(true, "", intArrayOf(), os)
                                builder.append((os[0] as String).intern())
                            }
                            5 -> {
                                val i3 = 126 - TextUtils.indexOf("", '0', 0)
                                val os = arrayOfNulls<Any>(1)
                                resolveString(null, null, i3, "", os)
                                builder.append((os[0] as String).intern())
                            }
                            6 -> {
                                val os = arrayOfNulls<Any>(1)
                                resolveStringAlt(false, "", intArrayOf(), os)
                                builder.append((os[0] as String).intern())
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else if (dataItem is DoublePrecisionFloat) {
                        // Doubles are formatted with a resolved DecimalFormat pattern.
                        val os = arrayOfNulls<Any>(1)
                        resolveStringAlt(true, "", intArrayOf(), os)
                        val s1 = (os[0] as String).intern()
                        // English symbols keep '.' as the decimal separator on every device
                        // locale, which JSON parsing needs. Without them a device set to German
                        // would write a comma.
                        val symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                        val format: NumberFormat = DecimalFormat(s1, symbols)
                        // 340 fraction digits is the most DecimalFormat honours for a double. A
                        // small value such as 1.0E-300 is therefore written out in full rather
                        // than rounded to 0.
                        format.maximumFractionDigits = 340
                        builder.append(format.format(dataItem.getValue()))
                    } else if (dataItem is AbstractFloat) {
                        val os = arrayOfNulls<Any>(1)
                        resolveStringAlt(true, "", intArrayOf(), os)
                        val s1 = (os[0] as String).intern()
                        val symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                        val format2: NumberFormat = DecimalFormat(s1, symbols)
                        format2.maximumFractionDigits = 340
                        // Half- and single-precision values are widened to double before
                        // formatting. 0.1f therefore prints as 0.10000000149011612, the exact
                        // value of the float.
                        builder.append(format2.format(dataItem.getValue().toDouble()))
                    } else {
                        // Any other special item is written as a resolved constant chosen by the
                        // sign of a platform value.
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i2 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 127
                        val os = arrayOfNulls<Any>(1)
                        resolveString(null, null, i2, "", os)
                        builder.append((os[0] as String).intern())
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Wraps the bytes in a ByteArrayInputStream and decodes through selector 1. The flag z is
         * the map requirement checked in decodeCbor.
         */
        @JvmStatic
        fun parseItem(bs: ByteArray, z: Boolean): DataItem {
            val dispatch =
                dispatch(arrayOf<Any?>(ByteArrayInputStream(bs),
            z), 1566540516,
            -1566540515, System.currentTimeMillis().toInt()) as DataItem
            val i = branchToggle + 123
            branchState = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return dispatch
        }

        /**
         * Stream form of parseItem. The caller keeps ownership of the stream: it is read to the
         * end by the decoder but not closed.
         */
        @JvmStatic
        fun parseStream(stream: InputStream?, z: Boolean): DataItem {
            return dispatch(
                arrayOf<Any?>(stream, z),
                1566540516,
                -1566540515,
                System.currentTimeMillis().toInt()
            ) as DataItem
        }

        /**
         * Builds a four-entry map with text keys and values. The first three arguments and a
         * timestamp of the current time are stored under resolved keys. Note that secondValue is
         * put first and firstValue third.
         */
        @JvmStatic
        fun buildMap(
            firstValue: String,
            secondValue: String,
            thirdValue: String
        ): Map {
            val i = TextUtils.getOffsetAfter("", 0) + 127
            val os = arrayOfNulls<Any>(1)
            resolveString(null, null, i, "", os)
            val s3 = (os[0] as String).intern()
            // The timestamp pattern is resolved at run time and uses Locale.US, so digits and
            // month names do not follow the device language.
            val simpleDateFormat: DateFormat = SimpleDateFormat(
                s3,
                Locale.US
            )
            val os1 = arrayOfNulls<Any>(1)
            resolveStringAlt(false, "", intArrayOf(), os1)
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad resolved
            // ID silently yields GMT times rather than failing.
            simpleDateFormat.timeZone =
                TimeZone.getTimeZone((os1[0] as String).intern())
            // The timestamp is taken once, at the moment of the call, and stored as text.
            val format = simpleDateFormat.format(Date()).toString()
            val map = Map()
            val os2 = arrayOfNulls<Any>(1)
            resolveStringAlt(true, "", intArrayOf(), os2)
            map.put(
                UnicodeString((os2[0] as String).intern()),
                UnicodeString(secondValue)
            )
            val os3 = arrayOfNulls<Any>(1)
            resolveStringAlt(true, "", intArrayOf(), os3)
            map.put(
                UnicodeString((os3[0] as String).intern()),
                UnicodeString(format)
            )
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i1 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 127
            val os4 = arrayOfNulls<Any>(1)
            resolveString(null, null, i1, "", os4)
            map.put(
                UnicodeString((os4[0] as String).intern()),
                UnicodeString(firstValue)
            )
            val os5 = arrayOfNulls<Any>(1)
            resolveStringAlt(false, "", intArrayOf(), os5)
            map.put(
                UnicodeString((os5[0] as String).intern()),
                UnicodeString(thirdValue)
            )
            branchToggle = (branchState + 29) % 128
            return map
        }

        /**
         * Hashes the bytes with an algorithm whose name is resolved at run time. Each call gets a
         * fresh MessageDigest, so calls do not share digest state. An unsupported name throws
         * NoSuchAlgorithmException.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun digest(bytes: ByteArray): ByteArray {
            branchToggle = (branchState + 13) % 128
            val i2 = 127 - TextUtils.getTrimmedLength("")
            val os = arrayOfNulls<Any>(1)
            resolveString(null, null, i2, "", os)
            val array = MessageDigest.getInstance((os[0] as String).intern()).digest(bytes)
            branchToggle = (branchState + 21) % 128
            return array
        }

        /**
         * Returns the field's value as a string, or "" when the key is missing or maps to JSON
         * null.
         */
        @JvmStatic
        fun optStringField(jSONObject: JSONObject, stringMsgField: String): String {
            branchState = (branchToggle + 71) % 128
            if (jSONObject.has(stringMsgField)) {
                val i2 = branchState + 111
                branchToggle = i2 % 128
                if (i2 % 2 == 0) {
                    jSONObject.isNull(stringMsgField)
                    throw NullPointerException()
                }
                if (!jSONObject.isNull(stringMsgField)) {
                    // Android's org.json getString coerces non-string values, so a number 5 comes
                    // back as "5" and true as "true".
                    val string = jSONObject.getString(stringMsgField)
                    branchState = (branchToggle + 109) % 128
                    return string
                }
            }
            return ""
        }

        /**
         * Returns a decimal string of a value from 0 to 2147483646, because the upper bound of
         * nextInt is exclusive. It has at most ten digits and no sign.
         */
        @JvmStatic
        fun randomNumber(): String {
            branchState = (branchToggle + 83) % 128
            val random = Random.nextInt(0, Int.MAX_VALUE).toString()
            val i2 = branchState + 83
            branchToggle = i2 % 128
            if (i2 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return random
        }

        /**
         * Selector 0 (-1677931741 + 1677931741 = 0) reaches encodeItem, so the item is serialised
         * back into CBOR bytes.
         */
        @JvmStatic
        fun valueOfItemBytes(item: DataItem): ByteArray {
            return dispatch(arrayOf<Any?>(item), -1677931741, 1677931741,
                System.currentTimeMillis().toInt()
            ) as ByteArray
        }

        /**
         * Encodes into an in-memory stream, then copies the stream's bytes out as the result.
         */
        private fun encodeToBytes(item: DataItem, z: Boolean): ByteArray {
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                CborEncoder(byteArrayOutputStream).encode(item)
            } catch (e: CborException) {
                // An encoding failure becomes an IllegalStateException with a resolved message,
                // and the original CborException is kept as the cause.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val i = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
                val os = arrayOfNulls<Any>(1)
                resolveString(null, null, i, "", os)
                throw IllegalStateException((os[0] as String).intern(), e)
            }
            val counter = branchState
            branchToggle = (counter + 99) % 128
            val i2 = counter + 107
            branchToggle = i2 % 128
            if (i2 % 2 == 0) {
                byteArrayOutputStream.toByteArray()
                throw NullPointerException()
            }
            return byteArrayOutputStream.toByteArray()
        }

        // Each byte becomes the char with the same low byte and a zero high byte.
        private fun unscrambleString(s: Short, i: Int, b: Byte): String {
            // The result has 1 - 2·b characters, so b must be 0 or negative. The first character
            // comes from s + 65, and each further character subtracts the next ENCODED_BYTES
            // entry, starting at index i + 5, from the running value. With b = 0 the loop stores
            // one character and returns without reading the table.
            var i1 = s + 65
            val i2 = 1 - b * 2
            var i3 = i + 4
            val bs = ENCODED_BYTES
            val bArr = ByteArray(i2)
            var i4: Int
            // When the table is missing, the starting value is lowered by i + 4 before the first
            // character is stored.
            if (bs == null) {
                i1 += -i3
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bArr[i4] = i1.toByte()
                if (i5 == i2) {
                    return String(CharArray(bArr.size) { (bArr[it].toInt() and 0xff).toChar() })
                }
                i3++
                i1 += -bs!![i3]
                i4 = i5
            }
        }

        /**
         * Installs the byte table and seed that unscrambleString and resolveString read. It runs
         * first in the companion's init.
         */
        @JvmStatic
        fun initConstants() {
            ENCODED_BYTES = byteArrayOf()
            encodedSeed = 229
        }

        /**
         * Translates enum ordinals into fixed codes, so the when blocks in appendItem switch on
         * stable numbers instead of ordinals.
         */
        private object EnumMappings {

            private var state = 0
            private var mappingState = 1

            val SimpleValueTypeMapping: IntArray

            val MajorTypeMapping: IntArray

            init {
                mappingState = 1

                val iSimpleValueTypeMapping =
                    IntArray(SimpleValueType.values().size)
                // Each entry sits in its own try block. An enum constant absent at run time raises
                // NoSuchFieldError, which leaves that slot at 0, and appendItem then falls to
                // NoWhenBranchMatchedException for it. The state and mappingState updates between
                // the entries never change the table contents.
                try {
                    iSimpleValueTypeMapping[SimpleValueType.FALSE.ordinal] = 1
                    val i = mappingState
                    state = ((i and 0x57) + (i or 0x57)) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iSimpleValueTypeMapping[SimpleValueType.TRUE.ordinal] = 2
                    val i = mappingState
                    val i1 = i or 0x33
                    val i2 = (i1 shl 1) - (-((i and 0x33).inv() and i1)).inv() - 1
                    state = i2 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iSimpleValueTypeMapping[SimpleValueType.NULL.ordinal] = 3
                    state = (mappingState + 113) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iSimpleValueTypeMapping[SimpleValueType.UNDEFINED.ordinal] = 4
                    val v = state
                    val i = v and 0x6d
                    val i1 = ((v xor 0x6d) or i) shl 1
                    val i2 = -((v or 0x6d) and i.inv())
                    val i3 = (i1 and i2) + (i2 or i1)
                    mappingState = i3 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iSimpleValueTypeMapping[SimpleValueType.RESERVED.ordinal] = 5
                    val i = mappingState
                    val i1 = i and 0x2d
                    val i2 = i1 + ((i xor 0x2d) or i1)
                    state = i2 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iSimpleValueTypeMapping[SimpleValueType.UNALLOCATED.ordinal] = 6
                    val v = state
                    val i = (v and 0x41) - (v or 0x41).inv() - 1
                    mappingState = i % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                // The arrays are built locally and published only after every entry has been
                // tried.
                SimpleValueTypeMapping = iSimpleValueTypeMapping

                val iMajorTypeMapping =
                    IntArray(MajorType.values().size)
                try {
                    iMajorTypeMapping[MajorType.INVALID.ordinal] = 1
                    val v = state
                    val i = v and 0x55
                    val i1 = i + ((v xor 0x55) or i)
                    mappingState = i1 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.UNSIGNED_INTEGER.ordinal] = 2
                    val v = state
                    val i = v and 0x7d
                    val i1 = -(-((v xor 0x7d) or i))
                    val i2 = (i xor i1) + ((i1 and i) shl 1)
                    mappingState = i2 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.NEGATIVE_INTEGER.ordinal] = 3
                    val i = mappingState
                    val i1 = i and 0x2b
                    val i2 = ((i xor 0x2b) or i1) shl 1
                    val i3 = -((i or 0x2b) and i1.inv())
                    val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
                    state = i4 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.BYTE_STRING.ordinal] = 4
                    val i = mappingState
                    state = ((i and 0x63) + (i or 0x63)) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.UNICODE_STRING.ordinal] = 5
                    mappingState = (state + 61) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.ARRAY.ordinal] = 6
                    val i = mappingState
                    val i1 = i xor 0x75
                    val i2 = (((i and 0x75) or i1) shl 1) - i1
                    state = i2 % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.MAP.ordinal] = 7
                    state = (mappingState + 99) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.TAG.ordinal] = 8
                    state = (mappingState + 63) % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                try {
                    iMajorTypeMapping[MajorType.SPECIAL.ordinal] = 9
                    val v = state
                    val i = ((v and 0x31.inv()) or (v.inv() and 0x31)) - ((v and 0x31) shl 1).inv() - 1
                    mappingState = i % 128
                } catch (ignoredEnumValueAbsent: NoSuchFieldError) { }

                MajorTypeMapping = iMajorTypeMapping

                val b = state + 99
                mappingState = b % 128
                if (b % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        // Builds an encoded string constant and stores it in os[0].
        private fun resolveString(iss: IntArray?, s: String?, i: Int, s1: String?, os: Array<Any?>) {
            // Reads its input backwards, maps each value through encodedChars shifted by i, then
            // adjusts it by intValue. For an input of length 3, output position 0 takes input 2
            // and output position 2 takes input 0. The source is iss, s or s1, as chosen by flagA
            // and flagB.
            val i1 = stateB + 37
            stateA = i1 % 128
            val bytes = s1?.toByteArray(charset(""))
            val chars = s?.toCharArray()
            val document = Document()
            // Before use, every table character is replaced by the result of a reflectively
            // resolved method taking an int and returning a Char.
            var table = encodedChars
            if (table != null) {
                val length = table.size
                val cs1 = CharArray(length)
                for (i3 in 0 until length) {
                    stateA = (stateB + 31) % 128
                    val c = table[i3]
                    val charValue: Char = try {
                        val os1 = arrayOf<Any?>(c.code)
                        val cache = ClassResolver.methodCache
                        // Reflective lookups are cached in ClassResolver.methodCache under fixed
                        // integer keys. Later calls reuse the stored Method instead of resolving
                        // the class and name again.
                        var o = cache.get(-596359705)
                        if (o == null) {
                            val c1 = ClassResolver.resolveClass(
                                Drawable.resolveOpacity(0, 0) + 46,
                                KeyEvent.getDeadChar(0, 0) + 2647,
                                (7335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            ) as Class<*>
                            val b = (encodedSeed and 3).toByte()
                            val b1 = (-b).toByte()
                            // The method name is a one-character-or-longer string from
                            // unscrambleString, built from the low two bits of encodedSeed.
                            o = c1.getMethod(unscrambleString(b.toShort(), b1.toInt(), (b1 + 1).toByte()), Int::class.javaPrimitiveType)
                            cache.put(-596359705, o)
                        }
                        (o as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException. Rethrowing
                        // the cause lets callers see the exception the target itself threw.
                        throw e.cause ?: e
                    }
                    cs1[i3] = charValue
                }
                table = cs1
            }
            // checkSeed is passed through another reflectively resolved int method, and its
            // result, intValue, is used once per output character.
            val i3 = checkSeed
            val intValue: Int = try {
                val os1 = arrayOf<Any?>(i3)
                val cache = ClassResolver.methodCache
                var o = cache.get(-1461827997)
                if (o == null) {
                    val i4 = 70 - Color.red(0)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val c = ClassResolver.resolveClass(
                        i4,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1183,
                        (ExpandableListView.getPackedPositionType(0L) + 51726).toChar()
                    ) as Class<*>
                    val b = 0.toByte()
                    val b1 = (b - 1).toByte()
                    o = c.getMethod(unscrambleString(b.toShort(), b1.toInt(), (b1 + 1).toByte()), Int::class.javaPrimitiveType)
                    cache.put(-1461827997, o)
                }
                (o as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!flagB) {
                if (!flagA) {
                    // This path reads the iss integers, which must not be null.
                    document.limit = iss!!.size
                    val cs1 = CharArray(document.limit)
                    var i4 = 0
                    while (true) {
                        document.index = i4
                        i4 = document.index
                        var limit = document.limit
                        if (i4 >= limit) {
                            break
                        }
                        val i5 = stateB + 65
                        stateA = i5 % 128
                        if (i5 % 2 != 0) {
                            cs1[i4] = (table!![iss[limit % 0 / i4] - i].code shl intValue).toChar()
                            continue
                        }
                        // The integers are read from the end, then table[value - i] minus intValue
                        // gives the character.
                        limit--
                        cs1[i4] = (table!![iss[limit - i4] - i].code - intValue).toChar()
                        i4++
                    }
                    os[0] = String(cs1)
                    return
                }
                // This path reads the characters of s, from the end, through table[code - i] minus
                // intValue.
                document.limit = chars!!.size
                val cs1 = CharArray(document.limit)
                document.index = 0
                while (true) {
                    val index = document.index
                    var limit = document.limit
                    if (index >= limit) {
                        val s2 = String(cs1)
                        stateB = (stateA + 21) % 128
                        os[0] = s2
                        return
                    }
                    limit--
                    cs1[index] = (table!![chars[limit - index].code - i].code - intValue).toChar()
                    // The loop index lives in document and is advanced only by this reflective
                    // call on document. The loop ends only once that call moves index past limit.
                    try {
                        val os1 = arrayOf<Any?>(document, document)
                        val cache = ClassResolver.methodCache
                        var o = cache.get(-902728993)
                        if (o == null) {
                            val i4 = TextUtils.getTrimmedLength("") + 47
                            val i5 = 4285 - MotionEvent.axisFromString("")
                            val minVolume = AudioTrack.getMinVolume()
                            val c = ClassResolver.resolveClass(
                                i4,
                                i5,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val b = ENCODED_BYTES!![3]
                            val b1 = (-1).toByte()
                            o = c.getMethod(unscrambleString(b.toShort(), b1.toInt(), (b1 + 1).toByte()), Any::class.java, Any::class.java)
                            cache.put(-902728993, o)
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This path reads the bytes of s1, which must not be null. Unlike the two other paths,
            // it adds i to each byte before indexing the table, so a byte of -3 with i equal to 10
            // reads table[7].
            document.limit = bytes!!.size
            val cs1 = CharArray(document.limit)
            document.index = 0
            while (true) {
                val index = document.index
                var limit = document.limit
                if (index >= limit) {
                    os[0] = String(cs1)
                    return
                }
                limit--
                cs1[index] = (table!![bytes[limit - index] + i].code - intValue).toChar()
                // As in the character path, the reflective call is what advances document.index
                // toward limit.
                try {
                    val os1 = arrayOf<Any?>(document, document)
                    val cache = ClassResolver.methodCache
                    var o = cache.get(-902728993)
                    if (o == null) {
                        val c = ClassResolver.resolveClass(
                            47 - ExpandableListView.getPackedPositionType(0L),
                            4286 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val b = ENCODED_BYTES!![3]
                        val b1 = (-1).toByte()
                        o = c.getMethod(unscrambleString(b.toShort(), b1.toInt(), (b1 + 1).toByte()), Any::class.java, Any::class.java)
                        cache.put(-902728993, o)
                    }
                    (o as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds an encoded string constant and stores it in os[0].
        private fun resolveStringAlt(z: Boolean, s: String?, iss: IntArray, os: Array<Any?>) {
            // Builds count characters from keyChars. iss[0] is the start offset, iss[1] the count,
            // iss[2] a value subtracted from every character and iss[3] a rotation, so iss needs
            // at least four entries. The bytes of s, if given, choose per position between two
            // reflective transforms.
            var o: Any? = s
            var i = stateB
            val i1 = i + 47
            stateA = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            if (s != null) {
                i += 51
                stateA = i % 128
                o = s.toByteArray(charset(""))
                stateA = (stateB + 11) % 128
            }
            val bytes = o as ByteArray?
            val database = DocumentDatabase()
            val i2 = iss[0]
            val count = iss[1]
            val i3 = iss[2]
            val i4 = iss[3]
            var keys = keyChars
            // Every key character is first mapped through a reflective method taking an int and
            // returning a Char.
            if (keys != null) {
                val length = keys.size
                val cs = CharArray(length)
                for (i6 in 0 until length) {
                    val c = keys[i6]
                    val charValue: Char = try {
                        val os1 = arrayOf<Any?>(c.code)
                        val cache = ClassResolver.methodCache
                        var o1 = cache.get(1682279717)
                        if (o1 == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c1 = ClassResolver.resolveClass(
                                52 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 950,
                                AndroidCharacter.getMirror('0') + 51580
                            ) as Class<*>
                            val b = (-1).toByte()
                            o1 = c1.getMethod(unscrambleString(42.toShort(), b.toInt(), (b + 1).toByte()), Int::class.javaPrimitiveType)
                            cache.put(1682279717, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs[i6] = charValue
                }
                keys = cs
            }
            var chars = CharArray(count)
            // Copies count characters starting at iss[0]. Start plus count beyond the end of keys
            // throws IndexOutOfBoundsException.
            System.arraycopy(keys, i2, chars, 0, count)
            if (bytes != null) {
                val cs1 = CharArray(count)
                database.index = 0
                var c = '\u0000'
                while (true) {
                    val index = database.index
                    if (index >= count) {
                        chars = cs1
                        break
                    }
                    val i6 = stateA + 89
                    stateB = i6 % 128
                    // Both sides of the parity test compare the same byte with 1. Only a flag
                    // equal to 1 takes the first transform; every other value takes the second.
                    if (if (i6 % 2 == 0) bytes[index].toInt() == 1 else bytes[index].toInt() == 1) {
                        val c1 = chars[index]
                        val charValue: Char = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = c.code
                            os1[0] = c1.code
                            val cache = ClassResolver.methodCache
                            var o1 = cache.get(279516471)
                            if (o1 == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val c2 = ClassResolver.resolveClass(
                                    46 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    3727 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                ) as Class<*>
                                val b = (-1).toByte()
                                val s1 = unscrambleString(45.toShort(), b.toInt(), (b + 1).toByte())
                                val cs2 = arrayOfNulls<Class<*>>(2)
                                cs2[0] = Int::class.javaPrimitiveType
                                cs2[1] = cs2[0]
                                o1 = c2.getMethod(s1, *cs2)
                                cache.put(279516471, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs1[index] = charValue
                    } else {
                        val c1 = chars[index]
                        val charValue: Char = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = c.code
                            os1[0] = c1.code
                            val cache = ClassResolver.methodCache
                            var o1 = cache.get(-1296087790)
                            if (o1 == null) {
                                val i7 = View.getDefaultSize(0, 0) + 45
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val c2 = ClassResolver.resolveClass(
                                    i7,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3451,
                                    (64855 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val b = (-1).toByte()
                                val s1 = unscrambleString(46.toShort(), b.toInt(), (b + 1).toByte())
                                val cs2 = arrayOfNulls<Class<*>>(2)
                                cs2[0] = Int::class.javaPrimitiveType
                                cs2[1] = cs2[0]
                                o1 = c2.getMethod(s1, *cs2)
                                cache.put(-1296087790, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs1[index] = charValue
                    }
                    // The character just produced becomes the previous value for the next
                    // position, which chains the positions together.
                    c = cs1[database.index]
                    // As in resolveString, database.index is advanced only by this reflective
                    // call. The loop ends once that call moves it to count.
                    try {
                        val os1 = arrayOf<Any?>(database, database)
                        val cache = ClassResolver.methodCache
                        var o1 = cache.get(-55787313)
                        if (o1 == null) {
                            val i7 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50
                            val i8 = 526 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            o1 = (ClassResolver.resolveClass(
                                i7,
                                i8,
                                (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-55787313, o1)
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Rotates left by i4 positions. With count 5 and i4 2, the characters abcde become
            // cdeab.
            if (i4 > 0) {
                val cs1 = CharArray(count)
                System.arraycopy(chars, 0, cs1, 0, count)
                val i6 = count - i4
                System.arraycopy(cs1, 0, chars, i6, i4)
                System.arraycopy(cs1, i4, chars, 0, i6)
            }
            // When z is set, each output position i8 takes the character whose index a_2.c returns
            // for i9, 2, count, i8 and 1.
            if (z) {
                stateA = (stateB + 61) % 128
                val cs1 = CharArray(count)
                var i8 = 0
                while (true) {
                    database.index = i8
                    i8 = database.index
                    if (i8 >= count) {
                        break
                    }
                    val i9 = stateA + 71
                    stateB = i9 % 128
                    cs1[i8] = chars[com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.c(i9, 2, count, i8, 1)]
                    i8++
                }
                chars = cs1
            }
            // i3 is iss[2]. When it is positive, every character is lowered by that amount, so 'e'
            // with iss[2] equal to 2 becomes 'c'. Codes below zero wrap around the 16-bit char
            // range.
            if (i3 > 0) {
                var i6 = 0
                while (true) {
                    database.index = i6
                    i6 = database.index
                    if (i6 >= count) {
                        break
                    }
                    chars[i6] = chars[i6] - iss[2]
                    i6++
                }
            }
            // The result goes into os[0]. Callers intern it before use, so equal constants share
            // one String object.
            os[0] = String(chars)
        }
    }
}
