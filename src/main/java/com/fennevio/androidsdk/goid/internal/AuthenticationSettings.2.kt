/*
 * Holds authentication settings read from JSON under the serialized names timeout, enabled,
 * authenticationOptions and uidata, and exposes them through getters plus value-based equals,
 * hashCode and toString. Most getters read the private fields directly. getUiData is the
 * exception: it passes the instance in a one-element array to the companion dispatch and casts
 * back what dispatch returns. Every getter and dispatch also update the shared companion counters
 * flowCounter and flowState, which are plain statics with no synchronization. toString builds its
 * field labels at run time through decode, which finds and caches reflective helpers from
 * ReflectionRegistry and gets method names from buildName.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class AuthenticationSettings private constructor(
    @SerializedName("timeout")
    private var timeout: Long,
    @SerializedName("enabled")
    private var enabled: Boolean,
    @SerializedName("authenticationOptions")
    private var authenticationOptions: ArrayList<String>,
    @SerializedName("uidata")
    private var uiData: UiData?
) {
    /**
     * Fills every field with a default: zero timeout, disabled, an empty mutable option list, and
     * a UiData built from a zero byte, so uiData starts non-null even though its type allows null.
     * The marker byte itself is ignored.
     */
    constructor(marker: Byte) : this(0L, false, ArrayList<String>(), UiData(0.toByte()))

    /**
     * Delegates with a zero marker, so it produces the same defaults as the byte constructor.
     */
    constructor() : this(0.toByte())

    companion object {
        // The companion init block sets both through initTables before any companion code runs.
        // buildName reads the table, and decode reads only the low bit of nameKey.
        private var nameTable: ByteArray? = null
        private var nameKey: Int = 0

        init {
            initTables()
        }

        // These counters are only ever written as values modulo 128. They feed the two-way branch
        // tests in decode and getAuthenticationOptions.
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var flowCounter: Int = 0
        private var flowState: Int = 1
        private var decodeSeed: Long = 6445646862280799531L

        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, negatedToken: Int, hash: Int): Any? {
            val settings = (args[0] as AuthenticationSettings)
            // An odd flowState gives an even flowCounter, and adding 73 makes flowState odd again;
            // for example, flowState 1 gives flowCounter 22, and flowState becomes 95.
            val step = flowState + 21
            flowCounter = step % 128
            val uiData = settings.uiData
            flowState = (flowCounter + 73) % 128
            return uiData
        }

        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameKey = 55
        }

        // Returns length*3+1 bytes read as ISO-8859-1. The first byte is 106 - 2*offset, and each
        // later byte adds the next nameTable entry to a running total, narrowed to Byte. With
        // length 0 exactly one byte is written and the table is never read.
        @JvmStatic
        private fun buildName(
            offset: Int,
            length: Short,
            key: Byte
        ): String {
            var current = 106 - offset * 2
            val table = nameTable
            val last = length * 3
            // cursor is incremented before each read, so the first table index used is 4 - 2*key.
            var cursor = 3 - key * 2
            val dest = ByteArray(last + 1)
            var index = 0
            // Both branches start index at -1 so the first store lands in dest[0]; only the
            // null-table branch adds last to the starting value.
            if (table == null) {
                current += last
                index = -1
            } else {
                index = -1
            }

            while (true) {
                dest[++index] = current.toByte()
                if (index == last) {
                    break
                }
                cursor++
                current += table!![cursor].toInt()
            }
            return String(dest, Charsets.ISO_8859_1)
        }

        @JvmStatic
        private fun decode(s: String?, key: Int, out: Array<Any?>) {
            val step = decodeState + 91
            decodeCounter = step % 128
            // Never taken: decodeState stays odd.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val chars = s!!.toCharArray()
            // The same cursor is passed as both object arguments of every reflective call, so
            // those calls share the key and the index through it.
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val codes = LongArray(length)
            cursor.index = 0
            try {
                // Nothing here increments cursor.index, so the loop ends only if the method cached
                // under 1825843104 moves it forward.
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    val branch = decodeCounter + 91
                    decodeState = branch % 128
                    val methodCache = ReflectionRegistry.methodCache
                    // Only the else branch runs: decodeCounter stays even.
                    if (branch % 2 == 0) {
                        val ch = chars[index]
                        // Methods are cached in ReflectionRegistry.methodCache under fixed integer
                        // keys, so loadClass and getMethod run only on the first miss for each
                        // key. Both branches and the second pass use the same keys, so whichever
                        // runs first fills the cache for the others.
                        var charMethod = methodCache[-103802758]
                        if (charMethod == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val owner = ReflectionRegistry.loadClass(
                                70 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1184,
                                (51727 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            charMethod = owner.getMethod(
                                buildName(0, 0.toShort(), 0.toByte()),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            methodCache[-103802758] = charMethod
                        }
                        val value = (charMethod as Method).invoke(null, ch.code, cursor, cursor) as Long
                        codes[index] = value and (decodeSeed * -966548203489754298L)
                        var advance = methodCache[1825843104]
                        if (advance == null) {
                            val owner = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 54,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4093,
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val flag = (nameKey and 1).toByte()
                            val flagLess = (flag - 1).toByte()
                            advance = owner.getMethod(
                                buildName(flag.toInt(), flagLess.toShort(), flagLess),
                                Any::class.java, Any::class.java
                            )
                            methodCache[1825843104] = advance
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } else {
                        val ch = chars[index]
                        var charMethod = methodCache[-103802758]
                        if (charMethod == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionRegistry.loadClass(
                                70 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                TextUtils.lastIndexOf("", '0') + 1185,
                                ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 51726).toChar()
                            ) as Class<*>
                            charMethod = owner.getMethod(
                                buildName(0, 0.toShort(), 0.toByte()),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            methodCache[-103802758] = charMethod
                        }
                        val value = (charMethod as Method).invoke(null, ch.code, cursor, cursor) as Long
                        // In this branch the per-character result is xored with a value derived
                        // from decodeSeed; only its low 16 bits reach the output character.
                        codes[index] = value xor (decodeSeed xor 0xf2962187a8b38346UL.toLong())
                        var advance = methodCache[1825843104]
                        if (advance == null) {
                            val owner = ReflectionRegistry.loadClass(
                                TextUtils.indexOf("", "", 0) + 54,
                                4092 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val flag = (nameKey and 1).toByte()
                            val flagLess = (flag - 1).toByte()
                            advance = owner.getMethod(
                                buildName(flag.toInt(), flagLess.toShort(), flagLess),
                                Any::class.java, Any::class.java
                            )
                            methodCache[1825843104] = advance
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                }
                // The second pass turns each stored Long into a Char through toInt then toChar,
                // keeping the low 16 bits. It also relies on the advance call moving cursor.index.
                val result = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    result[index] = codes[index].toInt().toChar()
                    val methodCache = ReflectionRegistry.methodCache
                    var advance = methodCache[1825843104]
                    if (advance == null) {
                        val owner = ReflectionRegistry.loadClass(
                            54 - Color.blue(0),
                            4093 - TextUtils.getTrimmedLength(""),
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val flag = (nameKey and 1).toByte()
                        val flagLess = (flag - 1).toByte()
                        advance = owner.getMethod(
                            buildName(flag.toInt(), flagLess.toShort(), flagLess),
                            Any::class.java, Any::class.java
                        )
                        methodCache[1825843104] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /**
     * Compares all four fields. The option lists match only when they hold equal strings in the
     * same order, and two null uiData values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationSettings) return false

        if (this.timeout != other.timeout) return false
        if (this.enabled != other.enabled) return false
        if (this.authenticationOptions != other.authenticationOptions) return false
        if (this.uiData != other.uiData) return false

        return true
    }

    /**
     * Goes through dispatch instead of reading the field directly; the token and identity hash
     * passed here are not used by dispatch.
     */
    fun getUiData(): UiData? =
        dispatch(arrayOf<Any?>(this), 1641086823, -1641086823, System.identityHashCode(this)) as UiData?

    override fun hashCode(): Int {
        // Combines the same four fields as equals with the usual multiply-by-31 pattern, with a
        // null uiData contributing 0, so equal instances get equal hashes.
        var result = timeout.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + authenticationOptions.hashCode()
        result = 31 * result + (uiData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each label is decoded into its own one-slot array, interned and followed by its field
        // value. Each decode key is a fixed base shifted by at most one, depending on the sign or
        // comparison result of a platform call.
        val builder = StringBuilder()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val firstPart = arrayOfNulls<Any>(1)
        decode("", 22469 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), firstPart)
        builder.append((firstPart[0] as String).intern()).append(timeout)
        val secondPart = arrayOfNulls<Any>(1)
        decode("", 49831 - Drawable.resolveOpacity(0, 0), secondPart)
        builder.append((secondPart[0] as String).intern()).append(enabled)
        val thirdPart = arrayOfNulls<Any>(1)
        decode("", TextUtils.indexOf("", "") + 50261, thirdPart)
        builder.append((thirdPart[0] as String).intern()).append(authenticationOptions)
        val uptime = SystemClock.uptimeMillis()
        val lastPart = arrayOfNulls<Any>(1)
        decode("", (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 36492, lastPart)
        // A null uiData is appended as the text "null", and a closing parenthesis ends the string.
        return builder.append((lastPart[0] as String).intern()).append(uiData).append(')').toString()
    }

    /**
     * Returns the live backing list rather than a copy, so a caller's changes alter this instance,
     * including its equals and hashCode results.
     */
    fun getAuthenticationOptions(): ArrayList<String> {
        val step = flowState + 13
        flowCounter = step % 128
        // Never taken: flowState stays odd.
        return if (step % 2 != 0) {
            authenticationOptions.apply {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val guard = 31 / 0
            }
        } else {
            this.authenticationOptions
        }
    }

    /**
     * flowState is read once so both counter updates use the same base; the counters never affect
     * the returned timeout.
     */
    fun getTimeout(): Long {
        val state = flowState
        flowCounter = (state + 99) % 128
        val timeout = this.timeout
        flowCounter = (state + 93) % 128
        return timeout
    }

    /**
     * Same pattern as getTimeout, with flowCounter as the base and flowState as the target.
     */
    fun isEnabled(): Boolean {
        val counter = flowCounter
        flowState = (counter + 103) % 128
        val enabled = this.enabled
        flowState = (counter + 41) % 128
        return enabled
    }

}
