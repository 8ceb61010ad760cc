/*
 * Converts ASN.1 INTEGER and ENUMERATED values to Int and, for any other ASN.1 type, throws
 * IllegalArgumentException with a message built at run time. The object's init fills the tables,
 * key and flags through initByteTable and values before any public call can run. unscramble builds
 * the message text by mapping every table character and deriving a numeric key through methods it
 * finds by reflection, then reading input indices in reverse. decodeString supplies the method
 * names for those lookups from byteTable. Private Int counters step each other modulo 128 across
 * calls, and their parity picks branches.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1Integer
import util.StringBuilders
import java.lang.reflect.Method

object setEdgeEffectColor {

    /**
     * Read by decodeString from index 4 - to*2 onward, one entry for each output byte after the
     * first.
     */
    private var byteTable: ByteArray? = null
    /**
     * unscramble maps each of these characters before indexing the mapped copy with offset-shifted
     * input values.
     */
    private var charTable: CharArray? = null
    /**
     * Passed to a reflectively found method whose Int result is subtracted from every output
     * character in unscramble.
     */
    private var displayKey: Int = 0
    private var seedValue: Int = 0
    /**
     * unscramble checks this before useChars, so while it is true the byte-string path is the only
     * one taken.
     */
    private var useBytes: Boolean = false

    private var useChars: Boolean = false
    /**
     * sequenceA and sequenceB update each other modulo 128 in unscramble, and only their parity
     * steers branches.
     */
    private var sequenceA: Int = 0
    private var sequenceB: Int = 0
    /**
     * lastIndex and nextIndex serve valueOf and init the same way, and nextIndex is written only
     * in init.
     */
    private var lastIndex: Int = 0
    private var nextIndex: Int = 0

    /**
     * values() must run here because unscramble relies on the charTable, displayKey and flags it
     * sets.
     */
    init {
        initByteTable()
        sequenceA = 0
        sequenceB = 1
        lastIndex = 0
        nextIndex = 1
        values()
        // With lastIndex at 0 this step is 85, so nextIndex becomes 85 and keeps that value for
        // every later valueOf call.
        val step = lastIndex + 85
        nextIndex = step % 128
        val parity = step % 2
    }

    @JvmStatic
    fun initByteTable() {
        byteTable = byteArrayOf()
        seedValue = 10
    }

    /**
     * Builds an ISO-8859-1 string of from*2+1 bytes: the first byte comes from i + 65, and each
     * later byte is the previous one minus the next byteTable entry. With from = 0 the size is 1,
     * so it returns after the first byte without reading the table. When byteTable is null, the
     * first byte is instead 4 - to*2 minus i + 65.
     */
    private fun decodeString(from: Short, to: Int, i: Short): String {
        var acc = 4 - to * 2
        var delta = i + 65
        val size = from * 2 + 1
        val table = byteTable
        val out = ByteArray(size)
        var count: Int
        var pos: Int
        if (table == null) {
            count = 0
            pos = acc
        } else {
            pos = acc
            acc = delta
            out[0] = acc.toByte()
            count = 1
            if (count == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            delta = table[pos].toInt()
        }
        // Each pass writes one byte and stops exactly when count reaches size, so the table is
        // read size - 1 times in all.
        while (true) {
            acc -= delta
            pos++
            out[count++] = acc.toByte()
            if (count == size) {
                break
            }
            delta = table!![pos].toInt()
        }
        return String(out, Charsets.ISO_8859_1)
    }

    // Rebuilds a string from the character table, indexed by the given codes, chars or bytes;
    // the helper methods are looked up reflectively and cached in setDescription.getApplicationData.
    private fun unscramble(codes: IntArray?, text: String?, offset: Int, encoded: String?, result: Array<Any?>) {
        var bytes: ByteArray? = null
        if (encoded != null) {
            // Starting from sequenceA 0 the step is 11, which is odd. The byte path then sets
            // sequenceA to an even value, so later steps here stay odd.
            val step = sequenceA + 11
            sequenceB = step % 128
            if (step % 2 == 0) {
                bytes = encoded.toByteArray(charset("ISO-8859-1"))
                val unused = 19 / 0
            } else {
                bytes = encoded.toByteArray(charset("ISO-8859-1"))
            }
        }
        val chars = text?.toCharArray()
        val document = Document()
        var table: CharArray? = charTable
        // Every table character is replaced by what a cached static method returns for its code,
        // and only the mapped copy is indexed below.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // Methods are cached under fixed Int keys in
                    // setDescription.getApplicationData, so only a call that misses the key runs
                    // the Class lookup and getMethod.
                    val cache = setDescription.getApplicationData
                    var method: Any? = cache.get(-596359705)
                    if (method == null) {
                        val first = 45 - TextUtils.indexOf("", '0', 0, 0)
                        val second = 2647 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = setDescription.AndroidKeystoreSecureArea(first, second,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                    + 7334).toChar()) as Class<*>
                        // The name comes from decodeString with from 0, so it is one character
                        // long, and the parameter type is primitive int.
                        method = cls.getMethod(decodeString(0, 0, 1), Int::class.javaPrimitiveType)
                        cache.put(-596359705, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                    // hands callers the target's own exception, while failures with no cause are
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                mapped[index] = charValue
            }
            table = mapped
        }
        // intValue is derived once per call and then subtracted from every output character.
        val key = displayKey
        val intValue: Int
        try {
            val args = arrayOf<Any?>(key)
            val cache = setDescription.getApplicationData
            var method: Any? = cache.get(-1461827997)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val cls = setDescription.AndroidKeystoreSecureArea((if (complexToFloat > 0.0f) 1
                        else if (complexToFloat == 0.0f) 0 else -1) + 70, Color.blue(0) + 1184,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 51726).toChar()) as Class<*>
                method = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                cache.put(-1461827997, method)
            }
            intValue = (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Input bytes index the table in reverse: with three bytes, position 0 reads bytes[2] and
        // position 2 reads bytes[0], each shifted up by offset.
        if (useBytes) {
            document.valueOf = bytes!!.size
            val out = CharArray(document.valueOf)
            document.values = 0
            while (true) {
                // The position is read from document.values, which this loop never assigns
                // directly. The only call in the loop that receives document is the reflective
                // one, which gets it twice.
                val position = document.values
                var limit = document.valueOf
                if (position >= limit) {
                    val decoded = String(out)
                    val step = sequenceB + 99
                    sequenceA = step % 128
                    val parity = step % 2
                    // result acts as an out-parameter, and callers read element 0 after the call.
                    result[0] = decoded
                    return
                }
                limit--
                out[position] = (table!![bytes[limit - position] + offset].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(document, document)
                    val cache = setDescription.getApplicationData
                    var method: Any? = cache.get(-902728993)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = setDescription.AndroidKeystoreSecureArea((if (complexToFloat > 0.0f) 1
                                else if (complexToFloat == 0.0f) 0 else -1) + 47,
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 4287,
                            Color.red(0).toChar()) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 5), Any::class.java, Any::class.java)
                        cache.put(-902728993, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // This uses the same reversed reading as the byte path, but from the int codes with offset
        // subtracted, and the index advances locally rather than through document.
        var index = 0
        if (!useChars) {
            document.valueOf = codes!!.size
            val out = CharArray(document.valueOf)
            while (true) {
                document.values = index
                index = document.values
                var limit = document.valueOf
                if (index >= limit) {
                    break
                }
                limit--
                out[index] = (table!![codes[limit - index] - offset].code - intValue).toChar()
                index++
            }
            result[0] = String(out)
            return
        }
        document.valueOf = chars!!.size
        val out = CharArray(document.valueOf)
        document.values = 0
        while (true) {
            val position = document.values
            var limit = document.valueOf
            if (position >= limit) {
                result[0] = String(out)
                return
            }
            val step = sequenceB + 5
            sequenceA = step % 128
            if (step % 2 != 0) {
                out[position] = (table!![chars[limit * position].code ushr offset].code / intValue).toChar()
                try {
                    val args = arrayOf<Any?>(document, document)
                    val cache = setDescription.getApplicationData
                    var method: Any? = cache.get(-902728993)
                    if (method == null) {
                        val cls = setDescription.AndroidKeystoreSecureArea(47
                                - (ViewConfiguration.getEdgeSlop() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L) + 4286,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 5), Any::class.java, Any::class.java)
                        cache.put(-902728993, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // As on the codes path, the character at the mirrored index, minus offset, selects
                // the table entry.
                limit--
                out[position] = (table!![chars[limit - position] - offset].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(document, document)
                    val cache = setDescription.getApplicationData
                    var method: Any? = cache.get(-902728993)
                    if (method == null) {
                        val first = 47 - TextUtils.indexOf("", "")
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = setDescription.AndroidKeystoreSecureArea(first,
                            4286 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 5), Any::class.java, Any::class.java)
                        cache.put(-902728993, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Returns the Int value of an ASN1Integer or ASN1Enumerated and throws
     * IllegalArgumentException for any other encodable, naming its runtime class in the message.
     */
    @JvmStatic
    fun valueOf(encodable: ASN1Encodable): Int {
        // With nextIndex at 85 this step is 150, so lastIndex becomes 22 and the even path
        // continues.
        val step = nextIndex + 65
        lastIndex = step % 128
        if (step % 2 != 0) {
            val isInteger = encodable is ASN1Integer
            throw NullPointerException()
        }
        // Here the step is 108, again even, so the value is returned. BigInteger.toInt keeps only
        // the low 32 bits, so larger values wrap.
        if (encodable is ASN1Integer) {
            val integerStep = nextIndex + 23
            lastIndex = integerStep % 128
            if (integerStep % 2 != 0) {
                encodable.value.toInt()
                throw NullPointerException()
            }
            return encodable.value.toInt()
        }
        // ENUMERATED values are converted the same way, and the step of 154 only updates
        // lastIndex.
        if (encodable is ASN1Enumerated) {
            val enumeratedStep = nextIndex + 69
            lastIndex = enumeratedStep % 128
            val parity = enumeratedStep % 2
            return encodable.value.toInt()
        }
        // The message joins two strings from unscramble, whose offsets are derived from platform
        // calls, with the encodable's class name.
        val builder = StringBuilder()
        val firstOffset = Drawable.resolveOpacity(0, 0) + 127
        val first = arrayOfNulls<Any>(1)
        unscramble(null, null, firstOffset,
            "",
            first)
        val message = builder.append((first[0] as String).intern()).append(encodable.javaClass.name)
        val secondOffset = 127 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val second = arrayOfNulls<Any>(1)
        unscramble(null, null, secondOffset, "", second)
        // StringBuilders.appendAndBuild combines the second string with the builder to form the
        // exception text.
        val text = StringBuilders.appendAndBuild(second[0] as String, message)
        throw IllegalArgumentException(text)
    }

    /**
     * Sets charTable, displayKey and both flags. It runs from init, and calling it again writes
     * the same values.
     */
    @JvmStatic
    fun values() {
        charTable = charArrayOf()
        displayKey = -1418477803
        useChars = true
        useBytes = true
    }
}
