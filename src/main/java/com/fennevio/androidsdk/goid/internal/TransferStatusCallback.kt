/*
 * Turns an incoming message into a transfer status event. The stored text is resolved on the
 * caller's thread, and a coroutine on the primary scope then passes it to a listener obtained from
 * TransferController.dispatch. Before the text is wrapped in an AppAction, every occurrence of a
 * string built by decodeString is replaced with MatchSettings.current(). decodeString rebuilds a
 * char array with two methods that it looks up by reflection and keeps in
 * ReflectionCache.methodCache.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.AppAction
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.lang.reflect.Method
import kotlinx.coroutines.launch

class TransferStatusCallback(private val controller: TransferController, private val text: String) : MessageCallback {
    override fun onMessage(message: String) {
        // Resolved on the calling thread, before the coroutine is started
        val resolvedText = TransferController.resolveText(controller, text)
        // The message argument is not used; only the resolved text reaches the listener.
        TransferController.scopeProvider(controller).primaryScope().launch {
            onTransferStatus(controller, resolvedText)
        }
    }

    private fun onTransferStatus(controller: TransferController, text: String?) {
        val listener = TransferController.dispatch(arrayOf<Any?>(controller), -1528090014, 1528090014, System.currentTimeMillis().toInt()) as EventCallbackListener
        // When resolveText returns null, status stays null and AppAction is built with null.
        val status = text?.let { it.replace(decodeString("", SystemClock.uptimeMillis().compareTo(0L)).intern(), MatchSettings.current()) }
        listener.onTransferStatus(AppAction(status))
    }

    companion object {
        private const val DECODE_KEY = 4591188905479848304L
        private val nameData = ByteArray(0)

        // Builds a reflective method name from nameData
        private fun decodeName(offset: Int, shift: Short, length: Int): String {
            val data = nameData
            val size = length * 2 + 1
            var position = offset + 4
            var current = 98 - shift
            val out = ByteArray(size)
            var index = 0
            while (true) {
                position++
                out[index] = current.toByte()
                if (++index == size) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                current += -data[position]
            }
        }

        // Decodes an obfuscated string; the cipher steps are looked up reflectively and cached
        private fun decodeString(encoded: String, seed: Int): String {
            val state = CipherState()
            // The first four prepared chars act as a key block; they are read through index % 4
            // and never returned.
            val chars = CipherState.prepare(DECODE_KEY xor 0x9b262ef3c3fd57bfuL.toLong(), encoded.toCharArray(), seed)
            state.position = 4
            while (state.position < chars.size) {
                val index = state.position
                state.offset = index - 4
                try {
                    val methodCache = ReflectionCache.methodCache
                    // Each method is resolved once per cache key, and later calls reuse the cached
                    // Method.
                    var mix = methodCache[-930291476] as Method?
                    if (mix == null) {
                        val type = ReflectionCache.loadClass(
                            44 - TextUtils.indexOf("", '0'),
                            3212 - (ViewConfiguration.getTouchSlop() shr 8),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        mix = type.getMethod(
                            decodeName(-1, 1, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache[-930291476] = mix
                    }
                    // Each char is XORed with one of the four key chars and passed to mix,
                    // together with its zero-based offset and DECODE_KEY. The boxed result must be
                    // a Char, or the cast fails.
                    chars[index] = mix.invoke(
                        null,
                        (chars[index].code xor chars[index % 4].code).toLong(),
                        (index - 4).toLong(),
                        DECODE_KEY
                    ) as Char

                    var advance = methodCache[-2142199933] as Method?
                    if (advance == null) {
                        val type = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 70,
                            1184 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (Color.argb(0, 0, 0, 0) + 51726).toChar()
                        ) as Class<*>
                        advance = type.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-2142199933] = advance
                    }
                    // Nothing else in this loop changes state.position, so the loop ends only when
                    // advance moves it up to chars.size.
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    // Rethrows the exception raised inside the invoked method in place of its
                    // reflective wrapper.
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so the result is four chars shorter than the prepared
            // array.
            return String(chars, 4, chars.size - 4)
        }
    }
}
