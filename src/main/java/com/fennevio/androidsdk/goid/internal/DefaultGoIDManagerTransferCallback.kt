/*
 * Reports the outcome of a transfer to an EventCallbackListener. Each callback first calls
 * logDebug on the consent items, then launches a coroutine on the manager's scope so that the
 * listener gets a Completed status. onError also builds a two-slot argument array, holding a
 * decoded string and the error description, and passes it to EventDispatcher before it reports the
 * error. The companion's static state is shared by every instance and is read by decode, which
 * relies on decodeString to rebuild the method names it looks up by reflection and caches in
 * ReflectionCache.methodCache.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.launch

/**
 * The constructor values are private and read-only; the listener receives the result of both
 * onError and onSuccess.
 */
class DefaultGoIDManagerTransferCallback constructor(private val items: UserConsentItems, private val manager: DefaultGoIDManager, private val listener: EventCallbackListener) : Callback {
    companion object {
        /**
         * These companion fields are shared by all instances; decode and decodeString read them as
         * input.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var decodeKey: CharArray? = charArrayOf()
        private var keyOffset: Int = -1418477664
        /**
         * Together with useBytes, this flag picks the decode path: bytes come first, then int
         * codes when useChars is false, and chars otherwise.
         */
        private var useChars: Boolean = true
        private var useBytes: Boolean = true

        /**
         * Rebuilds a byte string whose first byte is length + 65; each later byte subtracts the
         * next source byte, starting at index offset*3+4, from a running value, giving absoff*3+1
         * bytes read as ISO-8859-1.
         */
        private fun decodeString(offset: Short, length: Byte, absoff: Short): String {
            var index = offset * 3 + 4
            var value = length + 65
            val source = encodedBytes
            val last = absoff * 3
            val out = ByteArray(last + 1)
            var position = 0
            // With no source, the first byte is lowered by the start index and the index moves
            // forward by one.
            if (source == null) {
                value -= index
                index++
            }
            out[position] = value.toByte()
            // With absoff 0 this loop is skipped and only the first byte is emitted; toByte keeps
            // the low eight bits of each running value.
            while (position != last) {
                position++
                val next = source!![index]
                index++
                value -= next
                out[position] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an encoded string through reflectively resolved helpers; the result is stored in result[0].
        private fun decode(codes: IntArray?, chunk: String?, offset: Int, encoded: String?, result: Array<Any?>) {
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val chars = chunk?.toCharArray()
            // The cursor carries the position and length so that the reflective helper called in
            // the loops can read and move them.
            val cursor = DecodeCursor()
            var key = decodeKey
            // Each key char is remapped through a static Int-to-Char method; it is looked up once
            // and cached under a fixed integer key.
            if (key != null) {
                val mapped = CharArray(key.size)
                for (index in key.indices) {
                    mapped[index] = try {
                        var method = ReflectionCache.methodCache[-596359705]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                46 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                2647 - TextUtils.getTrimmedLength(""),
                                (7335 - Color.green(0)).toChar()
                            ) as Class<*>
                            method = target.getMethod(decodeString(0, 1, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-596359705] = method
                        }
                        (method as Method).invoke(null, key[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                key = mapped
            }
            // The shift subtracted from every output char comes from keyOffset, passed through a
            // second cached static Int-to-Int method.
            val shift = try {
                var method = ReflectionCache.methodCache[-1461827997]
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 70,
                        1184 - View.MeasureSpec.getSize(0),
                        (51726 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                    ) as Class<*>
                    method = target.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1461827997] = method
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    val index = cursor.position
                    // Input is read from the end, so the output is reversed; for length 3,
                    // position 0 reads bytes[2]. The byte plus offset indexes the key, and shift
                    // is subtracted from the key char.
                    out[index] = (key!![bytes[cursor.length - 1 - index] + offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-902728993]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 47,
                                4287 - SystemClock.elapsedRealtimeNanos().sign,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            method = target.getMethod(decodeString(0, 5, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-902728993] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(out)
                return
            }
            if (!useChars) {
                // In the int-code path the offset is subtracted instead of added, and the loop
                // advances the position itself.
                cursor.length = codes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    val index = cursor.position
                    out[index] = (key!![codes[cursor.length - 1 - index] - offset].code - shift).toChar()
                    cursor.position = index + 1
                }
                result[0] = String(out)
                return
            }
            // In the char path each char code minus offset indexes the key, and the cursor moves
            // only through the helper, as in the byte path.
            cursor.length = chars!!.size
            val out = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val index = cursor.position
                out[index] = (key!![chars[cursor.length - 1 - index].code - offset].code - shift).toChar()
                try {
                    var method = ReflectionCache.methodCache[-902728993]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            48 - SystemClock.uptimeMillis().sign,
                            4286 - KeyEvent.getDeadChar(0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        method = target.getMethod(decodeString(0, 5, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-902728993] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
        }
    }

    override fun onError(error: GOIDError) {
        this.items.logDebug(null)
        val args = arrayOfNulls<Any>(2)
        val decoded = arrayOfNulls<Any>(1)
        // Both codes and chunk are null, so the path taken depends on the flags;
        // makeMeasureSpec(0, 0) is 0, so the offset is 127.
        decode(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "", decoded)
        args[0] = (decoded[0] as String).intern()
        args[1] = error.description
        // The current time in milliseconds is truncated to Int before it is passed.
        EventDispatcher.dispatch(args, -950969416, 950969416, System.currentTimeMillis().toInt())
        // notifyCallbackError suspends, so it runs in a coroutine on the manager's scope rather
        // than on the caller's thread.
        DefaultGoIDManager.scopeProvider(manager).scope().launch {
            notifyCallbackError(listener, error)
        }
    }

    /**
     * The message is not used; a Completed with a null error marks success.
     */
    override fun onSuccess(message: String) {
        this.items.logDebug(null)
        DefaultGoIDManager.scopeProvider(manager).scope().launch {
            listener.onTransferStatus(Completed(null))
        }
    }
}
