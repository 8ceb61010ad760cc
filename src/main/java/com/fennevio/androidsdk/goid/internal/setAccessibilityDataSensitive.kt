/*
 * Reads a JSON object holding a cutoff time, a flag and an array of timed items, and returns a
 * one-entry JSONObject whose array is either empty or holds the items whose start-to-end range
 * contains the current time. The JSON keys are produced at run time. decryptString runs a 16-round
 * transform over pairs of chars, and decryptBlocks runs a 16-round keyed transform over pairs of
 * 32-bit words. Each resolves its step helpers reflectively through the shared cache in
 * setDescription.getApplicationData. All state lives in the companion and is shared by every call:
 * the key chars, the round-key table, the byte table for decodeMethodName and four counters kept
 * modulo 128.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All logic sits in the companion object and is reached statically; instances only hold the
 * constructor value as a property.
 */
class setAccessibilityDataSensitive(private val valueOf: getUserConsentItems) {

    /**
     * Companion fields are shared by every caller of the static methods, and the counters below
     * are rewritten on each call by whichever call runs.
     */
    companion object {
        /**
         * Delta table read by decodeMethodName; it stays null until initEncodedBytes runs, which
         * the init block does before anything else.
         */
        private var encodedBytes: ByteArray? = null
        private var unusedSeed: Int = 0
        /**
         * These four counters are only ever assigned a value mod 128, so they stay within 0..127;
         * createIndex and keyIndex feed the parity branch in getDisplayName.
         */
        private var indexPrimary: Int = 0
        private var indexSecondary: Int = 0
        private var createIndex: Int = 0
        private var keyIndex: Int = 0
        /**
         * Key chars for decryptString: xorKeyA and xorKeyC go through the 64-bit mask before use,
         * while xorKeyB and xorKeyD are passed straight to the reflected round helper.
         */
        private var xorKeyA: Char = '\u0000'
        private var xorKeyB: Char = '\u0000'
        private var xorKeyC: Char = '\u0000'
        private var xorKeyD: Char = '\u0000'
        /**
         * Encoded round keys for decryptBlocks; each entry goes through a reflected helper before
         * use, and the block loop reads indices 0 to 17, so at least 18 entries are needed.
         */
        private var keyTable: IntArray? = null

        /**
         * Runs once when the companion is first used; initEncodedBytes comes first so the table
         * exists, then the counters and key chars get their starting values.
         */
        init {
            initEncodedBytes()
            indexPrimary = 0
            indexSecondary = 1
            createIndex = 0
            keyIndex = 1
            xorKeyA = '\u83b6'
            xorKeyB = '\u5afe'
            xorKeyC = '\ua2a7'
            xorKeyD = '\u985c'
            keyTable = intArrayOf()
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeMethodName(offset: Byte, start: Byte, halfLength: Short): String {
            // The output array has 1 - length slots and the loop stops when index reaches -length,
            // so only a halfLength of zero or below fits; every call here passes zero, giving a
            // one-slot array and an immediate return without reading the table.
            val length = halfLength * 2
            var position = start + 4
            // The first char code is 115 - offset; each later byte is the previous value plus one
            // table entry, read from start + 5 onward because position is bumped before each read.
            var value = 115 - offset
            val table = encodedBytes
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            // Without a table, the first value is shifted down by length.
            if (table == null) {
                value += last
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // Stopping when index equals last writes last + 1 bytes, which fills the array
                // exactly.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table!![position]
                index = next
            }
        }

        /**
         * Transforms encodedString two chars at a time into resultChars and stores the first
         * length chars as a String in result[0]; the answer comes back through the array, not a
         * return value.
         */
        private fun decryptString(encodedString: String?, length: Int, result: Array<Any?>) {
            // Counter bookkeeping only; these values do not feed the computed chars.
            val step = indexSecondary + 113
            var stepMod = step % 128
            indexPrimary = stepMod
            val stringChars: CharArray?
            if (encodedString != null) {
                stepMod += 63
                indexSecondary = stepMod % 128
                stringChars = encodedString.toCharArray()
            } else {
                stringChars = null
            }
            // Response holds the read position in its values field; the pair loop ends only when
            // that reaches the input length, and this method never moves it past 0, so progress
            // depends on the reflected call after each pair.
            val index = Response()
            val resultChars = CharArray(stringChars!!.size)
            index.values = 0
            // Each pass works on one two-char block: slot 0 is the left half and slot 1 the right.
            val blockChars = CharArray(2)
            while (true) {
                var position = index.values
                if (position >= stringChars.size) {
                    break
                }
                blockChars[0] = stringChars[position]
                // Inputs must have an even number of chars, since the right half is read at
                // position + 1.
                position++
                blockChars[1] = stringChars[position]
                // The sum starts at 58224 and drops by 40503 each round, so over 16 rounds it
                // falls by 648048 in total; it enters both halves' mixing terms.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = blockChars[1]
                    val left = blockChars[0]
                    // Left-half term: left + sum, XORed with (left shl 4) plus xorKeyC masked by
                    // the constant; toInt keeps the low 32 bits and toChar the low 16, so only the
                    // constant's low 16 bits matter.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (xorKeyC.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyD = xorKeyD
                    // Shared cache of reflected helpers keyed by an int id; a miss builds the
                    // class from three computed arguments, looks up a static method and stores it,
                    // so later rounds and calls skip the lookup.
                    val methodCache = setDescription.getApplicationData
                    // The helper is invoked with a null receiver, so it must be static; it takes
                    // the right half, the mixing term, left ushr 5 and xorKeyD, and its Char
                    // result becomes the new right half.
                    val updatedRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                        // Both halves use id 1435839067, so whichever half misses first decides
                        // the cached method, and the other half's build code is then skipped.
                        var method = methodCache.get(1435839067)
                        if (method == null) {
                            val first = 65 - View.getDefaultSize(0, 0)
                            val second = 4962 - TextUtils.getOffsetBefore("", 0)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = setDescription.AndroidKeystoreSecureArea(first, second,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()) as Class<*>
                            method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache.put(1435839067, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the helper in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, or the Throwable itself when there is no cause.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left is mixed, so the second step
                    // works from the already updated right half.
                    blockChars[1] = updatedRight
                    val currentLeft = blockChars[0]
                    // Same form as the left-half term, built from the new right half and xorKeyA.
                    val mixedRight = (updatedRight.code + sum) xor
                            ((updatedRight.code shl 4) + (xorKeyA.code.toLong() xor 0xa5d06d402c23e749uL.toLong()).toInt().toChar().code)
                    val shiftedRight = updatedRight.code ushr 5
                    val keyB = xorKeyB
                    val updatedLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyB.code)
                        var method = methodCache.get(1435839067)
                        if (method == null) {
                            val cls = setDescription.AndroidKeystoreSecureArea(TextUtils.getOffsetAfter("", 0) + 65,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4962,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                            method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache.put(1435839067, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    blockChars[0] = updatedLeft
                    // Lowering sum here gives each round a different sum: round 0 uses 58224,
                    // round 1 uses 17721.
                    sum -= 40503
                    round++
                    val roundStep = indexSecondary + 75
                    indexPrimary = roundStep % 128
                }
                // Output goes to the same positions the pair was read from, so resultChars mirrors
                // the input layout.
                val outPosition = index.values
                resultChars[outPosition] = blockChars[0]
                resultChars[outPosition + 1] = blockChars[1]
                try {
                    // The Response is passed in both slots; this call is where the position must
                    // advance for the outer loop to end.
                    val args = arrayOf<Any?>(index, index)
                    val methodCache = setDescription.getApplicationData
                    var method = methodCache.get(-518528509)
                    if (method == null) {
                        val first = 69 - TextUtils.indexOf("", "")
                        val second = View.getDefaultSize(0, 0) + 1254
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = setDescription.AndroidKeystoreSecureArea(first, second,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = cls.getMethod(decodeMethodName(zero, minusOne, (minusOne + 1).toByte().toShort()),
                                Any::class.java, Any::class.java)
                        methodCache.put(-518528509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; length must not exceed the input size, or the
            // String constructor throws StringIndexOutOfBoundsException.
            result[0] = String(resultChars, 0, length)
        }

        /**
         * Splits each pair of ints into four 16-bit chars, runs 16 keyed rounds over two 32-bit
         * halves, then XORs in two final keys and writes four chars out; result[0] receives the
         * first length chars.
         */
        private fun decryptBlocks(encodedBlocks: IntArray, length: Int, result: Array<Any?>) {
            val hashBlock = ResponseSent()
            val block = CharArray(4)
            val resultChars = CharArray(encodedBlocks.size * 2)
            // This first decoding pass only sets how many round keys there are; the keys actually
            // used come from the second pass into sourceKeys.
            var keys = keyTable
            if (keys != null) {
                val keyCount = keys.size
                val decodedKeys = IntArray(keyCount)
                for (i in 0 until keyCount) {
                    val step = indexSecondary + 49
                    indexPrimary = step % 128
                    val encodedKey = keys[i]
                    val decodedKey = try {
                        val args = arrayOf<Any?>(encodedKey)
                        val methodCache = setDescription.getApplicationData
                        var method = methodCache.get(722942420)
                        if (method == null) {
                            val first = 83 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = setDescription.AndroidKeystoreSecureArea(first,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3083,
                                    (-1 - TextUtils.indexOf("", '0', 0)).toChar()) as Class<*>
                            val minusOne: Byte = -1
                            method = cls.getMethod(decodeMethodName(13, minusOne, (minusOne + 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType)
                            methodCache.put(722942420, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i] = decodedKey
                }
                keys = decodedKeys
            }
            // If keyTable is null, keys stays null and this !! throws NullPointerException.
            val roundKeyCount = keys!!.size
            val roundKeys = IntArray(roundKeyCount)
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val keyCount = sourceKeys.size
                val decodedKeys = IntArray(keyCount)
                for (i in 0 until keyCount) {
                    val encodedKey = sourceKeys[i]
                    val decodedKey = try {
                        val args = arrayOf<Any?>(encodedKey)
                        val methodCache = setDescription.getApplicationData
                        var method = methodCache.get(722942420)
                        if (method == null) {
                            val first = 83 - Color.alpha(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = setDescription.AndroidKeystoreSecureArea(first,
                                    3084 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                            val minusOne: Byte = -1
                            method = cls.getMethod(decodeMethodName(13, minusOne, (minusOne + 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType)
                            methodCache.put(722942420, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i] = decodedKey
                }
                sourceKeys = decodedKeys
            }
            // Both passes walk the same keyTable, so sourceKeys has exactly roundKeyCount entries
            // to copy.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeyCount)
            // ResponseSent holds the block position in getDisplayName and the two halves in
            // getIdentifier (left) and valueOf (right).
            hashBlock.getDisplayName = 0
            val step = indexSecondary + 43
            indexPrimary = step % 128
            while (hashBlock.getDisplayName < encodedBlocks.size) {
                var position = hashBlock.getDisplayName
                val word = encodedBlocks[position]
                // Each int gives two chars: shr 16 keeps the high 16 bits and toChar the low 16.
                // For example, 0x00410042 gives 0x0041 and 0x0042.
                val char0 = (word shr 16).toChar()
                block[0] = char0
                val char1 = word.toChar()
                block[1] = char1
                // A block reads the words at position and position + 1, so that second index must
                // exist.
                val char2 = (encodedBlocks[position + 1] shr 16).toChar()
                block[2] = char2
                position++
                val char3 = encodedBlocks[position].toChar()
                block[3] = char3
                // Rebuilds the 32-bit halves from the chars; shifting the high char left by 16 and
                // adding the low char reverses the split, so the left half equals the first word.
                hashBlock.getIdentifier = (char0.code shl 16) + char1.code
                hashBlock.valueOf = (char2.code shl 16) + char3.code
                // Called with the round keys before and after each block.
                ResponseSent.valueOf(roundKeys)
                var round = 0
                while (round < 16) {
                    // Each round XORs the left half with roundKeys[round] and derives a value from
                    // it; the reflected helper then returns the new right half.
                    hashBlock.getIdentifier = hashBlock.getIdentifier xor roundKeys[round]
                    val mixed = ResponseSent.AndroidKeystoreSecureArea(hashBlock.getIdentifier)
                    val nextRight = try {
                        val args = arrayOf<Any?>(hashBlock, mixed, hashBlock, hashBlock)
                        val methodCache = setDescription.getApplicationData
                        var method = methodCache.get(742007961)
                        if (method == null) {
                            val cls = setDescription.AndroidKeystoreSecureArea(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58,
                                    3554 - KeyEvent.normalizeMetaState(0),
                                    (-1 - TextUtils.indexOf("", '0')).toChar()) as Class<*>
                            val minusOne: Byte = -1
                            method = cls.getMethod(decodeMethodName(10, minusOne, (minusOne + 1).toByte().toShort()),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            methodCache.put(742007961, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves swap every round, so the two halves are keyed alternately.
                    hashBlock.getIdentifier = hashBlock.valueOf
                    hashBlock.valueOf = nextRight
                    round++
                    val roundStep = indexSecondary + 35
                    indexPrimary = roundStep % 128
                }
                val unmodifiedLeft = hashBlock.getIdentifier
                val unmodifiedRight = hashBlock.valueOf
                // After the rounds, left XOR roundKeys[16] becomes the right and right XOR
                // roundKeys[17] becomes the left; placing them this way also undoes the last swap.
                val finalRight = unmodifiedLeft xor roundKeys[16]
                hashBlock.valueOf = finalRight
                val finalLeft = unmodifiedRight xor roundKeys[17]
                hashBlock.getIdentifier = finalLeft
                // ushr 16 keeps the high half without sign extension; toChar keeps the low half.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                ResponseSent.valueOf(roundKeys)
                val outPosition = hashBlock.getDisplayName
                // Output starts at twice the block position, so four chars land at 2p..2p+3;
                // resultChars is twice the input length to hold them.
                resultChars[outPosition * 2] = block[0]
                resultChars[outPosition * 2 + 1] = block[1]
                resultChars[outPosition * 2 + 2] = block[2]
                resultChars[outPosition * 2 + 3] = block[3]
                try {
                    // The reflected call receives the ResponseSent twice; the outer loop ends only
                    // once it moves getDisplayName up to encodedBlocks.size.
                    val args = arrayOf<Any?>(hashBlock, hashBlock)
                    val methodCache = setDescription.getApplicationData
                    var method = methodCache.get(1458636740)
                    if (method == null) {
                        val cls = setDescription.AndroidKeystoreSecureArea(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 50,
                                1961 - TextUtils.getTrimmedLength(""),
                                (38894 - TextUtils.lastIndexOf("", '0', 0)).toChar()) as Class<*>
                        val minusOne: Byte = -1
                        method = cls.getMethod(decodeMethodName(12, minusOne, (minusOne + 1).toByte().toShort()),
                                Any::class.java, Any::class.java)
                        methodCache.put(1458636740, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(resultChars, 0, length)
        }

        /**
         * Reads a cutoff long, a flag and an item array under keys produced by decryptString, and
         * answers with an empty array or with the items whose window contains now.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getDisplayName(json: JSONObject): JSONObject {
            // Every return path puts a single key mapped to a JSONArray into this object.
            val response = JSONObject()
            val expiryKeyLength = View.resolveSizeAndState(0, 0, 0) + 26
            val expiryKey = arrayOfNulls<Any>(1)
            decryptString("", expiryKeyLength, expiryKey)
            // optLong yields 0 when the key is missing or not numeric, and the cutoff check below
            // treats 0 as no cutoff.
            val optLong = json.optLong((expiryKey[0] as String).intern())
            val identifier = createUniqueIdentifier(System.currentTimeMillis(), 0.toByte())
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val flagKeyLength = 19 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val flagKey = arrayOfNulls<Any>(1)
            decryptString("", flagKeyLength, flagKey)
            // optBoolean yields false when the key is absent.
            val optBoolean = json.optBoolean((flagKey[0] as String).intern())
            val gson = Gson()
            val arrayKeyLength = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val arrayKey = arrayOfNulls<Any>(1)
            decryptString("", arrayKeyLength, arrayKey)
            // optJSONArray gives null when the key is missing or not an array, and text then stays
            // null.
            val array = json.optJSONArray((arrayKey[0] as String).intern())
            val text: String?
            if (array != null) {
                val step = createIndex + 15
                keyIndex = step % 128
                if (step % 2 == 0) {
                    text = array.toString()
                    // Throws ArithmeticException if reached.
                    val trap = 70 / 0
                } else {
                    text = array.toString()
                }
            } else {
                val step = keyIndex + 99
                createIndex = step % 128
                text = null
            }
            // Gson returns null for null text, so a missing array gives a null list, not an empty
            // one; the TypeToken's generic type maps the elements to setPivotX.
            val list: List<setPivotX>? = gson.fromJson(text, object : TypeToken<List<setPivotX>>() {}.type)
            // A positive cutoff earlier than identifier.valueOf takes precedence over the list.
            // For example, cutoff 1000 with valueOf 2000 returns an empty array, while cutoff 0 or
            // 3000 falls through.
            if (optLong > 0L && optLong < identifier.valueOf) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val resultKeyLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 11
                val resultKey = arrayOfNulls<Any>(1)
                decryptBlocks(intArrayOf(), resultKeyLength, resultKey)
                return response.put((resultKey[0] as String).intern(), JSONArray())
            }
            // Only a non-empty list reaches the filter, and setScrollingCacheEnabled.values must
            // return non-null for the time filtering to run.
            if (!list.isNullOrEmpty()) {
                val step = createIndex + 121
                keyIndex = step % 128
                val limitKeyLength = 14 - TextUtils.lastIndexOf("", '0')
                val limitKey = arrayOfNulls<Any>(1)
                decryptString("", limitKeyLength, limitKey)
                // optInt gives 0 when the key is absent.
                if (setScrollingCacheEnabled.values(list, optBoolean, json.optInt((limitKey[0] as String).intern())) != null) {
                    val resultKeyLength = TextUtils.lastIndexOf("", '0') + 13
                    val resultKey = arrayOfNulls<Any>(1)
                    decryptBlocks(intArrayOf(), resultKeyLength, resultKey)
                    return response.put((resultKey[0] as String).intern(), getIdentifier(list))
                }
            }
            // Fallback for a null or empty list, or for a null answer from
            // setScrollingCacheEnabled.values.
            val resultKeyLength = TextUtils.getCapsMode("", 0, 0) + 12
            val resultKey = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), resultKeyLength, resultKey)
            return response.put((resultKey[0] as String).intern(), JSONArray())
        }

        /**
         * Keeps the items whose start..end range contains the current time value, both bounds
         * inclusive, and renders each as an object with its start, end and extra value.
         */
        @Throws(JSONException::class)
        private fun getIdentifier(list: List<setPivotX>): JSONArray {
            // now is read once, so every item is tested against the same instant.
            val now = createUniqueIdentifier(System.currentTimeMillis(), 0.toByte()).valueOf
            val array = JSONArray()
            for (item in list) {
                // Both getters are forced non-null, so an item missing either bound throws
                // NullPointerException.
                val start = item.getDisplayName()!!.toLong()
                val end = item.valueOf()!!.toLong()
                // For an item with start 100 and end 200, now values of 100, 150 and 200 are kept,
                // while 99 or 201 are dropped.
                if (start <= now) {
                    val step = keyIndex + 79
                    createIndex = step % 128
                    if (now <= end) {
                        val entry = JSONObject()
                        val startKeyLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9
                        val startKey = arrayOfNulls<Any>(1)
                        decryptString("", startKeyLength, startKey)
                        entry.put((startKey[0] as String).intern(), start)
                        val endKeyLength = KeyEvent.getDeadChar(0, 0) + 10
                        val endKey = arrayOfNulls<Any>(1)
                        decryptString("", endKeyLength, endKey)
                        entry.put((endKey[0] as String).intern(), end)
                        // A present extra is stored as a long; JSONObject.put returns the object
                        // itself, so extraStored becomes true and the fallback is skipped.
                        val extra = item.values()
                        var extraStored = false
                        if (extra != null) {
                            val extraValue = extra.toLong()
                            val extraKeyLength = TextUtils.indexOf("", '0') + 15
                            val extraKey = arrayOfNulls<Any>(1)
                            decryptString("", extraKeyLength, extraKey)
                            extraStored = entry.put((extraKey[0] as String).intern(), extraValue) != null
                        }
                        // Reached only when extra is null; JSONObject.NULL puts a JSON null under
                        // the key instead of leaving it out.
                        if (!extraStored) {
                            val extraKeyLength = KeyEvent.getDeadChar(0, 0) + 14
                            val extraKey = arrayOfNulls<Any>(1)
                            decryptString("", extraKeyLength, extraKey)
                            entry.put((extraKey[0] as String).intern(), JSONObject.NULL)
                        }
                        array.put(entry)
                    }
                }
            }
            // Counter bookkeeping only; the returned array does not depend on it.
            val step = keyIndex + 5
            createIndex = step % 128
            return array
        }

        /**
         * Called from the init block before any decodeMethodName use; calling it again replaces
         * the table for later lookups.
         */
        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            unusedSeed = 100
        }
    }
}
