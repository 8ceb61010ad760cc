/*
 * Holds a name, a value and an EntryDetails, and exposes them through accessor methods, equality,
 * hashing and a labelled text form. Every accessor and override first advances the shared
 * companion counters stateA and stateB, each stored modulo 128, and several methods throw
 * depending on the parity of a counter they compute. Results therefore depend on the order of
 * earlier calls across all instances. toString gets its labels from decryptInto, which turns a
 * character table and pairs of input chars into output chars using reflective methods cached in
 * DynamicClasses.methodCache and names built by decodeString.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.lang.reflect.Method

/**
 * All three properties are private and are read from outside only through the same-named methods,
 * which also step the shared counters.
 */
class KeyEntry(private val name: String, private val value: String, private val pivot: EntryDetails) {

    /**
     * stateA is written twice from one snapshot of stateB: first (stateB+25)%128, then
     * (stateB+61)%128. The parity of the second sum decides the outcome. Example: stateB=1 gives
     * 62, which is even, so pivot is returned; an even stateB gives an odd sum and a
     * NullPointerException.
     */
    fun pivot(): EntryDetails {
        val snapshot = stateB
        val counter = snapshot + 25
        stateA = counter % 128
        val result = pivot
        val next = snapshot + 61
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun name(): String {
        // Boxes the receiver into a one-element array for readName, which ignores its three int
        // arguments, and casts the Any? result back to String.
        return readName(arrayOf(this), 1007366160, -1007366160, System.identityHashCode(this)) as String
    }

    /**
     * With stateB=1 the counter is 92, which is even, so value is returned; any even stateB makes
     * the counter odd and throws instead.
     */
    fun value(): String {
        val counter = stateB + 91
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        // The parity check comes before the identity test, so even x.equals(x) throws whenever
        // stateB+21 is odd, for example stateB=0.
        val counter = stateB + 21
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        if (other !is KeyEntry) return false

        // Fields are compared in the order name, value, pivot. The name and pivot mismatch
        // branches each store a new counter before returning false; the value branch does not.
        if (name != other.name) {
            val next = stateB + 31
            stateA = next % 128
            return false
        }

        if (value != other.value) {
            return false
        }
        if (pivot != other.pivot) {
            val next = stateA + 83
            stateB = next % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val counter = stateB + 25
        stateA = counter % 128
        // An odd counter selects a formula that shifts right by 115; Kotlin's Int shr uses only
        // the low five bits, so this is a shift by 19. An even counter passes value,
        // name.hashCode()*31 and 31 to a_2.d and adds pivot.hashCode().
        val cr = if (counter % 2 != 0) {
            ((value.hashCode() + name.hashCode() / 12) shr 115) - pivot.hashCode()
        } else {
            a_2.d(value, name.hashCode() * 31, 31) + pivot.hashCode()
        }
        // Example: stateB=1 gives a first counter of 26, which selects the a_2.d branch, and a
        // next of 126, which is even, so cr is returned.
        val next = stateB + 125
        stateA = next % 128
        // An odd next, which happens when stateB is even, evaluates 15 / 0 and throws
        // ArithmeticException before cr can be returned.
        if (next % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 15 / 0
        }
        return cr
    }

    override fun toString(): String {
        // Appends, in order, the name label and name, the value label and value, and the pivot
        // label and pivot, then a closing ')'. Each label comes from decryptInto, called with an
        // empty input, a key byte and a length computed from platform calls.
        val builder = StringBuilder()
        // '0' has no mirror, so getMirror returns it unchanged and the key is 48 - 36 = 12.
        val nameKey = (AndroidCharacter.getMirror('0').code - 36).toByte()
        val nameLength = 37 - TextUtils.getOffsetAfter("", 0)
        val nameLabel = arrayOfNulls<Any>(1)
        decryptInto("", nameKey, nameLength, nameLabel)
        // The cast relies on decryptInto having stored a String in nameLabel[0]. intern() yields
        // the pooled instance of that label.
        val withName = builder.append((nameLabel[0] as String).intern()).append(name)
        val valueKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17).toByte()
        val valueLength = TextUtils.getCapsMode("", 0, 0) + 18
        val valueLabel = arrayOfNulls<Any>(1)
        decryptInto("", valueKey, valueLength, valueLabel)
        val withValue = withName.append((valueLabel[0] as String).intern()).append(value)
        val pivotKey = (71 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
        // Color.blue(0) is 0, so the pivot label length is 14.
        val pivotLength = Color.blue(0) + 14
        val pivotLabel = arrayOfNulls<Any>(1)
        decryptInto("", pivotKey, pivotLength, pivotLabel)
        val result = withValue.append((pivotLabel[0] as String).intern()).append(pivot).append(')').toString()
        // This parity check runs after the string is fully built, so an odd counter discards the
        // finished result.
        val counter = stateB + 11
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {

        /**
         * keyBytes is the byte source for decodeString. Both keyBytes and keyOffset are
         * overwritten by initTables during companion initialization.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0

        /**
         * Companion initializers run in declaration order. This block therefore runs after
         * keyBytes and keyOffset receive their defaults, and before the counters and cipher fields
         * below are initialized.
         */
        init {
            initTables()
        }

        /**
         * decodeStateA and decodeStateB are stepped only by decryptInto, while stateA and stateB
         * are stepped by the instance methods and readNameFrom. Both pairs start at 0 and 1, and
         * every update stores a sum modulo 128.
         */
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Every char of cipherChars is mapped into the lookup table that decryptInto indexes; an
         * empty table yields an empty lookup table.
         */
        private var cipherChars: CharArray? = charArrayOf()
        /**
         * Seed passed to the reflective char method to obtain the grid width used for
         * row-and-column indexing.
         */
        private var xorKey: Char = '\u995e'

        @JvmStatic
        fun readName(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return readNameFrom(args)
        }

        private fun readNameFrom(args: Array<Any?>): Any? {
            val entry = args[0] as KeyEntry
            // Example: stateA=0 gives 103, which is odd, so the name is returned; an even counter
            // throws after the name has been read.
            val counter = stateA + 103
            stateB = counter % 128
            val parity = counter % 2
            val result = entry.name
            if (parity == 0) {
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        fun initTables() {
            keyBytes = byteArrayOf()
            keyOffset = 30
        }

        // Builds a reflective method name from keyBytes.
        private fun decodeString(len: Int, offs: Int, keyIn: Byte): String {
            // The output holds len*2+1 bytes. The first byte is keyIn*2+114 truncated to a byte.
            // Each later byte is a running value minus the next keyBytes entry, starting at index
            // offs*2+4. With len 0 the method returns right after the first byte.
            val start = keyIn * 2 + 114
            val array = keyBytes
            val last = len * 2
            var keyVal = offs * 2 + 4
            val out = ByteArray(last + 1)
            var step: Int
            var pos: Int
            var keyChar: Int
            // When keyBytes is null, the first byte is (offs*2+4) minus start instead of start
            // itself.
            if (array == null) {
                step = start
                pos = 0
                keyChar = keyVal
            } else {
                out[0] = start.toByte()
                pos = 1
                if (last == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = array[keyVal].toInt()
                keyChar = keyVal
                keyVal = start
            }
            // Each pass subtracts the current step from the running value, stores its low byte,
            // and stops once index last has been written; otherwise the next step is read at the
            // advanced keyChar.
            while (true) {
                keyChar++
                val index = pos
                keyVal -= step
                out[index] = keyVal.toByte()
                pos = index + 1
                if (index == last) {
                    break
                }
                step = array!![keyChar].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Runs a reflective step and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapFailure(block: () -> T): T {
            try {
                return block()
            } catch (throwable: Throwable) {
                val cause = throwable.cause
                if (cause != null) {
                    throw cause
                }
                throw throwable
            }
        }

        // Decodes an obfuscated string into output[0].
        private fun decryptInto(input: String?, xxKey: Byte, lengthHint: Int, output: Array<Any?>) {
            val inp: CharArray?
            if (input != null) {
                // An odd counter throws after a discarded toCharArray call. A null input leaves
                // inp null, which the later inp!! reads reject.
                val counter = decodeStateB + 9
                decodeStateA = counter % 128
                if (counter % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                inp = input.toCharArray()
            } else {
                inp = null
            }
            val state = CipherState()
            var before = cipherChars
            val source = before
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = source[i]
                    mapped[i] = unwrapFailure {
                        val args = arrayOf<Any?>(c.code)
                        val cache = DynamicClasses.methodCache
                        // The Method is cached under a fixed int key, so loadClass and
                        // decodeString run only on the first miss. The width lookup below uses the
                        // same key and reuses this Method.
                        var method = cache.get(-594870155)
                        if (method == null) {
                            // The sign of the scroll friction shifts the first loadClass argument
                            // by -1, 0 or +1.
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = DynamicClasses.loadClass(
                                47 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                2647 - KeyEvent.normalizeMetaState(0),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 7335).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeString(0, 0, 1.toByte()), Int::class.javaPrimitiveType)
                            cache.put(-594870155, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                }
                before = mapped
            }
            val seed = xorKey
            val gridWidth: Char = unwrapFailure {
                val args = arrayOf<Any?>(seed.code)
                val cache = DynamicClasses.methodCache
                var method = cache.get(-594870155)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = DynamicClasses.loadClass(
                        47 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        2647 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (((Process.getThreadPriority(0) + 20) shr 6) + 7335).toChar()
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 1.toByte()), Int::class.javaPrimitiveType)
                    cache.put(-594870155, method)
                }
                (method as Method).invoke(null, *args) as Char
            }
            val width = gridWidth.code

            val out = CharArray(lengthHint)
            val limit: Int
            // Pairs need an even count, so an odd lengthHint decodes its last char alone by
            // subtracting xxKey and limits pairing to lengthHint-1. Example: 37 gives a limit of
            // 36.
            if (lengthHint % 2 != 0) {
                val counter = decodeStateB + 69
                decodeStateA = counter % 128
                limit = lengthHint - 1
                out[limit] = (inp!![limit].code - xxKey).toChar()
            } else {
                limit = lengthHint
            }

            if (limit > 1) {
                state.index = 0
                while (true) {
                    val j = state.index
                    if (j >= limit) {
                        break
                    }
                    val counter = decodeStateA + 19
                    decodeStateB = counter % 128
                    state.firstChar = inp!![j]
                    // The even branch reads the partner at j shl 1 instead of j+1. At j=0 that
                    // reads inp[0] twice, so the pair is equal and takes the subtract-xxKey path.
                    state.secondChar = if (counter % 2 == 0) inp[j shl 1] else inp[j + 1]
                    if (state.firstChar == state.secondChar) {
                        out[j] = (state.firstChar.code - xxKey).toChar()
                        out[j + 1] = (state.secondChar.code - xxKey).toChar()
                    } else {
                        val cache = DynamicClasses.methodCache
                        // The column comes from a static method with 13 parameters on the loaded
                        // class; its arguments alternate the shared state object and width.
                        val column: Int = unwrapFailure {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = cache.get(1517971166)
                            if (method == null) {
                                val owner = DynamicClasses.loadClass(
                                    View.resolveSize(0, 0) + 46,
                                    2647 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (7335 - View.MeasureSpec.getMode(0)).toChar()
                                ) as Class<*>
                                val methodName = decodeString(0, 0, 0.toByte())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                method = owner.getMethod(methodName, *types)
                                cache.put(1517971166, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        val secondColumn = state.secondColumn
                        // Three cases choose how to index the lookup table, always as
                        // row*width+column: a column match, the same row, or neither.
                        if (column == secondColumn) {
                            val matchCounter = decodeStateB + 121
                            decodeStateA = matchCounter % 128
                            val found: Int = unwrapFailure {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = cache.get(342663886)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val owner = DynamicClasses.loadClass(
                                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 52,
                                        ViewConfiguration.getMinimumFlingVelocity() shr 16,
                                        ((ViewConfiguration.getEdgeSlop() shr 16) + 2951).toChar()
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    val types = arrayOf<Class<*>?>(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    method = owner.getMethod("", *types)
                                    cache.put(342663886, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            }
                            // found is used directly as an index, while the second char sits at
                            // secondRow*width+secondColumn. Example: width 5, row 2 and column 3
                            // give index 13.
                            val paired = state.secondRow * width + state.secondColumn
                            val index = state.index
                            out[index] = before!![found]
                            out[index + 1] = before[paired]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Both columns are replaced by a_2.D(column, width, 1, width) and
                            // written back to state. Each char is then read from its own row at
                            // its new column.
                            if (firstRow == secondRow) {
                                val rowCounter = decodeStateB + 37
                                decodeStateA = rowCounter % 128
                                val firstColumn = a_2.D(state.firstColumn, width, 1, width)
                                state.firstColumn = firstColumn
                                val shiftedSecond = a_2.D(secondColumn, width, 1, width)
                                state.secondColumn = shiftedSecond
                                val index = state.index
                                out[index] = before!![firstRow * width + firstColumn]
                                out[index + 1] = before[secondRow * width + shiftedSecond]
                            } else {
                                // Different rows swap columns between the two chars. Example:
                                // width 5, rows 1 and 3, columns 0 and 4 give indexes 9 and 15.
                                val crossed = secondRow * width + state.firstColumn
                                val index = state.index
                                out[index] = before!![firstRow * width + secondColumn]
                                out[index + 1] = before[crossed]
                            }
                        }
                    }
                    state.index += 2
                    val tail = decodeStateA + 9
                    decodeStateB = tail % 128
                }
            }

            for (i in 0 until lengthHint) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }

            val result = String(out)
            // An odd counter divides by zero and throws ArithmeticException, so output[0] is set
            // only when the counter is even.
            val counter = decodeStateB + 11
            decodeStateA = counter % 128
            if (counter % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val crash = 75 / 0
                output[0] = result
                return
            }
            output[0] = result
        }
    }
}
