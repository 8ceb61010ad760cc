/*
 * Continues a sequence of consent items after one step reports its result. onSuccess and onError
 * both log through CallDispatcher.dispatch with a label from decode. Each then runs
 * ItemSequence.handleItem for this step's printer and processFrom at index + 1. Success does that
 * work in a coroutine on Dispatchers.IO, and error does it on the calling thread. decode can map
 * the alphabet table through a reflective helper and subtract a shift from a second helper. It
 * then builds the string from one of three inputs, picked by the useBytes and reverseFromChars
 * flags.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One step of the sequence: index is this step's position, and owner, consentItems and printers
 * are passed on unchanged to the next step.
 */
class SecureAreaCallback(
    private val owner: ItemSequence,
    private val printer: LoggerLogPrinter,
    private val consentItems: UserConsentItems,
    private val index: Int,
    private val printers: List<LoggerLogPrinter>
) :
    Callback {
    override fun onSuccess(message: String) {
        // The label offset is computed before each decode call; both callbacks pass only a bytes
        // string, so decode takes its byte path.
        val offset = 127 - Color.red(0)
        val args = arrayOfNulls<Any>(2)
        val decoded = arrayOfNulls<Any>(1)
        decode(null, null, offset, "", decoded)
        args[0] = (decoded[0] as String).intern()
        args[1] = message
        // The message is logged before the next step starts, so the log entry comes before any
        // output from handleItem.
        CallDispatcher.dispatch(args, -502302832, 502302834, System.currentTimeMillis().toInt())
        // A new CoroutineScope on Dispatchers.IO runs the continuation, so onSuccess returns
        // before handleItem and processFrom run. The two calls still run in order within that
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            ItemSequence.handleItem(owner, consentItems, printer)
            ItemSequence.processFrom(owner, index + 1, consentItems, printers)
        }
        val tick = callStep + 107
        callToggle = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both outcomes advance the sequence, so a failed step does not stop later items from being
     * processed.
     */
    override fun onError(error: GOIDError) {
        val tick = callStep + 85
        callToggle = tick % 128
        val offset = 127 - (ViewConfiguration.getTouchSlop() shr 8)
        val args = arrayOfNulls<Any>(2)
        val decoded = arrayOfNulls<Any>(1)
        decode(null, null, offset, "", decoded)
        args[0] = (decoded[0] as String).intern()
        args[1] = error.description
        // Errors use their own dispatch ids and log error.description instead of a message.
        CallDispatcher.dispatch(args, -950969416, 950969416, System.currentTimeMillis().toInt())
        // Unlike onSuccess, the continuation runs on the calling thread, so onError returns only
        // after processFrom returns.
        ItemSequence.handleItem(owner, consentItems, printer)
        ItemSequence.processFrom(
            owner,
            index + 1,
            consentItems,
            printers
        )
        val endTick = callStep + 31
        callToggle = endTick % 128
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        init {
            initTables()
        }

        private var decodeStep = 0
        private var decodeToggle = 1
        private var callStep = 0
        private var callToggle = 1
        /**
         * The character table that every decode path indexes. A null value skips the remapping
         * pass, but every output path then fails at table!!.
         */
        private var alphabet: CharArray? = charArrayOf()
        /**
         * This key goes to a reflective helper whose Int result is subtracted from every output
         * character.
         */
        private var alphabetKey = -1418477615
        /**
         * useBytes is checked first and its branch returns, so reverseFromChars matters only when
         * useBytes is false. The codes path runs only when both are false.
         */
        private var reverseFromChars = true
        private var useBytes = true

        @JvmStatic
        fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 173
        }

// Builds a reflective method name from the encoded name table.
        private fun methodName(first: Byte, second: Byte, count: Short): String {
            // The output length is count * 4 + 1. Count 0, as when b1 is -1, writes one byte and
            // returns before reading the table. Count 1 gives five bytes.
            var value = first + 65
            val size = count * 4 + 1
            val source = nameBytes
            var position = second + 4
            val out = ByteArray(size)
            var slot: Int
            // A null table resets the start value, and only a one-byte result then avoids the !!
            // read in the loop.
            if (source == null) {
                value = -position + size
                slot = 0
            } else {
                slot = 0
            }
            while (true) {
                val next = slot + 1
                out[slot] = value.toByte()
                position++
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                slot = next
                value = -step + value
            }
        }

// Decodes a string through the alphabet table; the result is stored in out[0].
        private fun decode(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            val startTick = decodeStep + 39
            decodeToggle = startTick % 128
            if (startTick % 2 == 0) {
                throw NullPointerException()
            }
            // bytes feeds the byte path and chars feeds the reversed-chars path. Whichever path
            // runs dereferences its input with !!, so a null there throws NullPointerException.
            val byteCodes = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charCodes = chars?.toCharArray()
            val cursor = CharCursor()
            var table = alphabet
            // Remapping pass: each alphabet char goes through a helper that takes an Int and
            // returns a Char, building a mapped copy.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val tick = decodeStep + 61
                    decodeToggle = tick % 128
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-596359705)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionRegistry.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45,
                                View.resolveSizeAndState(0, 0, 0) + 2647,
                                (7335 - KeyEvent.getDeadChar(0, 0)).toChar()
                            ) as Class<*>
                            val b = (nameSeed and 3).toByte()
                            val b1 = (-b).toByte()
                            method = type.getMethod(
                                methodName(b, b1, (b1 + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-596359705, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                // Only the local table is replaced; alphabet keeps its entries, so the remapping
                // runs again on every call.
                table = mapped
            }
            val key = alphabetKey
            // The shift is computed once per call and applied equally to every output character.
            val shift = try {
                val args = arrayOf<Any?>(key)
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(-1461827997)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val type = ReflectionRegistry.loadClass(
                        71 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        1185 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (51726 - TextUtils.getOffsetBefore("", 0)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = type.getMethod(
                        methodName(b, b1, (b1 + 1).toByte().toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1461827997, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: the loop advances only through the reflective helper that is passed the
            // cursor, not through a local increment.
            if (useBytes) {
                val size = byteCodes!!.size
                cursor.length = size
                val result = CharArray(size)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    val length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    val tick = decodeStep + 49
                    decodeToggle = tick % 128
                    // Each char is the table entry at the computed byte value plus offset, minus
                    // shift. For example, an entry with code 100 and a shift of 3 gives code 97.
                    result[position] = (table!![byteCodes[com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.c(
                        tick, 2, length, 1, position
                    )] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-902728993)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionRegistry.loadClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 47,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4286,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            ) as Class<*>
                            val b = (nameSeed and 0x17).toByte()
                            val b1: Byte = -1
                            method = type.getMethod(
                                methodName(b, b1, (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reversed-chars path: output position p reads input index length - 1 - p. This path
            // subtracts offset from the char code instead of adding it.
            if (reverseFromChars) {
                val size = charCodes!!.size
                cursor.length = size
                val result = CharArray(size)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    var length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    length--
                    result[position] = (table!![charCodes[length - position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-902728993)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 47,
                                4286 - Drawable.resolveOpacity(0, 0),
                                Color.green(0).toChar()
                            ) as Class<*>
                            val b = (nameSeed and 0x17).toByte()
                            val b1: Byte = -1
                            method = type.getMethod(
                                methodName(b, b1, (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Codes path: the same reversed indexing applies to the Int array, and this loop
            // advances cursor.index itself.
            val size = codes!!.size
            cursor.length = size
            val result = CharArray(size)
            cursor.index = 0
            while (true) {
                var position = cursor.index
                var length = cursor.length
                if (position >= length) {
                    break
                }
                length--
                result[position] = (table!![codes[length - position] - offset].code - shift).toChar()
                position++
                cursor.index = position
            }
            val text = String(result)
            val endTick = decodeToggle + 27
            decodeStep = endTick % 128
            // Only this path updates decodeStep at the end; the earlier paths return without doing
            // so.
            out[0] = text
        }
    }
}
