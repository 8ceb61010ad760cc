/*
 * Holds a key made of six string fields that Gson maps to and from JSON by the names in
 * @SerializedName, with getters, value-based equals and hashCode, and a labelled toString. getKid
 * does not read its field directly: it goes through the companion's dispatchKid and readKid.
 * toString gets each label from the companion's decode. decode rebuilds a string from a character
 * table and a numeric key through helper methods that it looks up by reflection and caches in
 * ClassResolver.methodCache. methodName builds the names for those lookups from nameData, and all
 * of this shares the companion's mutable state: charTable, keySeed and the two branch flags.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * kty, crv, x and y are non-null while use and kid are nullable, and equals, hashCode and toString
 * each cover all six.
 */
class JsonWebKey(
    @SerializedName("kty")
    private var kty: String,
    @SerializedName("crv")
    private var crv: String,
    @SerializedName("x")
    private var x: String,
    @SerializedName("y")
    private var y: String,
    @SerializedName("use")
    private var use: String?,
    @SerializedName("kid")
    private var kid: String?
) {

    fun getKid(): String? {
        // dispatchKid ignores its three integer arguments and passes only the array to readKid, so
        // this returns the kid field, null included.
        return dispatchKid(arrayOf<Any?>(this), 51775135, -51775135, System.identityHashCode(this)) as String?
    }

    fun getY(): String {
        return y
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JsonWebKey) {
            return false
        }
        if (kty != other.kty) {
            return false
        }
        // The remaining field checks run only when crv matches; a crv mismatch falls through to
        // the final false.
        if (crv == other.crv) {
            if (x != other.x) {
                return false
            }
            if (y != other.y) {
                return false
            }
            // use and kid are nullable, and == treats two nulls as equal, which matches hashCode's
            // 0 for a null field.
            if (use != other.use) {
                return false
            }
            if (kid != other.kid) {
                return false
            }
            return true
        }
        return false
    }

    fun getCrv(): String {
        return crv
    }

    override fun hashCode(): Int {
        // Folds the same six fields as equals with multiplier 31, so equal keys hash equal; a null
        // use or kid adds 0 before the next multiply.
        var result = kty.hashCode()
        result = 31 * result + crv.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + (use?.hashCode() ?: 0)
        result = 31 * result + (kid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // decode writes its result into a fresh one-element array; each label is read from slot 0,
        // interned and followed by a field's value.
        val first = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so shift is 127.
        decode(null, null, Color.blue(0) + 127, "", first)
        builder.append((first[0] as String).intern()).append(kty)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val second = arrayOfNulls<Any>(1)
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and shift is again 127.
        decode(null, null, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127, "", second)
        builder.append((second[0] as String).intern()).append(crv)
        val length = PointF.length(0.0f, 0.0f)
        val third = arrayOfNulls<Any>(1)
        // PointF.length(0, 0) is 0, giving shift 127.
        decode(null, null, (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127, "", third)
        builder.append((third[0] as String).intern()).append(x)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fourth = arrayOfNulls<Any>(1)
        // complexToFraction with data 0 yields 0, giving shift 127.
        decode(null, null, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127, "", fourth)
        builder.append((fourth[0] as String).intern()).append(y)
        val fifth = arrayOfNulls<Any>(1)
        // View.getDefaultSize(0, 0) returns 0, so shift is 127.
        decode(null, null, 127 - View.getDefaultSize(0, 0), "", fifth)
        // A null use is appended as the text null.
        builder.append((fifth[0] as String).intern()).append(use)
        val sixth = arrayOfNulls<Any>(1)
        // TextUtils.getOffsetBefore with offset 0 returns 0, so shift is 127.
        decode(null, null, 127 - TextUtils.getOffsetBefore("", 0), "", sixth)
        return builder.append((sixth[0] as String).intern()).append(kid).append(')').toString()
    }

    fun getUse(): String? {
        return use
    }

    fun getX(): String {
        return x
    }

    companion object {
        /**
         * Read by methodName only after the first byte of a name is written.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 247
        /**
         * Each decode call maps this table through a helper into a local copy.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Turned into the key that decode subtracts from every table char.
         */
        private var keySeed = -1418477615
        private var decodeText = true
        /**
         * Both flags start true and nothing shown reassigns them, so decode takes the byte branch.
         */
        private var decodeBytes = true

        @JvmStatic
        fun dispatchKid(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            return readKid(args)
        }

        private fun readKid(args: Array<Any?>): Any? {
            val key = args[0] as JsonWebKey
            return key.kid
        }

        // Builds a reflective method name from the name table.
        private fun methodName(base: Int, offset: Int, size: Byte): String {
            // index is bumped before each table read, so the first byte read is data[4 - 2 *
            // offset].
            var index = 3 - offset * 2
            var value = base + 65
            val data = nameData
            // length is 1 - 2 * size; every caller here passes size 0, so length is 1 and the loop
            // returns after writing the first value, before data is read.
            val length = 1 - size * 2
            val out = ByteArray(length)
            val count: Int
            if (data == null) {
                value = -value + index
                count = 0
            } else {
                count = 0
            }
            var position = count
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extended codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following value is the previous one minus the next table byte.
                value = -data!![index] + value
                position = next
            }
        }

        // Rebuilds an obfuscated string through reflectively resolved helpers and stores it in result[0].
        private fun decode(codes: IntArray?, text: String?, shift: Int, encoded: String?, result: Array<Any?>) {
            val bytes = encoded?.toByteArray(charset(""))
            val chars = text?.toCharArray()
            // Carries position and length through the loops and is passed to the reflective step
            // helper.
            val document = Document()
            var table = charTable
            // A null charTable leaves table null, and the later table!! lookups then throw
            // NullPointerException.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val original = table[index]
                    val converted = try {
                        val cache = ClassResolver.methodCache
                        // A later call finds the cached Method under this fixed key and skips
                        // resolving the class.
                        var method = cache[-596359705]
                        if (method == null) {
                            // resolveSize(0, 0) and resolveOpacity(0, 0) both return 0, and
                            // elapsedRealtime is positive after boot, so the arguments are 46,
                            // 2647 and the char 7335.
                            val width = 46 - View.resolveSize(0, 0)
                            val opacity = 2647 - Drawable.resolveOpacity(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ClassResolver.resolve(
                                width,
                                opacity,
                                (7336 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val base = (NAME_SEED and 1).toByte()
                            val offset = (base - 1).toByte()
                            method = type.getMethod(methodName(base.toInt(), offset.toInt(), offset), Int::class.java)
                            cache[-596359705] = method
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps helper failures in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                }
                // Only the local reference is replaced; charTable keeps its contents, so each call
                // maps it afresh.
                table = mapped
            }
            val seed = keySeed
            val key = try {
                val cache = ClassResolver.methodCache
                var method = cache[-1461827997]
                if (method == null) {
                    val type = ClassResolver.resolve(
                        70 - (ViewConfiguration.getTapTimeout() shr 16),
                        1183 - ImageFormat.getBitsPerPixel(0),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 51726).toChar()
                    ) as Class<*>
                    val base: Byte = 0
                    val offset = base
                    method = type.getMethod(methodName(base.toInt(), offset.toInt(), offset), Int::class.java)
                    cache[-1461827997] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Each branch returns from decode once position reaches length, so only one branch
            // runs per call.
            if (decodeBytes) {
                // A null encoded makes bytes null and this throws.
                document.length = bytes!!.size
                val out = CharArray(document.length)
                document.position = 0
                while (true) {
                    val position = document.position
                    val length = document.length
                    if (position >= length) {
                        result[0] = String(out)
                        return
                    }
                    // Input is read from the end, so out is reversed: for length 3, position 0
                    // reads bytes[2]. The signed byte plus shift indexes table, and key is
                    // subtracted from the table char.
                    out[position] = (table!![bytes[length - 1 - position] + shift].code - key).toChar()
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache[-902728993]
                        if (method == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 47
                            val second = KeyEvent.getDeadChar(0, 0) + 4286
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ClassResolver.resolve(
                                first,
                                second,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                            ) as Class<*>
                            val base = (NAME_SEED and 0xd).toByte()
                            val offset = (base - 5).toByte()
                            method = type.getMethod(
                                methodName(base.toInt(), offset.toInt(), offset),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-902728993] = method
                        }
                        (method as Method).invoke(null, document, document)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when decodeBytes is false.
            if (decodeText) {
                document.length = chars!!.size
                val out = CharArray(document.length)
                document.position = 0
                while (true) {
                    val position = document.position
                    val length = document.length
                    if (position >= length) {
                        result[0] = String(out)
                        return
                    }
                    // The text branch subtracts shift from the char code instead of adding it.
                    out[position] = (table!![chars[length - 1 - position].code - shift].code - key).toChar()
                    try {
                        val cache = ClassResolver.methodCache
                        // Shares its cache key with the byte branch, so whichever branch resolves
                        // first supplies the Method for both.
                        var method = cache[-902728993]
                        if (method == null) {
                            val first = KeyEvent.getDeadChar(0, 0) + 47
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ClassResolver.resolve(
                                first,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 4285,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val base = (NAME_SEED and 0xd).toByte()
                            val offset = (base - 5).toByte()
                            method = type.getMethod(
                                methodName(base.toInt(), offset.toInt(), offset),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-902728993] = method
                        }
                        (method as Method).invoke(null, document, document)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false; this branch advances position itself, with
            // no reflective step.
            var position = 0
            document.length = codes!!.size
            val out = CharArray(document.length)
            while (true) {
                // position is written into document and read back before the bound check.
                document.position = position
                position = document.position
                val length = document.length
                if (position >= length) {
                    break
                }
                out[position] = (table!![codes[length - 1 - position] - shift].code - key).toChar()
                position++
            }
            result[0] = String(out)
        }
    }
}
