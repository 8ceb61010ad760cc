/*
 * Reads a stored setting and, when it holds JSON, registers handlers on an engine, then may
 * activate and bind it inside a coroutine on the presenter's scope. start is the only public
 * method. It checks SdkPreconditions and gets each lookup key from a helper call that fills a
 * one-slot array. It then reads values through readSetting and JsonValues and hands what it
 * extracted to the launched block. The engine and choiceMode fields are shared between the
 * synchronous part and the coroutine, and both must be assigned before start reaches them. The
 * companion holds the cipher used for the coroutine's strings, with its reflected methods cached
 * in MethodCache.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The context and listener go only to the precondition check, and the presenter supplies the
 * coroutine scope that start launches on.
 */
class SdkManager(
    private val context: Context,
    private val settingsPresenter: ScopeProvider,
    private val json: JSONObject,
    private val listener: EventCallbackListener,
) {

    /**
     * Refreshed inside the launched coroutine after the result handler is registered; being
     * lateinit, it must be set by the caller before the coroutine runs.
     */
    lateinit var choiceMode: StateController

    private lateinit var primaryText: String
    private lateinit var secondaryText: String

    /**
     * Receives both handlers, an optional applied value and activation; start casts it to
     * DefaultEngine when applying the slot value, so any other Engine type makes that cast throw.
     */
    private lateinit var handwritingOffsets: Engine

    // Reads the stored configuration and, when present, applies it on the presenter's scope.
    fun start() {
        // start does nothing further when the preconditions fail.
        if (SdkPreconditions.isMet(context, listener)) {
            val startTagKey = (124 - TextUtils.indexOf("", "")).toByte()
            val startTagLength = SystemClock.elapsedRealtime().compareTo(0L) + 24
            // Each helper writes its result into slot 0 of a fresh one-element array, which is
            // then cast to String; a null or non-String result makes the cast throw.
            val startTagOut = arrayOfNulls<Any>(1)
            decryptWithKey(startTagKey, startTagLength, "", startTagOut)
            val startTag = startTagOut[0] as String
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val endTagSeed = 33224 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val endTagOut = arrayOfNulls<Any>(1)
            decryptInto("", endTagSeed, endTagOut)
            val endTag = endTagOut[0] as String
            // A null setting ends start without launching anything.
            val componentName = readSetting(startTag, endTag)
            if (componentName != null) {
                val slotIdSeed = 18859 - TextUtils.getOffsetBefore("", 0)
                val slotIdOut = arrayOfNulls<Any>(1)
                decryptInto("", slotIdSeed, slotIdOut)
                val slotIdMetadata = readSetting(slotIdOut[0] as String, "")
                // The slot value is applied only when it is non-empty, differs from a decoded
                // default and lacks a decoded marker; an empty value skips this block entirely and
                // parsing continues below.
                if (slotIdMetadata != null && slotIdMetadata.isNotEmpty()) {
                    val defaultKey = (TextUtils.indexOf("", '0') + 68).toByte()
                    val defaultLength = 4 - Color.green(0)
                    val defaultOut = arrayOfNulls<Any>(1)
                    decryptWithKey(defaultKey, defaultLength, "", defaultOut)
                    if (slotIdMetadata != defaultOut[0] as String) {
                        val markerSeed = 23167 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val markerOut = arrayOfNulls<Any>(1)
                        decryptInto("", markerSeed, markerOut)
                        if (!slotIdMetadata.contains(markerOut[0] as String)) {
                            (handwritingOffsets as DefaultEngine).applyValue(slotIdMetadata)
                        }
                    }
                }

                // componentName must be JSON object text: JSONObject throws JSONException
                // otherwise, and getString throws if the key is absent, both escaping start.
                val configObj = JSONObject(componentName)
                val jsonKeySeed = SystemClock.uptimeMillis().compareTo(0L) + 42642
                val jsonKeyOut = arrayOfNulls<Any>(1)
                decryptInto("", jsonKeySeed, jsonKeyOut)
                val jsonString: String = configObj.getString(jsonKeyOut[0] as String)
                val configKeySeed = KeyEvent.keyCodeFromString("") + 61409
                val configKeyOut = arrayOfNulls<Any>(1)
                decryptInto("", configKeySeed, configKeyOut)
                // The value read here is itself parsed as a nested JSON object, from which
                // extractMetadata is read before launching.
                val configMetadata = JsonValues.read(configObj, configKeyOut[0] as String)
                val metadataObj = JSONObject(configMetadata)
                val extractKey = (20 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                val extractLength = Color.argb(0, 0, 0, 0) + 7
                val extractKeyOut = arrayOfNulls<Any>(1)
                decryptWithKey(extractKey, extractLength, "", extractKeyOut)
                val extractMetadata = JsonValues.read(metadataObj, extractKeyOut[0] as String)
                // The values computed above are captured by the coroutine. Both handlers and the
                // refresh run before activation is considered, so on either mismatch the engine
                // stays registered but is not activated.
                settingsPresenter.scope.launch {
                    handwritingOffsets.registerResultHandler(ResultCallback(this@SdkManager, componentName))
                    choiceMode.refresh()
                    handwritingOffsets.registerStatusHandler(StatusCallback(this@SdkManager))
                    val expectedOut = arrayOfNulls<Any>(1)
                    decryptLaunchString("", ViewConfiguration.getTouchSlop() shr 8, expectedOut)
                    if (jsonString == expectedOut[0] as String) {
                        val prefixOut = arrayOfNulls<Any>(1)
                        decryptLaunchString("", View.resolveSize(0, 0), prefixOut)
                        if (extractMetadata.startsWith(prefixOut[0] as String)) {
                            handwritingOffsets.activate()
                            val companion = EngineBinder.Companion
                            // The binder comes from the companion's dispatch with a fixed code
                            // pair and the companion's identity hash, and is cast to EngineBinder.
                            val binder = EngineBinder.Companion.dispatch(
                                arrayOf<Any?>(companion, null),
                                305208418,
                                -305208418,
                                System.identityHashCode(companion),
                            ) as EngineBinder
                            binder.bind(handwritingOffsets)
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Seed of the cipher for the strings used inside the launched coroutine.
        private const val LAUNCH_CIPHER_SEED = 122819157351627165L

        /**
         * Non-null and empty, so decodeLaunchName takes its else branch and, for zero lengthIndex,
         * never indexes it.
         */
        private val launchNameTable: ByteArray? = byteArrayOf()

        /**
         * With lengthIndex 0 the buffer has one byte and last is 0, so the loop stores start + 97
         * and returns at once; start 1 gives the single character with code 98. Longer names would
         * step cursor through the table, subtracting each entry from the running value.
         */
        private fun decodeLaunchName(lengthIndex: Int, start: Short, step: Short): String {
            var current = start + 97
            var cursor = 3 - step * 2
            val table = launchNameTable
            val scaled = lengthIndex * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (table == null) {
                current = last + -cursor
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = current.toByte()
                if (pos == last) {
                    // Each byte is masked to 0..255 before becoming a char, so a negative byte
                    // maps to a code from 128 to 255 rather than a sign-extended value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                cursor++
                pos++
                current += -table!![cursor]
            }
        }

        /**
         * Writes the plain string for seed into out[0]. CipherState.prepare yields a char array
         * whose first four chars act as a key, and each later char is XORed with decoded[index %
         * 4], passed through a reflected three-long transform and written back. The loop ends only
         * if the reflected advance call moves state.position forward, since nothing else in the
         * loop changes it.
         */
        private fun decryptLaunchString(text: String?, seed: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.prepare(LAUNCH_CIPHER_SEED xor 0x9b262ef3c3fd57bfUL.toLong(), chars, seed)
            // Starting at 4 skips the key prefix; an array of four or fewer chars gives an empty
            // result.
            state.position = 4
            while (true) {
                val index = state.position
                if (index >= decoded.size) {
                    break
                }
                // shift is the char's index in the output, so index 6 passes step 2.
                val shift = index - 4
                state.offset = shift
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val step = shift.toLong()
                val key = LAUNCH_CIPHER_SEED
                // Each character goes through a method that is looked up once by reflection and cached.
                decoded[index] = try {
                    // The Method is resolved on the first miss and stored under a fixed id, so
                    // later chars skip loadClass and getMethod.
                    var transform = MethodCache.methods[-930291476]
                    if (transform == null) {
                        val owner = MethodCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 45,
                            3212 - TextUtils.getTrimmedLength(""),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        ) as Class<*>
                        val zero: Byte = 0
                        val longType = Long::class.javaPrimitiveType
                        transform = owner.getMethod(
                            decodeLaunchName(zero.toInt(), zero.toShort(), zero.toShort()),
                            longType,
                            longType,
                            longType,
                        )
                        MethodCache.methods[-930291476] = transform
                    }
                    (transform as Method).invoke(null, mixed, step, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the real error; a throwable with no cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                try {
                    // The advance method takes the state object twice and is cached the same way
                    // under its own id.
                    var advance = MethodCache.methods[-2142199933]
                    if (advance == null) {
                        val sizeSeed = 70 - View.MeasureSpec.getSize(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = MethodCache.loadClass(
                            sizeSeed,
                            1185 - threadTime.compareTo(-1L),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51725).toChar(),
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        advance = owner.getMethod(
                            decodeLaunchName(zero.toInt(), one.toShort(), (one - 1).toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        MethodCache.methods[-2142199933] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only chars from index 4 onward form the result, dropping the key prefix.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }

}
