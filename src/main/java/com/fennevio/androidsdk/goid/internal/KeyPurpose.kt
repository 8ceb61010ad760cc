/*
 * Turns sets of KeyPurpose into a Long bit mask and back, each constant owning one bit. Before
 * returning its mask, toFlags runs a reflective check. It reads a stored time and a stored result
 * array from classes loaded through RuntimeLoader, and reuses the array while the time is recent
 * against a clock reading. Otherwise it builds a fresh array and stores it with the new time. It
 * then compares two ints in the array, calls further reflective methods, and reports a GOIDError
 * on mismatch. Class and method names come from the companion's decoders, which read the tables
 * and key schedule set up in init.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Each constant holds a distinct single bit (SIGN 1, AGREE_KEY 2), so any set of purposes maps to
 * its own mask, and both together give 3.
 */
enum class KeyPurpose(val flag: Long) {
    SIGN(0x00000001),
    AGREE_KEY(0x00000002),
    ;

    companion object {
        /**
         * Byte table read by decodeStringA. toFlags takes its first byte as the seed for the names
         * of the stored-time and stored-result fields.
         */
        private var stringTableA: ByteArray? = null
        private var stringTableAKey: Int = 0
        /**
         * Byte table read by decodeMethodName, which adds its bytes one after another to build
         * method names.
         */
        private var methodNameTable: ByteArray? = null
        /**
         * Byte table read by decodeStringD. toFlags picks seeds and lengths from fixed positions
         * 19, 29, 53, 77 and 183, so those reads need at least 184 bytes.
         */
        private var stringTableD: ByteArray? = null
        private var stringTableDKey: Int = 0
        /**
         * Masked with 7 and with 5 in decryptString to choose where two method-name decodes start;
         * after init it holds 27.
         */
        private var methodNameSeed: Int = 0
        /**
         * Counters advanced by decryptString. Each new value is a remainder mod 128 of a
         * non-negative sum, so both stay within 0..127.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        /**
         * Counters shared by toFlags and fromFlags. Both read the parity of a sum built from
         * flowCounterA to pick a branch, so the path taken depends on earlier calls.
         */
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 0
        /**
         * Subkeys for decryptString. Each entry passes through a reflective int-to-int transform
         * before use, and the block code indexes up to 17, so it needs at least 18 entries.
         */
        private var keySchedule: IntArray? = null

        /**
         * Runs once, before any companion member is used, so every decoder sees its table.
         * initMethodNameTable sets methodNameSeed to 27 right after it is zeroed here, and each
         * counter pair starts at 0 and 1.
         */
        init {
            methodNameSeed = 0
            initMethodNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initTableD()
            initTableA()
            flowCounterA = 0
            flowCounterB = 1
            keySchedule = IntArray(0)
        }

        // Combines the flags of the given purposes into one bit mask.
        fun toFlags(params: Set<KeyPurpose>): Long {
            // Only the remainder mod 128 is kept, so the shared counter stays within 0..127; this
            // step just advances the shared state.
            val entryCounter = flowCounterA + 69
            flowCounterB = entryCounter % 128
            var flag: Long = 0
            // ORs each flag into the mask: {SIGN, AGREE_KEY} gives 1 or 2 = 3, and an empty set
            // gives 0.
            for (subset in params) {
                flag = flag or subset.flag
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Each sign comparison folds a system value to -1, 0 or 1 before the offset is added,
            // so the first argument lands in 50..52.
            val timeHolderClass = RuntimeLoader.loadClass(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51,
                Gravity.getAbsoluteGravity(0, 0) + 898,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            ) as Class<*>
            // The time field name is decoded from (first-1, first-1, first), while the result
            // field uses (first, first, first-1). The different arguments give different names
            // from the same table.
            val tableA = stringTableA!!
            val first = tableA[0]
            val firstMinusOne = (first - 1).toByte()
            val lastCheck = timeHolderClass.getField(
                decodeStringA(firstMinusOne.toInt(), firstMinusOne.toInt(), first.toInt())
            ).getLong(null)

            var checkResult: Array<Any?>? = null
            // A stored time of -1 skips the cached path and forces a fresh result below.
            if (lastCheck != -1L) {
                val branchCounter = flowCounterB + 45
                flowCounterA = branchCounter % 128
                val clockClass = Class.forName(decryptString(intArrayOf(), 21 - TextUtils.lastIndexOf("", '0', 0, 0)))
                val clockMethod = decryptString(intArrayOf(), 15 - (ViewConfiguration.getTapTimeout() shr 16))
                // The cached array is reused only while the clock reading is at most 2036 past the
                // stored time. A stored 1000 against a reading of 3000 gives 3036 >= 3000 and
                // reuses it; a reading of 3100 rebuilds it.
                if (lastCheck + 2036L >= clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long) {
                    val length = PointF.length(0.0f, 0.0f)
                    val resultHolderClass = RuntimeLoader.loadClass(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 52,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 898,
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    val key = tableA[0]
                    val cachedResult = resultHolderClass.getField(
                        decodeStringA(key.toInt(), key.toInt(), (key - 1).toByte().toInt())
                    ).get(null)
                    // The cached array is passed to the method named AndroidKeystoreSecureArea
                    // together with 295098182 and 0, and its return value becomes the result
                    // checked below.
                    checkResult = try {
                        val cache = RuntimeLoader.methodCache
                        // The Method is looked up only on a cache miss and then kept in
                        // RuntimeLoader.methodCache under a fixed key. The later calls with the
                        // same key reuse it instead of loading the class again.
                        var method = cache[-1636249191]
                        if (method == null) {
                            val classIndex = TextUtils.getCapsMode("", 0, 0) + 55
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val checkClass = RuntimeLoader.loadClass(
                                classIndex,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4563,
                                (TextUtils.indexOf("", '0', 0) + 29837).toChar()
                            ) as Class<*>
                            method = checkClass.getMethod(
                                "AndroidKeystoreSecureArea",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1636249191] = method
                        }
                        (method as Method).invoke(null, cachedResult, 295098182, 0) as Array<Any?>
                    } catch (e: Throwable) {
                        // Rethrows the cause of the reflective wrapper exception, so callers see
                        // the invoked method's own error; a throwable with no cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                }
            }

            // Reached when the stored time is -1 or the clock reading is more than 2036 past it.
            if (checkResult == null) {
                val appClass = Class.forName(decryptString(intArrayOf(), 26 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                val contextMethod = decryptString(intArrayOf(), 18 - (ViewConfiguration.getScrollDefaultDelay() shr 16))
                // A ContextWrapper with no base context is mapped to null, because asking it for
                // applicationContext would reach the missing base. Any other non-null context is
                // replaced by its application context.
                var context = appClass.getMethod(contextMethod).invoke(null) as Context?
                if (context != null) {
                    context = if (context is ContextWrapper && context.baseContext == null) {
                        null
                    } else {
                        context.applicationContext
                    }
                }
                val hashClass = Class.forName(decryptString(intArrayOf(), 16 - Color.red(0)))
                val hashMethod = decryptString(intArrayOf(), 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24))
                // An int obtained from this companion object through a reflective call taking Any;
                // it is passed to the builder together with the context.
                val hash = hashClass.getMethod(hashMethod, Any::class.java).invoke(null, this) as Int
                // Builds a fresh result array from the context, that int, 0 and 295098182.
                checkResult = try {
                    val tableD = stringTableD!!
                    val b2 = tableD[53]
                    val b3 = tableD[183]
                    val b4 = tableD[29]
                    val checkClass = Class.forName(decodeStringD(b2.toInt(), b3.toInt(), b4))
                    val b5 = tableD[19]
                    val b6 = tableD[53]
                    val checkMethod = decodeStringD(b5.toInt(), b6.toInt(), b6)
                    checkClass.getMethod(
                        checkMethod,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, hash, 0, 295098182) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val resultHolderClass = RuntimeLoader.loadClass(
                    52 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    TextUtils.indexOf("", '0', 0) + 899,
                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                ) as Class<*>
                val resultKey = tableA[0]
                // Stores the fresh array in a static field named with the same decode arguments as
                // the cached read above, so a later call can reuse it.
                resultHolderClass.getField(
                    decodeStringA(resultKey.toInt(), resultKey.toInt(), (resultKey - 1).toByte().toInt())
                ).set(null, checkResult)
                val now: Long
                try {
                    // Uses the same name lengths as the earlier clock lookup. Any failure here is
                    // replaced by a plain RuntimeException that carries no cause.
                    val nowClass = Class.forName(
                        decryptString(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 22)
                    )
                    val nowMethod = decryptString(intArrayOf(), 15 - KeyEvent.getDeadChar(0, 0))
                    now = nowClass.getDeclaredMethod(nowMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val nowHolderClass = RuntimeLoader.loadClass(
                    TextUtils.getTrimmedLength("") + 52,
                    MotionEvent.axisFromString("") + 899,
                    View.MeasureSpec.getMode(0).toChar()
                ) as Class<*>
                val nowKey = tableA[0]
                val nowKeyMinusOne = (nowKey - 1).toByte()
                // Records the new time under the name pattern used for the stored-time read, which
                // restarts the 2036 window for later calls.
                nowHolderClass.getField(
                    decodeStringA(nowKeyMinusOne.toInt(), nowKeyMinusOne.toInt(), nowKey.toInt())
                ).set(null, now)
            }

            // Non-null here on both paths: the cached branch assigns it and the fresh branch
            // builds it.
            val state = checkResult!!
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            // Compares the first int of entry 0 with the first int of entry 1. Equal values go
            // straight to one reflective call; unequal ones report an error first.
            if (actual == expected) {
                val matchCounter = flowCounterA + 43
                flowCounterB = matchCounter % 128
                // The parity of the counter sum picks the argument. Even passes the second int of
                // entry 5 with 1; odd passes the first int of entry 4 with 0.
                if (matchCounter % 2 == 0) {
                    val argument = (state[5] as IntArray)[1]
                    try {
                        val cache = RuntimeLoader.methodCache
                        var method = cache[-1636249191]
                        if (method == null) {
                            val checkClass = RuntimeLoader.loadClass(
                                55 - (Process.myTid() shr 22),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 4564,
                                (29836 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            ) as Class<*>
                            method = checkClass.getMethod(
                                "AndroidKeystoreSecureArea",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1636249191] = method
                        }
                        (method as Method).invoke(null, state, argument, 1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val argument = (state[4] as IntArray)[0]
                    try {
                        val cache = RuntimeLoader.methodCache
                        var method = cache[-1636249191]
                        if (method == null) {
                            val checkClass = RuntimeLoader.loadClass(
                                TextUtils.indexOf("", "", 0) + 55,
                                4564 - ExpandableListView.getPackedPositionGroup(0L),
                                (29836 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            ) as Class<*>
                            method = checkClass.getMethod(
                                "AndroidKeystoreSecureArea",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1636249191] = method
                        }
                        (method as Method).invoke(null, state, argument, 0)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            } else {
                // On mismatch, calls the methods named values and getIdentifier on the array. It
                // then reports a GOIDError built from the two compared ints and 8, and finally
                // makes the same call as the odd branch above.
                val results = ArrayList<Any?>()
                val cache = RuntimeLoader.methodCache
                val firstValue = try {
                    var method = cache[1690213074]
                    if (method == null) {
                        method = (RuntimeLoader.loadClass(
                            54 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getTapTimeout() shr 16) + 4564,
                            (29836 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        ) as Class<*>).getMethod("values", Array<Any>::class.java)
                        cache[1690213074] = method
                    }
                    (method as Method).invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(firstValue)
                val secondValue = try {
                    var method = cache[1202851951]
                    if (method == null) {
                        val classIndex = 54 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (RuntimeLoader.loadClass(
                            classIndex,
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 4564,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 29837).toChar()
                        ) as Class<*>).getMethod("getIdentifier", Array<Any>::class.java)
                        cache[1202851951] = method
                    }
                    (method as Method).invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                results.add(secondValue)
                // The error goes to a reflective method declared with an ErrorDescription
                // parameter.
                val error = GOIDError(actual, expected, 8)
                try {
                    val tableD = stringTableD!!
                    val b2 = tableD[77]
                    val b3 = tableD[29]
                    // The class name length is that table byte ORed with 0x22, plus the 25 that
                    // decodeStringD always adds.
                    val reportClass = Class.forName(
                        decodeStringD(b2.toInt(), (b2.toInt() or 0x22).toByte().toInt(), b3)
                    )
                    val b4 = tableD[19]
                    val b5 = tableD[53]
                    val reportMethod = decodeStringD(b4.toInt(), b5.toInt(), b5)
                    reportClass.getMethod(reportMethod, ErrorDescription::class.java).invoke(null, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val argument = (state[4] as IntArray)[0]
                try {
                    var method = cache[-1636249191]
                    if (method == null) {
                        val classIndex = Color.argb(0, 0, 0, 0) + 55
                        val subIndex = 4564 - TextUtils.getOffsetAfter("", 0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val checkClass = RuntimeLoader.loadClass(
                            classIndex,
                            subIndex,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 29835).toChar()
                        ) as Class<*>
                        method = checkClass.getMethod(
                            "AndroidKeystoreSecureArea",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1636249191] = method
                    }
                    (method as Method).invoke(null, state, argument, 0)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The returned mask is computed before the checks. They never change it and can only
            // stop the return by throwing.
            return flag
        }

        // Returns the purposes whose flag is set in the given mask.
        fun fromFlags(value: Long): Set<KeyPurpose> {
            // Builds a new set on each call.
            val result: MutableSet<KeyPurpose> = mutableSetOf<KeyPurpose>()
            val purposes = KeyPurpose.values()
            for (index in purposes.indices) {
                // The counter parity selects which membership test runs for this purpose.
                val counter = flowCounterA + 115
                flowCounterB = counter % 128
                val purpose = purposes[index]
                if (counter % 2 == 0) {
                    if (value % purpose.flag == 0L) {
                        continue
                    }
                } else {
                    // Keeps the purpose when its bit is set in the mask: 3 keeps both, 2 keeps
                    // only AGREE_KEY, 0 keeps none. Bits beyond the two flags are ignored.
                    if ((purpose.flag and value) == 0L) {
                        continue
                    }
                }
                result.add(purpose)
                // The mod 128 keeps this counter within 0..127, as every other counter update
                // does.
                val addCounter = flowCounterB + 83
                flowCounterA = addCounter % 128
            }
            return result
        }

        // Decodes a method name from methodNameTable.
        private fun decodeMethodName(start: Int, offset: Int, count: Int): String {
            // The first output byte is start + 102.
            var value = start + 102
            val doubled = count * 2
            var index = offset + 4
            val table = methodNameTable
            // Output length is 1 - 2*count, so callers must pass zero or a negative count. The
            // count of 0 that decryptString passes yields a single byte.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            if (table == null) {
                value = index + last
            }
            while (true) {
                // The index is bumped before each read, so table reads begin at offset + 5.
                index++
                out[written] = value.toByte()
                // Returns once the byte at position -2*count is written, which is the last slot of
                // the array.
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                written++
                value = step + value
            }
        }

        // Decodes a string from stringTableA.
        private fun decodeStringA(start: Int, offset: Int, count: Int): String {
            // The first byte comes from start*53 + 65, table reads start at offset*24 + 4, and the
            // length is count*19 + 6. So count 0 gives 6 bytes and count 1 gives 25.
            var value = start * 53 + 65
            var index = offset * 24 + 4
            val size = count * 19 + 6
            val table = stringTableA
            val out = ByteArray(size)
            var written = 0
            if (table == null) {
                value = size + -value + 6
                index++
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the current table byte plus 6;
                // the loop ends once size bytes are written.
                value = value + -table!![index] + 6
                index++
                written = next
            }
        }

        // Decrypts a block-encoded string using the key schedule.
        private fun decryptString(data: IntArray, length: Int): String {
            // state carries the two 32-bit halves and the block position between the reflective
            // round and advance calls.
            val state = CipherState()
            val block = CharArray(4)
            // Two input ints yield four chars, so out holds twice as many chars as data has ints.
            val out = CharArray(data.size * 2)
            var schedule = keySchedule
            // First pass: each schedule entry goes through a reflective int-to-int transform
            // cached under one key. Only the length of this result is used, to size keys.
            if (schedule != null) {
                val size = schedule.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val entry = schedule[index]
                    decoded[index] = try {
                        val cache = RuntimeLoader.methodCache
                        var method = cache[722942420]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val transformClass = RuntimeLoader.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 82,
                                3083 - TextUtils.indexOf("", ""),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val offset = (start - 1).toByte()
                            method = transformClass.getMethod(
                                decodeMethodName(start.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[722942420] = method
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                schedule = decoded
            }
            val keys = IntArray(schedule!!.size)
            // Second pass with the same transform; its output is what gets copied into keys.
            var source = keySchedule
            if (source != null) {
                val size = source.size
                val decoded = IntArray(size)
                var index = 0
                while (index < size) {
                    val entry = source[index]
                    decoded[index] = try {
                        val cache = RuntimeLoader.methodCache
                        var method = cache[722942420]
                        if (method == null) {
                            val transformClass = RuntimeLoader.loadClass(
                                -16777133 - Color.rgb(0, 0, 0),
                                3083 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val offset = (start - 1).toByte()
                            method = transformClass.getMethod(
                                decodeMethodName(start.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[722942420] = method
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                    val counter = decodeCounterA + 99
                    decodeCounterB = counter % 128
                }
                source = decoded
            }
            // keys is a separate array, so swapKeys can reorder it without touching keySchedule.
            System.arraycopy(source, 0, keys, 0, keys.size)
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= data.size) {
                    break
                }
                val outerCounter = decodeCounterB + 101
                decodeCounterA = outerCounter % 128
                val word = data[position]
                // Each int is split into high and low 16-bit chars and joined back, so left and
                // right equal the two input ints.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys runs on the same array before and after every block, around the rounds.
                CipherState.swapKeys(keys)
                // Sixteen Feistel-style rounds. In each, left is XORed with keys[round] and mixed
                // by roundFunction and a reflective call, then the halves swap.
                for (round in 0 until 16) {
                    val roundCounter = decodeCounterB + 79
                    decodeCounterA = roundCounter % 128
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        val cache = RuntimeLoader.methodCache
                        var method = cache[742007961]
                        if (method == null) {
                            val roundClass = RuntimeLoader.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 59,
                                3554 - TextUtils.indexOf("", "", 0, 0),
                                Color.green(0).toChar()
                            ) as Class<*>
                            // With methodNameSeed 27, start is 3 and offset is -1, so the count
                            // passed is 0 and the name is one byte long.
                            val start = (methodNameSeed and 7).toByte()
                            val offset = (start - 4).toByte()
                            method = roundClass.getMethod(
                                decodeMethodName(start.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[742007961] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // Final step: the halves trade places while being XORed with keys[16] and
                // keys[17].
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.swapKeys(keys)
                // Writes go to position*2 through position*2+3 and the read uses data[position+1].
                // Both arrays fit only if position advances by two per block.
                val outIndex = state.position
                out[outIndex * 2] = block[0]
                out[outIndex * 2 + 1] = block[1]
                out[outIndex * 2 + 2] = block[2]
                out[outIndex * 2 + 3] = block[3]
                // Within this function, position changes only through this reflective call on
                // state; the loop ends when position reaches data.size.
                try {
                    val cache = RuntimeLoader.methodCache
                    var method = cache[1458636740]
                    if (method == null) {
                        val advanceClass = RuntimeLoader.loadClass(
                            TextUtils.indexOf("", "") + 50,
                            View.getDefaultSize(0, 0) + 1961,
                            (38895 - View.combineMeasuredStates(0, 0)).toChar()
                        ) as Class<*>
                        // 27 masked with 5 gives start 1 and offset -1, again a count of 0.
                        val start = (methodNameSeed and 5).toByte()
                        val offset = (-start).toByte()
                        method = advanceClass.getMethod(
                            decodeMethodName(start.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[1458636740] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the first length chars; length must not exceed twice the size of data.
            return String(out, 0, length)
        }

        // Decodes a string from stringTableD.
        private fun decodeStringD(start: Int, size: Int, seed: Byte): String {
            // Table reads start at start*4 + 4, the first byte is seed*34 + 65, and the length is
            // size + 25, so size 0 gives 25 bytes.
            var value = start * 4 + 4
            val initial = seed * 34 + 65
            val table = stringTableD
            val length = size + 25
            val out = ByteArray(length)
            var step: Int
            var written: Int
            var index: Int
            if (table == null) {
                step = length
                written = 0
                index = value
            } else {
                index = value
                value = initial
                written = 1
                out[0] = value.toByte()
                if (written == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = table[index].toInt()
            }
            while (true) {
                // Each later byte is the previous value minus the current table byte plus 9.
                value = value + -step + 9
                index++
                out[written] = value.toByte()
                written++
                if (written == length) {
                    break
                }
                step = table!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Replaces stringTableA with a new array and sets stringTableAKey. Since it is public, a
         * later call also resets the table decodeStringA reads.
         */
        fun initTableA() {
            stringTableA = ByteArray(0)
            stringTableAKey = 17
        }

        /**
         * Replaces stringTableD, the table decodeStringD reads, and sets stringTableDKey; a later
         * call resets it the same way.
         */
        fun initTableD() {
            stringTableD = ByteArray(0)
            stringTableDKey = 51
        }

        /**
         * Sets methodNameTable and seeds methodNameSeed with 27, the value decryptString masks
         * when decoding the round and advance method names.
         */
        fun initMethodNameTable() {
            methodNameTable = ByteArray(0)
            methodNameSeed = 27
        }
    }
}
