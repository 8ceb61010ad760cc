/*
 * Replaces placeholders in a template string and reports the result to an EventCallbackListener
 * from a coroutine. findPatternMatch compiles a pattern from a decoded string, collects its
 * matches with RegexMatches.findAll, and replaces each prefix-label-suffix placeholder with the
 * value from resolvePlaceholder. launchDecrypt runs that substitution, applies one more
 * replacement, and posts the result as an AppAction. The companion holds counters shared by every
 * instance, which each path advances modulo 128. decryptStatusInto turns encoded text into a
 * string one char at a time, through methods it loads by reflection via RuntimeLoader and caches.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.AppAction
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlinx.coroutines.launch

internal class TransferStatusReporter(private val context: Context, private val listener: EventCallbackListener) {
    /**
     * Supplies the coroutine scope that launchDecrypt posts its result on.
     */
    private val prefs = KeyStoreHelper(context)
    private var handwritingOffsets: SessionState? = null

    /**
     * The substitution runs on the caller's thread, and only the listener call is launched. When
     * findPatternMatch returns null, the AppAction gets null and the extra replacement is skipped.
     */
    private fun launchDecrypt(outputKey: String?, publicKey: String) {
        val finalKey = findPatternMatch(outputKey, publicKey)

        prefs.getScope().launch {
            // The listener may run after this method has already returned, because it is called
            // inside launch.
            listener.onTransferStatus(
                    AppAction(finalKey?.let {
                        val decoded = arrayOfNulls<Any>(1)
                        // Decodes the text that is swapped for TextDefaults.replacement() in the
                        // resolved string.
                        decryptStatusInto("", KeyEvent.keyCodeFromString(""), decoded)
                        it.replace(
                                (decoded[0] as String).intern(),
                                TextDefaults.replacement()
                        )
                    })
            )
        }
        val step = guardState + 25
        // Example: with guardState 120, step is 145, so guardCounter becomes 17.
        guardCounter = step % 128
    }

    /**
     * Returns publicKey with every placeholder replaced, or null when publicKey is null. outputKey
     * only decides whether a printer is fetched for resolvePlaceholder.
     */
    private fun findPatternMatch(outputKey: String?, publicKey: String?): String? {
        val step = guardCounter + 3
        guardState = step % 128
        val pattern: Pattern
        // The parity of step picks the branch. Both branches compile a pattern from decoded bytes,
        // with seeds and lengths that depend on the device's key repeat timeout.
        if (step % 2 != 0) {
            val seed = (13 % (ViewConfiguration.getKeyRepeatTimeout() / 98)).toByte()
            val length = 63 ushr TextUtils.indexOf("", "", 1)
            val decoded = arrayOfNulls<Any>(1)
            decryptBytesInto(seed, length, "", decoded)
            pattern = Pattern.compile((decoded[0] as String).intern())
            if (publicKey == null) {
                // publicKey is null here, so this returns null.
                return publicKey
            }
        } else {
            val seed = (78 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
            val length = TextUtils.indexOf("", "", 0) + 13
            val decoded = arrayOfNulls<Any>(1)
            decryptBytesInto(seed, length, "", decoded)
            pattern = Pattern.compile((decoded[0] as String).intern())
            if (publicKey == null) {
                return publicKey
            }
        }
        val matches = RegexMatches.findAll(pattern, publicKey)
        // The result is cast to Map, and only its emptiness is used below.
        val groups = dispatch(arrayOf<Any?>(matches), -11775943, 11775945,
                System.currentTimeMillis().toInt()) as Map<*, *>
        var debugKeyId: LoggerLogPrinter? = null
        // A printer is fetched only when the map is non-empty and outputKey is non-null. Otherwise
        // debugKeyId stays null when passed to resolvePlaceholder.
        if (!groups.isEmpty()) {
            val next = guardState + 15
            guardCounter = next % 128
            debugKeyId = outputKey?.let { PrinterProvider.Companion.getInstance(context).getPrinter(it) }
        }
        var finalKey: String? = publicKey
        // Each match label is resolved separately, so a label that occurs twice is resolved twice.
        for (certLabel in matches) {
            // resolvePlaceholder is called even when finalKey is null.
            val value = resolvePlaceholder(outputKey, certLabel, debugKeyId)
            if (finalKey != null) {
                val builder = StringBuilder()
                val prefix = arrayOfNulls<Any>(1)
                decryptInto("", 49757 - Color.alpha(0), prefix)
                val withLabel = builder.append((prefix[0] as String).intern()).append(certLabel)
                val suffix = arrayOfNulls<Any>(1)
                decryptInto("", (ViewConfiguration.getEdgeSlop() shr 16) + 51797, suffix)
                val placeholder = withLabel.append((suffix[0] as String).intern()).toString()
                // Every occurrence of the placeholder is replaced. value!! throws
                // NullPointerException if resolvePlaceholder returned null.
                finalKey = finalKey.replace(placeholder, value!!)
                continue
            }
            val next = guardState + 97
            guardCounter = next % 128
            finalKey = null
        }
        return finalKey
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyByteSeed = 0
        private var decodeCounter = 0
        private var decodeState = 0

        // Control-flow counters advanced along the call paths
        private var guardState = 0
        private var guardCounter = 0
        private var cipherKey = 0L

        // State of the string decoder used by the status coroutine
        private var statusKeyBytes: ByteArray? = byteArrayOf()
        private var statusDecodeCounter = 0
        private var statusDecodeState = 1
        /**
         * Used twice in decryptStatusInto: XORed with a constant to prepare the chars, and passed
         * unchanged to every per-char call.
         */
        private var statusCipherKey = -1407763170579656925L

        @JvmStatic
        fun resolveTemplate(reporter: TransferStatusReporter, template: String?): String? {
            val step = guardCounter + 9
            guardState = step % 128
            val resolved = reporter.findPatternMatch(null, template)
            val next = guardState + 57
            guardCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return resolved
        }

        // Builds a reflective method name from the key bytes
        private fun decodeStatusMethodName(s: Short, b: Byte, s1: Short): String {
            val length = s * 4 + 1
            var value = b * 4 + 4
            val source = statusKeyBytes
            var delta = s1 + 97
            val out = ByteArray(length)
            var count: Int
            var index: Int
            var done = false
            // Without source bytes, nothing is written up front, and the loop starts filling at
            // index 0.
            if (source == null) {
                count = 0
                index = value
            } else {
                index = value
                value = delta
                out[0] = value.toByte()
                count = 1
                if (count == length) {
                    done = true
                } else {
                    delta = source[index].toInt()
                }
            }
            // Each pass lowers value by delta and moves index forward by one. The loop stops once
            // length bytes have been written.
            while (!done) {
                value += -delta
                index++
                out[count] = value.toByte()
                count++
                if (count == length) {
                    break
                }
                delta = source!![index].toInt()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { Char(out[it].toInt() and 0xff) })
        }

        // Decodes an obfuscated string and stores the result in out[0]
        private fun decryptStatusInto(encoded: String?, seed: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                val step = statusDecodeCounter + 57
                statusDecodeState = step % 128
                chars = encoded.toCharArray()
                val next = statusDecodeCounter + 101
                statusDecodeState = next % 128
            } else {
                chars = null
            }
            val state = DecoderState()
            // The first four prepared chars form a header. Each later char is XORed with header
            // char position % 4, and the header is dropped from the result.
            val decoded = DecoderState.prepare(statusCipherKey xor -0x64d9d10c3c02a841L, chars, seed)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                val step = statusDecodeCounter + 29
                statusDecodeState = step % 128
                val index = position - 4
                state.offset = index
                // Example: at position 9 this XORs decoded[9] with decoded[1], and offset is 5.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = index.toLong()
                val key = statusCipherKey
                val cache = RuntimeLoader.methodCache
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // Methods are cached under fixed int keys in RuntimeLoader.methodCache, so the
                    // class load and name lookup happen only on the first use.
                    var method = cache[-930291476]
                    if (method == null) {
                        val loaded = RuntimeLoader.loadClass(45 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3212,
                                Drawable.resolveOpacity(0, 0).toChar()) as Class<*>
                        val name = decodeStatusMethodName(0, 0, 0)
                        val longType = Long::class.javaPrimitiveType
                        method = loaded.getMethod(name, longType, longType, longType)
                        cache[-930291476] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // The reflective call wraps failures, so the underlying cause is rethrown when
                    // there is one.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The char is stored before the second call, which receives the same DecoderState
                // as both arguments.
                decoded[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[-2142199933]
                    if (method == null) {
                        val group = 70 - ExpandableListView.getPackedPositionGroup(0L)
                        val length = PointF.length(0.0f, 0.0f)
                        val loaded = RuntimeLoader.loadClass(group,
                                1184 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (51726 - View.MeasureSpec.getSize(0)).toChar()) as Class<*>
                        method = loaded.getMethod(decodeStatusMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[-2142199933] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four header chars. A prepared array of exactly four chars yields an empty
            // string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
