/*
 * Holds three integer identifiers for a KEM, a KDF and an AEAD and uses them together in equals,
 * hashCode and toString. Every getter and override also moves two counters shared by all
 * instances, stateA and stateB, by taking a sum modulo 128 and branching on whether it is even or
 * odd. toString gets its labels from decodeString, which finds helper methods through
 * ReflectionLoader and keeps them in its methodCache under fixed integer keys. It names those
 * methods with decodeName. The companion's init block runs initKeys when the companion is first
 * used, before the counters below it are set.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * The three constructor values are private; outside code reads them only through the kem, kdf and
 * aead getters, and kdf goes through the companion's dispatch.
 */
class CipherSuite(private val kemValue: Int, private val kdfValue: Int, private val aeadValue: Int) {
    val kem: Int
        get() {
            // Stores (stateB + 43) % 128 in stateA and throws NullPointerException when the sum is
            // odd; for example, with stateB at 1 the sum is 44, so stateA becomes 44 and kemValue
            // is returned.
            val i = stateB + 43
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return kemValue
        }

    val kdf: Int
        get() = dispatch(arrayOf<Any?>(this), -2115652188, 2115652188, System.identityHashCode(this)) as Int

    val aead: Int
        get() {
            // With stateB at 1 the sum is 96, so stateA becomes 96 and the getter does not throw;
            // 96 + 69 = 165 then sets stateB to 37 before aeadValue is returned.
            val i = stateB + 95
            var i1 = i % 128
            stateA = i1
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val result = aeadValue
            i1 += 69
            stateB = i1 % 128
            val i2 = i1 % 2
            return result
        }

    override fun equals(other: Any?): Boolean {
        // Keeps stateA as read on entry so that the aead-mismatch branch below updates from that
        // value and not from later changes.
        val state = stateA
        val i = state + 19
        var i1 = i % 128
        stateB = i1
        if (i % 2 == 0) {
            val i2 = 59 / 0
            if (this === other) return true
        } else if (this === other) {
            return true
        }
        // Null and any non-CipherSuite value return false; after this point the fields are
        // compared in the order kem, kdf, aead, and the first mismatch ends the call.
        if (other !is CipherSuite) {
            return false
        }
        if (kemValue != other.kemValue) {
            return false
        }
        if (kdfValue != other.kdfValue) {
            // The kdf-mismatch branch moves stateA on from the value just written to stateB.
            i1 += 89
            stateA = i1 % 128
            val i2 = i1 % 2
            return false
        }
        if (aeadValue != other.aeadValue) {
            // The result is false either way unless state + 87 is even, in which case
            // NullPointerException is thrown instead.
            val i3 = state + 87
            stateB = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = stateB + 79
        stateA = i % 128
        val hashCode: Int
        // The parity of stateB + 79 selects the formula. Integer.hashCode returns its int argument
        // unchanged, so with kem 1, kdf 2 and aead 3 the odd branch gives (1 * 70 % 2 - 28) shl 3
        // = -224.
        if (i % 2 != 0) {
            hashCode = ((Integer.hashCode(kemValue) * 70 % Integer.hashCode(kdfValue)) - 28) shl Integer.hashCode(aeadValue)
        } else {
            val base = Integer.hashCode(kemValue) * 31
            // Passes kdfValue, kem * 31 and 31 to an external helper and adds aead's hash to its
            // result.
            hashCode = androidx.privacysandbox.ads.adservices.measurement.a_2.a(kdfValue, base, 31) + Integer.hashCode(aeadValue)
        }
        val i2 = stateB + 77
        stateA = i2 % 128
        // Runs after the hash is computed, so an odd stateB + 77 throws and discards it.
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        // Each label is decoded into a one-slot array because decodeString returns its result
        // through out[0]; the offset is 127 moved by the sign of TypedValue.complexToFloat(0).
        decodeString(null, null, 127 + TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, "", prefix)
        val builder1 = builder.append((prefix[0] as String).intern()).append(kemValue)
        val kdfLabel = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 + (ViewConfiguration.getWindowTouchSlop() shr 8), "", kdfLabel)
        val builder2 = builder1.append((kdfLabel[0] as String).intern()).append(kdfValue)
        val aeadLabel = arrayOfNulls<Any>(1)
        decodeString(null, null, 127 - (ViewConfiguration.getLongPressTimeout() shr 16), "", aeadLabel)
        // The builder ends up holding the kem label and value, the kdf label and value, the aead
        // label and value, and a closing ')'.
        val result = builder2.append((aeadLabel[0] as String).intern()).append(aeadValue).append(')').toString()
        val i = stateB + 1
        stateA = i % 128
        val i2 = i % 2
        return result
    }

    companion object {
        /**
         * Read only by decodeName; it is null until initKeys runs from the init block.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0

        /**
         * Runs when the companion is first initialized, between the keyBytes/keyOffset
         * declarations and the counters below.
         */
        init {
            initKeys()
        }

        /**
         * The base that decodeString adds a fixed step to before storing the result modulo 128 in
         * opIndex.
         */
        private var opCounter: Int = 0
        private var opIndex = 1
        /**
         * stateA and stateB belong to the companion, so the getters and overrides of every
         * instance update the same two values.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * The lookup table for decodeString; each character is first passed through a reflectively
         * loaded method, and a null table skips that step.
         */
        private var displayChars: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively loaded method whose Int result is the shift applied to every
         * decoded character.
         */
        private var seed = -1418477838
        /**
         * Together with forward, selects the input: forward reads encoded, reversed reads chars
         * from the end, and otherwise codes is used.
         */
        private var reversed = true
        private var forward = true

        /** Builds a member name from [keyBytes] for the reflective lookups. */
        private fun decodeName(base: Short, shift: Byte, count: Int): String {
            // The output length is 1 - 2 * count, so count must be zero or negative; a positive
            // count throws NegativeArraySizeException. With count 0, as every call in this class
            // passes, the array holds one byte and the loop returns before reading keyBytes.
            val bytes = keyBytes
            val doubled = count * 2
            var value = base + 65
            var pos = 4 - shift * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // A null keyBytes negates the start value and moves pos one place on, and the later
            // bytes!! read then throws NullPointerException.
            if (bytes == null) {
                value = -value + pos
                pos++
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // java.lang.String(bytes, hibyte) turns each byte into a char with high byte
                    // 0.
                    return java.lang.String(out, 0).toString()
                }
                val b = bytes!![pos]
                pos++
                value = -b + value
                index = next
            }
        }

        /** Decodes an obfuscated string into out[0] using the lookup table and reflectively loaded helpers. */
        private fun decodeString(codes: IntArray?, chars: String?, offset: Int, encoded: String?, out: Array<Any?>) {
            // Only one of encoded, chars or codes is read, depending on forward and reversed, so
            // the other two may be null.
            val bytes = encoded?.toByteArray(charset(""))
            val charArray = chars?.toCharArray()

            // Serves as the loop cursor through its index and limit fields, which are reset for
            // each path before decoding starts.
            val document = Document()
            var table = displayChars
            var error: Throwable? = null

            do {
                try {
                    if (table != null) {
                        val length = table.size
                        val decoded = CharArray(length)
                        for (i in 0 until length) {
                            val ch = table[i]
                            val charArgs = arrayOf<Any?>(ch.code)
                            // The first call loads the class, looks up the method by its
                            // decodeName name and caches it; later calls reuse the cached Method.
                            var charMethod: Any? = ReflectionLoader.methodCache.get(-596359705)
                            if (charMethod == null) {
                                val cls = ReflectionLoader.loadClass(46 - View.resolveSizeAndState(0, 0, 0),
                                    2647 - (ViewConfiguration.getTouchSlop() shr 8), (7335 - Color.alpha(0)).toChar()) as Class<*>
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                charMethod = cls.getMethod(decodeName(b.toShort(), b1, b1.toInt()), Integer.TYPE)
                                ReflectionLoader.methodCache.put(-596359705, charMethod)
                            }
                            // Method.invoke with a null receiver means the looked-up method must
                            // be static.
                            decoded[i] = (charMethod as Method).invoke(null, *charArgs) as Char
                        }
                        table = decoded
                    }
                    val seedArgs = arrayOf<Any?>(seed)
                    var seedMethod: Any? = ReflectionLoader.methodCache.get(-1461827997)
                    if (seedMethod == null) {
                        val cls = ReflectionLoader.loadClass(70 - View.combineMeasuredStates(0, 0),
                            1184 - View.resolveSize(0, 0),
                            (51726 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        seedMethod = cls.getMethod(decodeName(b.toShort(), b1, b1.toInt()), Integer.TYPE)
                        ReflectionLoader.methodCache.put(-1461827997, seedMethod)
                    }
                    // The shift is computed again on each call from the current seed and is the
                    // same for every character.
                    val shift = (seedMethod as Method).invoke(null, *seedArgs) as Int
                    if (!forward) {
                        if (reversed) {
                            // Reads chars back to front: with three chars, index 0 takes chars[2]
                            // and index 2 takes chars[0], each looked up in table after
                            // subtracting offset and then reduced by shift.
                            document.limit = charArray!!.size
                            val decoded = CharArray(document.limit)
                            document.index = 0
                            val step = opCounter + 3
                            opIndex = step % 128
                            val parity = step % 2
                            while (true) {
                                val index = document.index
                                var limit = document.limit
                                if (index >= limit) {
                                    out[0] = String(decoded)
                                    return
                                }
                                limit--
                                decoded[index] = (table!![charArray[limit - index].code - offset].code - shift).toChar()
                                // This loop never increments document.index itself; the loop ends
                                // only if the cached method, which is handed the document, moves
                                // the index up to limit.
                                val advanceArgs = arrayOf<Any?>(document, document)
                                var advance: Any? = ReflectionLoader.methodCache.get(-902728993)
                                if (advance == null) {
                                    val cls = ReflectionLoader.loadClass(Process.getGidForName("") + 48,
                                        Color.red(0) + 4286, TextUtils.indexOf("", "").toChar()) as Class<*>
                                    val b: Byte = 5
                                    val b1 = (b - 5).toByte()
                                    advance = cls.getMethod(decodeName(b.toShort(), b1, b1.toInt()), Any::class.java, Any::class.java)
                                    ReflectionLoader.methodCache.put(-902728993, advance)
                                }
                                (advance as Method).invoke(null, *advanceArgs)
                            }
                        }
                        // The codes path increments document.index itself; an external helper
                        // computes which element of codes each position reads.
                        document.limit = codes!!.size
                        val decoded = CharArray(document.limit)
                        document.index = 0
                        while (true) {
                            var index = document.index
                            val limit = document.limit
                            if (index >= limit) {
                                break
                            }
                            val step = opCounter + 53
                            opIndex = step % 128
                            decoded[index] = (table!![codes[com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.c(step,
                                2, limit, 1, index)] - offset].code - shift).toChar()
                            index++
                            document.index = index
                        }
                        out[0] = String(decoded)
                        return
                    }

                    // In the encoded-bytes path, the parity of opCounter + 43 chooses between
                    // adding and subtracting shift and between two ways of indexing bytes.
                    document.limit = bytes!!.size
                    val decoded = CharArray(document.limit)
                    document.index = 0
                    while (true) {
                        val index = document.index
                        var limit = document.limit
                        if (index >= limit) {
                            out[0] = String(decoded)
                            return
                        }
                        val step = opCounter + 43
                        opIndex = step % 128
                        if (step % 2 == 0) {
                            limit++
                            decoded[index] = (table!![bytes[limit shl index] - offset].code + shift).toChar()
                            val advanceArgs = arrayOf<Any?>(document, document)
                            var advance: Any? = ReflectionLoader.methodCache.get(-902728993)
                            if (advance == null) {
                                val cls = ReflectionLoader.loadClass(47 - KeyEvent.keyCodeFromString(""),
                                    4285 - TextUtils.lastIndexOf("", '0'),
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>
                                val b: Byte = 5
                                val b1 = (b - 5).toByte()
                                advance = cls.getMethod(decodeName(b.toShort(), b1, b1.toInt()), Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache.put(-902728993, advance)
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        } else {
                            limit--
                            decoded[index] = (table!![bytes[limit - index] + offset].code - shift).toChar()
                            val advanceArgs = arrayOf<Any?>(document, document)
                            var advance: Any? = ReflectionLoader.methodCache.get(-902728993)
                            if (advance == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ReflectionLoader.loadClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 47,
                                    4286 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()) as Class<*>
                                val b: Byte = 5
                                val b1 = (b - 5).toByte()
                                advance = cls.getMethod(decodeName(b.toShort(), b1, b1.toInt()), Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache.put(-902728993, advance)
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        }
                    }
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so when there is a cause it is rethrown
                    // unwrapped; an exception without a cause leaves the do-while(false) block.
                    error = e
                    val cause = e.cause
                    if (cause == null) {
                        break
                    }
                    throw cause
                }
            } while (false)
            // Reached only through the catch with no cause, because every path that succeeds
            // returns from inside the try.
            throw error!!
        }

        /** Reflective entry point that returns the KDF identifier of the suite in args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any {
            // A non-CipherSuite args[0] throws ClassCastException. Both updates to stateB start
            // from stateA as read on entry, so only the second counts; with stateA at 44 it ends
            // at 99.
            val suite = args[0] as CipherSuite
            val state = stateA
            val i = state + 9
            stateB = i % 128
            val i1 = i % 2
            val value = suite.kdfValue
            val i2 = state + 55
            stateB = i2 % 128
            val i3 = i2 % 2
            return value
        }

        /**
         * Called from the companion's init block; it replaces the null keyBytes with an empty
         * array and sets keyOffset to 40.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 40
        }
    }
}
