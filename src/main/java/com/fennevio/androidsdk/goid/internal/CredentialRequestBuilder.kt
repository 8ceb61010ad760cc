/*
 * Builds a CBOR request for a credential issuer and returns it paired with a generated request id.
 * buildRequest first gets the id from buildPrefix and derives key material from the issuer URL and
 * configuration id. It then fills one top-level CBOR map with an id entry, an items map of claims
 * and keys, a type entry and a map of flags. Every fixed key and text comes from one of two
 * private decoders. decodeText maps input through a character table, and decipherBlocks runs int
 * pairs through a 16-round Feistel keyed by intTable. Many steps call static methods looked up by
 * reflection through HiddenClasses and cached in HiddenClasses.methodCache, and decodeString
 * builds their names. The counters flowIndex, flowNext and cursor are shared by all calls, so
 * which parity branch runs depends on earlier calls.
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

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.SimpleValue
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger

import eu.europa.ec.eudi.openid4vci.Issuer

import java.lang.reflect.Method

import kotlin.random.Random

/**
 * Singleton whose private fields hold the encoded tables and counters, so every call to
 * buildRequest shares the same state.
 */
object CredentialRequestBuilder {

    private var stringData: ByteArray? = byteArrayOf() // obfuscated string blob
    /**
     * Feeds decodeString's first argument as stringKey or 6 and as stringKey + 2; with 33 these
     * are 39 and 35.
     */
    private var stringKey: Int = 33 // base for method name decoding

    /**
     * Both counters are rewritten as (the other + a constant) % 128, which keeps them in 0..127,
     * and their parity picks branches in the decoders.
     */
    private var flowIndex: Int = 0 // obfuscated control flow counter
    private var flowNext: Int = 1 // obfuscated control flow helper

    /**
     * Written by buildPrefix and buildRequest as (cursorStep + constant) % 128; nothing in this
     * object reads it back.
     */
    private var cursor: Int = 0 // shared obfuscation cursor
    private var cursorStep: Int = 1 // obfuscation cursor step

    // Character table used by decodeText
    private var charTable: CharArray? = charArrayOf()
    /**
     * Passed to a reflective int-to-int method in decodeText; the result, js, is subtracted from
     * each table char code.
     */
    private var seedValue: Int = -1418477573
    /**
     * Both flags are only read. While useByteInput is true, decodeText returns or throws inside
     * the key-byte path, so the offset and char paths run only if these values change.
     */
    private var useCharInput: Boolean = true // false selects the int input path
    private var useByteInput: Boolean = true // true selects the key byte input path

    // Key schedule for the block decipher
    private var intTable: IntArray? = intArrayOf()

    /**
     * String decoder: rebuilds a method name from the obfuscated string blob.
     */
    private fun decodeString(first: Byte, second: Byte, third: Byte): String {
        val encryptedBytes = stringData
        // The code of the first output byte is 105 - first; first = 40 gives 65 and first = 3
        // gives 102.
        var value = 105 - first
        // With third = 0, as at every call here, textLength is 1, so the loop writes result[0] and
        // returns on its first pass without indexing the blob.
        val textLength = 1 - third * 4
        // With second = 0 the index starts at 3 and is incremented before use, so a longer name
        // would first read blob byte 4.
        var index = 3 - second * 2
        val result = ByteArray(textLength)
        var position: Int
        // A null blob raises the starting code by textLength, which is 1 for the one-char names
        // built here.
        if (encryptedBytes == null) {
            value += textLength
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            val next = position + 1
            result[position] = value.toByte()
            if (next == textLength) {
                // Each byte becomes one char (high byte 0)
                return String(result, Charsets.ISO_8859_1)
            }
            // For longer names each byte is the previous one plus the next blob byte, a running
            // sum.
            value += encryptedBytes!![index]
            position = next
        }
    }

    /**
     * Builds an identifier from two decoded parts, the given value and a random number.
     */
    private fun buildPrefix(value: String): String {
        // nextInt's upper bound is exclusive, so the number lies in 10000..99999.
        val randomNumber = Random.Default.nextInt(10000, 100000)
        val sb = StringBuilder()
        // Uptime is positive on a running device, so compareTo gives 1 and the base is 127.
        val firstShift = SystemClock.uptimeMillis().compareTo(0L) + 126
        val firstBuffer = arrayOfNulls<Any>(1)
        // decodeText returns its result through slot 0 of this one-element array.
        decodeText(null, null, firstShift, "", firstBuffer)
        val withValue = sb.append((firstBuffer[0] as String).intern()).append(value)
        val blocks = intArrayOf()
        // Thread CPU time is never below 0, so compareTo(-1L) is 1 and secondLength is 7, the
        // number of chars decipherBlocks keeps.
        val secondLength = 8 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val secondBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(blocks, secondLength, secondBuffer)
        // The caller's value sits between the two decoded parts, and the random number comes last.
        val out = withValue.append((secondBuffer[0] as String).intern()).append(randomNumber).toString()
        // cursorStep is never written in this object, so step is 1 + 37 = 38, cursor becomes 38,
        // and the even step skips the throw.
        val step = cursorStep + 37
        cursor = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return out
    }

    /**
     * Writes its result to buffer[0]. Output position i reads input position length-1-i, so the
     * text comes out reversed. Each char is looked up in the decoded table at an index shifted by
     * base (added for key bytes, subtracted for offsets and chars), then lowered by js.
     */
    private fun decodeText(
        offsets: IntArray?, chars: String?, base: Int,
        key: String?, buffer: Array<Any?>
    ) {
        val keyBytes = key?.toByteArray(charset(""))
        val input: CharArray?
        if (chars != null) {
            val step = flowNext + 59
            flowIndex = step % 128
            if (step % 2 != 0) {
                chars.toCharArray()
                throw NullPointerException()
            }
            input = chars.toCharArray()
        } else {
            input = null
        }
        // s holds the loop position (index) and bound (length). It is handed to the reflective
        // advance call at each step, and in the key and char paths nothing else moves s.index.
        val s = Document()
        // The decoded table goes into a local array only, so each call decodes charTable again.
        var table = charTable
        if (table != null) {
            val step = flowIndex + 69
            flowNext = step % 128
            val size = table.size
            val decoded = CharArray(size)
            for (position in 0 until size) {
                val encoded = table[position]
                val plain = try {
                    // The lookup is lazy. The first use resolves the class and a static
                    // int-argument method, then stores it under -596359705 for later iterations
                    // and calls.
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[-596359705]
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the first argument
                        // is 46. Touch slop shifted by 8 and getDefaultSize(0, 0) are 0, giving
                        // 2647 and 7335.
                        val owner = HiddenClasses.resolveClass(
                            Color.rgb(0, 0, 0) + 16777262,
                            2647 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (7335 - View.getDefaultSize(0, 0)).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString((stringKey or 6).toByte(), 0, 0), Int::class.javaPrimitiveType)
                        methodCache[-596359705] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, and
                    // rethrowing the cause surfaces the original; without a cause the caught error
                    // itself is rethrown.
                    throw e.cause ?: e
                }
                decoded[position] = plain
            }
            val step2 = flowNext + 63
            flowIndex = step2 % 128
            table = decoded
        }
        // seed used for output character transformation
        val js = try {
            val methodCache = HiddenClasses.methodCache
            var method = methodCache[-1461827997]
            if (method == null) {
                val owner = HiddenClasses.resolveClass(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 70,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1184,
                    (51726 - TextUtils.indexOf("", "", 0, 0)).toChar()
                ) as Class<*>
                method = owner.getMethod(decodeString(40, 0, 0), Int::class.javaPrimitiveType)
                methodCache[-1461827997] = method
            }
            (method as Method).invoke(null, seedValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (useByteInput) {
            val step = flowNext + 97
            flowIndex = step % 128
            // key must be non-null on this path.
            s.length = keyBytes!!.size
            val cs4 = CharArray(s.length)
            // The start depends on the parity of flowNext + 97. An odd value starts at 1, leaving
            // cs4[0] as the zero char.
            s.index = if (step % 2 != 0) 1 else 0
            while (true) {
                val index = s.index
                var end = s.length
                if (index >= end) {
                    val text = String(cs4)
                    val step2 = flowIndex + 85
                    flowNext = step2 % 128
                    if (step2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    buffer[0] = text
                    return
                }
                // After end-- the read is keyBytes[length-1-index]. With base 127, byte 0 reads
                // table[127] and byte 10 reads table[137].
                end--
                cs4[index] = (table!![keyBytes[end - index] + base].code - js).toChar()
                // Advances the cursor
                try {
                    // Key -902728993 is shared by all three advance calls, so whichever runs first
                    // caches the method for the rest.
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[-902728993]
                    if (method == null) {
                        // The arguments fold to 47, 4286 and 0 here and at the other two advance
                        // sites. For example, lastIndexOf on the empty string is -1, giving -1 +
                        // 48.
                        val owner = HiddenClasses.resolveClass(
                            TextUtils.lastIndexOf("", '0') + 48,
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4285,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString((stringKey + 2).toByte(), 0, 0), Any::class.java, Any::class.java)
                        methodCache[-902728993] = method
                    }
                    (method as Method).invoke(null, s, s)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Unlike the other paths, this one moves s.index itself and makes no reflective call.
        if (!useCharInput) {
            // offsets must be non-null here.
            s.length = offsets!!.size
            val cs4 = CharArray(s.length)
            s.index = 0
            while (true) {
                val index = s.index
                var end = s.length
                if (index >= end) {
                    break
                }
                // The index subtracts base, so offset 200 with base 127 reads table[73].
                end--
                cs4[index] = (table!![offsets[end - index] - base].code - js).toChar()
                s.index = index + 1
                val step = flowNext + 17
                flowIndex = step % 128
            }
            buffer[0] = String(cs4)
            return
        }
        val step = flowIndex + 93
        flowNext = step % 128
        // chars must be non-null here, since input is null otherwise.
        s.length = input!!.size
        val cs4 = CharArray(s.length)
        s.index = 0
        while (true) {
            val index = s.index
            var end = s.length
            if (index >= end) {
                buffer[0] = String(cs4)
                return
            }
            val step2 = flowNext + 13
            flowIndex = step2 % 128
            if (step2 % 2 != 0) {
                end--
                cs4[index] = (table!![input[end shr index].code - base].code % js).toChar()
                try {
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[-902728993]
                    if (method == null) {
                        val owner = HiddenClasses.resolveClass(
                            View.MeasureSpec.getMode(0) + 47,
                            4286 - (Process.myTid() shr 22),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString((stringKey + 2).toByte(), 0, 0), Any::class.java, Any::class.java)
                        methodCache[-902728993] = method
                    }
                    (method as Method).invoke(null, s, s)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Uses the offset path's formula on input chars: reverse order, minus base, minus
                // js.
                end--
                cs4[index] = (table!![input[end - index].code - base].code - js).toChar()
                try {
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[-902728993]
                    if (method == null) {
                        val owner = HiddenClasses.resolveClass(
                            TextUtils.indexOf("", '0', 0, 0) + 48,
                            TextUtils.getCapsMode("", 0, 0) + 4286,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString((stringKey + 2).toByte(), 0, 0), Any::class.java, Any::class.java)
                        methodCache[-902728993] = method
                    }
                    (method as Method).invoke(null, s, s)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Block decipher using a 16-round Feistel network; each block of two ints yields four chars.
     */
    private fun decipherBlocks(
        offsets: IntArray, textLength: Int, buffer: Array<Any?>
    ) {
        // CipherState carries the halves and blockIndex, and it is passed to the reflective calls
        // at each round and after each block.
        val block = CipherState()
        val result = CharArray(4)
        // Two output chars per input int, so each pair of ints yields four chars.
        val output = CharArray(offsets.size * 2)
        // This first decode of intTable only sets keyLength, the size of t.
        var rk0 = intTable
        if (rk0 != null) {
            val size = rk0.size
            val decoded = IntArray(size)
            var position = 0
            while (position < size) {
                val step = flowIndex + 49
                flowNext = step % 128
                if (step % 2 == 0) {
                    val encoded = rk0[position]
                    val plain = try {
                        val methodCache = HiddenClasses.methodCache
                        // Key 722942420 is shared by all four intTable decode sites.
                        var method = methodCache[722942420]
                        if (method == null) {
                            // The arguments fold to 83, 3083 and 0 at all four sites. For example,
                            // lastIndexOf("", '0', 0) is -1, so 3082 + 1.
                            val owner = HiddenClasses.resolveClass(
                                TextUtils.indexOf("", "") + 83,
                                3082 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeString(3, 0, 0), Int::class.javaPrimitiveType)
                            methodCache[722942420] = method
                        }
                        (method as Method).invoke(null, encoded) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                    continue
                }
                val encoded = rk0[position]
                val plain = try {
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[722942420]
                    if (method == null) {
                        val owner = HiddenClasses.resolveClass(
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 83,
                            3083 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString(3, 0, 0), Int::class.javaPrimitiveType)
                        methodCache[722942420] = method
                    }
                    (method as Method).invoke(null, encoded) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = plain
                position++
            }
            val step = flowNext + 73
            flowIndex = step % 128
            rk0 = decoded
        }
        val keyLength = rk0!!.size
        // t is the working key: prepareKey(t) runs on it before and after each block, and the
        // rounds read it.
        val t = IntArray(keyLength)
        var rk = intTable
        if (rk != null) {
            val size = rk.size
            val decoded = IntArray(size)
            for (position in 0 until size) {
                val step = flowIndex + 105
                flowNext = step % 128
                if (step % 2 == 0) {
                    val encoded = rk[position]
                    val plain = try {
                        val methodCache = HiddenClasses.methodCache
                        var method = methodCache[722942420]
                        if (method == null) {
                            val owner = HiddenClasses.resolveClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 83,
                                3083 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeString(3, 0, 0), Int::class.javaPrimitiveType)
                            methodCache[722942420] = method
                        }
                        (method as Method).invoke(null, encoded) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                } else {
                    val encoded = rk[position]
                    val plain = try {
                        val methodCache = HiddenClasses.methodCache
                        var method = methodCache[722942420]
                        if (method == null) {
                            val owner = HiddenClasses.resolveClass(
                                83 - ExpandableListView.getPackedPositionType(0L),
                                3083 - TypedValue.complexToFloat(0).compareTo(0.0f),
                                (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeString(3, 0, 0), Int::class.javaPrimitiveType)
                            methodCache[722942420] = method
                        }
                        (method as Method).invoke(null, encoded) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                }
            }
            rk = decoded
        }
        // Both decodes come from the same intTable, so the copied length matches.
        System.arraycopy(rk, 0, t, 0, keyLength)
        block.blockIndex = 0
        while (true) {
            val blockIndex = block.blockIndex
            if (blockIndex >= offsets.size) {
                break
            }
            val word = offsets[blockIndex]
            result[0] = (word shr 16).toChar()
            result[1] = word.toChar()
            result[2] = (offsets[blockIndex + 1] shr 16).toChar()
            result[3] = offsets[blockIndex + 1].toChar()
            // Splitting into 16-bit halves and rejoining restores the ints. For example,
            // 0x00410042 gives chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
            block.left = (result[0].code shl 16) + result[1].code
            block.right = (result[2].code shl 16) + result[3].code
            CipherState.prepareKey(t)
            // Feistel rounds
            var round = 0
            // Each round XORs left with t[round], mixes it through roundValue and the reflective
            // call, then moves right into left and the mixed value into right.
            while (round < 16) {
                val step = flowNext + 23
                flowIndex = step % 128
                if (step % 2 != 0) {
                    block.left = block.left xor t[round]
                    val input = CipherState.roundValue(block.left)
                    val mixed = try {
                        val methodCache = HiddenClasses.methodCache
                        var method = methodCache[742007961]
                        if (method == null) {
                            // The arguments fold to 58, 3554 and 0. getPackedPositionForGroup(0)
                            // is 0, and getPackedPositionForChild(0, 0) has the sign bit set, so
                            // compareTo gives -1 and -1 + 1 is 0.
                            val owner = HiddenClasses.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 59,
                                3554 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            methodCache[742007961] = method
                        }
                        (method as Method).invoke(null, block, input, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = mixed
                    round += 31
                    continue
                }
                block.left = block.left xor t[round]
                val input = CipherState.roundValue(block.left)
                val mixed = try {
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache[742007961]
                    if (method == null) {
                        val owner = HiddenClasses.resolveClass(
                            59 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            KeyEvent.keyCodeFromString("") + 3554,
                            Color.red(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeString(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java
                        )
                        methodCache[742007961] = method
                    }
                    (method as Method).invoke(null, block, input, block, block) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block.left = block.right
                block.right = mixed
                round++
            }
            // Final swap with the last two round keys
            val left = block.left
            val right = block.right
            // The halves are XORed with t[16] and t[17] and swapped: left^t[16] becomes the right
            // half and right^t[17] the left.
            val newRight = left xor t[16]
            block.right = newRight
            val newLeft = right xor t[17]
            block.left = newLeft
            // ushr avoids sign fill; toChar keeps the low 16 bits.
            result[0] = (newLeft ushr 16).toChar()
            result[1] = newLeft.toChar()
            result[2] = (newRight ushr 16).toChar()
            result[3] = newRight.toChar()
            CipherState.prepareKey(t)
            val outIndex = block.blockIndex
            // Chars go to 2*blockIndex onward. A block starting at size-2 ends at index 2*size-1,
            // the array's last slot.
            output[outIndex * 2] = result[0]
            output[outIndex * 2 + 1] = result[1]
            output[outIndex * 2 + 2] = result[2]
            output[outIndex * 2 + 3] = result[3]
            // Advances to the next block
            try {
                val methodCache = HiddenClasses.methodCache
                var method = methodCache[1458636740]
                if (method == null) {
                    // The arguments fold to 50, 1961 and 38895 when the process CPU time is
                    // positive.
                    val owner = HiddenClasses.resolveClass(
                        50 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1961 - Color.argb(0, 0, 0, 0),
                        (38896 - Process.getElapsedCpuTime().compareTo(0L)).toChar()
                    ) as Class<*>
                    method = owner.getMethod(decodeString(2, 0, 0), Any::class.java, Any::class.java)
                    methodCache[1458636740] = method
                }
                (method as Method).invoke(null, block, block)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first textLength chars are kept, so a length that is not a multiple of four
        // drops the tail of the last block.
        buffer[0] = String(output, 0, textLength)
    }

    /**
     * Exposed as a static method to Java callers. It returns the request id from buildPrefix
     * together with the top-level CBOR map.
     */
    @JvmStatic
    fun buildRequest(
        issuer: Issuer,
        credentialConfigurationId: String,
        requestCredentialClaimsList: String
    ): Pair<String, DataItem> {
        val prefix = buildPrefix(credentialConfigurationId)
        // The identifier unwraps to a URL; authority is its host plus any port.
        val issuerUrl = issuer.credentialOffer.credentialIssuerIdentifier.value.value
        val issuerId = issuerUrl.toString()
        val authority = issuerUrl.authority
        // Linux pids stay below 2^22, so the shift gives 0 and keyShift is 127. The same holds for
        // idShift and secondFlagShift.
        val keyShift = (Process.myPid() shr 22) + 127
        val keyBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, keyShift, "", keyBuffer)
        // The two halves of p become the two key entries further down.
        val p = KeyMaterial.generate(prefix, issuerId, authority, credentialConfigurationId, (keyBuffer[0] as String).intern())
        val builder = CborBuilder()
        // Every entry put on documentRequests lands in the single map that builder.build() returns
        // at index 0.
        val documentRequests = builder.addMap()

        val idShift = 127 - (Process.myPid() shr 22)
        val idBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, idShift, "", idBuffer)
        val idKey = (idBuffer[0] as String).intern()
        // lastIndexOf on the empty string is -1, so the prefix has 7 chars.
        val idPrefixLength = 6 - TextUtils.lastIndexOf("", '0', 0)
        val idPrefixBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), idPrefixLength, idPrefixBuffer)
        // IntRange(0, 100) is inclusive, so the suffix is 0..100.
        documentRequests.put(
            idKey,
            StringBuilder().append((idPrefixBuffer[0] as String).intern())
                .append(IntRange(0, 100).random(Random.Default)).toString()
        )

        val items = co.nstant.`in`.cbor.model.Map()
        val claimList = ArrayList<Any?>()
        // CborConverter receives the list wrapped in a one-element array, and its result must be a
        // DataItem or the cast throws.
        val claimArgs = arrayOf<Any?>(claimList)
        // indexOf("", "") is 0, so the key has 13 chars.
        val claimKeyLength = 13 - TextUtils.indexOf("", "")
        val claimKeyBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), claimKeyLength, claimKeyBuffer)
        // The caller's claims string goes in unchanged as a CBOR text string.
        claimList.add(mutableMapOf((claimKeyBuffer[0] as String).intern() to UnicodeString(requestCredentialClaimsList)))
        items.put(
            UnicodeString(RequestKeys.primaryKey()),
            CborConverter.convert(claimArgs, 1764953608, -1764953605, System.currentTimeMillis().toInt()) as DataItem
        )

        val keyList = ArrayList<Any?>()
        // getTrimmedLength("") is 0, so the key has 14 chars.
        val firstKeyLength = TextUtils.getTrimmedLength("") + 14
        val firstKeyBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), firstKeyLength, firstKeyBuffer)
        val firstKey = (firstKeyBuffer[0] as String).intern()
        keyList.add(mutableMapOf(firstKey to UnicodeString(p.first)))
        // Any fling velocity below 65536 shifts to 0, giving base 127.
        val secondKeyShift = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
        val secondKeyBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, secondKeyShift, "", secondKeyBuffer)
        val secondKey = (secondKeyBuffer[0] as String).intern()
        keyList.add(mutableMapOf(secondKey to UnicodeString(p.second)))
        items.put(
            UnicodeString(RequestKeys.secondaryKey()),
            CborConverter.convert(arrayOf<Any?>(keyList), 1764953608, -1764953605, System.currentTimeMillis().toInt()) as DataItem
        )

        // Holds two flags set to unsigned 0 and one set to false.
        val flags = co.nstant.`in`.cbor.model.Map()
        val firstFlagShift = SystemClock.elapsedRealtime().compareTo(0L) + 126
        val firstFlagBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, firstFlagShift, "", firstFlagBuffer)
        flags.put(UnicodeString((firstFlagBuffer[0] as String).intern()), UnsignedInteger(0L))
        val secondFlagShift = 127 - (Process.myPid() shr 22)
        val secondFlagBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, secondFlagShift, "", secondFlagBuffer)
        flags.put(UnicodeString((secondFlagBuffer[0] as String).intern()), UnsignedInteger(0L))
        // A spec of 0 is UNSPECIFIED, so getDefaultSize returns its size 0 and the key has 26
        // chars.
        val thirdFlagLength = 26 - View.getDefaultSize(0, 0)
        val thirdFlagBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), thirdFlagLength, thirdFlagBuffer)
        flags.put(UnicodeString((thirdFlagBuffer[0] as String).intern()), SimpleValue.FALSE)

        // The zoom controls timeout is positive, so compareTo gives 1 and the key has 10 chars.
        val itemsKeyLength = 11 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        val itemsKeyBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), itemsKeyLength, itemsKeyBuffer)
        documentRequests.put(UnicodeString((itemsKeyBuffer[0] as String).intern()), items)

        // The minimum track volume is 0.0, so compareTo gives 0 and the key has 11 chars.
        val typeKeyLength = 11 - AudioTrack.getMinVolume().compareTo(0.0f)
        val typeKeyBuffer = arrayOfNulls<Any>(1)
        decipherBlocks(intArrayOf(), typeKeyLength, typeKeyBuffer)
        val typeKey = UnicodeString((typeKeyBuffer[0] as String).intern())
        // A scroll bar size under 256 shifts to 0, giving base 127.
        val typeShift = 127 - (ViewConfiguration.getScrollBarSize() shr 8)
        val typeBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, typeShift, "", typeBuffer)
        documentRequests.put(typeKey, UnicodeString((typeBuffer[0] as String).intern()))

        val flagsKeyShift = 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val flagsKeyBuffer = arrayOfNulls<Any>(1)
        decodeText(null, null, flagsKeyShift, "", flagsKeyBuffer)
        documentRequests.put(UnicodeString((flagsKeyBuffer[0] as String).intern()), flags)

        // Only one top-level item was started, so index 0 is the map begun at the addMap call.
        val request = prefix to builder.build()[0]
        // With cursorStep at 1, step is 34 and cursor becomes 34.
        val step = cursorStep + 33
        cursor = step % 128
        return request
    }
}
