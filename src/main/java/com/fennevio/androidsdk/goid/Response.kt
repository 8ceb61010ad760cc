/*
 * Response wraps a list of GoIDMocResponseResult values as a data class on top of
 * EventCallbackState, and its companion holds byte-level routines that build strings at run time.
 * The companion initializer fills shared static state in a fixed order: key bytes and offset, then
 * cursor values, then the string table and length base, then branch values and three XOR masks.
 * decodeKeyString and decodeTableString rebuild strings from running differences or sums over
 * those byte arrays. decryptString runs a per-character key schedule whose steps are Method
 * objects resolved through ReflectionRegistry and kept in its methodCache, and it writes its
 * result into slot zero of a caller-supplied array.
 */
package com.fennevio.androidsdk.goid

import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.internal.CipherState
import com.fennevio.androidsdk.goid.internal.ReflectionRegistry
import com.fennevio.androidsdk.goid.model.verification.GoIDMocResponseResult
import java.lang.reflect.Method

/**
 * Equality, hashCode and copy come from the single data property, while the companion fields below
 * are static and shared by every instance.
 */
public data class Response(val data: List<GoIDMocResponseResult>) : EventCallbackState() {
    companion object {
        private var keyBytes2: ByteArray? = null
        private var keyOffset: Int = 0
        private var lengthBase: Int = 0
        private var stringTable: ByteArray? = null
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        private var branchCounter: Int = 0
        private var branchFlag: Int = 0
        private var xorSeed: Long = 0
        private var xorIntMask: Int = 0
        private var xorCharMask: Char = '\u0000'

        /**
         * The decoding routines read these fields, and Kotlin runs this companion initializer
         * before any companion member is used from outside, so they see the values set here.
         */
        init {
            lengthBase = 0
            stringTable = null
            initKeyBytes()
            cursorA = 0
            cursorB = 1
            loadStringTable()
            branchCounter = 0
            branchFlag = 1
            xorSeed = 8329014907102390098L
            xorIntMask = -758814894
            xorCharMask = '\u2aa6'
        }

        @JvmStatic
        fun initKeyBytes() {
            keyBytes2 = byteArrayOf()
            keyOffset = 122
        }

        @JvmStatic
        fun loadStringTable() {
            // lengthBase is set only after the table is stored, so it describes the table this
            // call installed.
            val table = ByteArray(1236)
            System.arraycopy("".toByteArray(charset("")), 0, table, 0, 1236)
            stringTable = table
            lengthBase = 180
        }

        // Builds a string from the running difference of the bytes in keyBytes2.
        private fun decodeKeyString(length: Int, keyId: Int, byteProvider: Byte): String {
            val key = keyBytes2
            // The first output byte is 122 - byteProvider, and each later byte subtracts the next
            // key byte from the running value.
            var xorSum = 122 - byteProvider
            // With length 0, byteCount is 1, so the loop writes one byte and returns before it
            // ever indexes the key.
            val byteCount = 1 - length * 3
            var position = 3 - keyId * 4
            val result = ByteArray(byteCount)
            var charCount = 0

            // When the key array is absent, only the starting value is shifted, by -byteCount.
            if (key == null) {
                xorSum = -byteCount + xorSum
            }
            while (true) {
                // position is bumped before use, so with keyId 0 the first key byte read is at
                // index 4.
                position++
                val charCount2 = charCount + 1
                result[charCount] = xorSum.toByte()
                if (charCount2 == byteCount) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val keyByte = key!![position]
                charCount = charCount2
                xorSum = -keyByte + xorSum
            }
        }

        // Builds a string from the running sum of the bytes in the string table.
        private fun decodeTableString(flags: Int, groupId: Int, paths: Short, pressedStateDuration: Array<Any?>) {
            // The output holds 252 - paths bytes: the first is flags + 44, and each later one adds
            // the table byte at 1229 - groupId onward. For example, paths 250 gives two bytes,
            // flags + 44, then that plus table[1229 - groupId].
            val target = flags + 44
            val targetArraySize = 1229 - groupId
            val value = stringTable
            val targetArray = ByteArray(252 - paths)
            val initIndex: Int = 251 - paths
            var index = -1
            var index2 = targetArraySize
            var xorValue = target

            // With no table, the start value gains index2 and the read position moves forward by
            // one.
            if (value == null) {
                xorValue += index2
                index2++
                index = -1
            }

            while (true) {
                index++
                targetArray[index] = xorValue.toByte()
                if (index == initIndex) {
                    break
                }
                xorValue = value!![index2] + xorValue
                index2++
            }
            // The string is handed back through slot zero of the array, not as a return value.
            pressedStateDuration[0] = String(targetArray, Charsets.ISO_8859_1)
        }

        // Decrypts a string with a key schedule whose steps are looked up by reflection.
        private fun decryptString(sourceString: String?, color: String?, fontName: String?, borderColor: Char, len: Int, outArray: Array<Any?>) {
            val tf: CharArray? = if (fontName != null) {
                // With cursorB at 1, this sets cursorA to 124. The sourceString branch then sets
                // it to 112, and that later write wins.
                val step = cursorB + 123
                cursorA = step % 128
                fontName.toCharArray()
            } else {
                null
            }
            val bc: CharArray? = color?.toCharArray()
            val sc: CharArray? = if (sourceString != null) {
                val step = cursorB + 111
                cursorA = step % 128
                sourceString.toCharArray()
            } else {
                null
            }
            val position = CipherState()
            // The schedule works on copies, so the callers' strings are never changed. The first
            // source char is XORed with borderColor, and the third font char is offset by len.
            val pointerTextColor = sc!!.copyOf()
            val expectedHash = tf!!.copyOf()
            pointerTextColor[0] = (pointerTextColor[0].code xor borderColor.code).toChar()
            expectedHash[2] = (expectedHash[2].code + len).toChar()
            val outValue = CharArray(bc!!.size)
            position.index = 0
            // One output char is produced for each char of color.
            while (position.index < bc.size) {
                val methodCache = ReflectionRegistry.methodCache
                val keyIndex = try {
                    // Each step Method is resolved once under a fixed cache key and reused on
                    // later iterations and calls.
                    var first = methodCache[-1500657595]
                    if (first == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        first = (ReflectionRegistry.resolveClass(
                            69 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            5027 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1),
                            (-1 - android.os.Process.getGidForName("")).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        methodCache[-1500657595] = first
                    }
                    (first as Method).invoke(null, position) as Int
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown to give callers
                    // the original error.
                    throw e.cause ?: e
                }
                val swapIndex = try {
                    var second = methodCache[-464188553]
                    if (second == null) {
                        val resolved = ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 45,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 3451,
                            (Gravity.getAbsoluteGravity(0, 0) + 64855).toChar()
                        ) as Class<*>
                        second = resolved.getMethod(decodeKeyString(0, 0, 0x36), Any::class.java)
                        methodCache[-464188553] = second
                    }
                    (second as Method).invoke(null, position) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles over the first four source chars. Once color reaches four
                // chars, sourceString must have at least four.
                val encrytedHash = pointerTextColor[position.index % 4].code * 32718
                val keyChar = expectedHash[keyIndex]
                // This call returns nothing used here. Its effect reaches the loop only through
                // position, whose nextChar is read below.
                try {
                    var third = methodCache[-1301342128]
                    if (third == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val resolved = ReflectionRegistry.resolveClass(
                            52 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 897,
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        third = resolved.getMethod(
                            decodeKeyString(0, 0, 0x37),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-1301342128] = third
                    }
                    (third as Method).invoke(null, position, encrytedHash, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char at swapIndex feeds the fourth step, and both arrays are then updated at
                // that same index, so later iterations see the new values.
                val swapHash = pointerTextColor[swapIndex].code * 32718
                val swapChar = expectedHash[keyIndex]
                val charValue = try {
                    var fourth = methodCache[503157963]
                    if (fourth == null) {
                        val resolved = ReflectionRegistry.resolveClass(
                            46 - View.getDefaultSize(0, 0),
                            3166 - TextUtils.indexOf("", ""),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 41901).toChar()
                        ) as Class<*>
                        fourth = resolved.getMethod(
                            decodeKeyString(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[503157963] = fourth
                    }
                    (fourth as Method).invoke(null, swapHash, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                expectedHash[swapIndex] = charValue
                val nextChar = position.nextChar
                pointerTextColor[swapIndex] = nextChar
                val i = position.index
                // Each of the three masks is XORed with the same 64-bit constant. The int and char
                // masks are then cut to int and char width, and the final toInt().toChar() keeps
                // only the low 16 bits of the combined value.
                outValue[i] = ((nextChar.code xor bc[i].code).toLong()
                        xor (xorSeed xor 0x73969aedd2c56752L)
                        xor (xorIntMask.toLong() xor 0x73969aedd2c56752L).toInt().toLong()
                        xor (xorCharMask.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index advances only after all four steps, so every step in one iteration
                // sees the same position.
                position.index = i + 1
            }
            outArray[0] = String(outValue)
        }
    }
}
