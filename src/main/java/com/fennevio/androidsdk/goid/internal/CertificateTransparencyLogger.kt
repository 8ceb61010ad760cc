/*
 * Reports each certificate-transparency verification result to EventLogger, and offers a static
 * check that compares a package's certificates against two expected values built at runtime. Every
 * tag, class name and member name used here is produced by one of four companion decoders, which
 * read the byte tables, alphabet and key set up once in the companion init block. Reflective
 * Method lookups are stored in ReflectionHelper.methodCache under fixed int keys, so only the
 * first call to a site loads the class and resolves the member. checkSignature always returns a
 * four-slot array of int holders plus a null slot, filling the last holder with a hash from one
 * cached three-int method. The counter fields are plain mutable statics that both the log path and
 * the decoders update, with no synchronization.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method

/**
 * The certificate-transparency library calls log once per verification, passing the host and the
 * VerificationResult it reached.
 */
class CertificateTransparencyLogger : CTLogger {

    /**
     * Builds a two-element payload of a decoded tag string and the text "host result", then passes
     * it to EventLogger.dispatch with two fixed ints and the current time.
     */
    override fun log(host: String, result: VerificationResult) {
        val logger = EventLogger.instance
        val maxVolume = AudioTrack.getMaxVolume()
        // Subtracts the sign of the maximum volume from 14, so a positive volume gives 13, zero
        // gives 14 and a negative value gives 15; this byte is the shift passed to
        // decodePairString.
        val b = (14 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        // Color.alpha(0) is 0, so the decoded tag is asked to be 23 characters long.
        val i = Color.alpha(0) + 23
        val args = arrayOfNulls<Any>(2)
        val tagOut = arrayOfNulls<Any>(1)
        // decodePairString returns its result through slot 0 of tagOut rather than as a return
        // value, which is why tagOut is a one-element array.
        decodePairString("", b, i, tagOut)
        // The cast assumes the decoder filled slot 0 with a String; intern makes equal tags share
        // one instance.
        args[0] = (tagOut[0] as String).intern()
        // The result is appended through its toString, so the logged text carries whatever that
        // method prints after a single space.
        args[1] = StringBuilder().append(host).append(' ').append(result).toString()
        // toInt keeps only the low 32 bits of the millisecond clock, so this argument wraps and
        // can be negative.
        EventLogger.dispatch(args, 2050003766, -2050003765, System.currentTimeMillis().toInt())
        // With logCounterA still at its initial 0, logCounterB becomes 123 % 128, that is 123.
        val toggle = logCounterA + 123
        logCounterB = toggle % 128
    }

    companion object {
        /**
         * Delta table that decodeMethodName walks, and whose byte at index 10 plus one supplies
         * all three of that decoder's arguments in checkSignature.
         */
        private var byteTableA: ByteArray? = null
        private var byteTableAOffset = 0
        /**
         * Delta table that decodeMemberName walks when it has to produce more than one byte.
         */
        private var byteTableB: ByteArray? = null
        private var byteTableBOffset = 0
        /**
         * counterA and counterB are updated on every call into decodePairString and
         * decodeKeyedString, and their parity picks between equivalent branches there.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * logCounterA and logCounterB are touched only by the companion init block and by log.
         */
        private var logCounterA = 0
        private var logCounterB = 0
        /**
         * Source square for the pair substitution in decodePairString; it is read and copied,
         * never written, by the decoders.
         */
        private var alphabet: CharArray? = null
        /**
         * Mapped through the same reflective char method as the alphabet; the code of the result
         * is the row width of the square.
         */
        private var alphabetWidth = '\u0000'
        /**
         * Mixed into each value in decodeKeyedString, by AND after a 64-bit multiply on one branch
         * and by XOR on the other.
         */
        private var longKey = 0L

        /**
         * Runs once, when the companion is first loaded, so both tables are in place before any
         * decoder or checkSignature can read them.
         */
        init {
            initByteTableB()
            counterA = 0
            counterB = 1
            initByteTableA()
            logCounterA = 0
            logCounterB = 1
            alphabet = charArrayOf()
            alphabetWidth = '\u995d'
            longKey = 5751407404037604968L
        }

        // Each byte is widened to a char with a zero high byte.
        private fun decodeMemberName(b: Byte, i: Int, i1: Int): String {
            // Output length is 1 - 3 * i1; every caller passes 0 as i1, so the result is one byte
            // long and the loop returns on its first pass without reading byteTableB.
            val length = 1 - i1 * 3
            // The first output byte is 116 - 2 * i, so each caller's second argument alone picks
            // the name it gets back, for example 0 gives 116 and 5 gives 106.
            var current = 116 - i * 2
            // The read index starts at 3 - 4 * b and is advanced before each read, so the first
            // table byte consumed is at 4 - 4 * b.
            var index = 3 - b * 4
            val source = byteTableB
            val result = ByteArray(length)
            var position: Int
            // Both branches set position to 0; only a missing table also resets current to index +
            // length.
            if (source == null) {
                current = index + length
                position = 0
            } else {
                position = 0
            }
            // Each pass writes the running value, then, if more bytes are needed, adds the next
            // table delta to it, so each byte is the previous one plus a delta, truncated to 8
            // bits.
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == length) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val delta = source!![index]
                position = next
                current += delta
            }
        }

        // Pair substitution over the mapped alphabet, followed by a fixed XOR mask.
        private fun decodePairString(s: String?, b: Byte, i: Int, out: Array<Any?>) {
            // Each call leaves counterA at (counterB + 19) % 128 before any decoding work begins.
            val toggle = counterB + 19
            counterA = toggle % 128
            val source = s?.toCharArray()
            // CipherState carries the pair index, the two current chars and their rows and columns
            // between this loop and the reflective helpers, which fill in the row and column
            // fields.
            val state = CipherState()
            // When the alphabet is present, a mapped copy is built char by char and used as the
            // working table; the shared alphabet field itself stays as it was.
            var table = alphabet
            if (table != null) {
                val toggle1 = counterB + 67
                val toggle2 = toggle1 % 128
                counterA = toggle2
                val length = table.size
                val mapped = CharArray(length)
                val toggle3 = toggle2 + 121
                counterB = toggle3 % 128
                var index = 0
                while (index < length) {
                    val toggle4 = counterA + 111
                    counterB = toggle4 % 128
                    if (toggle4 % 2 == 0) {
                        val entry = table[index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(entry.code)
                            val cache = ReflectionHelper.methodCache
                            // Key -594870155 is shared by all three char-mapping sites, so
                            // whichever runs first stores the Method and the others reuse it,
                            // making their differing loadClass arguments matter only on a first
                            // call.
                            var method = cache[-594870155]
                            if (method == null) {
                                // A child packed position has its top bit set and is negative, so
                                // this adds -1 to 47 and gives 46; the other two sites also reach
                                // 46, 2647 and 7335 for normal platform values.
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionHelper.loadClass(
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 47,
                                    2647 - View.combineMeasuredStates(0, 0),
                                    (7335 - TextUtils.getTrimmedLength("")).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                // The member name comes from decodeMemberName with all-zero
                                // arguments, and the method must be static with one int parameter
                                // because it is invoked with a null receiver.
                                method = cls.getMethod(
                                    decodeMemberName(b1, b2.toInt(), b2.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-594870155] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception in InvocationTargetException;
                            // rethrowing the cause surfaces the helper's own exception, and
                            // anything without a cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                        continue
                    }
                    val entry = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(entry.code)
                        val cache = ReflectionHelper.methodCache
                        var method = cache[-594870155]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            // uptimeMillis is positive on a running device, so 2648 minus its sign
                            // gives 2647, the same middle argument as the first site.
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = ReflectionHelper.loadClass(
                                45 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                2648 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (7335 - (Process.myPid() shr 22)).toChar()
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = cls.getMethod(
                                decodeMemberName(b1, b2.toInt(), b2.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-594870155] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                table = mapped
            }
            // The width char is mapped through the same cached method as the alphabet entries, and
            // its code is used below as the row length of a square table.
            val widthEntry = alphabetWidth
            val width = try {
                val args = arrayOf<Any?>(widthEntry.code)
                val cache = ReflectionHelper.methodCache
                var method = cache[-594870155]
                if (method == null) {
                    val cls = ReflectionHelper.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 46,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2647,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 7335).toChar()
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = cls.getMethod(
                        decodeMemberName(b1, b2.toInt(), b2.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-594870155] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output length comes from the caller's i, not from the source string, and every
            // index below is bounded by it.
            val decoded = CharArray(i)
            val pairEnd: Int
            // For an odd length the last char is handled alone by subtracting b, and pairing stops
            // before it; for i of 23, pairEnd is 22 and index 22 is shifted.
            if (i % 2 != 0) {
                pairEnd = i - 1
                decoded[pairEnd] = (source!![pairEnd].code - b).toChar()
            } else {
                pairEnd = i
            }
            // Pairs are processed only when at least two chars remain, so a length of 0 or 1 skips
            // straight to the XOR mask.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = source!![index]
                    state.first = first
                    val second = source[index + 1]
                    state.second = second
                    // A pair of identical chars is never looked up in the table; both are only
                    // shifted down by b.
                    if (first == second) {
                        decoded[index] = (first.code - b).toChar()
                        val nextIndex = index + 1
                        decoded[nextIndex] = (second.code - b).toChar()
                    } else {
                        val columnCheck = try {
                            // The thirteen arguments alternate the shared state object with the
                            // width code at slots 2, 5, 8 and 11, matching the parameter types
                            // declared at the lookup below.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            val cache = ReflectionHelper.methodCache
                            var method = cache[1517971166]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                // A positive scroll friction gives 46, and the jump-tap timeout
                                // and touch slop shift to 0, so this site loads the same class as
                                // the char mapper but asks for the member decoded from (0, 1, 0).
                                val cls = ReflectionHelper.loadClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2647,
                                    (7335 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                val name = decodeMemberName(b1, b2.toInt(), (b2 - 1).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = cls.getMethod(name, *types)
                                cache[1517971166] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's return value equals the first char's column, the first
                        // output index comes from a second reflective helper and the second from
                        // row B and column A.
                        val columnA = state.columnA
                        if (columnCheck == columnA) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                val cache = ReflectionHelper.methodCache
                                var method = cache[342663886]
                                if (method == null) {
                                    val cls = ReflectionHelper.loadClass(
                                        TextUtils.getOffsetAfter("", 0) + 52,
                                        KeyEvent.getDeadChar(0, 0),
                                        (2950 - TextUtils.lastIndexOf("", '0')).toChar()
                                    ) as Class<*>
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = cls.getMethod("", *types)
                                    cache[342663886] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Positions in the square are row * width + column, so with a width of
                            // 5, row 2 and column 3 give index 13.
                            val secondIndex = state.rowB * width.code + state.columnA
                            val position = state.index
                            decoded[position] = table!![firstIndex]
                            decoded[position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the rows are compared; in the same-row case both column
                            // fields are rewritten from a_2.D before the chars are read.
                            val rowA = state.rowA
                            val rowB = state.rowB
                            if (rowA == rowB) {
                                val toggle5 = counterA + 77
                                counterB = toggle5 % 128
                                val columnB = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    state.columnB, width.code, 1, width.code
                                )
                                // The new columns are stored back into state before the table
                                // reads, so state.columnB and state.columnA hold the replaced
                                // values afterwards.
                                state.columnB = columnB
                                val shiftedColumnA = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    columnA, width.code, 1, width.code
                                )
                                state.columnA = shiftedColumnA
                                val position = state.index
                                decoded[position] = table!![rowA * width.code + columnB]
                                decoded[position + 1] = table[rowB * width.code + shiftedColumnA]
                            } else {
                                val secondIndex = rowB * width.code + state.columnB
                                val position = state.index
                                decoded[position] = table!![rowA * width.code + columnA]
                                decoded[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Each pass consumes two source chars, and the loop ends once state.index
                    // reaches pairEnd.
                    state.index += 2
                }
            }
            // The XOR runs over every output char, including a lone odd one and shifted identical
            // pairs, so it is the last step applied to all of them.
            for (k in 0 until i) {
                decoded[k] = (decoded[k].code xor 0x359a).toChar()
            }
            // The result is returned through the caller's array, whose slot 0 callers then cast to
            // String.
            out[0] = String(decoded)
        }

        /**
         * Produces a string of 14 - 4 * i bytes by a running subtraction over byteTableA: each
         * next byte is the previous one minus a table delta minus 5, truncated to 8 bits.
         */
        private fun decodeMethodName(i: Int, i1: Int, s: Short, out: Array<Any?>) {
            // The first byte is 4 * i1 + 103, and the read index starts at 4 - 4 * s; every caller
            // passes the same value for i, i1 and s.
            var current = i1 * 4 + 103
            var index = 4 - s * 4
            val offset = i * 4
            val source = byteTableA
            // With i of 2 the output has 6 bytes and the loop stops after index 5; an i of 4 or
            // more makes the size negative, and ByteArray then throws NegativeArraySizeException.
            val result = ByteArray(14 - offset)
            val last = 13 - offset
            var position: Int
            if (source == null) {
                // A missing table rewrites current from the starting index, which is
                // post-incremented, so the index then starts one further on.
                current = index++ + -current - 5
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                // Stopping on position == last means the final byte is written without consuming
                // another delta, so exactly last deltas are read.
                if (position == last) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                position++
                val delta = source!![index]
                index++
                current = current + -delta - 5
            }
        }

        // Keyed stream decoding; each step advances the shared state through a reflective call.
        private fun decodeKeyedString(s: String?, key: Int, out: Array<Any?>) {
            // A null input string fails at the non-null assertion below with a
            // NullPointerException before any state is built.
            val source = s?.toCharArray()
            val state = StreamCipherState()
            // The key is stored in the state object, which is the only way it reaches the
            // reflective helpers, since they receive only the char code and the state.
            state.key = key
            val length = source!!.size
            // Decoding runs in two phases: the first fills one long per source char, and the
            // second narrows each long to a char.
            val values = LongArray(length)
            state.index = 0
            while (true) {
                // Nothing in this function increments state.index; each loop ends only because the
                // reflective call on key 1825843104 raises it to source.size.
                val index = state.index
                if (index >= source.size) {
                    val decoded = CharArray(length)
                    state.index = 0
                    val toggle = counterB + 111
                    counterA = toggle % 128
                    while (true) {
                        val position = state.index
                        if (position >= source.size) {
                            val result = String(decoded)
                            // If counterB + 57 is odd the method throws NullPointerException
                            // instead of writing out; a counterB of 1 gives 58, which is even, so
                            // the string is returned.
                            val toggle1 = counterB + 57
                            counterA = toggle1 % 128
                            if (toggle1 % 2 != 0) {
                                throw NullPointerException()
                            }
                            out[0] = result
                            return
                        }
                        // toInt then toChar keeps the low 16 bits of each long, so any higher bits
                        // left by the masking are dropped.
                        decoded[position] = values[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = ReflectionHelper.methodCache
                            var method = cache[1825843104]
                            if (method == null) {
                                val cls = ReflectionHelper.loadClass(
                                    54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    View.combineMeasuredStates(0, 0) + 4093,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                method = cls.getMethod(
                                    decodeMemberName(b, (b.toInt() or 6).toByte().toInt(), b.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[1825843104] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The parity of counterB + 67 chooses between the AND mask and the XOR mask for
                // this char, and counterA keeps the computed value.
                val toggle = counterB + 67
                counterA = toggle % 128
                if (toggle % 2 != 0) {
                    val c = source[index]
                    val longValue = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        val cache = ReflectionHelper.methodCache
                        var method = cache[-103802758]
                        if (method == null) {
                            // combineMeasuredStates(0, 0) is 0 and the elapsed realtime is
                            // positive, so the class arguments are 70, 1184 and 51726, which the
                            // other branch's lookup also reaches.
                            val first = View.combineMeasuredStates(0, 0) + 70
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionHelper.loadClass(
                                first,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1183,
                                (51726 - TextUtils.indexOf("", "", 0)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 5).toByte()
                            // The value method takes an int char code and two objects, and both
                            // object slots receive the same state instance.
                            method = cls.getMethod(
                                decodeMemberName(b, b1.toInt(), (b1 - 5).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The multiply wraps in 64 bits, and the AND keeps only the bits that the
                    // wrapped product shares with the helper's value.
                    values[index] = longValue and (longKey * -966548203489754298L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionHelper.methodCache
                        var method = cache[1825843104]
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 54,
                                TextUtils.indexOf("", "") + 4093,
                                KeyEvent.getDeadChar(0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            method = cls.getMethod(
                                decodeMemberName(b, (b.toInt() or 6).toByte().toInt(), b.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val c = source[index]
                    val longValue = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        val cache = ReflectionHelper.methodCache
                        var method = cache[-103802758]
                        if (method == null) {
                            // For the same reason this subtracts 0 from 70, and complexToFloat(0)
                            // is 0, so the arguments equal those of the other branch.
                            val first = 70 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionHelper.loadClass(
                                first,
                                1184 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (51726 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 5).toByte()
                            method = cls.getMethod(
                                decodeMemberName(b, b1.toInt(), (b1 - 5).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The other parity XORs the helper's value with longKey after longKey has
                    // itself been XORed with a fixed 64-bit constant.
                    values[index] = longValue xor (longKey xor 0xF2962187A8B38346uL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionHelper.methodCache
                        var method = cache[1825843104]
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                54 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                4092 - TextUtils.indexOf("", '0', 0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            method = cls.getMethod(
                                decodeMemberName(b, (b.toInt() or 6).toByte().toInt(), b.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Any failure while comparing the package's certificates falls back to the unmatched result.
        @JvmStatic
        fun checkSignature(context: Context?, i: Int, i1: Int): Array<Any?> {
            // All three hash lookups in this method share this cache key, so whichever path runs
            // first resolves the method for the others.
            val methodKey: Int = -644733809
            val zero: Int = 0
            // With no context, no certificates can be read, so the unmatched layout is returned:
            // slots 0 and 1 both hold i, slot 2 is null and slot 3 holds the hash.
            if (context == null) {
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                result[3] = IntArray(1)
                first[0] = i
                second[0] = i
                result[2] = null
                // The seed mixes i with fixed masks through NOT and OR, then scales by -964; the
                // int arithmetic wraps, so the seed depends on i only through those masked bits.
                val seed = ((i.inv() or 0xd32d7ea2.toInt()).inv() or 0x8028100) * -964 +
                        (((0xd32d7ea2.toInt() or i).inv() or 0xcb2a8120.toInt()) * -964 + 912613104)
                val hash = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seed
                    args[1] = zero
                    // The hash helper takes i1, a middle int and the seed; this path and the
                    // fallback pass 0 as the middle argument, while the matched path passes 16.
                    args[0] = i1
                    val cache = ReflectionHelper.methodCache
                    var method = cache[methodKey]
                    if (method == null) {
                        val cls = ReflectionHelper.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 66,
                            3773 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 31594).toChar()
                        ) as Class<*>
                        // The byte at index 10 of byteTableA plus one is passed as all three
                        // arguments of decodeMethodName, so that table must hold at least 11 bytes
                        // for this lookup.
                        val b = (byteTableA!![10] + 1).toByte()
                        val b1: Byte = b
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                        val name = nameOut[0] as String
                        val types = arrayOfNulls<Class<*>>(3)
                        val intType = Int::class.javaPrimitiveType
                        types[0] = intType
                        types[1] = intType
                        types[2] = intType
                        method = cls.getMethod(name, *types)
                        cache[methodKey] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = hash
                return result
            }
            // The whole certificate search sits in one try whose catch returns null, so any
            // decoding, reflection or parse error sends control to the unmatched result below.
            val matched: Array<Any?>? = try {
                val length = PointF.length(0.0f, 0.0f)
                val b = (105 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte()
                val i2 = TextUtils.indexOf("", "", 0, 0) + 38
                val typeOut = arrayOfNulls<Any>(1)
                decodePairString("", b, i2, typeOut)
                // A two-element array is created of a class named by a decoded string, and its
                // slots are then filled with the two expected values.
                val expected = java.lang.reflect.Array.newInstance(
                    Class.forName((typeOut[0] as String).intern()),
                    2
                ) as Array<Any?>
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i3 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 39301
                val firstOut = arrayOfNulls<Any>(1)
                decodeKeyedString("", i3, firstOut)
                val firstText = (firstOut[0] as String).intern()
                // Each expected value is built by passing a keyed-decoded string to the one-String
                // constructor of another decoded class.
                val firstExpected = try {
                    val args = arrayOf<Any?>(firstText)
                    val b1 = (105 - TextUtils.getCapsMode("", 0, 0)).toByte()
                    val i4 = ExpandableListView.getPackedPositionChild(0L) + 39
                    val classOut = arrayOfNulls<Any>(1)
                    decodePairString("", b1, i4, classOut)
                    Class.forName((classOut[0] as String).intern())
                        .getDeclaredConstructor(String::class.java)
                        .newInstance(*args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                expected[0] = firstExpected
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val i4 = 608 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val secondOut = arrayOfNulls<Any>(1)
                decodeKeyedString("", i4, secondOut)
                val secondText = (secondOut[0] as String).intern()
                val secondExpected = try {
                    val args = arrayOf<Any?>(secondText)
                    val b1 = (105 - Color.green(0)).toByte()
                    val i5 = TextUtils.indexOf("", "") + 38
                    val classOut = arrayOfNulls<Any>(1)
                    decodePairString("", b1, i5, classOut)
                    Class.forName((classOut[0] as String).intern())
                        .getDeclaredConstructor(String::class.java)
                        .newInstance(*args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                expected[1] = secondExpected
                // The first value is a no-argument method on the context, named by a decoded
                // string and invoked on context.
                val service = try {
                    val i5 = ExpandableListView.getPackedPositionChild(0L) + 49728
                    val classOut = arrayOfNulls<Any>(1)
                    decodeKeyedString("", i5, classOut)
                    val cls = Class.forName((classOut[0] as String).intern())
                    val b1 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 44).toByte()
                    val i6 = Color.blue(0) + 17
                    val nameOut = arrayOfNulls<Any>(1)
                    decodePairString("", b1, i6, nameOut)
                    cls.getMethod((nameOut[0] as String).intern()).invoke(context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second value is a no-argument method on the context whose string result is
                // passed to the next lookup.
                val name = try {
                    val i5 = 49727 - View.MeasureSpec.getSize(0)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeKeyedString("", i5, classOut)
                    val cls = Class.forName((classOut[0] as String).intern())
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val i6 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) +
                            23593
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyedString("", i6, nameOut)
                    cls.getMethod((nameOut[0] as String).intern()).invoke(context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // That lookup calls a method taking a String and an int on the value from the
                // first step, with the name and 64 as arguments.
                val info = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = 64
                    args[0] = name
                    val b1 = (109 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
                    val i5 = View.MeasureSpec.getMode(0) + 33
                    val classOut = arrayOfNulls<Any>(1)
                    decodePairString("", b1, i5, classOut)
                    val cls = Class.forName((classOut[0] as String).intern())
                    val i6 = 20297 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyedString("", i6, nameOut)
                    cls.getMethod((nameOut[0] as String).intern(), String::class.java, Int::class.javaPrimitiveType)
                        .invoke(service, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val b1 = (View.resolveSizeAndState(0, 0, 0) + 114).toByte()
                val i5 = TextUtils.lastIndexOf("", '0') + 31
                val classOut = arrayOfNulls<Any>(1)
                decodePairString("", b1, i5, classOut)
                val infoClass = Class.forName((classOut[0] as String).intern())
                val i6 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 37847
                val fieldOut = arrayOfNulls<Any>(1)
                decodeKeyedString("", i6, fieldOut)
                // The candidate entries come from a public field of the returned object and are
                // cast to an object array without checking the element type.
                val entries = infoClass.getField((fieldOut[0] as String).intern()).get(info) as Array<Any?>
                val count = entries.size
                var entryIndex = 0
                var found: Array<Any?>? = null
                // For each entry, both expected values are tried; the labelled break leaves both
                // loops on the first match, so later entries are never examined.
                search@ while (entryIndex < count) {
                    val entry = entries[entryIndex]
                    val b2 = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22).toByte()
                    val i8 = 5 - ExpandableListView.getPackedPositionType(0L)
                    val typeNameOut = arrayOfNulls<Any>(1)
                    decodePairString("", b2, i8, typeNameOut)
                    val typeName = (typeNameOut[0] as String).intern()
                    // The parser comes from a static factory method of a decoded class that takes
                    // a decoded type name; it is rebuilt for every entry.
                    val parser = try {
                        val args = arrayOf<Any?>(typeName)
                        val b3 = (39 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
                        val i9 = View.combineMeasuredStates(0, 0) + 37
                        val parserClassOut = arrayOfNulls<Any>(1)
                        decodePairString("", b3, i9, parserClassOut)
                        val cls = Class.forName((parserClassOut[0] as String).intern())
                        val b4 = (25 - TextUtils.getOffsetAfter("", 0)).toByte()
                        val i10 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodePairString("", b4, i10, nameOut)
                        cls.getMethod((nameOut[0] as String).intern(), String::class.java).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry's bytes come from a no-argument method on the entry that must
                    // return a ByteArray, otherwise the cast throws and the whole search yields
                    // null.
                    val encoded = try {
                        val i9 = 19991 - TextUtils.getOffsetBefore("", 0)
                        val entryClassOut = arrayOfNulls<Any>(1)
                        decodeKeyedString("", i9, entryClassOut)
                        val cls = Class.forName((entryClassOut[0] as String).intern())
                        val i10 = 673 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyedString("", i10, nameOut)
                        cls.getMethod((nameOut[0] as String).intern()).invoke(entry) as ByteArray
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stream = ByteArrayInputStream(encoded)
                    // The bytes are handed to the parser through an InputStream, and the parsed
                    // object is what each expected value is compared with.
                    val parsed = try {
                        val args = arrayOf<Any?>(stream)
                        val b3 = (39 - TextUtils.getCapsMode("", 0, 0)).toByte()
                        val i10 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37
                        val parserClassOut = arrayOfNulls<Any>(1)
                        decodePairString("", b3, i10, parserClassOut)
                        val cls = Class.forName((parserClassOut[0] as String).intern())
                        val i11 = 19273 - TextUtils.getOffsetBefore("", 0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyedString("", i11, nameOut)
                        cls.getMethod((nameOut[0] as String).intern(), InputStream::class.java)
                            .invoke(parser, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    var candidate = 0
                    while (true) {
                        // After both expected values fail for one entry, the index advances and
                        // the inner loop exits to try the next entry.
                        if (candidate >= 2) {
                            entryIndex++
                            break
                        }
                        val expectedValue = expected[candidate]
                        val actualValue = try {
                            val b3 = (120 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                            val i10 = TextUtils.lastIndexOf("", '0', 0) + 35
                            val parsedClassOut = arrayOfNulls<Any>(1)
                            decodePairString("", b3, i10, parsedClassOut)
                            val cls = Class.forName((parsedClassOut[0] as String).intern())
                            val i11 = 24708 - MotionEvent.axisFromString("")
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyedString("", i11, nameOut)
                            // The compared value comes from a no-argument method on the parsed
                            // object, and equals is called on the expected side, so its own
                            // equality rules decide the match.
                            cls.getMethod((nameOut[0] as String).intern()).invoke(parsed)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (expectedValue!!.equals(actualValue)) {
                            val result = arrayOfNulls<Any>(4)
                            val first = IntArray(1)
                            result[0] = first
                            val second = IntArray(1)
                            result[1] = second
                            result[3] = IntArray(1)
                            first[0] = i
                            // A match is marked by flipping the lowest bit of i in slot 1, so i of
                            // 4 gives 5 and i of 5 gives 4, while slot 0 keeps i.
                            second[0] = i xor 1
                            result[2] = null
                            found = result
                            break@search
                        }
                        candidate++
                    }
                }
                // found stays null when no entry matches either expected value, and that null
                // drops control to the unmatched result as well.
                found
            } catch (e: Throwable) {
                null
            }
            if (matched != null) {
                val inverted = (0x49ae8a33 or i).inv()
                // The matched seed is built from i through a_2.b, with fixed masks and
                // multipliers, instead of the inline arithmetic used on the other paths.
                val seed = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(
                    inverted or 0xa00001c4.toInt(),
                    220,
                    (0xe80689f6.toInt() or inverted) * -220 - 1116296632,
                    -1982963476
                )
                // A failure in the matched hash is swallowed here, so control falls to the
                // unmatched layout below even after a successful comparison.
                try {
                    val hash = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = seed
                        args[1] = 16
                        args[0] = i1
                        val cache = ReflectionHelper.methodCache
                        var method = cache[methodKey]
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 67,
                                KeyEvent.normalizeMetaState(0) + 3773,
                                (31594 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            ) as Class<*>
                            val b1 = (byteTableA!![10] + 1).toByte()
                            val b2: Byte = b1
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), nameOut)
                            val name = nameOut[0] as String
                            val types = arrayOfNulls<Class<*>>(3)
                            val intType = Int::class.javaPrimitiveType
                            types[0] = intType
                            types[1] = intType
                            types[2] = intType
                            method = cls.getMethod(name, *types)
                            cache[methodKey] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (matched[3] as IntArray)[0] = hash
                    return matched
                } catch (e: Throwable) {
                    // falls through to the unmatched result
                }
            }
            // The fallback rebuilds the same layout as the null-context case, with i in both slots
            // 0 and 1, and computes a hash from its own seed formula.
            val result = arrayOfNulls<Any>(4)
            val first = IntArray(1)
            result[0] = first
            val second = IntArray(1)
            result[1] = second
            result[3] = IntArray(1)
            first[0] = i
            second[0] = i
            result[2] = null
            val inverted = i.inv()
            // The seed combines three masked forms of i scaled by 904, 904 and -1808 plus a
            // constant, all in wrapping int arithmetic.
            val seed = ((i or 0xbbe9a80d.toInt()).inv() or 0x1981a808 or (0x1d91a84a or inverted).inv()) * 904 +
                    (((inverted or 0x5d97fffa).inv() or (0xfbefffbd.toInt() or i).inv()) * 904 +
                            (((0xe26e57b5.toInt() or i).inv() or (0x441657f2 or inverted).inv()) * -1808 + 1562097404))
            val hash = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = seed
                args[1] = zero
                args[0] = i1
                val cache = ReflectionHelper.methodCache
                var method = cache[methodKey]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cls = ReflectionHelper.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 65,
                        ExpandableListView.getPackedPositionChild(0L) + 3774,
                        (KeyEvent.keyCodeFromString("") + 31594).toChar()
                    ) as Class<*>
                    val b = (byteTableA!![10] + 1).toByte()
                    val b1: Byte = b
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                    val name = nameOut[0] as String
                    val types = arrayOfNulls<Class<*>>(3)
                    val intType = Int::class.javaPrimitiveType
                    types[0] = intType
                    types[1] = intType
                    types[2] = intType
                    method = cls.getMethod(name, *types)
                    cache[methodKey] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result[3] as IntArray)[0] = hash
            return result
        }

        /**
         * Public and JvmStatic, so Java code can call it as a plain static method; calling it
         * again only reassigns the same table and offset.
         */
        @JvmStatic
        fun initByteTableA() {
            byteTableA = byteArrayOf()
            byteTableAOffset = 44
        }

        /**
         * Called first in the companion init, before initByteTableA; neither table depends on the
         * other, so the order does not change either result.
         */
        @JvmStatic
        fun initByteTableB() {
            byteTableB = byteArrayOf()
            byteTableBOffset = 158
        }
    }
}
