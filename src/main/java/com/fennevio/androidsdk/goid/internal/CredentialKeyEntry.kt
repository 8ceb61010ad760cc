/*
 * Serializes a credential key as a CBOR map, and in its companion runs a chain of reflective
 * checks whose outcome is packed into int arrays. The entry class keeps the raw key bytes, tags
 * itself with the credential-key type and builds a two-pair map on demand. Its companion holds
 * byte and char tables that its static init fills, and three decoders turn those tables into
 * class, method and field names. checkContext uses those names to look up methods through
 * ReflectionCache, keeps each Method under a fixed int key, and returns a four-slot array whose
 * contents depend on which check branch decided.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

import java.lang.reflect.Method

/**
 * Stores the caller's array by reference, so any writes the caller makes to that array later are
 * seen by later toDataItem calls.
 */
class CredentialKeyEntry(private val credentialKey: ByteArray) :
    CborEntry() {
    /**
     * The type is set during construction, so every instance carries the credential-key tag before
     * any caller reads it. It is the same value that toDataItem writes under the type field.
     */
    init {
        super.setType(EntryTypes.credentialKeyType())
    }

    /**
     * Builds a new CBOR map on each call, holding exactly two pairs: the type field mapped to the
     * credential-key type, and the key field mapped to the key bytes after ByteStringCodec
     * encoding. Nothing is cached between calls.
     */
    override fun toDataItem(): DataItem {
        val map = Map()
        val typeField: UnicodeString = EntryFields.typeField()
        map.put(typeField, EntryTypes.credentialKeyType())
        map.put(EntryFields.keyField(), ByteStringCodec.encode(ByteStringCodec.instance, credentialKey))
        val next = callCounterA + 123
        callCounterB = next % 128
        val parity = next % 2
        return map
    }

    /**
     * Returns whatever CallDispatcher.dispatch yields for an empty argument array, the code
     * 1672321729 with its negation, and the current time. The result is cast to List<String>
     * without checking its elements, which is why the warning is suppressed, so an element of the
     * wrong type fails only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getNames(): List<String> {
        val next = callCounterA + 61
        callCounterB = next % 128
        val parity = next % 2
        // currentTimeMillis().toInt() keeps only the low 32 bits, so the time argument wraps and
        // can be negative.
        val displayName = CallDispatcher.dispatch(arrayOfNulls<Any>(0), 1672321729, -1672321729, System.currentTimeMillis().toInt()) as List<String>
        val after = callCounterB + 85
        callCounterA = after % 128
        val afterParity = after % 2
        return displayName
    }

    /**
     * All of this state is shared by every instance and by every thread that calls checkContext.
     * The fields are plain vars with no synchronization.
     */
    companion object {
        /**
         * Byte table read by decodeInt. checkContext also reads it at fixed positions (8, 9, 10,
         * 15, 17 and 31) to build decodeInt arguments.
         */
        private var cipherTableA: ByteArray? = null
        private var cipherKeyA: Int = 0
        /**
         * Byte table read by decodeString. Its size also serves as one decodeString offset inside
         * decryptInto.
         */
        private var cipherTableF: ByteArray? = null
        private var cipherKeyF: Int = 0
        /**
         * The decode pair and the call pair are advanced by fixed steps and reduced modulo 128, so
         * from non-negative starts they stay within 0..127. Only decryptInto moves the decode
         * pair, and toDataItem, getNames and checkContext move the call pair.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var callCounterA = 0
        private var callCounterB = 0
        /**
         * Source chars for decryptInto. When the table is non-null, each char is first mapped
         * through a reflective call, and slicing happens after that.
         */
        private var charTable: CharArray? = null

        /**
         * Runs once, on first use of the companion. It resets both cipher tables through their
         * init functions and gives each counter pair the starting values 0 and 1. charTable
         * becomes an empty array, so decryptInto's per-char mapping loop runs zero times.
         */
        init {
            initCipherF()
            decodeCounterA = 0
            decodeCounterB = 1
            initCipherA()
            callCounterA = 0
            callCounterB = 1
            charTable = charArrayOf()
        }

        /**
         * Builds 2*length+1 bytes. The first byte is offset+107, and each later byte adds the next
         * cipherTableF entry to the running value; the first entry read is at seed+5, because
         * index is incremented before the first read. Example: length 0 gives count 1, so the
         * single byte offset+107 is stored and returned before any table read.
         */
        private fun decodeString(length: Byte, seed: Byte, offset: Byte): String {
            val lookup = cipherTableF
            var value = offset + 107
            var index = seed + 4
            val count = length * 2 + 1
            val buffer = ByteArray(count)
            var position: Int
            if (lookup == null) {
                position = 0
                // With a null table, the starting value also absorbs seed+4, so the first byte
                // becomes seed+4 plus offset+107.
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                // The running value is an Int and is truncated only when stored. Its low eight
                // bits, and so the written byte, are the same as with byte arithmetic.
                buffer[position] = value.toByte()
                if (next == count) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so the
                    // string has exactly count chars.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val current = lookup!![index]
                position = next
                value = current + value
            }
        }

        /**
         * Uses the same running scheme as decodeString, but subtracts. count is 14-base bytes and
         * the first byte is key+103. Each later byte is the previous value minus
         * cipherTableA[cursor] minus 5, with cursor starting at 34-mask and moving forward one per
         * byte. Example: base 13 gives a one-byte result of key+103 with no table read. The string
         * goes into output[0], which is how every caller in checkContext receives it.
         */
        private fun decodeInt(key: Int, mask: Short, base: Byte, output: Array<Any?>) {
            var value = key + 103
            val count = 14 - base
            var cursor = 34 - mask
            val data = cipherTableA
            val buffer = ByteArray(count)
            var index: Int
            // With a null table, the first byte is recomputed as count minus (key+103) minus 5,
            // and the cursor starts one step further on.
            if (data == null) {
                cursor++
                value = count + -value - 5
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                buffer[index] = value.toByte()
                if (next == count) {
                    output[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val current = data!![cursor]
                cursor++
                value = value + -current - 5
                index = next
            }
        }

        // args: start in the char table, length, value to subtract, rotation
        private fun decryptInto(length: Boolean, source: String?, args: IntArray, output: Array<Any?>) {
            // The bytes of source, one per char position, choose the per-char method below. A null
            // source skips that stage entirely.
            val input = if (source != null) (source as java.lang.String).getBytes("") else null
            // The loop position lives in a CharCursor, which is passed to the reflective call at
            // the end of each step of the per-char stage.
            val count = CharCursor()
            val direction = args[0]
            val size = args[1]
            val offset = args[2]
            val search = args[3]
            var table = charTable
            // The table is mapped into a new array, so charTable itself is never modified by this
            // function.
            if (table != null) {
                val tableSize = table.size
                val decoded = CharArray(tableSize)
                for (k in 0 until tableSize) {
                    val ch = table[k]
                    val mapped = try {
                        val callArgs = arrayOf<Any?>(ch.code)
                        val cache = ReflectionCache.methods
                        // Lookups are kept in ReflectionCache.methods under fixed int keys. The
                        // first call resolves the class and name and stores the Method, and every
                        // later call with the same key reuses it.
                        var method = cache[1682279717]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 53,
                                950 - (ViewConfiguration.getScrollBarSize() shr 8),
                                ((android.os.Process.myTid() shr 22) + 51628).toChar()) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = cls.getMethod(decodeString(zero, minusOne, (minusOne + 1).toByte()), Int::class.javaPrimitiveType)
                            cache[1682279717] = method
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a callee's exception in InvocationTargetException.
                        // Rethrowing the cause lets the callee's own exception reach the caller,
                        // and any other error is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    decoded[k] = mapped
                }
                table = decoded
            }
            var chars = CharArray(size)
            // Takes size chars starting at args[0]. Every later stage sees only this window, never
            // the rest of the table.
            System.arraycopy(table, direction, chars, 0, size)
            if (input != null) {
                val result = CharArray(size)
                count.position = 0
                // previous starts as char 0 and then carries each produced char into the next
                // call, so every output char depends on the one before it.
                var previous = '\u0000'
                while (true) {
                    val current = count.position
                    if (current >= size) {
                        val next = decodeCounterB + 15
                        decodeCounterA = next % 128
                        val parity = next % 2
                        chars = result
                        break
                    }
                    // A source byte of exactly 1 selects the first method, and any other byte
                    // value selects the second. Both are called with (current char, previous
                    // output char).
                    if (input[current].toInt() == 1) {
                        val original = chars[current]
                        val mapped = try {
                            val callArgs = arrayOfNulls<Any>(2)
                            callArgs[1] = previous.code
                            callArgs[0] = original.code
                            val cache = ReflectionCache.methods
                            var method = cache[279516471]
                            if (method == null) {
                                val first = 46 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ReflectionCache.loadClass(first,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3727,
                                    View.MeasureSpec.getMode(0).toChar()) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = decodeString(zero, minusOne, (minusOne + 4).toByte())
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name, intType, intType)
                                cache[279516471] = method
                            }
                            (method as Method).invoke(null, *callArgs) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[current] = mapped
                    } else {
                        val original = chars[current]
                        val mapped = try {
                            val callArgs = arrayOfNulls<Any>(2)
                            callArgs[1] = previous.code
                            callArgs[0] = original.code
                            val cache = ReflectionCache.methods
                            var method = cache[-1296087790]
                            if (method == null) {
                                val first = 45 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val second = Color.argb(0, 0, 0, 0) + 3451
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionCache.loadClass(first, second,
                                    ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 64856).toChar()) as Class<*>
                                val zero: Byte = 0
                                // The offset here is the size of cipherTableF truncated to a byte,
                                // so this name depends on the table's length.
                                val name = decodeString(zero, (zero - 1).toByte(), cipherTableF!!.size.toByte())
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name, intType, intType)
                                cache[-1296087790] = method
                            }
                            (method as Method).invoke(null, *callArgs) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[current] = mapped
                    }
                    // previous is read after the result is written, so the next position sees this
                    // step's output char rather than its input char.
                    previous = result[count.position]
                    try {
                        // The loop has no increment of its own. count.position is changed only
                        // through this call, and the loop ends once the position reaches size.
                        val callArgs = arrayOf<Any?>(count, count)
                        val cache = ReflectionCache.methods
                        var method = cache[-55787313]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(50 - Gravity.getAbsoluteGravity(0, 0),
                                525 - android.os.Process.getGidForName(""),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            cache[-55787313] = method
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var k: Int
            // Rotates left by search. Example: for size 5, search 2 and chars abcde, split is 3;
            // copy[0..1] lands at 3..4 and copy[2..4] at 0..2, giving cdeab. A search of zero or
            // less leaves the order unchanged.
            if (search > 0) {
                val next = decodeCounterA + 19
                decodeCounterB = next % 128
                val parity = next % 2
                val copy = CharArray(size)
                k = 0
                System.arraycopy(chars, 0, copy, 0, size)
                val split = size - search
                System.arraycopy(copy, 0, chars, split, search)
                System.arraycopy(copy, search, chars, 0, split)
            } else {
                k = 0
            }
            // Reverses the window, with reversed[k] taking chars[size-k-1], so abc becomes cba. k
            // starts at 0 on either rotation branch.
            if (length) {
                val reversed = CharArray(size)
                while (true) {
                    // The index passes through count before being read back, so the cursor also
                    // sits at size when the loop ends.
                    count.position = k
                    k = count.position
                    if (k >= size) {
                        break
                    }
                    reversed[k] = chars[size - k - 1]
                    k++
                }
                chars = reversed
            }
            // offset is args[2], so this stage subtracts the same value it tests. Example: for
            // offset 3, a char with code 100 becomes code 97. Zero or negative values skip the
            // stage.
            if (offset > 0) {
                val next = decodeCounterA + 45
                decodeCounterB = next % 128
                val parity = next % 2
                var j = 0
                while (true) {
                    count.position = j
                    j = count.position
                    if (j >= size) {
                        break
                    }
                    // A difference below zero wraps when converted, because toChar keeps only the
                    // low 16 bits.
                    chars[j] = (chars[j].code - args[2]).toChar()
                    j++
                }
            }
            output[0] = String(chars)
        }

        @JvmStatic
        fun initCipherA() {
            cipherTableA = ByteArray(0)
            cipherKeyA = 0x8F
        }

        /**
         * Replaces cipherTableF with a new empty array and sets cipherKeyF to 0xf6, discarding any
         * earlier table. The companion init calls this before initCipherA.
         */
        @JvmStatic
        fun initCipherF() {
            cipherTableF = ByteArray(0)
            cipherKeyF = 0xf6
        }

        // Result layout: [seed], [seed or seed with a status flag], null, [value of the reflective check call]
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun checkContext(context: Context?, seed: Int, token: Int): Array<Any?> {
            // A null context runs no checks: slot 1 keeps seed, and slot 3 gets a value computed
            // from token, 0 and a number derived from seed. With a context, the checks run in a
            // fixed order and the first one that decides returns: a bit test on a field reached
            // through the context, a set lookup combined with SDK level 30, a property check, and
            // finally the default. Slot 1 differs from seed only on the bit-test and property
            // paths.
            if (context == null) {
                val next = callCounterA + 97
                callCounterB = next % 128
                val parity = next % 2
                val result = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
                // mixed depends only on seed. Int products and sums wrap on overflow, so the same
                // seed always gives the same value.
                val mixed = (((seed.inv() or 0x265678cc).inv() or 0x19018730) * 191) +
                        ((((seed or 0x265678cc).inv() or 0x3b518770) * 191) - 1168632673)
                val checkValue = try {
                    // The three-int method is always called as (token, mode, mixed). mode is 16 on
                    // the two paths that change slot 1, and 0 on every other path.
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = mixed
                    callArgs[1] = 0
                    callArgs[0] = token
                    val cache = ReflectionCache.methods
                    // Every branch shares cache key -644733809 for this method, so only the first
                    // branch to run resolves it. The class arguments each branch computes are used
                    // only on that first resolution.
                    var method = cache[-644733809]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(66 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ExpandableListView.getPackedPositionChild(0L) + 3774,
                            (31594 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()) as Class<*>
                        // The method name comes from decodeInt with arguments derived from
                        // cipherTableA[10]: key and base are that byte plus one, and mask is the
                        // same value with bits 0x1e set.
                        val base = cipherTableA!![10]
                        val first = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeInt(first.toInt(), (first.toInt() or 0x1e).toByte().toShort(), (base + 1).toByte(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, intType, intType, intType)
                        cache[-644733809] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = checkValue
                return result
            }
            // Calls a no-arg method on the context, with both class and method named by
            // decryptInto and interned, and keeps the returned object as target for the field read
            // below.
            val target = try {
                val className = arrayOfNulls<Any>(1)
                decryptInto(false, "", intArrayOf(), className)
                val cls = Class.forName((className[0] as String).intern())
                val methodName = arrayOfNulls<Any>(1)
                decryptInto(true, "", intArrayOf(), methodName)
                cls.getMethod((methodName[0] as String).intern()).invoke(context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val infoClassName = arrayOfNulls<Any>(1)
            decryptInto(false, "", intArrayOf(), infoClassName)
            val infoClass = Class.forName((infoClassName[0] as String).intern())
            val flagsFieldName = arrayOfNulls<Any>(1)
            decryptInto(true, "", intArrayOf(), flagsFieldName)
            val result: Array<Any?>
            // Only bit 2 of the field matters. Example: a field value of 6 takes this branch and a
            // value of 4 does not.
            if ((infoClass.getField((flagsFieldName[0] as String).intern()).getInt(target) and 2) != 0) {
                val next = callCounterA + 109
                callCounterB = next % 128
                val parity = next % 2
                // Slot 1 becomes seed xor 1 (for example, seed 5 gives 4). That change is what
                // makes the check after the branches return this result.
                result = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed xor 1), null, IntArray(1))
                val inverted = seed.inv()
                val mixed = ((((0xcfd7ffb1.toInt() or inverted).inv() or 0xce800011.toInt() or (0x306cd0ce or seed).inv())) * 717) +
                        (((((inverted or 0x306cd0ce).inv() or 0xce800011.toInt() or (0xcfd7ffb1.toInt() or seed).inv())) * 717) - 974927380)
                val checkValue = try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = mixed
                    callArgs[1] = 16
                    callArgs[0] = token
                    val cache = ReflectionCache.methods
                    var method = cache[-644733809]
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(67 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            3772 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (31594 - KeyEvent.getDeadChar(0, 0)).toChar()) as Class<*>
                        val base = cipherTableA!![10]
                        val first = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeInt(first.toInt(), (first.toInt() or 0x1e).toByte().toShort(), (base + 1).toByte(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, intType, intType, intType)
                        cache[-644733809] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = checkValue
            } else {
                // With bit 2 clear, slot 1 stays seed and the check value is still computed, but
                // control continues to the next checks instead of returning.
                result = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
                val inverted = seed.inv()
                val mixed = ((((seed or 0x23484d13).inv() or 0x1c17b228)) * 464) +
                        (((0xddb7fefe.toInt() or seed) * -464) +
                                ((((inverted or 0x23484d13).inv() or ((0xc1a04cd6.toInt() or inverted).inv() or 0x1c17b228)) * 464) + 1195309148))
                val checkValue = try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = mixed
                    callArgs[1] = 0
                    callArgs[0] = token
                    val cache = ReflectionCache.methods
                    var method = cache[-644733809]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(66 - (android.os.Process.myPid() shr 22),
                            KeyEvent.getDeadChar(0, 0) + 3773,
                            (ExpandableListView.getPackedPositionGroup(0L) + 31594).toChar()) as Class<*>
                        val base = cipherTableA!![10]
                        val first = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeInt(first.toInt(), (first.toInt() or 0x1e).toByte().toShort(), (base + 1).toByte(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, intType, intType, intType)
                        cache[-644733809] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = checkValue
            }
            // Returns early only when the bit-test branch has changed slot 1. Otherwise the checks
            // below decide the result.
            if ((result[1] as IntArray)[0] != seed) {
                return result
            }
            val cache = ReflectionCache.methods
            // features is the Set returned by a no-arg static method, reached through the cache.
            // Its name is built by decodeInt from the negated cipherTableA entries 8, 15 and 31.
            val features = try {
                var method = cache[1808447106]
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val first = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 69
                    val second = Gravity.getAbsoluteGravity(0, 0) + 2335
                    val uptime = SystemClock.uptimeMillis()
                    val cls = ReflectionCache.loadClass(first, second,
                        (48550 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()) as Class<*>
                    val nameBytes = cipherTableA!!
                    val nameFirst = (-nameBytes[8]).toByte()
                    val nameSecond = (-nameBytes[15]).toByte()
                    val nameThird = (-nameBytes[31]).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeInt(nameFirst.toInt(), nameSecond.toShort(), nameThird, name)
                    method = cls.getMethod(name[0] as String)
                    cache[1808447106] = method
                }
                (method as Method).invoke(null) as Set<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The value looked for in the set is a static field, read with get(null). decodeInt
            // builds its name from cipherTableA[10].
            val fieldClass = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 71,
                2335 - KeyEvent.getDeadChar(0, 0),
                (48549 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>
            val bytes = cipherTableA!!
            val base = bytes[10]
            val first = (base + 1).toByte()
            val listFieldName = arrayOfNulls<Any>(1)
            decodeInt(first.toInt(), (first.toInt() or 0x1e).toByte().toShort(), (base + 1).toByte(), listFieldName)
            val listFieldValue = fieldClass.getField(listFieldName[0] as String).get(null)
            var matched = features!!.contains(listFieldValue)
            // If the first value is absent, a second static field is tested the same way; its name
            // comes from different decodeInt arguments. Either value being present sets matched.
            if (!matched) {
                val next = callCounterB + 19
                callCounterA = next % 128
                val parity = next % 2
                val length = PointF.length(0.0f, 0.0f)
                val otherClass = ReflectionCache.loadClass(70 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2335,
                    (48549 - ExpandableListView.getPackedPositionGroup(0L)).toChar()) as Class<*>
                val otherBase = bytes[10]
                val otherFirst = (otherBase + 1).toByte()
                val otherName = arrayOfNulls<Any>(1)
                decodeInt(otherFirst.toInt(), (otherFirst.toInt() or 0xc).toByte().toShort(), (-otherBase).toByte(), otherName)
                matched = features.contains(otherClass.getField(otherName[0] as String).get(null))
            }
            // A match decides the result only when the SDK level is exactly 30. On any other level
            // a match has no effect and the property check runs.
            if (matched && Build.VERSION.SDK_INT == 30) {
                val sdkResult = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
                val inverted = seed.inv()
                val mixed = ((((inverted or 0x60f56125).inv() or 0xff4d60e8.toInt())) * 783) +
                        (((0xfffd61ed.toInt() or inverted).inv() * -783) - 2080597340)
                val checkValue = try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = mixed
                    callArgs[1] = 0
                    callArgs[0] = token
                    var method = cache[-644733809]
                    if (method == null) {
                        val classFirst = ExpandableListView.getPackedPositionGroup(0L) + 66
                        val minVolume = AudioTrack.getMinVolume()
                        val elapsed = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(classFirst,
                            3773 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 31593).toChar()) as Class<*>
                        val nameBase = bytes[10]
                        val nameFirst = (nameBase + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeInt(nameFirst.toInt(), (nameFirst.toInt() or 0x1e).toByte().toShort(), (nameBase + 1).toByte(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, intType, intType, intType)
                        cache[-644733809] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (sdkResult[3] as IntArray)[0] = checkValue
                return sdkResult
            }
            var flagged = false
            try {
                // On levels above 33, the property is read through a String-to-Long method and
                // then put through a mask test. On lower levels, it is read through a
                // String-to-object method and compared with an expected string.
                if (Build.VERSION.SDK_INT > 33) {
                    val next = callCounterB + 97
                    callCounterA = next % 128
                    val parity = next % 2
                    val propertyName = arrayOfNulls<Any>(1)
                    decryptInto(false, "", intArrayOf(), propertyName)
                    val key = (propertyName[0] as String).intern()
                    val longValue = try {
                        val callArgs = arrayOf<Any?>(key)
                        var method = cache[1443623600]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(46 - (ViewConfiguration.getEdgeSlop() shr 16),
                                2405 - (android.os.Process.myTid() shr 22),
                                (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                            val nameFirst = (-bytes[9]).toByte()
                            val nameSecond = (nameFirst - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeInt(nameFirst.toInt(), nameSecond.toShort(), (nameSecond.toInt() or 0xd).toByte(), name)
                            method = cls.getMethod(name[0] as String, String::class.java)
                            cache[1443623600] = method
                        }
                        (method as Method).invoke(null, *callArgs) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // xor with -1 acts as a bitwise not here. Every term is computed in Long and
                    // wraps on overflow, so mixedLong depends only on seed and the property value.
                    val constant = -1991732863L
                    val allOnes = -1L
                    val notConstant = constant xor allOnes
                    val wide = seed.toLong()
                    val notWide = wide xor allOnes
                    val mixedLong = 301L * ((notWide or longValue) xor allOnes) +
                            (-301L * (((notWide or constant or longValue) xor allOnes) or
                                    (((notConstant or (longValue xor allOnes)) xor allOnes) or ((notConstant or wide) xor allOnes))) +
                                    (-602L * (longValue or ((notConstant or notWide) xor allOnes)) + (603L * longValue + 302L * constant))) +
                            2079189125L
                    val inverted = seed.inv()
                    // high is the upper 32 bits of mixedLong and low the lower 32 bits. Each is
                    // masked by its own seed-derived int, the two are or-ed together, and only an
                    // exact result of 1 can set flagged.
                    val high = (mixedLong shr 32).toInt()
                    val low = mixedLong.toInt()
                    val highMask = ((((0x55279dbb or inverted).inv() or 0x80000 or (0xfffe6edd.toInt() or seed).inv())) * 168) +
                            (((0x552f9dbb or seed).inv() * 168) +
                                    ((((0x552e0c99 or inverted).inv() or 0xaad06244.toInt())) * 168 + 501358106))
                    val lowMask = ((((0x383b70c7 or seed).inv() or 0x182a60c2)) * 433) +
                            (((((0x1d6ee4e2 or seed).inv() or 0x383b70c7)) * -433) +
                                    (((inverted or 0xfabb7bdf.toInt()).inv() * 433) - 28424022))
                    if (((high and highMask) or (lowMask and low)) == 1) {
                        val after = callCounterA + 59
                        callCounterB = after % 128
                        flagged = after % 2 != 0
                    }
                } else {
                    val propertyName = arrayOfNulls<Any>(1)
                    decryptInto(true, "", intArrayOf(), propertyName)
                    val key = (propertyName[0] as String).intern()
                    val property = try {
                        val callArgs = arrayOf<Any?>(key)
                        var method = cache[1245754800]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(45 - Drawable.resolveOpacity(0, 0),
                                3211 - MotionEvent.axisFromString(""),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()) as Class<*>
                            val nameFirst = bytes[17]
                            val nameSecond = (bytes[10] + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeInt(nameFirst.toInt(), nameSecond.toShort(), (nameSecond.toInt() or 0xd).toByte(), name)
                            method = cls.getMethod(name[0] as String, String::class.java)
                            cache[1245754800] = method
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val expected = arrayOfNulls<Any>(1)
                    decryptInto(true, "", intArrayOf(), expected)
                    // Kotlin == calls equals here, so the property matches on content. A null
                    // property throws at !! before the comparison, and the catch below then clears
                    // flagged.
                    flagged = property!! == (expected[0] as String).intern()
                    val next = callCounterB + 117
                    callCounterA = next % 128
                    val parity = next % 2
                }
            } catch (e: Exception) {
                // any failure here falls through to the default result
                flagged = false
            }
            if (flagged) {
                // Flagged results hold seed xor 0xa in slot 1 and pass mode 16. Example: seed 5
                // (0101) becomes 15 (1111).
                val flaggedResult = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed xor 0xa), null, IntArray(1))
                val mixed = ((((seed.inv() or 0xd4352cd0.toInt()).inv() or 0xa02d222)) * -964) +
                        (((((0xd4352cd0.toInt() or seed).inv() or 0xca22d2f2.toInt())) * -964) + 1955435648)
                val checkValue = try {
                    val callArgs = arrayOfNulls<Any>(3)
                    callArgs[2] = mixed
                    callArgs[1] = 16
                    callArgs[0] = token
                    var method = cache[-644733809]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(66 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3773,
                            (31594 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()) as Class<*>
                        val nameBase = bytes[10]
                        val nameFirst = (nameBase + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeInt(nameFirst.toInt(), (nameFirst.toInt() or 0x1e).toByte().toShort(), (nameBase + 1).toByte(), name)
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, intType, intType, intType)
                        cache[-644733809] = method
                    }
                    (method as Method).invoke(null, *callArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (flaggedResult[3] as IntArray)[0] = checkValue
                return flaggedResult
            }
            // Reached only when no earlier check returned. Slot 1 equals seed and mode is 0, with
            // mixed taken from this path's own seed formula.
            val defaultResult = arrayOf<Any?>(intArrayOf(seed), intArrayOf(seed), null, IntArray(1))
            val inverted = seed.inv()
            val mixed = ((((seed or 0xd81ee15e.toInt()).inv() or 0xc6391e64.toInt() or (inverted or 0x27e11ea1).inv())) * 45) +
                    (((((0xc6391e64.toInt() or seed).inv() or 0xc0180044.toInt())) * -45) +
                            (((((0xc6391e64.toInt() or inverted).inv() or 0x27e11ea1)) * -90) - 1943008568))
            val defaultValue = try {
                val callArgs = arrayOfNulls<Any>(3)
                callArgs[2] = mixed
                callArgs[1] = 0
                callArgs[0] = token
                val defaultCache = ReflectionCache.methods
                var method = defaultCache[-644733809]
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val cls = ReflectionCache.loadClass(67 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3773,
                        (31593 - ExpandableListView.getPackedPositionChild(0L)).toChar()) as Class<*>
                    val nameBase = cipherTableA!![10]
                    val nameFirst = (nameBase + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeInt(nameFirst.toInt(), (nameFirst.toInt() or 0x1e).toByte().toShort(), (nameBase + 1).toByte(), name)
                    val intType = Int::class.javaPrimitiveType
                    method = cls.getMethod(name[0] as String, intType, intType, intType)
                    defaultCache[-644733809] = method
                }
                (method as Method).invoke(null, *callArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (defaultResult[3] as IntArray)[0] = defaultValue
            return defaultResult
        }
    }
}
