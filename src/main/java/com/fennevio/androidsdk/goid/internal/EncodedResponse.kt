/*
 * Holds the JSON field named "response" as a string, and builds its text form by putting a label
 * made at runtime in front of that string. The companion object keeps state that every instance
 * shares: a byte table and a key, which its init block sets through initCipher, an int key table,
 * and counters that each method moves on modulo 128. decodeInto maps the keys through a static
 * method it finds by reflection and caches in ReflectionBridge.methodCache. It then runs sixteen
 * Feistel-style rounds over each pair of ints and calls two more reflected methods, one for the
 * round result and one to move the block index. equals and hashCode use only the response text.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The response field is set once, by the constructor or by Gson through the annotated field.
 * getResponse, equals, hashCode and toString only read it.
 */
class EncodedResponse(@SerializedName("response") private val response: String) {

    /**
     * All state in here is shared by every instance and has no locking. Calls from several threads
     * can therefore interleave their updates to the counters and the table fields.
     */
    companion object {
        /**
         * decodeString reads cipherBytes as a table of signed byte deltas. Two method names in
         * decodeInto take the low bits of cipherKey.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherKey: Int = 0

        /**
         * Runs when the companion is first initialized, after cipherBytes and cipherKey get their
         * declared values and before the counters below are set.
         */
        init {
            initCipher()
        }

        /**
         * Branch choices read these counters: the parity of stepIndex + 61 in decodeInto and of
         * lastStep + 23 in hashCode. Elsewhere they are only moved on modulo 128.
         */
        private var stateIndex: Int = 0
        private var stepIndex: Int = 1
        private var lastState: Int = 0
        private var lastStep: Int = 1
        /**
         * Starts empty, so both key passes in decodeInto make zero-length arrays until something
         * else assigns it.
         */
        private var keyData: IntArray? = IntArray(0)

        @JvmStatic
        fun initCipher() {
            cipherBytes = ByteArray(0)
            cipherKey = 171
        }

        /**
         * Builds a string one byte at a time. value starts at offset + 102 and its low byte is
         * written; then the delta in cipherBytes at position * 4 + 4 is added, moving forward one
         * delta per byte.
         */
        private fun decodeString(offset: Int, position: Int, count: Int): String {
            val doubled = count * 2
            val source = cipherBytes
            var value = offset + 102
            var index = position * 4 + 4
            // The array holds 1 - 2 * count bytes. With count 0 it has one slot: the loop writes
            // value once, returns at once and reads no delta.
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            if (source == null) {
                val step = index
                index++
                value += step
            }
            while (true) {
                decoded[written] = value.toByte()
                val next = written + 1
                // The check compares the index before it is incremented with 0 - 2 * count. The
                // loop therefore writes last + 1 bytes, which is exactly the array length.
                if (written == last) {
                    // Each byte becomes the char with the same low 8 bits.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                // The delta is a signed byte, so value can go down as well as up. Only its low 8
                // bits are kept when it is stored.
                val delta = source!![index]
                index++
                value += delta
                written = next
            }
        }

        // Deciphers the int blocks in code into chars and stores the first length chars as a String in result[0].
        private fun decodeInto(code: IntArray, length: Int, result: Array<Any?>) {
            // sent carries left, right and blockIndex between this loop and the reflected methods,
            // which take it as arguments.
            val sent = ResponseSent()
            val chunk = CharArray(4)
            // Two chars for each int, so every block of two ints in code yields four output chars.
            val output = CharArray(code.size * 2)

            // First pass: each key goes through the reflected int-to-int method cached under id
            // 722942420. Afterwards only the size of the mapped copy is used.
            var source: IntArray? = keyData
            if (source != null) {
                val sourceSize = source.size
                val mapped = IntArray(sourceSize)
                var keyIndex = 0
                while (keyIndex < sourceSize) {
                    // Both branches do the same lookup and call. They differ only in the framework
                    // calls used to build the loadClass arguments.
                    val parity = stepIndex + 61
                    stateIndex = parity % 128
                    if (parity % 2 != 0) {
                        val key = source[keyIndex]
                        val resolved: Int = try {
                            val args = arrayOf<Any?>(key)
                            val methodCache = ReflectionBridge.methodCache
                            // The Method is cached under an int id, so loadClass and the name
                            // rebuild run only on a cache miss. Later calls reuse the stored
                            // Method.
                            var method = methodCache.get(722942420)
                            if (method == null) {
                                val loaded = ReflectionBridge.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 83,
                                    android.os.Process.getGidForName("") + 3084,
                                    View.MeasureSpec.getSize(0).toChar()
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameIndex: Byte = nameByte
                                method = loaded.getMethod(
                                    decodeString(nameByte.toInt(), nameIndex.toInt(), nameIndex.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                methodCache.put(722942420, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps an exception thrown inside the target in
                            // InvocationTargetException. Rethrowing the cause hands the caller the
                            // first exception, or the reflection error itself when there is no
                            // cause.
                            throw e.cause ?: e
                        }
                        mapped[keyIndex] = resolved
                        continue
                    }
                    val key = source[keyIndex]
                    val resolved: Int = try {
                        val args = arrayOf<Any?>(key)
                        val methodCache = ReflectionBridge.methodCache
                        var method = methodCache.get(722942420)
                        if (method == null) {
                            val classId = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 83
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val loaded = ReflectionBridge.loadClass(
                                classId,
                                3084 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val nameIndex: Byte = nameByte
                            method = loaded.getMethod(
                                decodeString(nameByte.toInt(), nameIndex.toInt(), nameIndex.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(722942420, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[keyIndex] = resolved
                    keyIndex++
                }
                source = mapped
            }
            // keyCount is the size of the first pass's array, which is the same as the size of
            // keyData.
            val keyCount = source!!.size
            val keys = IntArray(keyCount)
            // Second pass: the same mapping over keyData. This pass's result is what gets copied
            // into keys.
            var keySource: IntArray? = keyData
            if (keySource != null) {
                val base = stepIndex
                val first = base + 93
                stateIndex = first % 128
                val sourceSize = keySource.size
                val mapped = IntArray(sourceSize)
                val second = base + 71
                stateIndex = second % 128
                var keyIndex = 0
                while (keyIndex < sourceSize) {
                    val key = keySource[keyIndex]
                    val resolved: Int = try {
                        val args = arrayOf<Any?>(key)
                        val methodCache = ReflectionBridge.methodCache
                        var method = methodCache.get(722942420)
                        if (method == null) {
                            val loaded = ReflectionBridge.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 83,
                                3083 - View.resolveSize(0, 0),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val nameIndex: Byte = nameByte
                            method = loaded.getMethod(
                                decodeString(nameByte.toInt(), nameIndex.toInt(), nameIndex.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(722942420, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[keyIndex] = resolved
                    keyIndex++
                    val step = stepIndex + 39
                    stateIndex = step % 128
                }
                keySource = mapped
            }
            System.arraycopy(keySource, 0, keys, 0, keyCount)

            // The reflected call at the end of each block moves blockIndex; this loop never does.
            // The loop ends once blockIndex reaches code.size.
            sent.blockIndex = 0
            while (true) {
                val position = sent.blockIndex
                if (position < code.size) {
                    val step = stateIndex + 113
                    stepIndex = step % 128
                    // Each int is split into its high and low 16 bits as chars. For example,
                    // 0x00010002 gives chars 1 and 2, and recombining them at the next step gives
                    // 0x00010002 again.
                    val firstWord = code[position]
                    val high1 = (firstWord shr 16).toChar()
                    chunk[0] = high1
                    val low1 = firstWord.toChar()
                    chunk[1] = low1
                    val high2 = (code[position + 1] shr 16).toChar()
                    chunk[2] = high2
                    val low2 = code[position + 1].toChar()
                    chunk[3] = low2
                    sent.left = (high1.code shl 16) + low1.code
                    sent.right = (high2.code shl 16) + low2.code
                    // ResponseSent.reorderKeys runs on keys before the rounds and again after
                    // them. Each block therefore starts from the order the previous block left.
                    ResponseSent.reorderKeys(keys)
                    // In each round, left is XORed with keys[round]. Its roundFunction value and
                    // sent go to the method cached under 742007961, whose result becomes the new
                    // right while the old right becomes left. Together with keys[16] and keys[17]
                    // below, the keys must have at least 18 entries.
                    for (round in 0 until 16) {
                        sent.left = sent.left xor keys[round]
                        val mixed = ResponseSent.roundFunction(sent.left)
                        val roundResult: Int = try {
                            val args = arrayOfNulls<Any?>(4)
                            args[3] = sent
                            args[2] = sent
                            args[1] = mixed
                            args[0] = sent
                            val methodCache = ReflectionBridge.methodCache
                            var method = methodCache.get(742007961)
                            if (method == null) {
                                val loaded = ReflectionBridge.loadClass(
                                    View.getDefaultSize(0, 0) + 58,
                                    3554 - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                ) as Class<*>
                                // With cipherKey 171, nameByte is 3 and nameIndex is 0.
                                val nameByte = (cipherKey and 7).toByte()
                                val nameIndex = (nameByte - 3).toByte()
                                method = loaded.getMethod(
                                    decodeString(nameByte.toInt(), nameIndex.toInt(), nameIndex.toInt()),
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(742007961, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        sent.left = sent.right
                        sent.right = roundResult
                    }
                    // Last step: the last swap is undone, and the two halves are XORed with
                    // keys[16] and keys[17]. The output chars are taken from these final values.
                    val left = sent.left
                    val right = sent.right
                    val newRight = left xor keys[16]
                    sent.right = newRight
                    val newLeft = right xor keys[17]
                    sent.left = newLeft
                    // ushr takes the high half without sign extension; after toChar the result
                    // matches what shr gives.
                    chunk[0] = (newLeft ushr 16).toChar()
                    chunk[1] = newLeft.toChar()
                    chunk[2] = (newRight ushr 16).toChar()
                    chunk[3] = newRight.toChar()
                    ResponseSent.reorderKeys(keys)
                    // Chars go to twice the int position, so a block starting at int p fills chars
                    // 2p to 2p + 3.
                    val outPosition = sent.blockIndex
                    output[outPosition * 2] = chunk[0]
                    output[outPosition * 2 + 1] = chunk[1]
                    output[outPosition * 2 + 2] = chunk[2]
                    output[outPosition * 2 + 3] = chunk[3]
                    try {
                        val args = arrayOf<Any?>(sent, sent)
                        val methodCache = ReflectionBridge.methodCache
                        var method = methodCache.get(1458636740)
                        if (method == null) {
                            val classId = KeyEvent.getDeadChar(0, 0) + 50
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val loaded = ReflectionBridge.loadClass(
                                classId,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1962,
                                (38895 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            ) as Class<*>
                            // With cipherKey 171, nameByte is 1 and nameIndex is 0.
                            val nameByte = (cipherKey and 5).toByte()
                            val nameIndex = (nameByte - 1).toByte()
                            method = loaded.getMethod(
                                decodeString(nameByte.toInt(), nameIndex.toInt(), nameIndex.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache.put(1458636740, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Keeps the first length chars. A length beyond the output size makes the String
                // constructor throw StringIndexOutOfBoundsException.
                result[0] = String(output, 0, length)
                return
            }
        }
    }

    /**
     * Returns the stored string unchanged. The counter updates do not affect the result.
     */
    fun getResponse(): String {
        val index = lastStep + 95
        val state = index % 128
        lastState = state
        val value = response
        val next = state + 9
        lastStep = next % 128
        return value
    }

    /**
     * Checks identity first, then type, then string equality of response. The writes to lastState
     * do not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val index = lastStep + 109
            lastState = index % 128
            return true
        }
        if (other !is EncodedResponse) {
            val step = lastStep
            val first = step + 17
            lastState = first % 128
            val second = step + 87
            lastState = second % 128
            return false
        }
        if (response != other.response) {
            return false
        }
        return true
    }

    /**
     * Both branches compute response.hashCode(); the parity of lastStep + 23 picks between them.
     * For example, lastStep 1 gives index 24, which is even, so the else branch returns the hash.
     */
    override fun hashCode(): Int {
        val index = lastStep + 23
        lastState = index % 128
        val hash: Int
        if (index % 2 != 0) {
            hash = response.hashCode()
            // Throws ArithmeticException on this branch.
            val failure = 41 / 0
        } else {
            hash = response.hashCode()
        }
        val next = lastStep + 113
        lastState = next % 128
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // code is empty, so decodeInto runs only its two key passes and no rounds.
        val code = IntArray(0)
        val length = 27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val result = arrayOfNulls<Any>(1)
        decodeInto(code, length, result)
        // The label comes back in result[0] and is interned, so equal labels share one pooled
        // instance. The response and a closing parenthesis follow it.
        val text = builder.append((result[0] as String).intern()).append(response).append(')').toString()
        val index = lastState + 3
        lastStep = index % 128
        return text
    }
}
