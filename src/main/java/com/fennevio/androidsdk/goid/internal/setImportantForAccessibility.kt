package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.MajorType
import com.google.crypto.tink.subtle.Hex
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Turns a CBOR-encoded byte array into a setBottom value by reading a map whose field names are
 * built at runtime by decryptInto and decodeChunk rather than written as literals. Both builders
 * return their string through a one-element array and call static helpers found by reflection.
 * Each resolved Method is cached in setDescription.getApplicationData under a fixed int key, so
 * each lookup runs only once. decodeChunk reads the mutable key state (keyOffset, keyBase,
 * keySeed) and the tables encodedBytes and decodeKeyShorts, and decryptInto reads stateKey. The
 * counter pairs sequenceHead/sequenceTail and stepA/stepB are stepped modulo 128 along the way,
 * and some of their parities pick branches.
 */
object setImportantForAccessibility {

    /**
     * Combined with stateKey in decryptInto; the pair is XORed into each per-character value, so
     * changing either one changes every decoded character.
     */
    private val STATE_MASK: Long = 0xf2962187a8b38346uL.toLong()
    /**
     * XORed with keyOffset, keyBase and every table entry in decodeChunk. Where the result is cut
     * to a Byte only its low 8 bits count, and where it is cut to a Short only its low 16 bits
     * count.
     */
    private val CHUNK_MASK: Long = 0xbb88c280496b3162uL.toLong()

    /**
     * Source table walked by decodeString; it is set by initDefaults during object initialization.
     */
    private var decodeKeyBytes: ByteArray? = null
    private var decodeOffset: Int = 0

    /**
     * Kotlin runs property initializers and init blocks in textual order. Both fields that
     * initDefaults writes are declared above this block, so their initializers run first and this
     * call's values are the ones that remain. Moving either declaration below this block would
     * overwrite them.
     */
    init {
        initDefaults()
    }

    /**
     * Short table that decodeChunk reads from whenever encodedBytes is null, both for the length
     * header and for the characters themselves.
     */
    private var decodeKeyShorts: ShortArray? = null

    /**
     * Step counter pair that decryptInto and decodeChunk advance modulo 128, so both values stay
     * in 0..127.
     */
    private var sequenceHead: Int = 0
    private var sequenceTail: Int = 1

    /**
     * Second step counter pair, updated only by getDisplayName and also kept in 0..127 by the
     * modulo.
     */
    private var stepA: Int = 0
    private var stepB: Int = 1

    /**
     * stateKey feeds decryptInto. keyOffset, keyBase and keySeed feed decodeChunk, where keyOffset
     * and keyBase are XORed with CHUNK_MASK before use.
     */
    private var stateKey: Long = -4754528370900470268L
    private var keyOffset: Int = 1135615983
    private var keyBase: Int = 1231761745
    private var keySeed: Int = -244021160

    /**
     * Byte table that decodeChunk prefers over decodeKeyShorts. Entries are XORed with CHUNK_MASK
     * when read, and the table is indexed backwards from a computed start.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()

    // Builds a string of (i * 2 + 1) bytes, walking decodeKeyBytes from index (i1 * 3 + 4).
    private fun decodeString(s: Short, i: Int, i1: Int): String {
        val source = decodeKeyBytes
        // Worked example: for decodeString(7, 0, 0), index starts at 4, length is 15 and the first
        // byte value is 113 - 7 = 106.
        var index = i1 * 3 + 4
        val length = i * 2 + 1
        // Each later byte is the previous value minus the next table entry, so the output is a
        // running difference over the table.
        var value = 113 - s
        val out = ByteArray(length)
        var step: Int
        var count: Int
        // With no table, the first byte is never written, and the loop below starts from step =
        // index at slot 0.
        if (source == null) {
            step = index
            count = 0
        } else {
            // When length is 1 (i == 0), the result is this single byte and no table entry is
            // read.
            out[0] = value.toByte()
            count = 1
            if (count == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            step = source[index].toInt()
        }
        // Each pass consumes one table entry, so a string of length n reads n - 1 entries starting
        // at i1 * 3 + 4.
        while (true) {
            index++
            value -= step
            out[count++] = value.toByte()
            if (count == length) {
                break
            }
            step = source!![index].toInt()
        }
        return String(out, Charsets.ISO_8859_1)
    }

    // Decodes s through reflectively resolved helpers and stores the result in os[0].
    private fun decryptInto(s: String?, getDisplayName: Int, os: Array<Any?>) {
        // The parity of this counter decides below whether conversion continues or throws.
        val counter = sequenceHead + 23
        var next = counter % 128
        sequenceTail = next
        val chars: CharArray?
        if (s != null) {
            next += 37
            sequenceHead = next % 128
            if (next % 2 != 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            chars = s.toCharArray()
        } else {
            chars = null
        }
        // reader carries the loop index in valueOf and the caller's getDisplayName value to the
        // reflective helpers.
        val reader = getReader()
        reader.getDisplayName = getDisplayName
        val length = chars!!.size
        val longArray = LongArray(length)
        reader.valueOf = 0
        // Nothing in this loop changes reader.valueOf directly, so it depends on the second
        // reflective call taking reader to move the index forward.
        while (reader.valueOf < chars.size) {
            val index = reader.valueOf
            val c = chars[index]
            // The first helper takes the character code and reader twice and returns a Long for
            // that position.
            val longValue: Long = try {
                val args = arrayOf<Any?>(c.code, reader, reader)
                val cache = setDescription.getApplicationData
                var method = cache[-103802758]
                if (method == null) {
                    // The class lookup arguments come from platform constants plus a sign term;
                    // each sign expression adds -1, 0 or +1 to its base constant.
                    val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 70
                    val classOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 1184
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val c1 = setDescription.AndroidKeystoreSecureArea(
                        classId, classOffset,
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 51726).toChar()
                    ) as Class<*>
                    // The method name comes from decodeString, and the parameter types must match
                    // the (int, Object, Object) signature exactly, or getMethod throws
                    // NoSuchMethodException.
                    method = c1.getMethod(
                        decodeString(7, 0, 0),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    cache[-103802758] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                // Reflection wraps helper failures, so the underlying cause is rethrown when
                // present and the throwable itself is rethrown otherwise.
                throw th.cause ?: th
            }
            // The mask is recomputed for every character, but with a fixed stateKey it is the same
            // value for all of them.
            longArray[index] = longValue xor (stateKey xor STATE_MASK)
            try {
                val args = arrayOf<Any?>(reader, reader)
                val cache = setDescription.getApplicationData
                var method = cache[1825843104]
                if (method == null) {
                    val classId = 53 - TextUtils.indexOf("", '0')
                    val classOffset = 4093 - Gravity.getAbsoluteGravity(0, 0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val c1 = setDescription.AndroidKeystoreSecureArea(
                        classId, classOffset,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>
                    method = c1.getMethod(decodeString(9, 0, 0), Any::class.java, Any::class.java)
                    cache[1825843104] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        // In the second pass each character keeps only the low 16 bits of its Long, through
        // toInt() followed by toChar().
        val cArr = CharArray(length)
        reader.valueOf = 0
        val counter2 = sequenceHead + 29
        sequenceTail = counter2 % 128
        while (reader.valueOf < chars.size) {
            val index = reader.valueOf
            // This loop uses the same index-advancing helper as the first pass, cached under the
            // same key 1825843104, so whichever loop resolves it first supplies it to the other.
            cArr[index] = longArray[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(reader, reader)
                val cache = setDescription.getApplicationData
                var method = cache[1825843104]
                if (method == null) {
                    val classId = ExpandableListView.getPackedPositionType(0L) + 54
                    val classOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4093
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val c1 = setDescription.AndroidKeystoreSecureArea(
                        classId, classOffset,
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    method = c1.getMethod(decodeString(9, 0, 0), Any::class.java, Any::class.java)
                    cache[1825843104] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        // The caller reads the built string from slot 0, so os must hold at least one element.
        os[0] = String(cArr)
    }

    // Builds a string from the key tables through reflectively resolved helpers and stores it in os[0].
    private fun decodeChunk(
        offset: Int,
        chunkLen: Byte,
        base: Int,
        seed: Int,
        escapeChar: Short,
        os: Array<Any?>
    ) {
        // status is the cursor shared with the reflective emitter. getDisplayName holds the table
        // index, valueOf the latest character, getIdentifier the previous character, and
        // AndroidKeystoreSecureArea the loop count.
        val status = ReaderAuthStatus()
        val builder = StringBuilder()
        val startKeyBase = keyBase
        // The length header comes from a helper that takes offset and keyBase. The value -1 means
        // it must instead be read from a table.
        var header: Int = try {
            val args = arrayOf<Any?>(offset, startKeyBase)
            val cache = setDescription.getApplicationData
            var method = cache[-1780070977]
            if (method == null) {
                val classId = TextUtils.lastIndexOf("", '0', 0, 0) + 60
                val uptimeMillis = SystemClock.uptimeMillis()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val c = setDescription.AndroidKeystoreSecureArea(
                    classId,
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2587,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                ) as Class<*>
                method = c.getMethod(
                    decodeString(0, 0, 0),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                cache[-1780070977] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (th: Throwable) {
            throw th.cause ?: th
        }

        // lengthDelta records that the header came from a table, and it later shifts the start
        // index by one.
        val lengthDelta: Int
        if (header == -1) {
            val counter = sequenceTail + 73
            sequenceHead = counter % 128
            lengthDelta = 1
        } else {
            lengthDelta = 0
        }
        if (lengthDelta != 0) {
            val counter = sequenceHead + 95
            sequenceTail = counter % 128
            var decoded = encodedBytes
            if (counter % 2 == 0) {
                70 / 0
            }
            // Each byte of encodedBytes is passed through a reflective Int-to-Byte helper into a
            // new array of the same size.
            if (decoded != null) {
                val length = decoded.size
                val bs = ByteArray(length)
                for (i in 0 until length) {
                    val value = decoded[i]
                    val byteValue: Byte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        val cache = setDescription.getApplicationData
                        var method = cache[1179201484]
                        if (method == null) {
                            val classId = 55 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (setDescription.AndroidKeystoreSecureArea(
                                classId,
                                4510 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (2208 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1179201484] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    bs[i] = byteValue
                }
                decoded = bs
            }
            // Two sources are possible here: encodedBytes when the table exists, and
            // decodeKeyShorts at seed plus the unmasked keyOffset when it does not.
            if (decoded != null) {
                val counter2 = sequenceTail + 47
                sequenceHead = counter2 % 128
                val b1: Byte
                val l: Long
                // The parity of counter2 picks which of two formulas produces b1 and l from the
                // entry at the index the helper returns for (seed, keyOffset).
                if (counter2 % 2 != 0) {
                    val source = encodedBytes
                    val currentOffset = keyOffset
                    val index: Int = try {
                        val args = arrayOf<Any?>(seed, currentOffset)
                        val cache = setDescription.getApplicationData
                        var method = cache[-1780070977]
                        if (method == null) {
                            val c = setDescription.AndroidKeystoreSecureArea(
                                59 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.getTrimmedLength("") + 2588,
                                Color.red(0).toChar()
                            ) as Class<*>
                            method = c.getMethod(
                                decodeString(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    b1 = (source!![index] + -4933479535541014174L).toInt().toByte()
                    l = keyBase * -4933479535541014174L
                } else {
                    val source = encodedBytes
                    val currentOffset = keyOffset
                    val index: Int = try {
                        val args = arrayOf<Any?>(seed, currentOffset)
                        val cache = setDescription.getApplicationData
                        var method = cache[-1780070977]
                        if (method == null) {
                            val c = setDescription.AndroidKeystoreSecureArea(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59,
                                TextUtils.getOffsetAfter("", 0) + 2588,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            ) as Class<*>
                            method = c.getMethod(
                                decodeString(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    b1 = (source!![index].toLong() xor CHUNK_MASK).toInt().toByte()
                    l = keyBase.toLong() xor CHUNK_MASK
                }
                // header ends up as a sign-extended byte, so a table-derived length falls in
                // -128..127, and only positive values produce characters.
                header = (b1 + l.toInt()).toByte().toInt()
            } else {
                // Both terms are cut to Short before adding, so the sum wraps at 16 bits.
                header = ((decodeKeyShorts!![seed + (keyOffset.toLong() xor CHUNK_MASK).toInt()].toLong() xor CHUNK_MASK)
                    .toInt().toShort() + (keyBase.toLong() xor CHUNK_MASK).toInt()).toShort().toInt()
            }
        }

        // header is the number of chars to emit
        if (header > 0) {
            // Worked example: with seed 10, header 3 and an unmasked keyOffset of 5, start is 10 +
            // 3 - 2 + 5 = 16, or 17 when the header came from a table.
            val start = seed + header - 2 + (keyOffset.toLong() xor CHUNK_MASK).toInt()
            val adjust: Int
            if (lengthDelta != 0) {
                val counter = sequenceHead + 23
                sequenceTail = counter % 128
                adjust = 1
            } else {
                adjust = 0
            }
            status.getDisplayName = start + adjust
            val seedValue = keySeed
            // The emitter receives status, base, keySeed and builder. Its returned StringBuilder
            // gets the first character, which is taken from status.valueOf.
            val result: Any? = try {
                val args = arrayOf<Any?>(status, base, seedValue, builder)
                val cache = setDescription.getApplicationData
                var method = cache[-1197814230]
                if (method == null) {
                    val classId = 61 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val c = setDescription.AndroidKeystoreSecureArea(
                        classId,
                        166 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>
                    method = c.getMethod(
                        "",
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                    cache[-1197814230] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            (result as StringBuilder).append(status.valueOf)
            status.getIdentifier = status.valueOf
            // The masked copy made here only decides useBytes below. The loop itself rereads
            // encodedBytes and applies the mask again.
            var decodedBytes = encodedBytes
            if (decodedBytes != null) {
                val length = decodedBytes.size
                val bs = ByteArray(length)
                for (i in 0 until length) {
                    val counter = sequenceTail + 79
                    sequenceHead = counter % 128
                    bs[i] = (decodedBytes[i].toLong() xor CHUNK_MASK).toInt().toByte()
                }
                decodedBytes = bs
            }
            val useBytes: Int
            if (decodedBytes != null) {
                val counter = sequenceTail + 3
                sequenceHead = counter % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            status.AndroidKeystoreSecureArea = 1
            // The loop starts at 1 because the emitter supplied the first character. Worked
            // example: header 3 gives one emitted character plus passes 1 and 2, for 3 in total.
            while (status.AndroidKeystoreSecureArea < header) {
                if (useBytes != 0) {
                    // The index is post-decremented, so successive characters come from start,
                    // start - 1, start - 2 and so on. Each is the previous character plus ((entry
                    // + escapeChar), cut to Byte) XOR chunkLen.
                    val b1 = (encodedBytes!![status.getDisplayName--].toLong() xor CHUNK_MASK).toInt().toByte()
                    status.valueOf = (status.getIdentifier.code +
                            ((b1 + escapeChar).toByte().toInt() xor chunkLen.toInt())).toChar()
                } else {
                    val s1 = (decodeKeyShorts!![status.getDisplayName--].toLong() xor CHUNK_MASK).toInt().toShort()
                    status.valueOf = (status.getIdentifier.code +
                            ((s1 + escapeChar).toShort().toInt() xor chunkLen.toInt())).toChar()
                }
                builder.append(status.valueOf)
                status.getIdentifier = status.valueOf
                status.AndroidKeystoreSecureArea++
            }
        }
        // When header is not positive, builder stays empty and os[0] receives an empty string.
        os[0] = builder.toString()
    }

    // Reads a CBOR map from bs; returns null unless it is a map with the two required text fields.
    @JvmStatic
    fun getDisplayName(bs: ByteArray): setBottom? {
        // setItemChecked.valueOf parses bs into a single data item. Only a MAP result is
        // processed, and every other major type falls through to return null.
        val readItem = setItemChecked.valueOf(setItemChecked.values, bs)

        // The four text fields below are looked up by names rebuilt through decryptInto. Each name
        // is interned before lookup, and each result may be null when the field is absent.
        if (readItem.majorType == MajorType.MAP) {
            val counter = stepA + 123
            stepB = counter % 128
            val dataItem = readItem as co.nstant.`in`.cbor.model.Map

            val domain = arrayOfNulls<Any>(1)
            decryptInto("", TextUtils.lastIndexOf("", '0') + 58890, domain)
            val key = setItemChecked.valueOf(dataItem, (domain[0] as String).intern())

            val applicationId = arrayOfNulls<Any>(1)
            decryptInto("", 45979 - (ViewConfiguration.getLongPressTimeout() shr 16), applicationId)
            val key2 = setItemChecked.valueOf(dataItem, (applicationId[0] as String).intern())

            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key3Name = arrayOfNulls<Any>(1)
            decryptInto(
                "",
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 12539,
                key3Name
            )
            val key3 = setItemChecked.valueOf(dataItem, (key3Name[0] as String).intern())

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val title = arrayOfNulls<Any>(1)
            decryptInto(
                "",
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 8170,
                title
            )
            val key4 = setItemChecked.valueOf(dataItem, (title[0] as String).intern())

            // Names built by decodeChunk take an offset, chunkLen, base, seed and escape value.
            // The sign and platform-constant terms shift those values by small amounts.
            val schemeOffset = View.combineMeasuredStates(0, 0) - 35
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val scheme = arrayOfNulls<Any>(1)
            decodeChunk(
                schemeOffset,
                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 7).toByte(),
                1205880591 - KeyEvent.getDeadChar(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 182136461,
                View.combineMeasuredStates(0, 0).toShort(),
                scheme
            )
            // The byte field is read only when getDomain.AndroidKeystoreSecureArea returns true
            // for the built name; otherwise readItem2 stays null.
            val readItem2: ByteArray?
            if (getDomain.AndroidKeystoreSecureArea(dataItem, (scheme[0] as String).intern())) {
                val find = arrayOfNulls<Any>(1)
                decodeChunk(
                    -35 - TextUtils.indexOf("", "", 0, 0),
                    (KeyEvent.keyCodeFromString("") - 6).toByte(),
                    1205880591 - TextUtils.getCapsMode("", 0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) - 182136461,
                    TextUtils.getTrimmedLength("").toShort(),
                    find
                )
                readItem2 = getDomain.valueOf(getDomain.getIdentifier(dataItem, (find[0] as String).intern()))
            } else {
                readItem2 = null
            }

            JSONObject()
            // decode header record
            val recordOffset = -48 - View.MeasureSpec.getMode(0)
            val recordXor = (ExpandableListView.getPackedPositionGroup(0L) + 28).toByte()
            val recordBase = TextUtils.getTrimmedLength("") + 1205880629
            val elapsedRealtime1 = SystemClock.elapsedRealtime()
            val recordSeed = (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) - 182136447
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyRecord = arrayOfNulls<Any>(1)
            decodeChunk(
                recordOffset,
                recordXor,
                recordBase,
                recordSeed,
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toShort(),
                keyRecord
            )
            // The JSON comes either from a nested record inside the map or, when that record is
            // not reported, from setFastScrollStyle.valueOf() after setFastScrollStyle() is
            // constructed.
            val json: JSONObject
            if (getDomain.AndroidKeystoreSecureArea(dataItem, (keyRecord[0] as String).intern())) {
                val innerOffset = -48 - View.resolveSizeAndState(0, 0, 0)
                val innerXor = (TextUtils.getCapsMode("", 0, 0) + 28).toByte()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val innerBase = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1205880629
                val innerSeed = -182136446 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val innerRecord = arrayOfNulls<Any>(1)
                decodeChunk(
                    innerOffset,
                    innerXor,
                    innerBase,
                    innerSeed,
                    KeyEvent.normalizeMetaState(0).toShort(),
                    innerRecord
                )
                // The cast fails with ClassCastException if the nested item is not a CBOR map.
                val record = getDomain.getIdentifier(dataItem, (innerRecord[0] as String).intern())
                        as co.nstant.`in`.cbor.model.Map
                val field = arrayOfNulls<Any>(1)
                decryptInto("", TextUtils.indexOf("", '0', 0, 0) + 52164, field)
                // The text field holds hex. Tink's Hex.decode throws IllegalArgumentException on
                // odd length or non-hex characters.
                val rb29: ByteArray = Hex.decode(setItemChecked.valueOf(record, (field[0] as String).intern()))
                // The decoded bytes are read as UTF-8, and JSONObject throws JSONException if the
                // result is not a JSON object.
                json = JSONObject(String(rb29, Charsets.UTF_8))
            } else {
                setFastScrollStyle()
                json = setFastScrollStyle.valueOf()
            }

            // A result is built only when both key and key2 are present and non-empty. Every other
            // combination updates the step counters and ends in the null return.
            if (key != null) {
                val counter2 = stepB + 111
                stepA = counter2 % 128
                if (key.length != 0) {
                    if (key2 != null) {
                        val counter3 = stepA + 19
                        stepB = counter3 % 128
                        if (counter3 % 2 == 0) {
                            key2.length
                            throw NullPointerException()
                        }
                        if (key2.length != 0) {
                            // key4 is passed before key3 here, so the constructor's parameter
                            // order does not follow the order in which the fields were read.
                            return setBottom(
                                key,
                                key2,
                                key4,
                                key3,
                                readItem2,
                                json,
                                setItemChecked.values(bs)
                            )
                        }
                    }
                    val counter4 = stepB + 89
                    stepA = counter4 % 128
                }
            }
            val counter5 = stepA + 109
            stepB = counter5 % 128
        }
        // A non-map input, or a missing or empty key or key2, reaches this null return.
        return null
    }

    @JvmStatic
    fun initDefaults() {
        decodeKeyBytes = byteArrayOf()
        decodeOffset = 176
    }
}
