/*
 * Parses a JSON request and either finishes the transfer at once or runs a reader exchange first.
 * dispatch decodes three embedded strings through decode, uses the first two as JSON keys for an
 * optional reader name and a required value, and tests that value against the third. On a match a
 * reader is looked up for the session's Context and ReaderExchange starts with an ErrorDispatcher
 * callback; otherwise completeTransfer runs directly.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.fennevio.androidsdk.goid.error.GOIDError

import java.lang.reflect.Method

import org.json.JSONObject

/**
 * Holds the raw JSON text and the session whose Context, listener and completion routine it uses.
 */
internal class TransferRequestHandler(
    private val source: String,
    private val owner: TransferSession
) {
    fun dispatch() {
        val json = JSONObject(source)

        val minVolume = AudioTrack.getMinVolume()
        val first = arrayOfNulls<Any>(1)
        // Each decode call writes its string into a one-element array; the arguments are fixed
        // arithmetic over platform queries and select which embedded string is produced.
        decode(
            -25 - TextUtils.indexOf("", ""),
            ((Process.getThreadPriority(0) + 20) shr 6) + 1275816215,
            -587841272 - (ViewConfiguration.getScrollBarSize() shr 8),
            (-7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toShort(),
            (98 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            first
        )
        // The first decoded string is the key for the reader name; a null result is later reported
        // as READER_NAME_MISSING if an exchange is needed.
        val identifier = JsonFields.stringOrNull(json, (first[0] as String).intern())

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val second = arrayOfNulls<Any>(1)
        decode(
            -25 - ExpandableListView.getPackedPositionType(0L),
            1275816223 - View.combineMeasuredStates(0, 0),
            TextUtils.getTrimmedLength("") - 587841286,
            (-69 - MotionEvent.axisFromString("")).toShort(),
            (currentThreadTimeMillis.compareTo(-1L) - 16).toByte(),
            second
        )
        // The second key's value is required: a null from stringOrNull makes !! throw
        // NullPointerException out of dispatch.
        val identifier1 = JsonFields.stringOrNull(json, (second[0] as String).intern())!!

        // Without a name no registry lookup is made, so reader is null at least whenever
        // identifier is null.
        val reader = if (identifier != null) {
            ReaderRegistry.instance.forContext(
                TransferSession.member(
                    arrayOf<Any?>(owner),
                    451108873,
                    -451108872,
                    System.currentTimeMillis().toInt()
                ) as Context
            ).readerFor(identifier)
        } else {
            null
        }

        val length = PointF.length(0.0f, 0.0f)
        val third = arrayOfNulls<Any>(1)
        decode(
            View.MeasureSpec.getSize(0) - 25,
            1275816240 - TextUtils.indexOf("", ""),
            -587841267 + TextUtils.lastIndexOf("", '0'),
            (26 - TextUtils.indexOf("", "")).toShort(),
            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 122).toByte(),
            third
        )

        // Whether the value contains the third decoded string decides if a reader exchange is
        // needed; otherwise the transfer completes immediately with both values.
        if (identifier1.contains((third[0] as String).intern())) {
            if (reader == null) {
                // The error code separates the two null-reader cases: identifier null gives
                // READER_NAME_MISSING, identifier present but no reader found gives
                // READER_NOT_FOUND.
                ErrorDispatcher(owner, identifier, identifier1).onError(
                    GOIDError(if (identifier == null) ErrorCode.READER_NAME_MISSING else ErrorCode.READER_NOT_FOUND)
                )
                return
            }
            val exchange = ReaderExchange()
            val context = TransferSession.member(
                arrayOf<Any?>(owner),
                451108873,
                -451108872,
                System.currentTimeMillis().toInt()
            ) as Context
            // The exchange starts with an empty payload; ErrorDispatcher completes the transfer on
            // success or reports a Completed error to the listener.
            ReaderExchange.start(
                exchange, context, reader, ByteArray(0),
                ErrorDispatcher(owner, identifier, identifier1)
            )
        } else {
            TransferSession.completeTransfer(owner, identifier, identifier1)
        }
    }

    companion object {
        /**
         * XOR_KEY is xored with the table entries and the Key constants before they serve as
         * indices, lengths or character steps, and each result is narrowed to Int, Short or Byte.
         */
        private const val XOR_KEY = -0x44773d7fb694ce9eL
        private const val indexKey = -90200181
        private const val lengthKey = 1231761786
        private const val seedKey = 1784843781

        private val nameBytes: ByteArray? = byteArrayOf()
        private val keyShorts: ShortArray? = null
        private val keyBytes: ByteArray? = byteArrayOf()

        // Builds a reflective method name from the embedded name bytes
        private fun methodName(s: Short, b: Byte, b1: Byte): String {
            // Output length is 1 - 3*b1 bytes: the first byte is s*4+113 and each later byte adds
            // the next nameBytes entry from index b*3+4, so b1 = -1 gives four bytes.
            var i = s * 4 + 113
            val bs = nameBytes
            var i1 = b * 3 + 4
            val i2 = 1 - b1 * 3
            val out = ByteArray(i2)
            var i3 = 0
            // With no name table, the start index and the running value are both shifted before
            // the first byte is written.
            if (bs == null) {
                i1++
                i += i2
            }
            while (true) {
                val i4 = i3 + 1
                out[i3] = i.toByte()
                if (i4 == i2) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b2 = bs!![i1]
                i1++
                i += b2
                i3 = i4
            }
        }

        // Decodes an embedded string and stores it in os[0]
        private fun decode(i: Int, i1: Int, i2: Int, s: Short, b: Byte, os: Array<Any?>) {
            // Works in two stages: a length is obtained, then characters are produced one by one,
            // each derived from the previous one; a length of zero or below leaves the builder
            // empty.
            val state = DecodeState()
            val builder = StringBuilder()

            var length: Int = try {
                val cache = ReflectionCache.methods
                // Methods are cached in ReflectionCache.methods by integer key, resolved only on
                // the first miss; the same key is reused below, so whichever site runs first fills
                // it.
                var method = cache[-1780070977]
                if (method == null) {
                    val offset = 59 - TextUtils.indexOf("", "", 0, 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val c = ReflectionCache.loadClass(
                        offset,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2587,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = c.getMethod(
                        methodName(zero.toShort(), zero, zero),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1780070977] = method
                }
                (method as Method).invoke(null, i, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // exposes the underlying exception, and a Throwable without a cause is rethrown as
                // is.
                throw e.cause ?: e
            }

            // A length of -1 means the real length must be read from a table; adjust then also
            // moves the start index one place further.
            val adjust = if (length == -1) 1 else 0
            if (adjust != 0) {
                var key = keyBytes
                if (key != null) {
                    val size = key.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val b1 = key[k]
                        decoded[k] = try {
                            val cache = ReflectionCache.methods
                            var method = cache[1179201484]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    55 - View.combineMeasuredStates(0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 4510,
                                    (2207 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1179201484] = method
                            }
                            (method as Method).invoke(null, b1.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    key = decoded
                }
                if (key != null) {
                    val source = keyBytes
                    val index: Int = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-1780070977]
                        if (method == null) {
                            val c = ReflectionCache.loadClass(
                                59 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                2588 - Drawable.resolveOpacity(0, 0),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = c.getMethod(
                                methodName(zero.toShort(), zero, zero),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1780070977] = method
                        }
                        (method as Method).invoke(null, i1, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length comes from one unmasked byte entry at the reflectively computed
                    // index plus the unmasked lengthKey, narrowed to a byte, so it lies in
                    // -128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // With only the short table, the index is i1 plus the unmasked indexKey and
                    // the result is narrowed to a short, in -32768..32767.
                    length = ((keyShorts!![i1 + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                // Reading runs downward from this start: with length 4 the loop reads entries at
                // start, start-1 and start-2, one per character after the first.
                state.index = i1 + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + adjust
                // The first character comes from a third reflective call given state, i2, seedKey
                // and builder; its return value must be a StringBuilder or the cast throws
                // ClassCastException.
                val seed: Any? = try {
                    val cache = ReflectionCache.methods
                    var method = cache[-1197814230]
                    if (method == null) {
                        val c = ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 61,
                            Process.getGidForName("") + 166,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        method = c.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1197814230] = method
                    }
                    (method as Method).invoke(null, state, i2, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seed as StringBuilder).append(state.current)
                state.previous = state.current

                var key = keyBytes
                if (key != null) {
                    val size = key.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (key[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    key = decoded
                }
                val useBytes = key != null

                state.count = 1
                // count starts at 1 to account for the character already produced, so the loop
                // runs length-1 times.
                while (state.count < length) {
                    if (useBytes) {
                        val b1 = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus (entry + s, narrowed to a byte)
                        // xor b; for example previous 'A' (65), unmasked entry 3, s 2 and b 0 give
                        // 65 + 5 = 70, 'F'.
                        state.current = (state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val s1 = (keyShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is written even when length was zero or negative, so callers can cast
            // os[0] to String without a null check.
            os[0] = builder.toString()
        }
    }
}
