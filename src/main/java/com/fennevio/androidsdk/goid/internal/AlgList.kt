/*
 * Holds a list of strings read by Gson from the JSON key "alg", and equality and hashing look only
 * at that list. toString gets a text prefix from the companion's decrypt routine, which hands it
 * back through a one-element array, then appends the list and a closing parenthesis. decrypt runs
 * a keyed loop over the input, one character at a time, and its index and swap steps call static
 * helpers. Those helpers are found through ReflectionRegistry and kept in its methodCache, and
 * methodName builds their names from the companion's byte table. The companion counters are
 * mutable statics shared by every instance, and initCipher must set the table before methodName
 * reads it, which the init block ensures.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class AlgList {
    /**
     * Gson fills this from the JSON key "alg" by reflection. It starts as null, and hashCode maps
     * that null to 0.
     */
    @SerializedName("alg")
    @NotNull
    private var identifier: List<String>? = null

    /**
     * After the identity and type checks, equality rests only on identifier. The lists are
     * compared with Kotlin's !=, which calls List.equals, so instances whose lists are equal
     * element by element, or are both null, are equal.
     */
    override fun equals(@Nullable other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlgList) {
            val seed = objectSeed
            val toggle = seed + 89
            // The counters only ever receive non-negative sums taken mod 128, so they stay within
            // 0..127. For example, objectSeed 1 gives 90 here.
            objectCounter = toggle % 128
            val parity = toggle % 2
            val secondToggle = seed + 79
            objectCounter = secondToggle % 128
            if (secondToggle % 2 != 0) {
                val trap = 97 / 0
            }
            return false
        }
        val color: AlgList = other
        if (this.identifier != color.identifier) {
            return false
        }
        val toggle = objectCounter + 89
        objectSeed = toggle % 128
        if (toggle % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Hashes the same single field that equals compares, which keeps the equals and hashCode
     * contract.
     */
    override fun hashCode(): Int {
        return this.identifier?.hashCode() ?: 0
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // makeMeasureSpec(0, 0) and getMode(0) both yield 0, so decrypt XORs the key's first
        // character with 0 and adds 0 to the table entry, leaving both unchanged.
        val mask = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val mode = View.MeasureSpec.getMode(0)
        val objArr = arrayOfNulls<Any>(1)
        decrypt("", "", "", mask, mode, objArr)
        // intern returns the JVM's canonical copy of the decoded prefix, so repeated calls share
        // one String instance.
        val toString = stringBuilder.append((objArr[0] as String).intern())
            .append(this.identifier)
            .append(')')
            .toString()
        val toggle = objectSeed + 15
        objectCounter = toggle % 128
        if (toggle % 2 != 0) {
            val trap = 93 / 0
        }
        return toString
    }

    companion object {
        /**
         * methodName reads this byte table, and initCipher assigns it before any lookup.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey: Int = 0
        /**
         * These four counters are shared by every instance and updated on most calls, so
         * concurrent use interleaves their values.
         */
        private var decryptCounter: Int
        private var decryptSeed: Int
        private var objectCounter: Int
        private var objectSeed: Int
        /**
         * longMask, intMask and charMask are set only here and feed the fixed part of the final
         * XOR in decrypt.
         */
        private var longMask: Long
        private var intMask: Int
        private var charMask: Char

        /**
         * initCipher runs first so that methodNameBytes is assigned before any reflective name
         * lookup.
         */
        init {
            initCipher()
            decryptCounter = 0
            decryptSeed = 1
            objectCounter = 0
            objectSeed = 1
            longMask = 7275521644435210798L
            intMask = -758814894
            charMask = '\u6752'
        }

        // Builds a reflective method name from the byte table.
        private fun methodName(offsetKey: Short, seed: Int, lengthKey: Short): String {
            // size is 1 - lengthKey * 2, so lengthKey 0 gives one byte, 122 - seed, which is
            // written and returned on the first pass without reading the table. When size is
            // larger, each further byte subtracts the next table byte from the running value.
            var readIndex = 4 - offsetKey * 3
            val source = methodNameBytes
            var current = 122 - seed
            val size = 1 - lengthKey * 2
            val result = ByteArray(size)
            var writeIndex: Int
            if (source == null) {
                readIndex++
                current += -size
                writeIndex = 0
            } else {
                writeIndex = 0
            }
            while (true) {
                val nextIndex = writeIndex + 1
                result[writeIndex] = current.toByte()
                if (nextIndex == size) {
                    // With hibyte 0, the String(byte[], hibyte) constructor turns each byte b into
                    // the char b & 0xFF.
                    return java.lang.String(result, 0).toString()
                }
                val delta = source!![readIndex]
                readIndex++
                current += -delta
                writeIndex = nextIndex
            }
        }

        // Decodes dataText with the key and table into decryptedString[0].
        private fun decrypt(
            keyText: String?,
            dataText: String?,
            tableText: String?,
            keyMask: Char,
            tableOffset: Int,
            decryptedString: Array<Any?>
        ) {
            val entryToggle = decryptCounter + 53
            decryptSeed = entryToggle % 128
            val tableSource: Any?
            if (entryToggle % 2 == 0) {
                val trap = 40 / 0
                tableSource = if (tableText == null) tableText else tableText.toCharArray()
            } else if (tableText == null) {
                tableSource = tableText
            } else {
                tableSource = tableText.toCharArray()
            }
            val table = tableSource as CharArray?
            val data = (if (dataText != null) dataText.toCharArray() else dataText) as CharArray?
            val keySource: Any?
            if (keyText != null) {
                val toggle = decryptCounter + 61
                decryptSeed = toggle % 128
                if (toggle % 2 == 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keySource = keyText.toCharArray()
            } else {
                keySource = keyText
            }
            val key = keySource as CharArray?
            val state = CipherState()
            // key, table and data must be non-null, or the !! casts throw NullPointerException.
            val keyLength = key!!.size
            // Each step rewrites entries at keyIndex, so the loop works on these private copies
            // rather than on the arrays built from the arguments.
            val keyCopy = CharArray(keyLength)
            val tableLength = table!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // tableCopy must hold at least three characters for this adjustment.
            tableCopy[2] += tableOffset
            val dataLength = data!!.size
            val output = CharArray(dataLength)
            // state carries the current position and goes to the reflected helpers. Its mixedChar
            // is read after they run.
            state.index = 0
            while (state.index < dataLength) {
                val loopToggle = decryptSeed + 25
                decryptCounter = loopToggle % 128
                val loopParity = loopToggle % 2
                val cache = ReflectionRegistry.methodCache
                val tableIndex: Int
                val keyIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each helper Method is looked up once, through ReflectionRegistry and
                    // getMethod, then kept in methodCache under a fixed integer key. Later
                    // characters and later calls skip the reflection.
                    var method = cache.get(-1500657595)
                    if (method == null) {
                        method = (ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 68,
                            5027 - Color.green(0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache.put(-1500657595, method)
                    }
                    // The helper returns a boxed Int, which indexes tableCopy for this step.
                    tableIndex = (method as Method).invoke(null, *args) as Int
                    val keyArgs = arrayOf<Any?>(state)
                    var keyMethod = cache.get(-464188553)
                    if (keyMethod == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 45,
                            3450 - MotionEvent.axisFromString(""),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 64855).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        keyMethod = owner.getMethod(
                            methodName(zero.toShort(), (zero.toInt() or 0x36).toByte().toInt(), zero.toShort()),
                            Any::class.java
                        )
                        cache.put(-464188553, keyMethod)
                    }
                    // keyIndex picks which key entry and which table entry this step overwrites.
                    keyIndex = (keyMethod as Method).invoke(null, *keyArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, and rethrowing
                    // the cause brings out the helper's own exception.
                    throw e.cause ?: e
                }
                // Only the first four key characters feed this value, cycling with the position;
                // at index 5 it uses keyCopy[1]. The key therefore needs at least four characters.
                val mixKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixKey
                    args[0] = state
                    var method = cache.get(-1301342128)
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            898 - (android.os.Process.myTid() shr 22),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = methodName(zero.toShort(), (zero.toInt() or 0x37).toByte().toInt(), zero.toShort())
                        val types = arrayOfNulls<Class<*>>(3)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        method = owner.getMethod(name, *types)
                        cache.put(-1301342128, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapKey = keyCopy[keyIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapKey
                    var method = cache.get(503157963)
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46,
                            ExpandableListView.getPackedPositionChild(0L) + 3167,
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41901).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val name = methodName(zero.toShort(), same.toInt(), same.toShort())
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = owner.getMethod(name, *types)
                        cache.put(503157963, method)
                    }
                    // The two-int helper yields the character that replaces tableCopy[keyIndex].
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = charValue
                // The key entry takes state.mixedChar as it stands after the three helper calls,
                // so this line must come after them.
                keyCopy[keyIndex] = state.mixedChar
                val mixed = keyCopy[keyIndex]
                val position = state.index
                // Each output char is the updated key entry XOR the input char XOR a fixed value
                // built from the three masks. toInt().toChar() cuts the Long result back to 16
                // bits.
                output[position] = ((mixed.code xor data[position].code).toLong() xor
                        (longMask xor 0x73969aedd2c56752L) xor
                        (intMask.toLong() xor 0x73969aedd2c56752L).toInt().toLong() xor
                        (charMask.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index = position + 1
            }
            val text = String(output)
            val exitToggle = decryptCounter + 113
            decryptSeed = exitToggle % 128
            val exitParity = exitToggle % 2
            // The decoded text leaves through the caller's array slot.
            decryptedString[0] = text
        }

        /**
         * Assigns the name table and its key. The companion's init calls this, and a later call
         * only re-assigns the same values.
         */
        @JvmStatic
        fun initCipher() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 216
        }
    }
}
