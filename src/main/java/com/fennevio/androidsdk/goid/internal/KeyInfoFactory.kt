/*
 * Builds a KeyInfo for an MdlDocument out of CBOR items: the concatenated encodings of the
 * document's certificate chain, an identifier taken from processing that chain, and the encoded
 * key loaded for the document. A private routine rebuilds a string from three char arrays and the
 * key fields. It does this through methods that ReflectionCache looks up reflectively and caches
 * by integer key. That string is printed together with the chain result before the CBOR items are
 * assembled. The object's init fills the name table and key fields, and decodeString reads that
 * table, so the init has to run before any decoding.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewConfiguration
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.UnsignedInteger
import java.lang.reflect.Method
import kotlin.math.sign

object KeyInfoFactory {
    private var nameTable: ByteArray? = null
    private var nameTableTag = 0
    private var slotIndex = 0
    private var slotCount = 0
    private var keyLong = 0L
    private var keyInt = 0
    private var keyChar = '\u0000'

    /**
     * Kotlin runs this block once, on first access to the object, so every call sees these slot
     * and key values. initEncodedBytes runs first so that nameTable is non-null when it is read.
     */
    init {
        initEncodedBytes()
        slotIndex = 0
        slotCount = 1
        keyLong = 8329014907102390098L
        keyInt = -1140265469
        keyChar = '\u6752'
    }

    // Builds a reflective method name from the name table.
    private fun decodeString(s: Short, s1: Short, i: Int): String {
        // i3 is the output length and must be at least 1, so s must be zero or negative; s = 1
        // would ask for a ByteArray of size -1. Each output byte after the first is the previous
        // byte plus the next table byte, read from index i + 5 onward.
        var i1 = s1 + 67
        var i2 = i + 4
        val i3 = 1 - s * 2
        val bs = nameTable
        val bs1 = ByteArray(i3)
        var i4: Int
        if (bs == null) {
            // When there is no table, only the starting value changes. With s = 0 the length is 1
            // and the loop returns before any table read, so the null table is never dereferenced.
            i1 = i3 + i2
            i4 = 0
        } else {
            i4 = 0
        }
        while (true) {
            val i5 = i4 + 1
            i2++
            bs1[i4] = i1.toByte()
            if (i5 == i3) {
                return String(bs1, Charsets.ISO_8859_1)
            }
            val b = bs!![i2]
            i4 = i5
            i1 = b + i1
        }
    }

    @JvmStatic
    fun createKeyInfo(document: MdlDocument, sessionTranscript: String): KeyInfo {
        // ByteArray plus allocates a new array for each certificate. The result is a plain
        // concatenation with no length prefixes, and it stays empty when the document has no
        // chain.
        var barrs = byteArrayOf()
        val certificateChain = document.certificateChain
        if (certificateChain != null) {
            for (cert in CertificateChainParser.getCertificates(certificateChain)) {
                barrs += cert.encoded
            }
        }

        val processor = CertificateChainProcessor()
        val chain = document.certificateChain
        val certificates = if (chain != null) {
            CertificateChainParser.getCertificates(chain)
        } else {
            null
        }
        // The chain is parsed a second time so the processor receives certificate objects and not
        // the raw bytes collected above.
        val chainResult = processor.process(certificates!!)

        val builder = StringBuilder()
        val c = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val os = arrayOfNulls<Any>(1)
        // The decoded text comes back through os[0] rather than as a return value. c and
        // absoluteGravity come from platform calls and act as the XOR and offset inputs in
        // decryptChars.
        decryptChars("",
            "",
            "\u0000\u0000\u0000\u0000", c, absoluteGravity, os)
        // The decoded text is interned, then joined with chainResult's string form and written to
        // standard output.
        val message = builder.append((os[0] as String).intern()).append(chainResult).toString()
        println(message)

        val uint1 = UnsignedInteger(
            0L
        )
        var number: Number? = null
        if (chainResult != null) {
            val entry = chainResult.getEntry()
            if (entry != null) {
                number = entry.getIdentifier()
            }
        }
        // The second integer comes from the processed chain's entry identifier, so the chain
        // result has to carry an entry.
        val uint2 = UnsignedInteger(number!!.toLong())
        val int1 = NegativeInteger(CoseParameter.KEY.getValue())
        val bytes = ByteString(KeyLoader.loadKey(document.getIdentifier()).getEncoded())

        val bytes1 = ByteString(barrs)
        val int2 = NegativeInteger(CoseParameter.CHAIN.getValue())

        // Constructor order is the zero label, the chain identifier, the KEY parameter, the
        // encoded key, the concatenated chain bytes, and the CHAIN parameter.
        val data = KeyInfo(uint1, uint2, int1, bytes, bytes1, int2)

        return data
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private fun decryptChars(
        s: String?,
        s1: String?,
        s2: String?,
        c: Char,
        i: Int,
        objArr: Array<Any?>
    ) {
        val cs: CharArray?
        if (s2 != null) {
            cs = s2.toCharArray()
            // Updates slotIndex as a value below 128 derived from slotCount. slotCount itself is
            // not changed here.
            val i1 = slotCount + 37
            slotIndex = i1 % 128
            val i2 = i1 % 2
        } else {
            cs = null
        }
        val cs1: CharArray?
        if (s1 != null) {
            val i1 = slotCount + 75
            slotIndex = i1 % 128
            val i2 = i1 % 2
            cs1 = s1.toCharArray()
        } else {
            cs1 = null
        }
        val cs2 = s?.toCharArray()
        val state = DecryptState()
        val length = cs2!!.size
        val cs3 = CharArray(length)
        val length1 = cs!!.size
        val cs4 = CharArray(length1)
        System.arraycopy(cs2, 0, cs3, 0, length)
        System.arraycopy(cs, 0, cs4, 0, length1)
        // The seed arrays are copied before they are changed so the caller's strings stay
        // untouched. Only the first char of s and the third char of s2 are altered.
        cs3[0] = (cs3[0].code xor c.code).toChar()
        cs4[2] = (cs4[2].code + i.toChar().code).toChar()
        val length2 = cs1!!.size
        val cs5 = CharArray(length2)
        state.index = 0
        // Runs once per char of s1, and state.index doubles as the output position. Each looked-up
        // Method is stored under its key, so the lookups happen only on the first pass.
        while (state.index < length2) {
            val methodCache = ReflectionCache.methodCache
            val intValue: Int
            val intValue1: Int
            try {
                var o2 = methodCache[-1500657595]
                if (o2 == null) {
                    o2 = (ReflectionCache.loadClass(Color.green(0) + 68,
                        5027 - (android.os.Process.myTid() shr 22),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()) as Class<*>)
                        .getMethod("", Any::class.java)
                    methodCache[-1500657595] = o2
                }
                // The returned Int is used as an index into cs4 and cs3, so the looked-up method
                // has to return a value within those arrays.
                intValue = (o2 as Method).invoke(null, state) as Int
                var o3 = methodCache[-464188553]
                if (o3 == null) {
                    val c1 = ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 45,
                        3451 - Color.alpha(0), (64854 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    o3 = c1.getMethod(decodeString(b.toShort(), b1.toShort(), (-b1).toByte().toInt()), Any::class.java)
                    methodCache[-464188553] = o3
                }
                intValue1 = (o3 as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the InvocationTargetException that Method.invoke
                // adds, so callers see the invoked method's own exception.
                throw e.cause ?: e
            }
            val i1 = cs3[state.index % 4].code * 32718
            val c1 = cs4[intValue]
            try {
                val os1 = arrayOfNulls<Any>(3)
                os1[2] = c1.code
                os1[1] = i1
                os1[0] = state
                var o2 = methodCache[-1301342128]
                if (o2 == null) {
                    val i2 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 52
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val c2 = ReflectionCache.loadClass(i2,
                        899 - uptimeMillis.sign,
                        (elapsedRealtime.sign - 1).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val s3 = decodeString(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt())
                    val cs6 = arrayOfNulls<Class<*>>(3)
                    cs6[0] = Any::class.java
                    cs6[1] = Int::class.javaPrimitiveType
                    cs6[2] = cs6[1]
                    o2 = c2.getMethod(s3, *cs6)
                    methodCache[-1301342128] = o2
                }
                (o2 as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i2 = cs3[intValue1].code * 32718
            val c2 = cs4[intValue]
            val charValue: Char
            try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = c2.code
                os1[0] = i2
                var o2 = methodCache[503157963]
                if (o2 == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val c3 = ReflectionCache.loadClass(elapsedRealtime.sign + 45,
                        3166 - Color.blue(0),
                        (Drawable.resolveOpacity(0, 0) + 41901).toChar()) as Class<*>
                    val b: Byte = 0
                    val s3 = decodeString(b.toShort(), (b.toInt() or 0x37).toShort(), -1)
                    val cs6 = arrayOfNulls<Class<*>>(2)
                    cs6[0] = Int::class.javaPrimitiveType
                    cs6[1] = cs6[0]
                    o2 = c3.getMethod(s3, *cs6)
                    methodCache[503157963] = o2
                }
                charValue = (o2 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back into cs3 and cs4 makes each later char depend on the earlier ones, so
            // the chars cannot be produced out of order.
            cs4[intValue1] = charValue
            cs3[intValue1] = state.current
            val c3 = cs3[intValue1]
            val index = state.index
            // Each key field is XORed with the same 64-bit constant and then narrowed. The keyInt
            // term keeps 32 bits and the keyChar term keeps 16 bits, before everything is combined
            // with the cs3 and s1 chars.
            cs5[index] = ((c3.code xor cs1[index].code).toLong()
                    xor (keyLong xor 0x73969aedd2c56752L)
                    xor (keyInt.toLong() xor 0x73969aedd2c56752L).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index = index + 1
        }
        objArr[0] = String(cs5)
    }

    @JvmStatic
    fun initEncodedBytes() {
        nameTable = byteArrayOf()
        nameTableTag = 81
    }
}
