package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds two fixed JSON configuration objects and parses configuration JSON with Gson. Every key
 * and string value in the builders comes from one of two private decoders. decodeStringLong maps
 * each character through a reflectively resolved method and a long key, while decodeStringPair
 * mixes characters two at a time over sixteen rounds with char keys. Both decoders find their
 * helper methods through ReflectionRegistry, cache them in its methodCache by numeric id, and
 * leave it to those helpers to move a holder object's index forward. The rotation counters are
 * shared, mutable state, so the branch a decode takes depends on the decodes that ran before it.
 */
object ConfigJsonBuilder {

    /**
     * Byte source that decodeKeyString sums over; initKeyBytes sets it to an empty array, and
     * decodeKeyString reads it only when asked for more than zero groups.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed: Int = 0

    /**
     * Counters kept modulo 128. decodeStringLong picks its branch from the parity of rotationIndex
     * + 1, and each decoder loop writes rotationIndex and rotationStep, so results depend on the
     * order of earlier calls. rotationBase and rotationState are used only by the public builders
     * and parseConfig.
     */
    private var rotationIndex: Int
    private var rotationStep: Int
    private var rotationBase: Int
    private var rotationState: Int

    /**
     * 64-bit key mixed into every value that decodeStringLong gets from its reflective helper,
     * either as a factor or as an XOR mask.
     */
    private var keyLong: Long

    /**
     * Per-round keys for decodeStringPair. charKeyA and charKeyC are XORed with a 64-bit constant
     * and cut back to a Char before use, while charKeyB and charKeyD go to the reflective round
     * helper unchanged.
     */
    private var charKeyA: Char
    private var charKeyB: Char
    private var charKeyC: Char
    private var charKeyD: Char

    /**
     * initKeyBytes runs first so keyBytes is set before any decode can read it; the counters then
     * start at fixed values.
     */
    init {
        initKeyBytes()
        rotationIndex = 0
        rotationStep = 1
        rotationBase = 0
        rotationState = 1
        keyLong = 3553821243742013964L
        charKeyA = '\ub169'
        charKeyB = '\uc1ad'
        charKeyC = '\u37e6'
        charKeyD = '\ueefe'
    }

    /**
     * Resets keyBytes to an empty array and keySeed to a fixed value. Because it is public and
     * static, a caller can run it again at any time, which replaces whatever keyBytes held.
     */
    @JvmStatic
    fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySeed = 235
    }

    /**
     * Builds a string of i2 * 3 + 1 bytes as running sums. The first byte is 115 - i3, and each
     * later byte adds the next keyBytes entry, starting at index 4 - 2 * i; for example i2 = 1
     * gives count 3 and four bytes. The bytes are read as ISO-8859-1, so each byte becomes one
     * char. With i2 = 0, as in every call here, count is 0, so the loop writes one byte and
     * returns before touching keyBytes.
     */
    private fun decodeKeyString(i: Short, i2: Int, i3: Int): String {
        var i4 = 4 - i * 2
        var i5 = 115 - i3
        val count = i2 * 3
        val source = keyBytes
        val bArr = ByteArray(count + 1)
        var i6 = 0
        // When keyBytes is null, the running sum gains the old start index and the start index
        // moves up by one before the loop.
        if (source == null) {
            val i7 = i4
            i4++
            i5 += i7
        }
        while (true) {
            bArr[i6] = i5.toByte()
            val i8 = i6 + 1
            // The check comes after the write, so the byte at position count is stored before
            // returning; that is why the array holds count + 1 bytes.
            if (i6 == count) {
                return String(bArr, charset("ISO-8859-1"))
            }
            val b = source!![i4]
            i4++
            i5 += b
            i6 = i8
        }
    }

    /**
     * Decodes s into output[0], one char per input char, in two passes over a LongArray of the
     * same length. The first pass gets a long for each char from the cached helper -103802758 and
     * mixes it with keyLong. The second pass keeps the low 16 bits of each long as a char. The key
     * i is stored only in the DecodeState holder, which the helpers receive, so it reaches the
     * result only through them.
     */
    private fun decodeStringLong(s: String, i: Int, output: Array<Any?>) {
        val currentNativeStateFrom = s.toCharArray()
        val holder = DecodeState()
        holder.key = i
        val length = currentNativeStateFrom.size
        val data = LongArray(length)
        holder.index = 0

        try {
            // Reflective helpers are cached in the registry by numeric id.
            while (holder.index < currentNativeStateFrom.size) {
                // The loop reads holder.index but never changes it itself. Helper 1825843104,
                // called at the end of each step, must move it forward, or the loop does not end.
                val index = holder.index
                // rotationIndex is not written in this loop, so step, and therefore the branch,
                // stays the same for every char of one call. For example, rotationIndex = 0 gives
                // step 1, which is odd and selects the XOR branch.
                val step = rotationIndex + 1
                rotationStep = step % 128
                if (step % 2 == 0) {
                    val c = currentNativeStateFrom[index]
                    // On a cache miss, the class comes from ReflectionRegistry.resolveClass and
                    // the method from getMethod with an (int, Object, Object) signature. It is
                    // invoked with a null receiver, so it has to be a static method; if the method
                    // is absent, getMethod throws NoSuchMethodException, which the catch below
                    // rethrows.
                    val member = ReflectionRegistry.methodCache
                    var method = member[-103802758]
                    if (method == null) {
                        method = (ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 70,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1185,
                            (51725 - Process.getGidForName("")).toChar()
                        ) as Class<*>).getMethod(
                            decodeKeyString(0.toShort(), 0.toByte().toInt(), (0.toByte().toInt() or 9).toByte().toInt()),
                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java
                        )
                        member[-103802758] = method
                    }
                    val longValue = (method as Method).invoke(null, c.code, holder, holder) as Long
                    // Even branch: the helper's long is multiplied by keyLong minus a fixed
                    // offset, with ordinary 64-bit wraparound on overflow.
                    data[index] = (keyLong + -966548203489754298L) * longValue
                    var method1 = member[1825843104]
                    if (method1 == null) {
                        val evaluation = (ViewConfiguration.getJumpTapTimeout() shr 16) + 54
                        method1 = (ReflectionRegistry.resolveClass(
                            evaluation,
                            4093 - (ViewConfiguration.getTapTimeout() shr 16),
                            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                        ) as Class<*>).getMethod(
                            decodeKeyString(0.toShort(), 0.toByte().toInt(), (0.toByte().toInt() or 0xb).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        member[1825843104] = method1
                    }
                    (method1 as Method).invoke(null, holder, holder)
                } else {
                    // Odd branch. It uses the same cache ids as the even branch, so whichever
                    // branch runs first fills the cache for both.
                    val c2 = currentNativeStateFrom[index]
                    val member2 = ReflectionRegistry.methodCache
                    var method = member2[-103802758]
                    if (method == null) {
                        method = (ReflectionRegistry.resolveClass(
                            View.MeasureSpec.getMode(0) + 70,
                            TextUtils.getOffsetBefore("", 0) + 1184,
                            (51726 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        ) as Class<*>).getMethod(
                            decodeKeyString(0.toShort(), 0.toByte().toInt(), (0.toByte().toInt() or 9).toByte().toInt()),
                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java
                        )
                        member2[-103802758] = method
                    }
                    val longValue = (method as Method).invoke(null, c2.code, holder, holder) as Long
                    // The helper's long is XORed with keyLong after keyLong is itself XORed with a
                    // fixed 64-bit mask.
                    data[index] = longValue xor (keyLong xor 0xf2962187a8b38346uL.toLong())
                    var method1 = member2[1825843104]
                    if (method1 == null) {
                        method1 = (ReflectionRegistry.resolveClass(
                            53 - TextUtils.indexOf("", '0'),
                            KeyEvent.keyCodeFromString("") + 4093,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>).getMethod(
                            decodeKeyString(0.toShort(), 0.toByte().toInt(), (0.toByte().toInt() or 0xb).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        member2[1825843104] = method1
                    }
                    (method1 as Method).invoke(null, holder, holder)
                }
            }
            // Second pass: toInt().toChar() keeps only the low 16 bits of each long, so any higher
            // bits set by the mixing are dropped.
            val data2 = CharArray(length)
            holder.index = 0
            while (holder.index < currentNativeStateFrom.size) {
                val index = holder.index
                // For each char, rotationIndex is set from rotationStep plus 39 and rotationStep
                // from rotationIndex plus 79, each mod 128. These writes are what change the
                // branch the next decodeStringLong call takes.
                val step = rotationStep + 39
                rotationIndex = step % 128
                data2[index] = data[index].toInt().toChar()
                val member4 = ReflectionRegistry.methodCache
                var method = member4[1825843104]
                if (method == null) {
                    method = (ReflectionRegistry.resolveClass(
                        54 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        4093 - Color.red(0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>).getMethod(
                        decodeKeyString(0.toShort(), 0.toByte().toInt(), (0.toByte().toInt() or 0xb).toByte().toInt()),
                        Any::class.java, Any::class.java
                    )
                    member4[1825843104] = method
                }
                (method as Method).invoke(null, holder, holder)
                val step2 = rotationIndex + 79
                rotationStep = step2 % 128
            }
            // output is a one-slot array used as an out parameter; callers read output[0] right
            // after the call and cast it to String.
            output[0] = String(data2)
        } catch (exception: Throwable) {
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is rethrown when present; an exception with no cause is rethrown as it is.
            val cause = exception.cause
            throw cause ?: exception
        }
    }

    /**
     * Decodes s two chars at a time into output[0]. Each pair goes through sixteen rounds in which
     * the two halves are updated in turn by the reflective helper 1435839067, and the pair is then
     * written back at the same position. Only the first i chars of the result are kept. s must
     * have an even length, because each step also reads position + 1.
     */
    private fun decodeStringPair(s: String, i: Int, output: Array<Any?>) {
        val currentNativeStateFrom = s.toCharArray()
        val holder = Response()
        val currentNativeStateTo = CharArray(currentNativeStateFrom.size)
        holder.index = 0
        val highLowPair = CharArray(2)
        try {
            while (holder.index < currentNativeStateFrom.size) {
                val position = holder.index
                // These counter writes also decide which branch a later decodeStringLong call
                // takes.
                val step = rotationStep + 73
                rotationIndex = step % 128
                highLowPair[0] = currentNativeStateFrom[position]
                highLowPair[1] = currentNativeStateFrom[position + 1]
                val step2 = rotationIndex + 35
                rotationStep = step2 % 128

                // Number of iterations
                var i2 = 58224
                for (iter in 0 until 16) {
                    val highByte = highLowPair[1]
                    val lowByte = highLowPair[0]
                    // Round value for slot 1, computed from lowByte (slot 0): (lowByte + i2) XOR
                    // ((lowByte shl 4) + derived charKeyC). lowByte ushr 5 and charKeyD are passed
                    // alongside so the helper can finish the update, and its Char result replaces
                    // slot 1.
                    val carry = (lowByte.code + i2) xor ((lowByte.code shl 4) +
                            (charKeyC.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val v3 = lowByte.code ushr 5

                    val member5 = ReflectionRegistry.methodCache
                    var member = member5[1435839067]
                    // Cached under id 1435839067 and resolved on a miss with a signature of four
                    // int parameters; it is invoked statically, like the other helpers.
                    if (member == null) {
                        member = (ReflectionRegistry.resolveClass(
                            Process.getGidForName("") + 66,
                            View.MeasureSpec.getSize(0) + 4962,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>).getMethod(
                            "",
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                        member5[1435839067] = member
                    }

                    val invocationResult = (member as Method).invoke(
                        null, highByte.code, carry, v3, charKeyD.code
                    ) as Char
                    highLowPair[1] = invocationResult

                    // The second half of the round repeats the same form with the new slot 1
                    // value, charKeyA and charKeyB, and writes slot 0. It reads the freshly
                    // updated slot 1, so the two updates within a round must stay in this order.
                    val currentLow = highLowPair[0]
                    val carry2 = (invocationResult.code + i2) xor ((invocationResult.code shl 4) +
                            (charKeyA.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val v4 = invocationResult.code ushr 5

                    var member2 = member5[1435839067]
                    if (member2 == null) {
                        member2 = (ReflectionRegistry.resolveClass(
                            66 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            4962 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>).getMethod(
                            "",
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                        member5[1435839067] = member2
                    }

                    highLowPair[0] = (member2 as Method).invoke(
                        null, currentLow.code, carry2, v4, charKeyB.code
                    ) as Char

                    // All terms are Int arithmetic, so i2 may go negative: 58224 becomes 17721
                    // after one round and -22782 after two.
                    i2 -= 40503
                }

                // The pair is written at holder.index before helper -518528509 moves the index, so
                // that helper must step past both chars.
                val i3 = holder.index
                currentNativeStateTo[i3] = highLowPair[0]
                currentNativeStateTo[i3 + 1] = highLowPair[1]

                val member5 = ReflectionRegistry.methodCache
                var method = member5[-518528509]
                if (method == null) {
                    method = (ReflectionRegistry.resolveClass(
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 69,
                        1254 - TextUtils.indexOf("", "", 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>).getMethod(
                        decodeKeyString(
                            0.toShort(),
                            0.toByte().toInt(),
                            0.toByte().toInt()
                        ),
                        Any::class.java,
                        Any::class.java
                    )
                    member5[-518528509] = method
                }
                (method as Method).invoke(null, holder, holder)
            }
        } catch (exception: Throwable) {
            val cause = exception.cause
            throw cause ?: exception
        }
        // The String is built after the try block from the first i chars; an i larger than the
        // decoded array makes the String constructor throw IndexOutOfBoundsException.
        output[0] = String(currentNativeStateTo, 0, i)
    }

    /**
     * Returns a new JSONObject with four entries under decoded keys: the flag z, the number 0, a
     * JSONArray with one decoded string, and a nested object of four decoded string pairs. Each
     * key and value is decoded just before use into the shared one-slot decoded array, so it must
     * be read before the next decode overwrites it.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun setDefaultWhisperSettings(z: Boolean): JSONObject {
        val jSONArray = JSONArray()
        val decoded = arrayOfNulls<Any>(1)
        decodeStringPair("", CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 9, decoded)
        jSONArray.put((decoded[0] as String).intern())
        val v1 = JSONObject()
        val v2 = JSONObject()

        // Each pair of calls decodes a key and then its value. JSONObject.put replaces an earlier
        // entry, so two keys that decode to the same text would keep only the later value.
        decodeStringLong("", 29630 - Process.getElapsedCpuTime().compareTo(0L), decoded)
        var key = (decoded[0] as String).intern()
        decodeStringLong("", 47279 - TextUtils.getCapsMode("", 0, 0), decoded)
        v2.put(key, (decoded[0] as String).intern())

        decodeStringLong("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 49277, decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 42, decoded)
        v2.put(key, (decoded[0] as String).intern())

        decodeStringPair("", KeyEvent.normalizeMetaState(0) + 17, decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6, decoded)
        v2.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 35746 - TextUtils.indexOf("", '0', 0, 0), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", 6 - TextUtils.lastIndexOf("", '0'), decoded)
        v2.put(key, (decoded[0] as String).intern())

        decodeStringLong("", Color.red(0) + 20807, decoded)
        // Only the key is decoded here; the values z and 0 and the array built above are stored as
        // given.
        v1.put((decoded[0] as String).intern(), z)
        decodeStringLong("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 21839, decoded)
        v1.put((decoded[0] as String).intern(), 0)
        decodeStringPair("", TypedValue.complexToFloat(0).compareTo(0.0f) + 21, decoded)
        v1.put((decoded[0] as String).intern(), jSONArray)
        decodeStringPair("", 6 - (ViewConfiguration.getFadingEdgeLength() shr 16), decoded)
        v1.put((decoded[0] as String).intern(), v2)

        // rotationState takes (rotationBase + 51) mod 128. rotationBase is assigned only in init,
        // so from its starting 0 the step is 51.
        val step = rotationBase + 51
        rotationState = step % 128
        if (step % 2 == 0) {
            val unused = 64 / 0
        }
        return v1
    }

    /**
     * Builds a fresh JSONObject with three entries. Each entry is an object holding false, 30000,
     * the two-string JSONArray and its own four-pair params object. The same jSONArray instance is
     * passed to all three entries.
     */
    @JvmStatic
    fun setDefaultWhisper(): JSONObject {
        val result = JSONObject()
        val jSONArray = JSONArray()
        val decoded = arrayOfNulls<Any>(1)
        decodeStringLong("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49369, decoded)
        jSONArray.put((decoded[0] as String).intern())
        decodeStringPair("", TypedValue.complexToFloat(0).compareTo(0.0f) + 9, decoded)
        jSONArray.put((decoded[0] as String).intern())

        // first, second and third share one value layout, but each decodes its own keys and values
        // with separate calls.
        val first = JSONObject()
        val firstParams = JSONObject()
        decodeStringLong("", TextUtils.lastIndexOf("", '0', 0) + 29630, decoded)
        var key = (decoded[0] as String).intern()
        decodeStringLong("", 47279 - TextUtils.indexOf("", "", 0, 0), decoded)
        firstParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 49277 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 37, decoded)
        firstParams.put(key, (decoded[0] as String).intern())

        decodeStringPair("", 17 - (ViewConfiguration.getDoubleTapTimeout() shr 16), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", 6 - TextUtils.getTrimmedLength(""), decoded)
        firstParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", ((Process.getThreadPriority(0) + 20) shr 6) + 35747, decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", 7 - TextUtils.indexOf("", "", 0), decoded)
        firstParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 20806 - TextUtils.indexOf("", '0', 0, 0), decoded)
        first.put((decoded[0] as String).intern(), false)
        decodeStringLong("", 21839 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), decoded)
        first.put((decoded[0] as String).intern(), 30000)
        decodeStringPair("", 21 - Gravity.getAbsoluteGravity(0, 0), decoded)
        first.put((decoded[0] as String).intern(), jSONArray)
        decodeStringPair("", TextUtils.getOffsetAfter("", 0) + 6, decoded)
        first.put((decoded[0] as String).intern(), firstParams)

        val second = JSONObject()
        val secondParams = JSONObject()
        decodeStringLong("", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 29628, decoded)
        key = (decoded[0] as String).intern()
        decodeStringLong("", 47279 - PointF.length(0.0f, 0.0f).compareTo(0.0f), decoded)
        secondParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 49276 - TextUtils.indexOf("", '0'), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", (ViewConfiguration.getTapTimeout() shr 16) + 42, decoded)
        secondParams.put(key, (decoded[0] as String).intern())

        decodeStringPair("", 18 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", 5 - ImageFormat.getBitsPerPixel(0), decoded)
        secondParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 35748 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 7, decoded)
        secondParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", View.MeasureSpec.getSize(0) + 20807, decoded)
        second.put((decoded[0] as String).intern(), false)
        decodeStringLong("", 21840 - SystemClock.elapsedRealtimeNanos().compareTo(0L), decoded)
        second.put((decoded[0] as String).intern(), 30000)
        decodeStringPair("", (ViewConfiguration.getTouchSlop() shr 8) + 21, decoded)
        second.put((decoded[0] as String).intern(), jSONArray)
        decodeStringPair("", 6 - (ViewConfiguration.getTapTimeout() shr 16), decoded)
        second.put((decoded[0] as String).intern(), secondParams)

        val third = JSONObject()
        val thirdParams = JSONObject()
        decodeStringLong("", TextUtils.indexOf("", '0') + 29630, decoded)
        key = (decoded[0] as String).intern()
        decodeStringLong("", 47280 - SystemClock.elapsedRealtimeNanos().compareTo(0L), decoded)
        thirdParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 49278 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), decoded)
        key = (decoded[0] as String).intern()
        // Unlike the matching value in the other params objects, this one goes through
        // decodeStringLong rather than decodeStringPair.
        decodeStringLong("", View.MeasureSpec.getSize(0) + 57037, decoded)
        thirdParams.put(key, (decoded[0] as String).intern())

        decodeStringPair("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17, decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", Color.green(0) + 6, decoded)
        thirdParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 35748 - AudioTrack.getMaxVolume().compareTo(0.0f), decoded)
        key = (decoded[0] as String).intern()
        decodeStringPair("", 7 - KeyEvent.getDeadChar(0, 0), decoded)
        thirdParams.put(key, (decoded[0] as String).intern())

        decodeStringLong("", 20807 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), decoded)
        third.put((decoded[0] as String).intern(), false)
        decodeStringLong("", 21839 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), decoded)
        third.put((decoded[0] as String).intern(), 30000)
        decodeStringPair("", 21 - TextUtils.indexOf("", "", 0), decoded)
        third.put((decoded[0] as String).intern(), jSONArray)
        decodeStringPair("", TextUtils.indexOf("", '0', 0, 0) + 7, decoded)
        third.put((decoded[0] as String).intern(), thirdParams)

        // The top-level keys for first, second and third are decoded last, after all nested
        // content is built.
        decodeStringLong("", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 19372, decoded)
        result.put((decoded[0] as String).intern(), first)
        decodeStringLong("", TextUtils.getCapsMode("", 0, 0) + 14411, decoded)
        result.put((decoded[0] as String).intern(), second)
        decodeStringLong("", Color.rgb(0, 0, 0) + 16841025, decoded)
        result.put((decoded[0] as String).intern(), third)

        // Same rotationState update as in the other builders, here with an offset of 29.
        val step = rotationBase + 29
        rotationState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Deserializes a JSON string into a [ConfigModel].
     *
     * @param json the JSON string
     * @return the parsed object
     */
    @JvmStatic
    fun parseConfig(json: String): ConfigModel {
        // Gson fills ConfigModel's fields reflectively. Malformed JSON makes fromJson throw
        // JsonSyntaxException, and a null result fails the non-null type of parsed with a
        // NullPointerException.
        val parsed: ConfigModel = Gson().fromJson(json, ConfigModel::class.java)
        // rotationState is updated from rotationBase again, with an offset of 115.
        val step = rotationBase + 115
        rotationState = step % 128
        if (step % 2 == 0) {
            val unused = 30 / 0
        }
        return parsed
    }
}
