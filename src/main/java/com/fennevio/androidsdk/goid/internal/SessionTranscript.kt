/*
 * Builds a CBOR session transcript from a random state value and the client id, response URI and
 * nonce given at construction. The state is drawn once in init and read back through currentState.
 * encode puts the four strings in an inner array and places that array third in an outer array,
 * after two CBOR nulls. The companion holds key integers, tables and the decode routine, which
 * builds the message for the exception thrown when CBOR encoding fails. decode resolves its helper
 * methods by reflection and caches them in ReflectionCache.methodCache.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.CborEncoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.SimpleValue

import com.google.crypto.tink.subtle.Base64

import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.security.SecureRandom
import java.util.Random

internal class SessionTranscript(
    private val clientId: String,
    private val responseUri: String,
    private val nonce: String
) {
    /**
     * Assigned only in init, so an instance keeps one state for its lifetime and repeated encode
     * calls embed the same value.
     */
    private var state: String?
    private var encoded: ByteArray? = null

    init {
        this.state = generateState()
    }

    /**
     * Fills 16 bytes from SecureRandom and turns them into text with Base64.c, passing 11 as its
     * first argument.
     */
    private fun generateState(): String {
        val r: Random = SecureRandom()
        val bytes = ByteArray(16)
        r.nextBytes(bytes)
        val value = Base64.c(11, bytes)
        return value
    }

    /**
     * Returns the CBOR bytes, or null when state is null; each call builds and encodes both arrays
     * again instead of reusing the stored field.
     */
    fun encode(): ByteArray? {
        var encoded: ByteArray? = null
        if (state != null) {
            try {
                // The inner array order is state, clientId, responseUri, nonce; changing this
                // order changes the encoded bytes.
                val cborData = CborBuilder()
                    .addArray()
                    .add(state)
                    .add(clientId)
                    .add(responseUri)
                    .add(nonce)
                    .end()
                    .build()

                val ds: DataItem = cborData[0]

                val baos = ByteArrayOutputStream()
                val encoder = CborEncoder(baos)

                // The outer array is [null, null, inner], so the transcript sits at index 2.
                val dataItems = CborBuilder().addArray()
                    .add(SimpleValue.NULL)
                    .add(SimpleValue.NULL)
                    .add(ds).end().build()
                encoder.encode(dataItems)
                // If a later call throws a CborException, the throw happens before this
                // assignment, so the previously stored bytes stay in place.
                this.encoded = baos.toByteArray()

                encoded = baos?.toByteArray()
            } catch (e: CborException) {
                // These platform calls take zero or empty inputs, and each long or float result
                // adds only -1, 0 or 1 to a constant through its sign comparison before being
                // passed to decode.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val pointLength = PointF.length(0.0F, 0.0F)
                val out = arrayOfNulls<Any>(1)
                decode(
                    -31 - View.MeasureSpec.getMode(0),
                    1792114928 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    1454314159 + (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    (Color.green(0) + 61).toShort(),
                    ((if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 18).toByte(),
                    out
                )
                // decode leaves its text in out[0]; intern() returns the pooled instance of that
                // String, and the CborException is kept as the cause.
                throw IllegalStateException((out[0] as String).intern(), e)
            }
        }
        return encoded
    }

    fun currentState(): String? {
        return state
    }

    companion object {
        private var stringOffset: Int = 0
        private var shortTable: ShortArray? = null
        /**
         * keyA, keyB and keyC are passed as arguments to the reflective helpers; after being xored
         * with K, they also shift table offsets and lengths in decode.
         */
        private var keyA: Int = -599437709
        private var keyB: Int = 1231761788
        private var keyC: Int = -532947724
        /**
         * Starts as an empty array and is only ever set to one, so it is non-null and decode takes
         * its signData branches instead of shortTable.
         */
        private var signData: ByteArray? = byteArrayOf()
        private var stringBytes: ByteArray? = null

        /**
         * Entries and keys are xored with K as Long values and then truncated to Int, Short or
         * Byte, so only K's low bits survive each conversion.
         */
        private val K: Long = 0xBB88C280496B3162uL.toLong()

        init {
            init0()
            keyA = -599437709
            keyB = 1231761788
            keyC = -532947724
            signData = byteArrayOf()
        }

        /**
         * Allocates 1 - 3*b1 bytes, so a positive b1 gives a negative size and throws. For every
         * byte after the first, the running value is reduced by the stringBytes entry at l, which
         * starts at b2 + 4 and is incremented before each read. The loop returns once i reaches
         * last. The String(byte[], hibyte) constructor with high byte 0 maps each byte to one
         * char.
         */
        private fun decryptString(b0: Byte, b1: Byte, b2: Byte): String {
            val s = stringBytes
            val count = b1 * 3
            var l = b2 + 4
            var v = 113 - b0 * 2
            val result = ByteArray(1 - count)
            val last = 0 - count
            var i = -1
            if (s == null) {
                v += -last
                i = -1
            }
            while (true) {
                i++
                l++
                result[i] = v.toByte()
                if (i == last) {
                    return java.lang.String(result, 0).toString()
                }
                v += -s!![l]
            }
        }

        /**
         * Resets stringBytes to an empty array and stringOffset to 96; the companion init block
         * calls it before reassigning the keys.
         */
        fun init0() {
            stringBytes = byteArrayOf()
            stringOffset = 96
        }

        // Rebuilds an obfuscated string through reflectively resolved helpers and stores it in out[0].
        private fun decode(
            encodedLength: Int,
            offset: Int,
            start: Int,
            delta: Short,
            mask: Byte,
            out: Array<Any?>
        ) {
            val status = ReaderAuthStatus()
            val builder = StringBuilder()
            val lengthKey = keyB
            var length: Int = try {
                val args = arrayOf<Any?>(encodedLength, lengthKey)
                val cache = ReflectionCache.methodCache
                // Both integer lookups use cache key -1780070977, so whichever resolves first
                // supplies the Method to the other, and the other's loadClass call is skipped.
                var method = cache[-1780070977]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val c = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 59,
                        2588 - Drawable.resolveOpacity(0, 0),
                        (-1 - android.os.Process.getGidForName("")).toChar()
                    ) as Class<*>
                    val zero = 0.toByte()
                    val name = decryptString(zero, zero, (zero - 1).toByte())
                    method = c.getMethod(name, Integer.TYPE, Integer.TYPE)
                    cache[-1780070977] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target; rethrowing the cause hands
                // the helper's own exception to the caller, or the original throwable when there
                // is no cause.
                throw e.cause ?: e
            }

            // -1 means the length has to be read from the key tables
            val fromTable = length == -1
            if (fromTable) {
                var sign = signData
                if (sign != null) {
                    // Each signData byte goes through a reflective one-int helper cached at key
                    // 1179201484; when signData is empty, this loop body never runs.
                    val bytes = ByteArray(sign.size)
                    for (index in sign.indices) {
                        val value = sign[index]
                        val transformed = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[1179201484]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    55 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    4509 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    ((ViewConfiguration.getTapTimeout() shr 16) + 2208).toChar()
                                ) as Class<*>).getMethod("", Integer.TYPE)
                                cache[1179201484] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[index] = transformed
                    }
                    sign = bytes
                }
                if (sign != null) {
                    // The transformed copy in sign only decides this branch; the length byte
                    // itself is read from signData as stored.
                    val table = signData
                    val indexKey = keyA
                    val index = try {
                        val args = arrayOf<Any?>(offset, indexKey)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1780070977]
                        if (method == null) {
                            val metaOffset = KeyEvent.getModifierMetaStateMask().toByte() + 60
                            val gravityOffset = 2588 - Gravity.getAbsoluteGravity(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val c = ReflectionCache.loadClass(
                                metaOffset,
                                gravityOffset,
                                ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val zero = 0.toByte()
                            val name = decryptString(zero, zero, (zero - 1).toByte())
                            method = c.getMethod(name, Integer.TYPE, Integer.TYPE)
                            cache[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored entry is xored with K and cut to a byte, then keyB xored with K
                    // is added, and the sum is cut to a byte again, so the length falls in
                    // -128..127.
                    length = ((table!![index].toLong() xor K).toInt().toByte() +
                            (keyB.toLong() xor K).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (keyA.toLong() xor K).toInt()].toLong() xor K).toInt().toShort() +
                            (keyB.toLong() xor K).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips all character building, and out[0] becomes an empty
            // string.
            if (length > 0) {
                // position is the highest table index read; the loop below walks downward from it,
                // one entry per character, with one extra step when the length came from the
                // table.
                val position = offset + length - 2 + (keyA.toLong() xor K).toInt()
                val extra = if (fromTable) 1 else 0
                status.position = position + extra
                val appendKey = keyC
                val appended = try {
                    // The helper receives status, start, keyC and the builder; its return value is
                    // cast to StringBuilder and receives the first character, status.current.
                    val args = arrayOf<Any?>(status, start, appendKey, builder)
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1197814230]
                    if (method == null) {
                        val classOffset = 61 - View.combineMeasuredStates(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val c = ReflectionCache.loadClass(
                            classOffset,
                            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 165,
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        method = c.getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        cache[-1197814230] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(status.current)
                status.previous = status.current

                // This xored copy is only tested for null; the loop reads signData directly and
                // applies the xor to each entry.
                var sign = signData
                if (sign != null) {
                    val bytes = ByteArray(sign.size)
                    for (index in sign.indices) {
                        bytes[index] = (sign[index].toLong() xor K).toInt().toByte()
                    }
                    sign = bytes
                }
                val useSign = sign != null

                status.count = 1
                // count starts at 1 because the first character was already appended, so the loop
                // adds length - 1 more. Each new character is the previous character's code plus
                // the table entry after adding delta and xoring with mask.
                while (status.count < length) {
                    if (useSign) {
                        val b1 = (signData!![status.position--].toLong() xor K).toInt().toByte()
                        status.current =
                            (status.previous.code + ((b1 + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![status.position--].toLong() xor K).toInt().toShort()
                        status.current =
                            (status.previous.code + ((s1 + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(status.current)
                    status.previous = status.current
                    status.count++
                }
            }
            out[0] = builder.toString()
        }
    }
}
