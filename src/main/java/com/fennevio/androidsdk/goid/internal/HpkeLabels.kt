/*
 * Holds three fixed byte prefixes, built once when the object is first used, and puts them in
 * front of caller-supplied byte arrays with Tink's Bytes.concat. The init block must fill
 * decodeBytes and xorMask before anything else, because decodeReflective reads xorMask and
 * decodeString reads decodeBytes. Each prefix comes from decodeReflective, which passes characters
 * through methods found by reflection and cached in ClassResolver.methodCache. After init, the
 * public builders only concatenate in a fixed order and keep no state of their own.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

import com.google.crypto.tink.hybrid.internal.HpkeUtil
import com.google.crypto.tink.subtle.Bytes

import java.lang.reflect.Method
import java.security.GeneralSecurityException

object HpkeLabels {
    /**
     * Declared above the init block so this null initializer runs before initDecodeTables sets the
     * array; if it came after the block, the initializer would undo that call.
     */
    private var decodeBytes: ByteArray? = null
    private var decodeOffset: Int = 0
    private var xorMask: Long = 0

    private val prefixBytes: ByteArray
    private val labelBytes: ByteArray
    private val idBytes: ByteArray

    init {
        initDecodeTables()
        initXorMask()

        // Each prefix is the decoded string's bytes in Kotlin's default UTF-8; intern() only
        // shares the String instance and has no effect on the bytes.
        prefixBytes = decodeReflective("", ViewConfiguration.getTapTimeout() shr 16).intern().toByteArray()

        labelBytes = decodeReflective("", TypedValue.complexToFloat(0).compareTo(0.0F)).intern().toByteArray()

        idBytes = decodeReflective("", CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).intern().toByteArray()
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun wrap(input: ByteArray?): ByteArray {
        return Bytes.concat(prefixBytes, input)
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun wrapLabel(label: String, payload: ByteArray?, payload2: ByteArray?): ByteArray {
        // Order is idBytes, then payload2, then the label's UTF-8 bytes, then payload, so the
        // second payload comes before the label.
        val result =  Bytes.concat(idBytes, payload2, label.toByteArray(), payload)
        return result
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun wrapAll(input: ByteArray?, input2: ByteArray?, input3: ByteArray?): ByteArray {
        val result =  Bytes.concat(labelBytes, input, input2, input3)
        return result
    }

    // Same as wrapLabel, preceded by p as a two-byte value
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun buildKey(label: String, payload: ByteArray?, payload2: ByteArray?, p: Int): ByteArray {
        // intToByteArray(2, p) writes p big-endian in two bytes; for example, p = 32 gives 0x00
        // 0x20, so the result is two bytes longer than wrapLabel's for the same inputs.
        val result =  Bytes.concat(HpkeUtil.intToByteArray(2, p), idBytes, payload2, label.toByteArray(), payload)
        return result
    }

    private fun decodeString(half: Int, shift: Int, seed: Int): String {
        val bytes = decodeBytes

        var value = seed + 97
        // The output holds last + 1 chars, so half = 0 gives a one-char string and the loop
        // returns before any read from bytes.
        val last = half * 2
        var offset = 3 - shift * 3

        val out = CharArray(last + 1)
        var pos = -1

        if (bytes == null) {
            // Only a null table shifts the start value by offset; an empty or filled table leaves
            // it at seed + 97.
            value += offset
        }
        while (true) {
            pos++
            offset++
            out[pos] = (value and 0xff).toChar()
            if (pos == last) {
                return String(out)
            }
            // Each later char adds the next table byte, starting at index 4 - 3 * shift, to a
            // running value, and only its low eight bits are stored.
            value += bytes!![offset]
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private fun decodeReflective(s: String?, i: Int): String {
        val array = s?.toCharArray()

        val decoder2 = DecodeState()
        // The first four chars of the prepared array act as a key: each later char is xored with
        // _array[index % 4], and those four are left out of the returned string.
        val _array = DecodeState.prepare(xorMask xor -0x64d9d10c3c02a841L, array, i)

        decoder2.index = 4

        try {

        // Nothing in this loop body changes decoder2.index except the reflective call at its end,
        // so the loop ends only if that call advances the index.
        while (decoder2.index < _array.size){
            val index = decoder2.index
            val ix = index - 4
            decoder2.position = ix

            val mixed = (_array[index].code xor _array[index % 4].code).toLong()
            val cache = ClassResolver.methodCache

            // Methods are cached under fixed keys, so resolve and getMethod normally run only on
            // the first pass, and later passes reuse the cached Method.
            var charMethod = cache.get(-930291476)
            if (charMethod == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val type = ClassResolver.resolve(
                    44 - TextUtils.lastIndexOf("", '0', 0),
                    3211 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (elapsedCpuTime.compareTo(0L) - 1).toChar()
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                charMethod = type.getMethod(decodeString(0, 0, 0), longType, longType, longType)
                cache.put(-930291476, charMethod)
            }
            // The static method gets the mixed char, the position after the four key chars, and
            // xorMask; its Char result overwrites that slot in place.
            _array[index] = (charMethod as Method).invoke(null, mixed, ix.toLong(), xorMask) as Char

            var advanceMethod = cache.get(-2142199933)
            if (advanceMethod == null) {
                val type = ClassResolver.resolve(
                    PointF.length(0.0F, 0.0F).compareTo(0.0F) + 70,
                    1184 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (51726 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                ) as Class<*>
                advanceMethod = type.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                cache.put(-2142199933, advanceMethod)
            }
            (advanceMethod as Method).invoke(null, decoder2, decoder2)
        }
        }catch (th: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // rethrowing the cause lets callers see the original exception.
            throw th.cause?:th
        }
        return String(_array, 4, _array.size - 4)
    }

    @JvmStatic
    fun initDecodeTables() {
        // Leaves the table empty but non-null, so decodeString skips its start-value shift.
        decodeBytes = ByteArray(0)

        decodeOffset = 246
    }

    @JvmStatic
    fun initXorMask() {
        xorMask = -3667520149087044473L
    }
}
