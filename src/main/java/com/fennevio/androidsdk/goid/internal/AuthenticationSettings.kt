/*
 * Holds authentication settings read from JSON through the Gson @SerializedName keys below: a
 * timeout, an enabled flag, a list of option strings and UI data. It provides value equality,
 * hashing and a text form. Getters, equals, hashCode and toString all update the shared companion
 * counters accessCounter and accessStep, each kept modulo 128. getAuthenticationOptions reaches
 * the field through the companion's dispatch. toString gets its labels from decodeText, which
 * relies on the companion init having set decoderKey first.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class AuthenticationSettings {

    companion object {

        /**
         * Read by decodeString as the table whose entries are added to the running byte value;
         * initCipherBytes resets it to an empty array.
         */
        private var cipherBytes: ByteArray? = null

        private var cipherOffset: Int = 0

        // Rolling counters used by the text decoder's branch checks.
        private var decoderCounter: Int = 0

        /**
         * Paired with decoderCounter: each update writes one of them as the other plus a constant,
         * modulo 128.
         */
        private var decoderStep: Int = 0

        // Rolling counters updated on each accessor call.
        private var accessCounter: Int = 0

        /**
         * Paired with accessCounter in the same way; the getters and equals write one of them from
         * the other.
         */
        private var accessStep: Int = 0

        /**
         * Passed as the second int argument to the first reflective helper, for every character
         * that decodeText handles.
         */
        private var decoderKey: Int = 0

        /**
         * Called from the companion init, so cipherBytes is non-null by the time any decode runs.
         */
        @JvmStatic
        fun initCipherBytes() {
            cipherBytes = byteArrayOf()
            cipherOffset = 16
        }

        /**
         * Runs once, when the companion is first used, so the counters and decoderKey are set
         * before any getter or decodeText call.
         */
        init {
            initCipherBytes()
            decoderCounter = 0
            decoderStep = 1
            accessCounter = 0
            accessStep = 1
            decoderKey = -785534284
        }

        /**
         * Ignores i, i1 and i2 and always forwards to authenticationOptionsOf; os[0] must be an
         * AuthenticationSettings, or the cast fails with ClassCastException.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return authenticationOptionsOf(os)
        }

        @JvmStatic
        private fun authenticationOptionsOf(os: Array<Any?>): Any? {
            val settings = os[0] as AuthenticationSettings
            // With the initial accessStep of 1, step is 34, so accessCounter becomes 34 and the
            // even step lets the list return.
            val step = accessStep + 33
            accessCounter = step % 128
            // Returns the live field, not a copy, so a caller that changes the list changes this
            // object.
            val list = settings.authenticationOptions
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return list
        }

        // Builds a short name from the cipher bytes; used as a reflective method name.
        @JvmStatic
        private fun decodeString(s: Short, i: Int, i1: Int): String {
            // The first output byte is 121 - i1. Each later byte adds cipherBytes[cipherIdx] to
            // the previous value, with cipherIdx starting at s + 4 and advancing before each read.
            var cipherIdx = s + 4
            var result = 121 - i1
            // Every caller here passes i = 0, so outputLength is 1 and the loop returns after the
            // first byte without indexing cipherBytes.
            val outputLength = 1 - i * 4
            val cipherBytes = cipherBytes
            val output = ByteArray(outputLength)
            var index = 0
            // Only when the table is null does the start index also shift the first byte.
            if (cipherBytes == null) {
                result = cipherIdx + result
            }
            while (true) {
                val next = index + 1
                output[index] = result.toByte()
                cipherIdx++
                if (next == outputLength) return String(output, Charsets.ISO_8859_1)
                val byteVal = cipherBytes!![cipherIdx]
                index = next
                result = byteVal + result
            }
        }

        // Decodes text through reflectively resolved helpers and stores the result in out[0].
        @JvmStatic
        private fun decodeText(base: Int, source: String?, reverse: Boolean, length: Int, rotation: Int, out: Array<Any?>) {
            // For each of length positions, decodeText adds base to the source character's code
            // and passes the result through the first helper with decoderKey. It then applies an
            // optional left rotation and an optional reversal, and stores the string in out[0],
            // since the function itself returns nothing.
            val chars: CharArray? = if (source != null) {
                val step = decoderStep + 111
                decoderCounter = step % 128
                val sourceChars = source.toCharArray()
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                sourceChars
            } else {
                null
            }
            // state carries cursor, currentChar and shift between this method and the second
            // helper. The loop never increments cursor itself, so it advances only through what
            // that helper does to state.
            val state = DocumentDatabase_Impl()
            var output = CharArray(length)
            state.cursor = 0
            while (state.cursor < length) {
                val index = state.cursor
                state.currentChar = chars!![index]
                val c = (base + state.currentChar.code).toChar()
                output[index] = c
                // Each resolved Method is cached under a fixed int key, so ClassResolver.resolve
                // and getMethod run only the first time a key is missing. Three call sites share
                // key -1751894860, and whichever runs first fills it.
                val cache = ClassResolver.methodCache
                val charValue: Char
                try {
                    var method = cache.get(1024991175)
                    if (method == null) {
                        // PointF.length(0, 0) is 0, so its sign adds nothing and first stays 59.
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val first = 59 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val second = TextUtils.indexOf("", "", 0, 0) + 2588
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val helper = ClassResolver.resolve(first, second,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        // The method name comes from decodeString; the helper must expose a static
                        // method with that name taking (int, int).
                        method = helper.getMethod(decodeString(b.toShort(), b1.toInt(), b1.toInt()), Int::class.java, Int::class.java)
                        cache.put(1024991175, method)
                    }
                    // The receiver is null, so the resolved method must be static; its returned
                    // Char replaces the shifted character at this index.
                    charValue = (method as Method).invoke(null, c.code, decoderKey) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // unwrapping the cause lets the caller see the helper's own exception.
                    throw th.cause ?: th
                }
                output[index] = charValue
                try {
                    var method = cache.get(-1751894860)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45
                        val second = 2289 - Color.alpha(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helper = ClassResolver.resolve(first, second,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 41810).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        // Same lookup pattern, but the name uses i1 = 1 and the method takes two
                        // Object parameters; it receives the shared state twice.
                        method = helper.getMethod(decodeString(b.toShort(), b1.toInt(), b1 + 1), Any::class.java, Any::class.java)
                        cache.put(-1751894860, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, output, 0, length - state.shift)
                val step = decoderCounter + 87
                decoderStep = step % 128
            }
            // Builds a reversed copy and then swaps it in for output, so the rotation above is
            // applied before the reversal.
            if (reverse) {
                val reversed = CharArray(length)
                state.cursor = 0
                while (state.cursor < length) {
                    val index = state.cursor
                    val step = decoderStep + 27
                    decoderCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[index] = output[length ushr index]
                        try {
                            // The cursor helper is called here too, because this loop also depends
                            // on it to move state.cursor forward.
                            val cache = ClassResolver.methodCache
                            var method = cache.get(-1751894860)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val helper = ClassResolver.resolve(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2288,
                                    (41809 - MotionEvent.axisFromString("")).toChar()) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = helper.getMethod(decodeString(b.toShort(), b1.toInt(), b1 + 1), Any::class.java, Any::class.java)
                                cache.put(-1751894860, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        // Mirrors the index: with length 5, index 0 takes output[4] and index 4
                        // takes output[0].
                        reversed[index] = output[length - index - 1]
                        try {
                            val cache = ClassResolver.methodCache
                            var method = cache.get(-1751894860)
                            if (method == null) {
                                val helper = ClassResolver.resolve(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46,
                                    2289 - Color.blue(0),
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41810).toChar()) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = helper.getMethod(decodeString(b.toShort(), b1.toInt(), b1 + 1), Any::class.java, Any::class.java)
                                cache.put(-1751894860, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                }
                output = reversed
            }
            // The finished characters become the string that is stored in out[0] below.
            val text = String(output)
            val step = decoderCounter + 3
            decoderStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }
    }

    /**
     * JSON key "timeout"; the Kotlin default is 0.
     */
    @SerializedName("timeout")
    private var timeout: Long = 0L

    @SerializedName("enabled")
    private var enabled: Boolean = false

    /**
     * Never null: every constructor path supplies a list.
     */
    @SerializedName("authenticationOptions")
    private var authenticationOptions: ArrayList<String>

    /**
     * JSON key "uidata"; it may be null, and equals and hashCode handle that case.
     */
    @SerializedName("uidata")
    private var uiData: UiData? = null

    /**
     * Assigns only the option list and UI data; timeout and enabled keep their initial values of 0
     * and false.
     */
    private constructor(timeout: Long, enabled: Boolean, authenticationOptions: ArrayList<String>, uiData: UiData?) {
        this.authenticationOptions = authenticationOptions
        this.uiData = uiData
    }

    /**
     * Gives an empty option list and a UiData built from its byte constructor.
     */
    constructor(b: Byte) : this(0L, false, ArrayList(), UiData(0.toByte())) // calls the main constructor

    constructor() : this(0.toByte()) // calls the short constructor

    /**
     * The counter writes do not affect the returned flag.
     */
    fun isEnabled(): Boolean {
        val step = accessStep
        accessCounter = (step + 41) % 128
        val result = enabled
        accessCounter = (step + 37) % 128
        return result
    }

    fun getUiData(): UiData? {
        val step = accessCounter + 19
        accessStep = step % 128
        val result = uiData
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Goes through the companion dispatch, whose int arguments do not change the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAuthenticationOptions(): ArrayList<String> =
        dispatch(arrayOf(this), 1541785860, -1541785860, System.identityHashCode(this)) as ArrayList<String>

    /**
     * Returns the field unchanged; only accessStep is written as a side effect.
     */
    fun getTimeout(): Long {
        val counter = accessCounter
        accessStep = (counter + 111) % 128
        val result = timeout
        accessStep = (counter + 23) % 128
        return result
    }

    /**
     * Two AuthenticationSettings are equal when all four fields match. The option lists are
     * compared element by element in order, and uiData uses UiData.equals, with two nulls counting
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            accessStep = (accessCounter + 43) % 128
            return true
        }
        if (other is AuthenticationSettings) {
            if (timeout != other.timeout) {
                accessStep = (accessCounter + 105) % 128
                return false
            }
            if (enabled != other.enabled) {
                accessStep = (accessCounter + 51) % 128
                return false
            }
            if (authenticationOptions != other.authenticationOptions) return false
            if (uiData != other.uiData) return false

            return true
        }
        val step = accessCounter + 3
        accessStep = step % 128
        return step % 2 == 0
    }

    /**
     * Combines the same four fields that equals compares, using the usual multiplier of 31, so
     * equal objects hash alike; a null uiData adds 0.
     */
    override fun hashCode(): Int {
        var result = timeout.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + authenticationOptions.hashCode()
        val uiData = uiData
        val uiHash: Int
        if (uiData == null) {
            val counter = accessCounter
            accessStep = (counter + 43) % 128
            accessStep = (counter + 95) % 128
            uiHash = 0
        } else {
            uiHash = uiData.hashCode()
            accessCounter = (accessStep + 11) % 128
        }
        result = 31 * result + uiHash
        return result
    }

    /**
     * Builds a text form in which each field value follows a label returned by decodeText. The
     * base, length, rotation and reverse flag for each label are computed from platform calls, and
     * the text ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val first = TextUtils.lastIndexOf("", '0', 0) + 166
        val firstLength = 22 - (ViewConfiguration.getTouchSlop() shr 8)
        val firstRotation = 13 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val out1 = arrayOfNulls<Any>(1)
        decodeText(first, "", true, firstLength, firstRotation, out1)
        builder.append((out1[0] as String).intern()).append(timeout)
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so second is 151.
        val second = -16777065 - Color.rgb(0, 0, 0)
        val secondLength = Color.red(0) + 10
        val secondRotation = ImageFormat.getBitsPerPixel(0) + 4
        val out2 = arrayOfNulls<Any>(1)
        decodeText(second, "", false, secondLength, secondRotation, out2)
        builder.append((out2[0] as String).intern()).append(enabled)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val third = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 164
        val thirdLength = TextUtils.indexOf("", "", 0) + 24
        val thirdRotation = Color.red(0) + 17
        val out3 = arrayOfNulls<Any>(1)
        decodeText(third, "", true, thirdLength, thirdRotation, out3)
        builder.append((out3[0] as String).intern()).append(authenticationOptions)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val fourth = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 150
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val fourthLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 8
        val fourthRotation = 6 - View.MeasureSpec.getMode(0)
        val out4 = arrayOfNulls<Any>(1)
        decodeText(fourth, "", true, fourthLength, fourthRotation, out4)
        val text = builder.append((out4[0] as String).intern()).append(uiData).append(')').toString()
        accessCounter = (accessStep + 113) % 128
        return text
    }

}
