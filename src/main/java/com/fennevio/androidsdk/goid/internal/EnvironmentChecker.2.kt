/*
 * Turns a private key and a peer public key into key agreement parameters for a given curve, and
 * holds private helpers that rebuild strings from stored tables. Elliptic-curve keys yield the
 * private scalar plus the parsed public point, while Edwards and Montgomery keys yield raw private
 * and public bytes. The helpers walk a table from an offset, keep a running value that each table
 * byte shifts, and either return the bytes as a string or write it into the first slot of an out
 * array. The integer fields are counters that each call steps and reduces modulo 128.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.security.PrivateKey
import java.security.PublicKey
import kotlin.ranges.IntRange
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.jce.interfaces.ECPrivateKey

object EnvironmentChecker {
    /**
     * Source read by decodeChars, one entry per output character starting at the offset argument.
     */
    private var encodedChars: CharArray? = null
    /**
     * Delta table read by decodeInto.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * Delta table read by decodeMethodName, starting at offset * 3 + 4.
     */
    private var encodedTableC: ByteArray? = null
    /**
     * Passed unchanged to the reflected combining call for every character in decodeChars.
     */
    private var seedValue: Long = 0L
    /**
     * cursor and cursorAlt step each other in createKeyAgreementParams, each kept in 0..127.
     */
    private var cursor: Int = 0
    private var initialIndex = 0
    private var sequenceCurrent: Int = 0
    private var cursorAlt: Int = 0

    // Decodes a method name from the byte table.
    private fun decodeMethodName(offset: Int, seed: Int, lengthFactor: Byte): String {
        val table = encodedTableC
        // The name has lengthFactor * 4 + 1 bytes, so lengthFactor 2 gives 9 bytes from 8 table
        // reads; with lengthFactor 0 the loop returns before touching the table, so the single
        // byte depends only on seed.
        var position = offset * 3 + 4
        val last = lengthFactor * 4
        var value = 100 - seed
        val result = ByteArray(last + 1)
        var index = 0
        // With no table, the first byte is taken from position and length rather than from seed.
        if (table == null) {
            val start = position
            position++
            value = start + last
        }
        while (true) {
            // toByte keeps the low 8 bits, so the running value may exceed a byte while only its
            // low bits are stored.
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            val delta = table!![position]
            position++
            value += delta
        }
    }

    /**
     * Creates the key agreement parameters for the given curve from a private and a public key.
     */
    @JvmStatic
    fun createKeyAgreementParams(
        key: PrivateKey,
        publicKey: PublicKey,
        curve: CurveType,
    ): KeyAgreementParams {
        val step = cursor + 43
        cursorAlt = step % 128
        val parity = step % 2
        return when (curve) {
            CurveType.P256, CurveType.P384, CurveType.P521, CurveType.BRAINPOOLP256R1, CurveType.BRAINPOOLP320R1, CurveType.BRAINPOOLP384R1, CurveType.BRAINPOOLP512R1 -> {
                val ecPublicKey = RawPublicKeyParser.parse(publicKey, curve) as EcRawPublicKey
                // toByteArray is big-endian two's complement, so a scalar with its top bit set
                // gains a leading zero byte and a small scalar comes out shorter than the curve's
                // field size.
                val masterKey = (key as ECPrivateKey).d.toByteArray()
                val params = EcPrivateKeyParams(curve, masterKey, ecPublicKey.x, ecPublicKey.y)
                val nextStep = cursorAlt + 91
                cursor = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                params
            }
            CurveType.ED25519, CurveType.X25519, CurveType.ED448, CurveType.X448 -> {
                val edPublicKey = RawPublicKeyParser.parse(publicKey, curve) as EdRawPublicKey
                // getInstance parses the PKCS#8 structure in key.encoded; parsePrivateKey returns
                // the inner private key element, which is then DER-encoded again with its own tag
                // and length.
                val encoded = PrivateKeyInfo.getInstance(key.encoded)
                    .parsePrivateKey().toASN1Primitive().encoded
                // Skips the two leading tag and length bytes of the encoded key
                val privateBytes = encoded!!.sliceArray(IntRange(2, encoded.size - 1))
                // A 34-byte encoding leaves 32 private bytes here; the public bytes come straight
                // from the parsed raw public key.
                HexKeyPair(curve, privateBytes, edPublicKey.keyBytes)
            }
        }
    }

    /**
     * First pass maps each source char to a long through two reflected static calls, second pass
     * narrows each long to a char, and the string is handed back through out[0].
     */
    private fun decodeChars(offset: Int, length: Int, key: Char, out: Array<Any?>) {
        val decodeState = DecodeState()
        val values = LongArray(length)
        decodeState.index = 0
        while (decodeState.index < length) {
            val position = decodeState.index
            val encodedChar = encodedChars!![offset + position]
            val cache: MutableMap<Any?, Any?>
            val mixed: Long
            try {
                cache = ReflectionCache.cache
                // Each reflected method is resolved once and stored under a fixed key, so later
                // characters and later calls reuse it.
                var method = cache[-712544348]
                if (method == null) {
                    // The class to load is chosen from values computed by platform calls at run
                    // time.
                    val type = ReflectionCache.lookupClass(
                        KeyEvent.getModifierMetaStateMask().toByte() + 48,
                        Drawable.resolveOpacity(0, 0) + 4193,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = type.getMethod(
                        decodeMethodName(zero.toInt(), one.toInt(), (one - 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-712544348] = method
                }
                // Static call on the char code; the result must be a Long or the cast throws.
                mixed = (method as Method).invoke(null, encodedChar.code) as Long
            } catch (e: Throwable) {
                // InvocationTargetException is unwrapped so callers see the target method's own
                // exception; other failures propagate unchanged.
                throw e.cause ?: e
            }
            val index = decodeState.index.toLong()
            val seed = seedValue
            val scrambled: Long
            try {
                var method = cache[-134958389]
                if (method == null) {
                    val type = ReflectionCache.lookupClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 46,
                        2543 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (11818 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeMethodName(zero.toInt(), zero.toInt(), zero)
                    val longType = Long::class.javaPrimitiveType
                    method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                    cache[-134958389] = method
                }
                // Receives the first result, the character's position, seedValue and the key's
                // code.
                scrambled = (method as Method).invoke(null, mixed, index, seed, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = scrambled
            // This call gets decodeState twice, and the loop depends on it to advance
            // decodeState.index, since no other line here changes it.
            try {
                var method = cache[-783778027]
                if (method == null) {
                    method = (ReflectionCache.lookupClass(
                        53 - MotionEvent.axisFromString(""),
                        52 - View.MeasureSpec.getSize(0),
                        Color.green(0).toChar()
                    ) as Class<*>).getMethod("e", Any::class.java, Any::class.java)
                    cache[-783778027] = method
                }
                (method as Method).invoke(null, decodeState, decodeState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        decodeState.index = 0
        val step = sequenceCurrent + 65
        initialIndex = step % 128
        val parity = step % 2
        while (decodeState.index < length) {
            val position = decodeState.index
            // toInt().toChar() keeps only the low 16 bits of each long.
            chars[position] = values[position].toInt().toChar()
            try {
                val cache: MutableMap<Any?, Any?> = ReflectionCache.cache
                var method = cache[-783778027]
                if (method == null) {
                    val first = TextUtils.indexOf("", "") + 54
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.lookupClass(
                        first,
                        threadTime.compareTo(-1L) + 51,
                        (Color.rgb(0, 0, 0) + 16777216).toChar()
                    ) as Class<*>).getMethod("e", Any::class.java, Any::class.java)
                    cache[-783778027] = method
                }
                (method as Method).invoke(null, decodeState, decodeState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(chars)
        val finalStep = sequenceCurrent + 19
        initialIndex = finalStep % 128
        val finalParity = finalStep % 2
        out[0] = result
    }

    private fun decodeInto(offset: Byte, lengthFactor: Short, seed: Byte, out: Array<Any?>) {
        // lengthFactor 0 gives 14 bytes and lengthFactor 1 gives 1 byte.
        val length = 14 - lengthFactor * 13
        var position = offset + 4
        var value = seed + 100
        val source = encodedBytes
        val result = ByteArray(length)
        var index = 0
        // With no source, the first byte is derived from position and seed instead of from seed
        // alone.
        if (source == null) {
            value = position + -value - 5
        }
        while (true) {
            // position is incremented before any read, so the first delta comes from offset + 5.
            position++
            val next = index + 1
            result[index] = value.toByte()
            if (next == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            index = next
            // Each later byte is the previous value minus the table byte minus 5; e.g. value 110
            // and delta 3 give 102.
            value = value + -delta - 5
        }
    }
}
