package com.fennevio.androidsdk.goid.internal

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

import java.lang.reflect.Method

/**
 * Works out whether the app can use Bluetooth. It builds a list of permission names at run time
 * with decrypt: one name normally, or on API 31 and above three other names that replace it. It
 * asks ContextCompat which of those names are not granted, then gets the adapter from the
 * BluetoothManager whose service name is also built by decrypt. It returns true only when the
 * adapter exists, is enabled and nothing is denied; each false return first sends a Completed
 * event carrying a GOIDError to the listener. The four state counters are shared by every method,
 * and init has to fill the tables before any decrypt call.
 */
object BluetoothPermissionChecker {
    /**
     * Byte source read by decodeName; initEncoding sets it.
     */
    private var encodedBytes: ByteArray? = null
    private var seed = 0
    /**
     * Key table for the pair cipher in decrypt, which maps each entry through a reflective helper
     * and then reads it at row * width + column.
     */
    private var keyChars: CharArray? = null
    /**
     * Mapped through the same helper to give charValue, the row width used in every table index in
     * decrypt.
     */
    private var keyChar = '\u0000'

    /**
     * Counters shared by all methods; each update adds a constant and keeps the remainder modulo
     * 128, so they stay in 0..127.
     */
    private var stateA = 0
    private var stateB = 0
    private var stateC = 0
    private var stateD = 0

    /**
     * Runs when the object is first used, so the tables are set before decodeName or decrypt can
     * read them.
     */
    init {
        initEncoding()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initKeys()
        // After the seeding above stateD is 1, so i is 26, stateC becomes 26 and 26 % 2 is 0, so
        // init does not throw.
        val i = stateD + 25
        stateC = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun initKeys() {
        keyChars = charArrayOf()
        keyChar = '\u995d'
    }

    @JvmStatic
    fun initEncoding() {
        encodedBytes = byteArrayOf()
        seed = 119
    }

    // Собирает имя метода из encodedBytes
    private fun decodeName(b: Byte, i: Int, b1: Byte): String {
        val bytes = encodedBytes
        // The output holds 1 - 2b bytes and starts from 116 - 2 * b1; each later byte adds the
        // next encodedBytes entry to the running value, read from index 3 * i + 4.
        var value = 116 - b1 * 2
        val doubled = b * 2
        var position = i * 3 + 4
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        // When there is no byte source, the start value is moved by position and reading starts
        // one entry later.
        if (bytes == null) {
            value += position
            position++
        }
        while (true) {
            index++
            out[index] = value.toByte()
            // Ends once index reaches -2b; with b = 0 only the starting value is written and
            // encodedBytes is never indexed.
            if (index == last) {
                // Each byte is widened as unsigned (0..255) before becoming a char, so bytes above
                // 127 do not turn into negative code points.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += bytes!![position]
            position++
        }
    }

    // Расшифровывает строку парным шифром по таблице keyChars, результат кладёт в state[0]
    private fun decrypt(data: String?, seq: Byte, len: Int, state: Array<Any?>) {
        // On the first call stateA is still 0, so first is 57, which is odd, and the call goes on.
        val first = stateA + 57
        stateB = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        // Whenever len is above 1, data has to hold at least len characters, because the code
        // below reads decoded by index.
        val decoded = data?.toCharArray()
        val cipher = PairCipherState()
        var keys = keyChars
        if (keys != null) {
            val mapped = CharArray(keys.size)
            for (i in keys.indices) {
                val c = keys[i]
                val charValue = try {
                    // The helper Method is stored under a fixed cache key, so later calls reuse it
                    // instead of loading the class and running getMethod again.
                    val cache = ClassLookup.methodCache
                    var method = cache[-594870155]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ClassLookup.loadClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 45,
                            2647 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (7335 - KeyEvent.getDeadChar(0, 0)).toChar()
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[-594870155] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause makes callers see the helper's own exception. Errors
                    // with no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            keys = mapped
        }

        // The same helper applied to keyChar gives charValue, which serves as the table width in
        // every row * width + column lookup below.
        val charValue = try {
            val cache = ClassLookup.methodCache
            var method = cache[-594870155]
            if (method == null) {
                val cls = ClassLookup.loadClass(
                    46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    ExpandableListView.getPackedPositionType(0L) + 2647,
                    (7335 - View.getDefaultSize(0, 0)).toChar()
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                cache[-594870155] = method
            }
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val result = CharArray(len)
        val limit: Int
        // An odd length leaves one character without a partner, so it is shifted on its own and
        // limit covers only the paired part. For example, len 39 and seq 110 give limit 38 and
        // result[38] = decoded[38] - 110.
        if (len % 2 != 0) {
            val counter = stateA + 119
            stateB = counter % 128
            if (counter % 2 == 0) {
                limit = len + 63
                result[limit] = (decoded!![limit].code shl seq.toInt()).toChar()
            } else {
                limit = len - 1
                result[limit] = (decoded!![limit].code - seq).toChar()
            }
        } else {
            limit = len
        }

        // Works through the input two characters at a time, from index 0 up to limit.
        if (limit > 1) {
            cipher.index = 0
            while (true) {
                val index = cipher.index
                if (index >= limit) {
                    break
                }
                val c = decoded!![index]
                cipher.first = c
                val c1 = decoded[index + 1]
                cipher.second = c1
                // A pair of two identical characters skips the table: both are just shifted down
                // by seq.
                if (c == c1) {
                    result[index] = (c.code - seq).toChar()
                    result[index + 1] = (c1.code - seq).toChar()
                    val counter = stateB + 103
                    stateA = counter % 128
                } else {
                    // The helper takes the cipher state and the width. Its result, compared with
                    // cipher.col1, chooses one of three ways to map the pair back through the
                    // table.
                    val cache = ClassLookup.methodCache
                    val position = try {
                        var method = cache[1517971166]
                        if (method == null) {
                            val cls = ClassLookup.loadClass(
                                45 - ExpandableListView.getPackedPositionChild(0L),
                                2647 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (View.resolveSizeAndState(0, 0, 0) + 7335).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(
                                decodeName(0, 0, 1),
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            cache[1517971166] = method
                        }
                        (method as Method).invoke(
                            null,
                            cipher, cipher, charValue.code,
                            cipher, cipher, charValue.code,
                            cipher, cipher, charValue.code,
                            cipher, cipher, charValue.code,
                            cipher
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val col1 = cipher.col1
                    if (position == col1) {
                        val other = try {
                            var method = cache[342663886]
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val cls = ClassLookup.loadClass(
                                    53 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    (android.os.Process.getThreadPriority(0) + 20) shr 6,
                                    (2951 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(
                                    "",
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                                cache[342663886] = method
                            }
                            (method as Method).invoke(
                                null,
                                cipher, cipher, charValue.code, charValue.code,
                                cipher, cipher, charValue.code, charValue.code,
                                cipher, charValue.code, cipher
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The second character comes from row2 and col1. For example, width 8,
                        // row2 2 and col1 3 give keys[19].
                        val second = cipher.row2 * charValue.code + cipher.col1
                        val target = cipher.index
                        result[target] = keys!![other]
                        result[target + 1] = keys[second]
                    } else {
                        val row1 = cipher.row1
                        val row2 = cipher.row2
                        // Both characters share a row, so each keeps its row and takes the new
                        // column from the a_2.D call before the lookup. With width 8 and row 2, a
                        // new column of 5 gives keys[21].
                        if (row1 == row2) {
                            val counter = stateB + 87
                            stateA = counter % 128
                            cipher.col2 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                cipher.col2, charValue, 1, charValue
                            )
                            val newCol2 = cipher.col2
                            cipher.col1 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                col1, charValue, 1, charValue
                            )
                            val newCol1 = cipher.col1
                            val target = cipher.index
                            result[target] = keys!![row1 * charValue.code + newCol2]
                            result[target + 1] = keys[row2 * charValue.code + newCol1]
                        } else {
                            // Different rows and columns: the first character is read at (row1,
                            // col1) and the second at (row2, col2). With width 8 and positions (1,
                            // 3) and (2, 5), that is keys[11] and keys[21].
                            val second = row2 * charValue.code + cipher.col2
                            val target = cipher.index
                            result[target] = keys!![row1 * charValue.code + col1]
                            result[target + 1] = keys[second]
                        }
                    }
                }
                // Steps past the pair just written.
                cipher.index += 2
            }
        }

        val counter = stateA + 17
        stateB = counter % 128
        // Every character, including an unpaired last one, is XORed with the same constant as the
        // final step.
        for (i in 0 until len) {
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        // The text goes back through state[0]; callers cast it to String.
        state[0] = String(result)
    }

    @JvmStatic
    fun checkAccess(context: Context, eventListener: EventCallbackListener): Boolean {
        val uptimeMillis = SystemClock.uptimeMillis()
        // SystemClock.uptimeMillis is positive once the device has booted, so the sign term is 1
        // and seq is 110.
        val seq = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 109).toByte()
        // For any edge slop below 65536 the shift gives 0, so len is 39.
        val len = 39 - (ViewConfiguration.getEdgeSlop() shr 16)
        val state = arrayOfNulls<Any>(1)
        decrypt("", seq, len, state)
        val keys = mutableListOf((state[0] as String).intern())
        // On API 31 and above the name decrypted above is dropped, and the three names decrypted
        // below take its place.
        if (Build.VERSION.SDK_INT >= 31) {
            keys.clear()
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume returns a positive value, so seq1 is 78.
            val seq1 = (79 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val len1 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 38
            val state1 = arrayOfNulls<Any>(1)
            decrypt("", seq1, len1, state1)
            keys.add((state1[0] as String).intern())

            val seq2 = (ExpandableListView.getPackedPositionChild(0L) + 80).toByte()
            val len2 = 33 - View.MeasureSpec.getSize(0)
            val state2 = arrayOfNulls<Any>(1)
            decrypt("", seq2, len2, state2)
            keys.add((state2[0] as String).intern())

            val seq3 = (28 - TextUtils.lastIndexOf("", '0')).toByte()
            val len3 = Gravity.getAbsoluteGravity(0, 0) + 36
            val state3 = arrayOfNulls<Any>(1)
            decrypt("", seq3, len3, state3)
            keys.add((state3[0] as String).intern())
        }

        // Разрешения, которые ещё не выданы
        val denied = ArrayList<String>()
        val counter = stateD + 75
        stateC = counter % 128
        for (permission in keys) {
            // ContextCompat.checkSelfPermission returns PERMISSION_GRANTED, which is 0, for a
            // granted permission; any other result counts the name as denied.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                val current = stateC
                stateD = (current + 109) % 128
                val next = current + 27
                stateD = next % 128
                if (next % 2 == 0) {
                    denied.add(permission)
                    throw NullPointerException()
                }
                denied.add(permission)
            }
        }

        val serviceState = arrayOfNulls<Any>(1)
        decrypt("", (11 - ImageFormat.getBitsPerPixel(0)).toByte(), View.getDefaultSize(0, 0) + 9, serviceState)
        // The service returned for the decrypted name must be a non-null BluetoothManager, or the
        // cast throws before any event is sent.
        val adapter = (context.getSystemService((serviceState[0] as String).intern()) as BluetoothManager).adapter
        // The Bluetooth check comes first, so a missing or disabled adapter reports
        // bluetoothUnavailable even when permissions are also denied; permissionDenied is reported
        // only when the adapter is enabled.
        if (adapter != null) {
            val check = stateD + 71
            stateC = check % 128
            if (adapter.isEnabled) {
                if (denied.isNotEmpty()) {
                    eventListener.onTransferStatus(Completed(GOIDError(GoidErrorCodes.permissionDenied)))
                    return false
                }
                stateD = (stateC + 79) % 128
                return true
            }
        }
        // Reached when there is no adapter or the adapter is disabled.
        eventListener.onTransferStatus(Completed(GOIDError(GoidErrorCodes.bluetoothUnavailable)))
        val check = stateC + 79
        stateD = check % 128
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return false
    }
}
