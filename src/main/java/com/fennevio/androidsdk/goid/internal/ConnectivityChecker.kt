/*
 * Reports whether the device has an active network by asking ConnectivityManager for the
 * capabilities of its active network. The system service name is not written literally: decode
 * rebuilds it from the char table set up in init. Before building it, decode maps each table entry
 * and computes a shift through methods looked up by reflection and kept in
 * ReflectionSupport.methodCache. decodeName supplies the method names for those lookups from
 * decodeTable, so initDecodeTable must run before any decode call, which the init block ensures.
 * The counter fields change on every call but only select branches.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

object ConnectivityChecker {

    /**
     * Byte source for decodeName; set by initDecodeTable and read from an index that starts four
     * past the caller's start value.
     */
    private var decodeTable: ByteArray? = null
    private var decodeSeed = 0

    /**
     * Seed passed to the reflected shift method in decode; the shift it returns is subtracted from
     * every output char.
     */
    private var charShift = 0
    /**
     * When true, decode reads bytesText and ignores useString; initCharTable sets it, so
     * checkConnected takes the byte branch.
     */
    private var useBytes = false
    /**
     * Lookup table indexed by the input code with offset applied; decode maps a copy of each entry
     * through a reflected call and never writes this field back.
     */
    private var charTable: CharArray? = null
    private var useString = false

    // Counters that only steer opaque branches; they never change a result.
    private var counterA = 0
    private var counterB = 0
    private var stateA = 0
    private var stateB = 0

    /**
     * initDecodeTable runs first so decodeTable is set before any decodeName call. With stateB
     * reset to 1, next is 114, which is even, so the throw is not taken.
     */
    init {
        initDecodeTable()
        counterA = 0
        counterB = 1
        stateA = 0
        stateB = 1
        initCharTable()
        val next = stateB + 113
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The running value starts at 70 - base and is written to out[0] first; each later slot takes
     * the previous value minus the next decodeTable entry. The loop returns as soon as position
     * equals -span, so a count of 0 yields a single char.
     */
    private fun decodeName(base: Byte, start: Int, count: Int): String {
        var value = 70 - base
        val span = count * 3
        val table = decodeTable
        var index = start + 4
        val out = ByteArray(1 - span)
        val last = 0 - span
        var position = -1
        if (table == null) {
            value += -index
            position = -1
        }
        while (true) {
            position++
            out[position] = value.toByte()
            index++
            if (position == last) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += -table!![index]
        }
    }

    // Decodes an obfuscated string into result[0].
    private fun decode(codes: IntArray?, text: String?, offset: Int, bytesText: String?, result: Array<Any?>) {
        // Only one input is read: bytesText when useBytes is set, otherwise text when useString is
        // set, otherwise codes; the unused ones may be null. The string goes into result[0] rather
        // than being returned, so callers pass a one-slot array.
        var raw: Any? = bytesText
        val next = counterA + 85
        var step = next % 128
        counterB = step
        if (next % 2 == 0) {
            val trap = 70 / 0
        }
        if (bytesText != null) {
            step += 15
            counterA = step % 128
            val parity = step % 2
            // ISO-8859-1 turns each char in the 0..255 range into exactly one byte, so the byte
            // array matches bytesText in length.
            raw = bytesText.toByteArray(charset("ISO-8859-1"))
        }
        val bytes = raw as ByteArray?
        val chars = text?.toCharArray()
        // Document carries the loop position and length; the string and byte loops hand it to a
        // reflected method on each pass instead of advancing position themselves.
        val document = Document()
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val charValue = try {
                    val cache = ReflectionSupport.methodCache
                    // The method is looked up once under this key, then reused from
                    // ReflectionSupport.methodCache on later calls.
                    var method = cache[-596359705]
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
                            KeyEvent.normalizeMetaState(0) + 2647,
                            (7335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        ) as Class<*>
                        val size = decodeTable!!.size.toByte()
                        val start = (size - 5).toByte()
                        method = type.getMethod(
                            decodeName(size, start.toInt(), (start + 1).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        )
                        cache[-596359705] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the called method, so rethrowing the
                    // cause gives callers the original exception.
                    throw e.cause ?: e
                }
                mapped[index] = charValue
            }
            table = mapped
        }
        val shiftSeed = charShift
        // The shift is recomputed on every call from charShift through a second cached reflected
        // method.
        val shift = try {
            val cache = ReflectionSupport.methodCache
            var method = cache[-1461827997]
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val type = ReflectionSupport.loadClass(
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 69,
                    TextUtils.lastIndexOf("", '0', 0) + 1185,
                    (51726 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                ) as Class<*>
                val start: Byte = -1
                method = type.getMethod(
                    decodeName(5, start.toInt(), (start + 1).toByte().toInt()),
                    Int::class.javaPrimitiveType
                )
                cache[-1461827997] = method
            }
            (method as Method).invoke(null, shiftSeed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!useBytes) {
            if (useString) {
                val stringStep = counterA + 79
                counterB = stringStep % 128
                val stringParity = stringStep % 2
                document.length = chars!!.size
                val out = CharArray(document.length)
                document.position = 0
                // This loop never changes document.position; it ends only once position is at or
                // past length after the reflected call.
                while (true) {
                    val position = document.position
                    var end = document.length
                    if (position >= end) {
                        result[0] = String(out)
                        return
                    }
                    end--
                    out[position] = (table!![chars[end - position].code - offset].code - shift).toChar()
                    try {
                        val cache = ReflectionSupport.methodCache
                        var method = cache[-902728993]
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                47 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4286,
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val start = (base - 1).toByte()
                            method = type.getMethod(
                                decodeName(base, start.toInt(), (start + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-902728993] = method
                        }
                        (method as Method).invoke(null, document, document)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both useBytes and useString are false; unlike the other two loops,
            // this one advances position itself.
            document.length = codes!!.size
            val out = CharArray(document.length)
            document.position = 0
            while (true) {
                var position = document.position
                var end = document.length
                if (position >= end) {
                    break
                }
                end--
                out[position] = (table!![codes[end - position] - offset].code - shift).toChar()
                position++
                document.position = position
            }
            result[0] = String(out)
            return
        }
        // Byte branch, the one taken after initCharTable. Kotlin bytes are signed, so chars
        // 128..255 of bytesText arrive here as negative values before offset is added.
        document.length = bytes!!.size
        val out = CharArray(document.length)
        document.position = 0
        val bytesStep = counterA + 35
        counterB = bytesStep % 128
        val bytesParity = bytesStep % 2
        while (true) {
            val position = document.position
            var end = document.length
            if (position >= end) {
                result[0] = String(out)
                return
            }
            end--
            out[position] = (table!![bytes[end - position] + offset].code - shift).toChar()
            try {
                val cache = ReflectionSupport.methodCache
                var method = cache[-902728993]
                if (method == null) {
                    val type = ReflectionSupport.loadClass(
                        AndroidCharacter.getMirror('0').code - 1,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 4287,
                        View.combineMeasuredStates(0, 0).toChar()
                    ) as Class<*>
                    val base: Byte = 0
                    val start = (base - 1).toByte()
                    method = type.getMethod(
                        decodeName(base, start.toInt(), (start + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-902728993] = method
                }
                (method as Method).invoke(null, document, document)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val loopStep = counterB + 89
            counterA = loopStep % 128
            val loopParity = loopStep % 2
        }
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // Passes throwIfOffline = true, so when no network is active this ends in
        // ConnectivityException and a normal return is always true.
        val next = stateB + 103
        stateA = next % 128
        val parity = next % 2
        val connected = checkConnected(context, true)
        val after = stateA + 101
        stateB = after % 128
        val afterParity = after % 2
        return connected
    }

    @JvmStatic
    fun checkConnected(context: Context, throwIfOffline: Boolean): Boolean {
        // Returns true when the active network has capabilities; otherwise throws
        // ConnectivityException or returns false, depending on throwIfOffline.
        val next = stateA + 37
        stateB = next % 128
        val parity = next % 2
        val maxVolume = AudioTrack.getMaxVolume()
        // Offset is 127 for a positive max volume, 126 for zero and 125 for a negative one; decode
        // applies it to every table index.
        val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val result = arrayOfNulls<Any>(1)
        decode(null, null, offset, "", result)
        // The decoded text is the name passed to getSystemService; intern returns the canonical
        // instance of that string.
        val manager = context.getSystemService((result[0] as String).intern()) as ConnectivityManager
        // Offline here means getNetworkCapabilities returned null for the current active network.
        if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
            if (throwIfOffline) {
                throw ConnectivityException(ErrorCode.NO_CONNECTION.text())
            }
            return false
        }
        val after = stateA + 53
        stateB = after % 128
        if (after % 2 == 0) {
            val trap = 35 / 0
        }
        return true
    }

    @JvmStatic
    fun initDecodeTable() {
        // Sets the table decodeName reads; it has to run before decode, and the init block calls
        // it first.
        decodeTable = byteArrayOf()
        decodeSeed = 188
    }

    @JvmStatic
    fun initCharTable() {
        // Setting useBytes makes decode take its byte branch whatever useString holds; charShift
        // becomes the seed for the reflected shift method.
        charTable = charArrayOf()
        charShift = -1418477616
        useString = true
        useBytes = true
    }
}
