/*
 * Holds a key identifier, a key byte array and a value byte array, and turns them into a public
 * key, a labeled map, text and value-based equality. Reading the identifier first runs a runtime
 * check through reflection. It loads a stored timestamp and a stored result from static fields,
 * reuses the result while the timestamp is recent, and otherwise computes a fresh result and
 * stores both. It then compares two ints in the result and reports a mismatch before handing the
 * result on. The companion object holds encoded byte tables that the decoders turn into class,
 * method and field names, plus two counters that most methods advance modulo 128.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.lang.reflect.Method
import java.util.Arrays

/**
 * identifier and keyBytes are also passed to KeyAgreementParams, while valueBytes lives only here;
 * it feeds equality, hashing, text, the labeled map and the public key.
 */
class HexKeyPair constructor(private val identifier: KeyIdentifier, private val keyBytes: ByteArray, private val valueBytes: ByteArray) : KeyAgreementParams(identifier, keyBytes) {

    // Runs the embedded runtime check, reusing a recent stored result when there is one, then returns the identifier.
    override fun getIdentifier(): KeyIdentifier {
        // Each method advances one counter from the other modulo 128, so both stay within 0..127.
        stateNext = (stateCounter + 101) % 128
        // Thread priorities lie between -20 and 19, so adding 20 gives 0..39 and shifting right by
        // 6 gives 0, which makes the index 65.
        val holderIndex = 65 - ((Process.getThreadPriority(0) + 20) shr 6)
        // Format 0 is ImageFormat.UNKNOWN, for which getBitsPerPixel returns -1, giving 833; every
        // lookup of the holder class in this method works out to the pair 65, 833.
        val holderOffset = ImageFormat.getBitsPerPixel(0) + 834
        val cpuTime = Process.getElapsedCpuTime()
        val timestampHolder = ReflectionCache.loadClass(
            holderIndex,
            holderOffset,
            (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
        ) as Class<*>
        // The same seed byte feeds both name decodings: the argument order (seed-1, seed, seed-1)
        // gives the timestamp field name, and (seed, seed-1, seed) gives the result field name.
        val tableA = encodedA!!
        val timestampSeed = tableA[16]
        val timestampName = arrayOfNulls<Any>(1)
        decodeStringA((timestampSeed - 1).toByte().toShort(), timestampSeed.toInt(), (timestampSeed - 1).toByte().toInt(), timestampName)
        // getLong(null) reads a static field, so the timestamp is shared by every instance in the
        // process.
        val timestamp = timestampHolder.getField(timestampName[0] as String).getLong(null)
        var checkResult: Array<Any?>? = null
        var reused = false
        // A timestamp of -1 means no result has been stored yet, so control skips straight to the
        // fresh path below.
        if (timestamp != -1L) {
            val clockClassName = arrayOfNulls<Any>(1)
            // getOffsetAfter on an empty string at offset 0 returns 0, so the clock class and
            // method names are both decoded with offset 0.
            decodeLookup("", TextUtils.getOffsetAfter("", 0), clockClassName)
            val clockClass = Class.forName(clockClassName[0] as String)
            val clockMethodName = arrayOfNulls<Any>(1)
            decodeLookup("", ImageFormat.getBitsPerPixel(0) + 1, clockMethodName)
            // The stored result is reused while the stored timestamp is at most 1895 behind the
            // clock value; for example, stored 10000 with clock 11800 gives 11895 >= 11800 and a
            // reuse, while clock 12000 forces a fresh check.
            if (timestamp + 1895L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long) {
                val resultHolder = ReflectionCache.loadClass(
                    65 - TextUtils.indexOf("", "", 0, 0),
                    833 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (MotionEvent.axisFromString("") + 1).toChar()
                ) as Class<*>
                val resultSeed = tableA[16]
                val resultName = arrayOfNulls<Any>(1)
                decodeStringA(resultSeed.toShort(), (resultSeed - 1).toByte().toInt(), resultSeed.toInt(), resultName)
                // The stored result is read as a plain Object from the static field that the fresh
                // path fills.
                val storedResult = resultHolder.getField(resultName[0] as String).get(null)
                checkResult = try {
                    // The stored result goes through the cached method together with a constant
                    // and 0, and the method's return value becomes the result used below.
                    val args = arrayOf<Any?>(storedResult, 1544863303, 0)
                    val methodCache = ReflectionCache.methodCache
                    // Methods are cached by integer key and resolved only on the first miss; all
                    // three lookups for this key evaluate their loadClass arguments to 55 and
                    // 4673, so whichever runs first fills the cache for the others.
                    var method = methodCache[-1251484131]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val cls = ReflectionCache.loadClass(
                            (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 55,
                            4673 - (if (fraction2 > 0.0F) 1 else if (fraction2 == 0.0F) 0 else -1),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        method = cls.getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[-1251484131] = method
                    }
                    @Suppress("UNCHECKED_CAST")
                    (method as Method).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so its
                    // cause is rethrown to keep the original exception type; a throwable without a
                    // cause is rethrown as it is.
                    throw e.cause ?: e
                }
                stateNext = (stateCounter + 115) % 128
                reused = true
            }
        }
        if (!reused) {
            val helperClassName = arrayOfNulls<Any>(1)
            decodeLookup("", ViewConfiguration.getKeyRepeatTimeout() shr 16, helperClassName)
            val helperClass = Class.forName(helperClassName[0] as String)
            val helperMethodName = arrayOfNulls<Any>(1)
            decodeLookup("", ViewConfiguration.getFadingEdgeLength() shr 16, helperMethodName)
            // The helper receives this key pair as its only argument, and its Int return value is
            // the token passed to the check method.
            val token = helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            checkResult = try {
                val args = arrayOf<Any?>(token, 1544863303)
                val tableD = encodedD!!
                val checkClassName = arrayOfNulls<Any>(1)
                // The check class and method names both come from the D table; the method takes
                // two ints, the token and the same constant used on the reuse path.
                decodeStringD((-tableD[32]).toByte(), tableD[8].toShort(), tableD[10].toInt(), checkClassName)
                val checkClass = Class.forName(checkClassName[0] as String)
                val lengthByte = tableD[8]
                val checkMethodName = arrayOfNulls<Any>(1)
                decodeStringD(lengthByte, (lengthByte.toInt() or 0x43).toShort(), lengthByte.toInt(), checkMethodName)
                @Suppress("UNCHECKED_CAST")
                checkClass.getMethod(checkMethodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val resultHolder = ReflectionCache.loadClass(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65,
                (ViewConfiguration.getEdgeSlop() shr 16) + 833,
                KeyEvent.getDeadChar(0, 0).toChar()
            ) as Class<*>
            val resultSeed = tableA[16]
            val resultName = arrayOfNulls<Any>(1)
            decodeStringA(resultSeed.toShort(), (resultSeed - 1).toByte().toInt(), resultSeed.toInt(), resultName)
            // The result field is written before the clock is read, so if the clock lookup fails
            // the new result stays stored while the timestamp keeps its old value.
            resultHolder.getField(resultName[0] as String).set(null, checkResult)
            val now: Long = try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeLookup("", Color.alpha(0), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeLookup("", TextUtils.getOffsetBefore("", 0), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                // Any failure while reading the clock is replaced by a RuntimeException with no
                // cause or message.
                throw RuntimeException()
            }
            val storedTimestampHolder = ReflectionCache.loadClass(
                TextUtils.indexOf("", "", 0) + 65,
                833 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (Process.myTid() shr 22).toChar()
            ) as Class<*>
            val storedSeed = tableA[16]
            val storedName = arrayOfNulls<Any>(1)
            decodeStringA((storedSeed - 1).toByte().toShort(), storedSeed.toInt(), (storedSeed - 1).toByte().toInt(), storedName)
            storedTimestampHolder.getField(storedName[0] as String).set(null, now)
            stateCounter = (stateNext + 71) % 128
        }
        // The result array holds the actual value in an IntArray at index 0, the expected value in
        // an IntArray at index 1, a String at index 2 and a value in an IntArray at index 3 that
        // is handed back to the cached method; only element 0 of each int array is read.
        val outcome = checkResult!!
        val expected = (outcome[1] as IntArray)[0]
        val actual = (outcome[0] as IntArray)[0]
        // When the values match, only the cached method runs; on a mismatch a report is sent first
        // and the same call follows, so both paths end by passing the result and its index-3 value
        // to the cached method.
        if (actual == expected) {
            val release = (outcome[3] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(outcome, release, 0)
                val methodCache = ReflectionCache.methodCache
                var method = methodCache[-1251484131]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 55,
                        4673 - View.getDefaultSize(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    ) as Class<*>
                    method = cls.getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1251484131] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // The index-2 text and both ints are passed to a_2.g along with a new list and 16, and
            // its return value is what the reporter method receives, typed as ErrorDescription.
            val error = a_2.g(ArrayList(), outcome[2] as String, actual, expected, 16)
            try {
                val args = arrayOf<Any?>(error)
                val tableD = encodedD!!
                val reporterClassName = arrayOfNulls<Any>(1)
                // The reporter class name is decoded from the D table with fixed length and start
                // arguments; only the base comes from the table.
                decodeStringD(54, 79, tableD[10].toInt(), reporterClassName)
                val reporterClass = Class.forName(reporterClassName[0] as String)
                val reporterMethodName = arrayOfNulls<Any>(1)
                decodeStringD(tableD[18], 145, tableD[157].toInt(), reporterMethodName)
                reporterClass.getMethod(reporterMethodName[0] as String, ErrorDescription::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val release = (outcome[3] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(outcome, release, 0)
                val methodCache = ReflectionCache.methodCache
                var method = methodCache[-1251484131]
                if (method == null) {
                    // These bounds are 0.0 and 1.0, so the sign tests give 55 and 4673, the same
                    // pair as the other lookups for this cache key.
                    val minVolume = AudioTrack.getMinVolume()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 55,
                        (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 4672,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    method = cls.getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1251484131] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The identifier is returned whatever the check found; only an exception thrown by a
        // reflected call stops it.
        return identifier
    }

    /**
     * This returns the stored array itself, so writes by a caller change this key's bytes.
     */
    override fun getKeyBytes(): ByteArray {
        stateCounter = (stateNext + 59) % 128
        val bArr = keyBytes
        stateNext = (stateCounter + 43) % 128
        return bArr
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = stateCounter + 73
            stateNext = next % 128
            return next % 2 != 0
        }
        if (other != null) {
            // The exact class is required, so an instance of a subclass never equals a HexKeyPair.
            if (HexKeyPair::class.java == other.javaClass) {
                val kbvar = other as HexKeyPair
                // getIdentifier is called on both objects, so an equality test runs the runtime
                // check twice; the identifiers are compared by reference, not with equals.
                if (getIdentifier() !== kbvar.getIdentifier()) {
                    return false
                }
                // Key bytes and value bytes are compared by content, and both must match.
                if (Arrays.equals(keyBytes, kbvar.keyBytes)) {
                    if (!Arrays.equals(valueBytes, kbvar.valueBytes)) {
                        stateNext = (stateCounter + 81) % 128
                        return false
                    }
                    return true
                }
                return false
            }
        }

        stateNext = (stateCounter + 71) % 128
        return false
    }

    override fun hashCode(): Int {
        stateCounter = (stateNext + 79) % 128
        // The formula is (hash(key) + 31 * hash(identifier)) * 31 + hash(value); for example,
        // hashes 2, 3 and 5 give (2 + 93) * 31 + 5 = 2950.
        val hashCode = (((Arrays.hashCode(keyBytes) + (getIdentifier().hashCode() * 31)) * 31) + Arrays.hashCode(valueBytes))

        val next = stateCounter + 17
        stateNext = next % 128
        if (next % 2 == 0) {
            85 / 0
        }
        return hashCode
    }

    override fun toString(): String {
        val identifier = this.identifier
        // Arrays.toString renders each byte array as a bracketed list of signed decimals, such as
        // [1, -2].
        val keyText = Arrays.toString(keyBytes)
        val valueText = Arrays.toString(valueBytes)
        // The 79 only sets the builder's starting capacity; longer text still fits.
        val text = StringBuilder(79).append("").append(identifier).append("")
            .append(keyText).append("").append(valueText).append("").toString()
        stateNext = (stateCounter + 57) % 128
        return text
    }

    override fun publicKey(): PublicKeyParams {
        // The public key gets the identifier and valueBytes; keyBytes is not passed on.
        return newPublicKey(arrayOf<Any?>(this), 705278407, -705278407, System.identityHashCode(this)) as PublicKeyParams
    }

    override fun toLabeledMap(map: Map<MapLabel, MapValue>): LabeledMap {
        // The fixed entries are label 1 to 1, label -1 to the identifier's id, label -4 to the key
        // bytes and label -2 to the value bytes; the caller's map is added afterwards, so any of
        // its entries with an equal label replace these.
        val labeledMap = LabeledMap(
            mapOf<MapLabel, MapValue>(
                NumericLabel(1L) to NumberValues.valueOf(1L),
                NumericLabel(-1L) to NumberValues.valueOf(getIdentifier().id),
                NumericLabel(-4L) to ByteStringValue(keyBytes),
                NumericLabel(-2L) to ByteStringValue(valueBytes)
            ) + map
        )

        val next = stateNext + 5
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return labeledMap
    }

    companion object {
        /**
         * Each encoded table is paired with the value its initializer sets; decodeName reads
         * encodedC, decodeStringA reads encodedA, decodeStringD reads encodedD, and decodeLookup
         * reads seedByte when it first resolves a method.
         */
        private var encodedA: ByteArray? = null
        private var offsetA: Int = 0
        private var encodedC: ByteArray? = null
        private var encodedD: ByteArray? = null
        private var offsetD: Int = 0
        private var seedByte: Int = 0
        /**
         * lookupIndex and lookupIndexNext work as a separate counter pair used only by
         * decodeLookup.
         */
        private var lookupIndex: Int = 0
        private var lookupIndexNext: Int = 1
        /**
         * This key is XORed with a fixed constant before DecodeState.decode receives it, and it is
         * also passed unchanged to the per-character method.
         */
        private var lookupKey: Long = -6376591076554402499L

        // stateCounter stays even and stateNext odd; the parity checks on them rely on this.
        private var stateCounter = 0
        private var stateNext = 1

        init {
            // The companion initializer runs on the first access to the companion, before any
            // decoder reads the tables.
            initializeC()
            initializeD()
            initializeA()
        }

        @JvmStatic
        fun initializeC() {
            encodedC = ByteArray(0)
            seedByte = 185
        }

        @JvmStatic
        fun initializeD() {
            encodedD = ByteArray(0)
            offsetD = 117
        }

        @JvmStatic
        fun initializeA() {
            encodedA = ByteArray(0)
            offsetA = 31
        }

        // Only the first argument is used.
        @JvmStatic
        fun newPublicKey(arguments: Array<Any?>, tag: Int, negatedTag: Int, identityHash: Int): Any {
            // Only a HexKeyPair is accepted in the first slot; any other type fails the cast.
            val kbVar = arguments[0] as HexKeyPair
            val key = HexPublicKey(kbVar.getIdentifier(), kbVar.valueBytes)
            stateCounter = (stateNext + 9) % 128
            return key
        }

        // Decodes a name from the encoded C table.
        private fun decodeName(base: Byte, length: Short, start: Byte): String {
            // Each output byte is the previous byte plus the next table byte, starting from 98
            // minus base.
            var value = 98 - base
            var position = start * 3 + 4
            val count = length * 3
            val table = encodedC
            // The output length is 1 - 3 * length, so length must be 0 or negative; with length 0
            // one byte is written and the loop returns before reading the table.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (table == null) {
                position++
                value += last
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                index++
                position++
                value += step
            }
        }

        // Decodes a string from the encoded A table.
        private fun decodeStringA(base: Short, start: Int, length: Int, out: Array<Any?>) {
            // The first byte is base * 4 + 103, and each later byte adds the next table byte minus
            // 9.
            var value = base * 4 + 103
            val doubled = length * 2
            var position = 16 - start * 13
            val table = encodedA
            // The output holds 14 - 2 * length bytes; because position is incremented before each
            // read, table reading starts at index 17 - 13 * start.
            val bytes = ByteArray(14 - doubled)
            val last = 13 - doubled
            var index = -1
            if (table == null) {
                value = last + value - 9
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + table!![position] - 9
            }
        }

        // Decodes an encoded text through the cached reflective decoder methods.
        private fun decodeLookup(text: String?, offset: Int, out: Array<Any?>) {
            // A fixed step of 63 is added to the counter, and its parity decides whether the call
            // goes on.
            val next = lookupIndex + 63
            var index = next % 128
            lookupIndexNext = index
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (text != null) {
                index += 71
                lookupIndex = index % 128
                if (index % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val security = DecodeState()
            // The first four decoded chars act as a key: each later char is XORed with the key
            // char at position % 4 before the reflected method turns it into the final char.
            val decoded = DecodeState.decode(lookupKey xor 0x9b262ef3c3fd57bfuL.toLong(), chars, offset)
            security.index = 4
            // Nothing in this loop advances security.index itself; the loop ends only if the
            // second reflected call, which receives the DecodeState, moves the index forward.
            while (true) {
                val position = security.index
                if (position >= decoded.size) {
                    break
                }
                val shift = position - 4
                // The offset is the character's place after the four key chars, and the same value
                // is passed to the first method as relative.
                security.offset = shift
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val relative = shift.toLong()
                val key = lookupKey
                val methodCache = ReflectionCache.methodCache
                val decodedChar: Char = try {
                    val args = arrayOf<Any?>(mixed, relative, key)
                    var method = methodCache[-930291476]
                    if (method == null) {
                        val classIndex = TextUtils.indexOf("", '0', 0, 0) + 46
                        val uptime = SystemClock.uptimeMillis()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.loadClass(
                            classIndex,
                            3213 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                        ) as Class<*>
                        // The method name length is one less than the low three bits of seedByte,
                        // so the name depends on the value initializeC sets.
                        val nameSeed = (seedByte and 7).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        val name = decodeName(nameSeed, nameLength.toShort(), nameLength)
                        method = cls.getMethod(name, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        methodCache[-930291476] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(security, security)
                    var method = methodCache[-2142199933]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            70 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.lastIndexOf("", '0', 0) + 1185,
                            (51725 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(decodeName(zero, zero.toShort(), zero), Any::class.java, Any::class.java)
                        methodCache[-2142199933] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading key chars are left out of the returned string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a string from the encoded D table.
        private fun decodeStringD(length: Byte, start: Short, base: Int, out: Array<Any?>) {
            var position = start + 4
            val table = encodedD
            // The first byte is 103 - 2 * base, and each later byte adds the next table byte plus
            // 1.
            var value = 103 - base * 2
            // The output holds length + 13 bytes, and table reading starts at index start + 4.
            val bytes = ByteArray(length + 13)
            val last = length + 12
            var index = 0
            if (table == null) {
                val previous = position
                position++
                value = last + previous + 1
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![position]
                index++
                position++
                value = value + step + 1
            }
        }
    }
}
