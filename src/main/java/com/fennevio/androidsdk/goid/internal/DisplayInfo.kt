package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Holds the list of strings that Gson fills from the "alg" key, or from "proof_type" when that key
 * is used instead. equals compares the lists, hashCode returns a value that depends only on mixer,
 * and toString builds a text prefix through decryptString and then appends the list. decryptString
 * shifts each character, passes it through two methods found by reflection and cached in
 * ReflectionCache.methods, then rotates and optionally reverses the buffer. The companion's
 * counters (tick, mixer, stateIndex, stateCounter) are shared by all instances and rewritten on
 * each call, so concurrent calls write the same fields.
 */
class DisplayInfo {
    /**
     * Values read from "alg", or from "proof_type" as an alternate key.
     */
    @SerializedName(value = "alg", alternate = ["proof_type"])
    private var displayName: List<String>? = null

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        tick = (mixer + 69) % 128

        if (this === other) {
            return true
        }
        if (other !is DisplayInfo) {
            return false
        }
        // Kotlin's != on lists checks element by element, so two instances with equal lists, or
        // both null, count as equal.
        if (displayName != other.displayName) {
            tick = (mixer + 71) % 128
            tick = (mixer + 89) % 128

            return false
        }

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // mixer is set only to 1, at declaration and in init, so n is 70 here, which is even, and
        // the method returns 0.
        val n = mixer + 69
        tick = n % 128

        return if (n % 2 != 0) 1 else 0
    }

    /**
     * @suppress
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0f, 0f) is 0, so the sign term is 0 and byteCount is 265.
        val byteCount = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 265
        // Any key code below 65536 shifts to 0, which makes bitSize 20.
        val bitSize = (KeyEvent.getMaxKeyCode() shr 16) + 20
        val complexValue = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0, so shiftValue is 2 and decryptString rotates its output by two
        // characters.
        val shiftValue = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 2
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(
            byteCount,
            "",
            true,
            bitSize,
            shiftValue,
            decrypted,
        )

        // The decrypted prefix is interned, then the list's own toString and a closing parenthesis
        // are appended.
        val text = builder.append((decrypted[0] as String).intern()).append(displayName).append(')').toString()

        tick = (mixer + 9) % 128

        return text
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        private var stateIndex = 0
        private var stateCounter = 1

        private var tick = 0
        private var mixer = 1
        private var decryptKey = -785534383

        /**
         * Property initializers run before this block, so the reassignments here repeat the
         * declared values after initKeys has set the key fields.
         */
        init {
            initKeys()
            stateIndex = 0
            stateCounter = 1
            tick = 0
            mixer = 1
            decryptKey = -785534383
        }

        /**
         * With both byte offsets at 0, position starts at 3, end is 0, and the result array has
         * one slot. The loop stores 121 - charOffset there and returns at once, so keyArray is
         * never indexed. The hibyte String constructor with hibyte 0 maps each byte to the char
         * with the same unsigned value.
         */
        private fun buildString(keyOffset1: Byte, keyOffset2: Byte, charOffset: Int): String {
            val keyArray = keyBytes
            var position = 3 - keyOffset1 * 3
            val length = keyOffset2 * 3
            var value = 121 - charOffset
            val resultArray = ByteArray(1 - length)
            val end = 0 - length

            var resultIndex: Int
            // initKeys sets keyBytes to a non-null empty array, so the else branch is the one
            // taken after the companion is initialized.
            if (keyArray == null) {
                value = end + -position
                resultIndex = 0
            } else {
                resultIndex = 0
            }

            while (true) {
                position++
                resultArray[resultIndex] = value.toByte()
                if (resultIndex == end) {
                    return java.lang.String(resultArray, 0) as String
                }
                resultIndex++
                value += -keyArray!![position]
            }
        }

        private fun decryptString(
            byteCount: Int,
            encryptedString: String?,
            shouldReverse: Boolean,
            bitSize: Int,
            shiftValue: Int,
            result: Array<Any?>,
        ) {
            stateIndex =
                (stateCounter + 95) % 128

            val inputChars = encryptedString?.toCharArray()
            val helper = CipherState()
            var outputChars = CharArray(bitSize)
            helper.index = 0

            // The reflectively resolved step method advances helper.index.
            while (helper.index < bitSize) {
                stateCounter = (stateIndex + 63) % 128

                // helper.current holds the input code, and the shifted char is stored first so the
                // slot is filled before the reflective call replaces it.
                helper.current = inputChars!![helper.index].code
                val c = (byteCount + helper.current).toChar()
                outputChars[helper.index] = c

                try {
                    val methods = ReflectionCache.methods
                    // Each reflective lookup is cached under a fixed integer key, so the class
                    // load and getMethod run only on the first pass, and later passes reuse the
                    // stored Method.
                    var method = methods[1024991175]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            59 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            KeyEvent.keyCodeFromString("") + 2588,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        ) as Class<*>
                        method = cls.getMethod(buildString(0, 0, 0), Integer.TYPE, Integer.TYPE)
                        methods[1024991175] = method
                    }
                    // The per-character method receives the shifted code and decryptKey and
                    // returns the final char for this slot.
                    outputChars[helper.index] = (method as Method).invoke(null, c.code, decryptKey) as Char
                } catch (exception: Throwable) {
                    // Reflection wraps errors thrown by the target, so the cause is rethrown when
                    // present, and otherwise the original throwable is rethrown.
                    throw exception.cause ?: exception
                }

                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1751894860]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 46,
                            (Process.myPid() shr 22) + 2289,
                            (41810 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        ) as Class<*>
                        method = cls.getMethod(buildString(0, 0, 1), Any::class.java, Any::class.java)
                        methods[-1751894860] = method
                    }
                    (method as Method).invoke(null, helper, helper)
                } catch (exception: Throwable) {
                    throw exception.cause ?: exception
                }
            }

            // This is a left rotation by shift. With bitSize 5, shift 2 and "abcde", the first two
            // chars go to the end, giving "cdeab".
            if (shiftValue > 0) {
                helper.shift = shiftValue
                val tempArray = CharArray(bitSize)
                System.arraycopy(outputChars, 0, tempArray, 0, bitSize)
                System.arraycopy(tempArray, 0, outputChars, bitSize - helper.shift, helper.shift)
                System.arraycopy(tempArray, helper.shift, outputChars, 0, bitSize - helper.shift)
            }

            if (shouldReverse) {
                val reversedArray = CharArray(bitSize)
                helper.index = 0
                while (helper.index < bitSize) {
                    // Output position i takes input position bitSize - 1 - i, and the same step
                    // method advances helper.index for this loop too.
                    reversedArray[helper.index] = outputChars[bitSize - helper.index - 1]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1751894860]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Color.alpha(0) + 46,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 2289,
                                (41810 - View.combineMeasuredStates(0, 0)).toChar(),
                            ) as Class<*>
                            method = cls.getMethod(buildString(0, 0, 1), Any::class.java, Any::class.java)
                            methods[-1751894860] = method
                        }
                        (method as Method).invoke(null, helper, helper)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                }
                outputChars = reversedArray
            }

            // The caller reads the result from slot 0, because this method returns nothing.
            result[0] = String(outputChars)
        }

        @JvmStatic
        fun initKeys() {
            // keySeed is set here, but no code in this class reads it.
            keyBytes = ByteArray(0)
            keySeed = 181
        }
    }
}
