/*
 * Builds a JSON request from a source object and key material, then seals the serialized text
 * through a cipher object picked from a candidate list. values() fills an inner payload object
 * with a display name, a constant field and an array with one object per entry from the source.
 * The outer object gets the result computed from the key material, the payload and, when present,
 * a signature. Every JSON key, and each constant value, comes from decodeTable or decodeStream,
 * which write their string into slot 0 of a one-element array. Both decoders and values() update
 * static counters in the companion object, and they look up helper methods through reflection,
 * cached in setDescription.getApplicationData under integer ids.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.google.crypto.tink.subtle.Base64

import java.lang.reflect.Method
import java.util.Locale

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the source that supplies the display name, entries, signature and candidate lookup
 * argument; the key material placed in the outer object; and the cipher handed to setValid when
 * sealing.
 */
class setId(
    private val source: setHorizontalFadingEdgeEnabled,
    private val keyMaterial: ByteArray,
    private val cipher: setActivated,
) {

    /**
     * Returns the sealed request as a string, or throws setAccessibilityTraversalAfter when the
     * candidate lookup yields nothing. Each call reads the source several times and updates the
     * shared request counters.
     */
    fun values(): String {
        // This result goes into the outer object under the key decoded at the encoded-key step.
        val base64Encoded = Base64.c(11, keyMaterial)

        // Outer object: the key-material result, the payload object and an optional signature; the
        // payload is filled first and attached by reference.
        val json = JSONObject()

        val payload = JSONObject()
        // PointF.length(0, 0) is 0, so the sign term below is 0 and the shift is 8.
        val pointLength = PointF.length(0.0f, 0.0f)
        val displayNameShift = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 8).toByte()
        // Converting 0 quarter-seconds gives 0.0, so the length below is 13.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val displayNameLength = 13 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val displayNameKey = arrayOfNulls<Any>(1)
        decodeTable("", displayNameShift, displayNameLength, displayNameKey)
        // The decoder stores its string in slot 0; interning gives one shared instance for equal
        // keys.
        val displayNameField = (displayNameKey[0] as String).intern()
        val displayName = source.getDisplayName()
        // A null display name, or a null from valueOf(), makes org.json's put remove the key
        // instead of adding it.
        payload.put(displayNameField, displayName?.valueOf())

        // No caps modes are requested, so getCapsMode yields 0 and the seed is 21001.
        val fixedKeySeed = TextUtils.getCapsMode("", 0, 0) + 21001
        val fixedKey = arrayOfNulls<Any>(1)
        decodeStream("", fixedKeySeed, fixedKey)
        val fixedField = (fixedKey[0] as String).intern()
        val fixedValueShift = (KeyEvent.getDeadChar(0, 0) + 6).toByte()
        // A maximum cache size below 16 MiB shifts down to 0, giving a length of 14.
        val fixedValueLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
        val fixedValue = arrayOfNulls<Any>(1)
        decodeTable("", fixedValueShift, fixedValueLength, fixedValue)
        payload.put(fixedField, (fixedValue[0] as String).intern())

        // One JSON entry per item reported by the display name source
        val credentialsArray = JSONArray()
        // The display name is fetched again here; its entry list fills the credentials array.
        val signData = source.getDisplayName()
        if (signData != null) {
            // The request counters stay within 0..127 because of % 128; they do not feed into any
            // JSON value.
            val listStep = requestParity + 9
            requestCounter = listStep % 128
            // The helper gets the display-name object and its identity hash; a null result leaves
            // the array empty, and the empty array is still added to the payload.
            val entries = setVerticalScrollBarEnabled.valueOf(
                arrayOf<Any?>(signData), -1172924117,
                1172924117, System.identityHashCode(signData)
            ) as List<*>?
            if (entries != null) {
                val entriesStep = requestParity + 25
                requestCounter = entriesStep % 128
                for (entry in entries) {
                    // Each entry must be a setStateListAnimator, or the cast throws
                    // ClassCastException and no result is returned.
                    val animator = entry as setStateListAnimator
                    val credentialEntry = JSONObject()
                    // While the touch slop is below 256 the shift gives 0, so the seed is 21001,
                    // the same seed used for the fixed field.
                    val idKeySeed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 21001
                    val idKey = arrayOfNulls<Any>(1)
                    decodeStream("", idKeySeed, idKey)
                    credentialEntry.put((idKey[0] as String).intern(), animator.AndroidKeystoreSecureArea())

                    // resolveSize(0, 0) returns 0, so the shift is 117.
                    val firstKeyShift = (View.resolveSize(0, 0) + 117).toByte()
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the length is
                    // -16777210 + 16777216 = 6.
                    val firstKeyLength = -16777210 - Color.rgb(0, 0, 0)
                    val firstKey = arrayOfNulls<Any>(1)
                    decodeTable("", firstKeyShift, firstKeyLength, firstKey)
                    val firstField = (firstKey[0] as String).intern()
                    // A timeout below 65536 ms shifts to 0, giving a seed of 65327.
                    val firstValueSeed = 65327 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val firstValue = arrayOfNulls<Any>(1)
                    decodeStream("", firstValueSeed, firstValue)
                    credentialEntry.put(firstField, (firstValue[0] as String).intern())

                    // argb with all zero components is 0, so the seed is 25703.
                    val secondKeySeed = 25703 - Color.argb(0, 0, 0, 0)
                    val secondKey = arrayOfNulls<Any>(1)
                    decodeStream("", secondKeySeed, secondKey)
                    val secondField = (secondKey[0] as String).intern()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction of 0 is 0.0, so the sign term is 0 and the seed is 16631.
                    val secondValueSeed = 16631 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val secondValue = arrayOfNulls<Any>(1)
                    decodeStream("", secondValueSeed, secondValue)
                    credentialEntry.put(secondField, (secondValue[0] as String).intern())

                    // Entry objects are appended in list order, one for each element of the entry
                    // list.
                    credentialsArray.put(credentialEntry)
                }
            }
        }
        // With a slop below 256 the shift is 75; getCapsMode again yields 0, so the length is 14.
        val arrayKeyShift = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 75).toByte()
        val arrayKeyLength = 14 - TextUtils.getCapsMode("", 0, 0)
        val arrayKey = arrayOfNulls<Any>(1)
        decodeTable("", arrayKeyShift, arrayKeyLength, arrayKey)
        payload.put((arrayKey[0] as String).intern(), credentialsArray)

        // The jump-tap timeout shifts to 0, giving a shift of 75; absolute gravity of 0 is 0,
        // giving a length of 8.
        val encodedKeyShift = (75 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
        val encodedKeyLength = Gravity.getAbsoluteGravity(0, 0) + 8
        val encodedKey = arrayOfNulls<Any>(1)
        decodeTable("", encodedKeyShift, encodedKeyLength, encodedKey)
        json.put((encodedKey[0] as String).intern(), base64Encoded)

        // The minimum volume is 0.0, so the sign term is 0 and the payload key seed is 56659.
        val minVolume = AudioTrack.getMinVolume()
        val payloadKeySeed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 56659
        val payloadKey = arrayOfNulls<Any>(1)
        decodeStream("", payloadKeySeed, payloadKey)
        json.put((payloadKey[0] as String).intern(), payload)

        val signature = source.sign()
        // With no signature, the key is left out of the outer object entirely.
        if (signature != null) {
            val signatureKeyShift = (Color.argb(0, 0, 0, 0) + 9).toByte()
            val signatureKeyLength = 5 - TextUtils.getTrimmedLength("")
            val signatureKey = arrayOfNulls<Any>(1)
            decodeTable("", signatureKeyShift, signatureKeyLength, signatureKey)
            json.put((signatureKey[0] as String).intern(), signature)
        }

        val verifyArgs = arrayOfNulls<Any>(1)
        // The source's value, with its identity hash, goes to setElevation.getIdentifier; that
        // result is cast to setOutlineAmbientShadowColor, whose AndroidKeystoreSecureArea() gives
        // the candidate list.
        verifyArgs[0] = source.AndroidKeystoreSecureArea()
        var candidates: List<*>? = (setElevation.getIdentifier(
            verifyArgs, -19393831, 19393831,
            System.identityHashCode(verifyArgs[0])
        ) as setOutlineAmbientShadowColor).AndroidKeystoreSecureArea()
        // A null or empty list stops the request before any sealing; the exception carries the
        // text from setOnTouchListener.getAlias.getDisplayName().
        if (candidates == null || candidates.isEmpty()) {
            val emptyStep = requestParity + 115
            requestCounter = emptyStep % 128
            throw setAccessibilityTraversalAfter(setOnTouchListener.getAlias.getDisplayName())
        }
        // With several candidates, prefer the ones whose lowercased type matches the decoded name
        if (candidates.size > 1) {
            // Filtering only narrows the list. With three candidates where one matches, only that
            // one remains; with no match all three stay and the first is used.
            val matching = ArrayList<Any?>()
            for (candidate in candidates) {
                // Every candidate must be a setClipToOutline; the cast throws otherwise.
                val type = (candidate as setClipToOutline).valueOf()
                val normalized: String?
                if (type != null) {
                    val typeStep = requestParity + 111
                    requestCounter = typeStep % 128
                    if (typeStep % 2 != 0) {
                        type.lowercase(Locale.ROOT)
                        throw NullPointerException()
                    }
                    normalized = type.lowercase(Locale.ROOT)
                } else {
                    // A null type never equals the interned decoded string, so such candidates
                    // never count as matching.
                    normalized = null
                }
                // The double-tap timeout shifts to 0, giving a seed of 18121; the expected name is
                // decoded again for each candidate.
                val expectedSeed = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18121
                val expected = arrayOfNulls<Any>(1)
                decodeStream("", expectedSeed, expected)
                if (normalized == (expected[0] as String).intern()) {
                    matching.add(candidate)
                }
            }
            if (matching.isNotEmpty()) {
                candidates = matching
            }
        }
        // The first remaining candidate and the cipher build the sealing object.
        val valid = setValid(candidates.first() as setClipToOutline, cipher)
        val body = json.toString()
        // The whole outer object is serialized once and encoded as UTF-8 before sealing.
        val bytes = body.toByteArray(Charsets.UTF_8)
        val sealed = valid.valueOf(bytes)
        // The sealed bytes are read back as UTF-8; any malformed sequences become U+FFFD in the
        // returned string.
        val result = String(sealed, Charsets.UTF_8)
        val resultStep = requestCounter + 81
        requestParity = resultStep % 128
        return result
    }

    /**
     * State here is static, so it is shared by every setId instance and every call to values().
     */
    companion object {
        /**
         * Added into each byte of a name built by decodeName; initNameBytes resets it.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Updated by both decoders on each call and kept within 0..127 by % 128; decoderParity
         * decides the branches in decodeStream and in the final pass of decodeTable.
         */
        private var decoderCounter: Int = 0
        private var decoderParity: Int = 0
        private var requestCounter: Int = 0
        private var requestParity: Int = 0
        /**
         * Characters that decodeTable maps through a helper and then indexes as rows of keyChar
         * columns.
         */
        private var substitutionTable: CharArray? = null
        /**
         * Mapped through the same helper to give keyChar, the row width used for every table
         * index.
         */
        private var substitutionKey: Char = '\u0000'
        /**
         * Combined with a fixed mask to either reduce or XOR each value in decodeStream, depending
         * on the parity branch.
         */
        private var streamKey: Long = 0L

        /**
         * Runs once when the class is initialized, so the tables and keys are set before the first
         * decode.
         */
        init {
            initNameBytes()
            decoderCounter = 0
            decoderParity = 1
            requestCounter = 0
            requestParity = 1
            substitutionTable = charArrayOf()
            substitutionKey = '\u995e'
            streamKey = -1702393434724044750L
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 246
        }

        // Builds a reflective member name from the running sums over nameBytes
        private fun decodeName(count: Int, start: Int, offset: Short): String {
            var index = offset * 4 + 4
            val bytes = nameBytes
            var value = start * 2 + 104
            val size = count * 4 + 1
            val out = ByteArray(size)
            var written = 0
            if (bytes == null) {
                value = index + value
                index++
            }
            while (true) {
                val next = written + 1
                // toByte() keeps only the low 8 bits of the running sum, and ISO_8859_1 maps each
                // byte to exactly one character.
                out[written] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                index++
                written = next
            }
        }

        // Decodes character pairs through the substitution table, then applies an XOR mask
        private fun decodeTable(encoded: String?, shift: Byte, length: Int, result: Array<Any?>) {
            val input: CharArray?
            if (encoded != null) {
                val step = decoderCounter + 17
                decoderParity = step % 128
                if (step % 2 == 0) {
                    input = encoded.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 92 / 0
                } else {
                    input = encoded.toCharArray()
                }
            } else {
                input = null
            }
            // Pair state: values is the output position and getDisplayName and valueOf hold the
            // current pair. sign, createKey, getIdentifier and AndroidKeystoreSecureArea are read
            // as row and column numbers after the reflective helpers have received this object.
            val state = setCode()
            var table = substitutionTable
            // Mapping writes into a new array, so substitutionTable itself is never changed by a
            // call.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(entry.code)
                        val cache = setDescription.getApplicationData
                        // The method is resolved only on a cache miss and then stored, so later
                        // characters and calls skip getMethod.
                        var method = cache[-594870155]
                        if (method == null) {
                            // The lookup arguments work out to 46, 2647 and 7335 here, the same as
                            // at the keyChar lookup, which reuses this cache id.
                            val classIndex = TextUtils.indexOf("", "", 0) + 46
                            val classOffset = 2647 - KeyEvent.keyCodeFromString("")
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val holder = setDescription.AndroidKeystoreSecureArea(
                                classIndex, classOffset,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 7334).toChar()
                            ) as Class<*>
                            // invoke(null, ...) later works only because the resolved method is
                            // static.
                            method = holder.getMethod(decodeName(0, 6, 0), Int::class.javaPrimitiveType)
                            cache[-594870155] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Throws the cause of the reflection wrapper, so callers see the helper's
                        // own exception; a throwable without a cause is thrown as is.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val keyChar = try {
                val args = arrayOf<Any?>(substitutionKey.code)
                val cache = setDescription.getApplicationData
                var method = cache[-594870155]
                if (method == null) {
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // A positive timeout gives 46, the edge slop shifts to 0 for 2647, and
                    // positive uptime gives 7335, matching the table-mapping lookup.
                    val classIndex = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 45
                    val classOffset = 2647 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val uptime = SystemClock.elapsedRealtimeNanos()
                    val holder = setDescription.AndroidKeystoreSecureArea(
                        classIndex, classOffset,
                        (7336 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    method = holder.getMethod(decodeName(0, 6, 0), Int::class.javaPrimitiveType)
                    cache[-594870155] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length the last character is decoded alone by subtracting the shift. For
            // length 13, pairedLength is 12 and output[12] is input[12] minus the shift.
            if (length % 2 != 0) {
                val step = decoderParity + 71
                decoderCounter = step % 128
                pairedLength = length - 1
                output[pairedLength] = (input!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.values = 0
                while (true) {
                    var position = state.values
                    if (position >= pairedLength) {
                        break
                    }
                    val first = input!![position]
                    state.getDisplayName = first
                    val second = input[position + 1]
                    state.valueOf = second
                    // A pair of equal characters skips the table: each is shifted down directly.
                    if (first == second) {
                        val step = decoderCounter + 79
                        val parity = step % 128
                        decoderParity = parity
                        output[position] = (first.code - shift).toChar()
                        position++
                        output[position] = (second.code - shift).toChar()
                        decoderCounter = (parity + 1) % 128
                    } else {
                        val cache = setDescription.getApplicationData
                        val pairIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code,
                                state, state, keyChar.code, state, state, keyChar.code, state
                            )
                            var method = cache[1517971166]
                            if (method == null) {
                                // getMirror('0') returns '0' (48), so the class index is 46; with
                                // positive friction the third argument is 7335.
                                val classIndex = 94 - AndroidCharacter.getMirror('0').code
                                val classOffset = 2647 - TextUtils.indexOf("", "", 0)
                                val friction = ViewConfiguration.getScrollFriction()
                                val holder = setDescription.AndroidKeystoreSecureArea(
                                    classIndex, classOffset,
                                    (7336 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameOffset = nameBytes!![2]
                                val name = decodeName(0, nameOffset.toInt(), (nameOffset - 5).toByte().toShort())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = holder.getMethod(
                                    name,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[1517971166] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val sign = state.sign
                        // When the helper's result equals state.sign, the first index comes from a
                        // second helper and the second index is AndroidKeystoreSecureArea *
                        // keyChar + sign.
                        if (pairIndex == sign) {
                            val tableIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var method = cache[342663886]
                                if (method == null) {
                                    val classIndex = 52 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val holder = setDescription.AndroidKeystoreSecureArea(
                                        classIndex,
                                        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                                        (2951 - Drawable.resolveOpacity(0, 0)).toChar()
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = holder.getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[342663886] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.AndroidKeystoreSecureArea * keyChar.code + state.sign
                            val slot = state.values
                            output[slot] = table!![tableIndex]
                            output[slot + 1] = table[secondIndex]
                        } else {
                            val row = state.getIdentifier
                            val column = state.AndroidKeystoreSecureArea
                            // In the same row both column values are replaced by results of a_2.D,
                            // stored back into the state and used as row * keyChar + column
                            // indexes.
                            if (row == column) {
                                val step = decoderParity + 51
                                decoderCounter = step % 128
                                val nextFirst = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    state.createKey, keyChar.code, 1, keyChar.code
                                )
                                state.createKey = nextFirst
                                val nextSecond = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    sign, keyChar.code, 1, keyChar.code
                                )
                                state.sign = nextSecond
                                val slot = state.values
                                output[slot] = table!![row * keyChar.code + nextFirst]
                                output[slot + 1] = table[column * keyChar.code + nextSecond]
                            } else {
                                // In different rows the two column values are exchanged: the first
                                // output uses sign and the second uses createKey.
                                val secondIndex = column * keyChar.code + state.createKey
                                val slot = state.values
                                output[slot] = table!![row * keyChar.code + sign]
                                output[slot + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The position moves two slots per pair, so pairs never overlap.
                    state.values += 2
                }
            }
            var index = 0
            // decoderParity is not reassigned inside this loop, so one branch holds for the whole
            // call: either every second character is XORed with 0x3a56, or every character is
            // XORed with 0x359a.
            while (index < length) {
                val step = decoderParity + 37
                decoderCounter = step % 128
                if (step % 2 != 0) {
                    output[index] = (output[index].code xor 0x3a56).toChar()
                    index += 2
                    continue
                }
                output[index] = (output[index].code xor 0x359a).toChar()
                index++
            }
            result[0] = String(output)
        }

        // Decodes each character into a long through reflective helpers, masked with streamKey
        private fun decodeStream(encoded: String?, seed: Int, result: Array<Any?>) {
            var step = decoderParity
            val entryStep = step + 125
            decoderCounter = entryStep % 128
            val input: CharArray?
            if (encoded != null) {
                step += 39
                decoderCounter = step % 128
                input = encoded.toCharArray()
            } else {
                input = null
            }
            // getReader() state: getDisplayName holds the seed and valueOf is the cursor. The code
            // here never increments valueOf; the loops rely on the helper cached under 1825843104
            // to advance it.
            val reader = getReader()
            reader.getDisplayName = seed
            // A null input throws NullPointerException here, before any decoding.
            val length = input!!.size
            val decoded = LongArray(length)
            reader.valueOf = 0
            while (true) {
                val position = reader.valueOf
                if (position >= input.size) {
                    break
                }
                val branchStep = decoderParity + 1
                decoderCounter = branchStep % 128
                // Odd parity reduces the helper's value modulo streamKey AND the mask; even parity
                // XORs it with streamKey XOR the mask.
                if (branchStep % 2 != 0) {
                    val current = input[position]
                    val cache = setDescription.getApplicationData
                    val value = try {
                        val args = arrayOf<Any?>(current.code, reader, reader)
                        var method = cache[-103802758]
                        if (method == null) {
                            // The scroll delay shifts to 0, so the arguments are 70, 1184 and
                            // 51726, the same as in the other branch, which shares this cache id.
                            val holder = setDescription.AndroidKeystoreSecureArea(
                                70 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                1184 - TextUtils.indexOf("", ""),
                                (51726 - TextUtils.indexOf("", "")).toChar()
                            ) as Class<*>
                            method = holder.getMethod(
                                decodeName(0, 1, 0),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            cache[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value % (streamKey and 0xf2962187a8b38346uL.toLong())
                    try {
                        val args = arrayOf<Any?>(reader, reader)
                        var method = cache[1825843104]
                        if (method == null) {
                            // Both branches and the output loop resolve this helper with 54, 4093
                            // and 0, since getSize(0), the empty-string index and the positive
                            // uptime sign all cancel to those values.
                            val classIndex = 54 - View.MeasureSpec.getSize(0)
                            val classOffset = 4093 - TextUtils.indexOf("", "", 0, 0)
                            val uptime = SystemClock.elapsedRealtime()
                            val holder = setDescription.AndroidKeystoreSecureArea(
                                classIndex, classOffset,
                                (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = input[position]
                    val cache = setDescription.getApplicationData
                    val value = try {
                        val args = arrayOf<Any?>(current.code, reader, reader)
                        var method = cache[-103802758]
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // A positive zoom timeout gives 70, lastIndexOf on an empty string
                            // gives -1 for 1184, and positive uptime gives 51726.
                            val classIndex = 71 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            val classOffset = TextUtils.lastIndexOf("", '0') + 1185
                            val uptime = SystemClock.elapsedRealtime()
                            val holder = setDescription.AndroidKeystoreSecureArea(
                                classIndex, classOffset,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 51725).toChar()
                            ) as Class<*>
                            method = holder.getMethod(
                                decodeName(0, 1, 0),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            cache[-103802758] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value xor (streamKey xor 0xf2962187a8b38346uL.toLong())
                    try {
                        val args = arrayOf<Any?>(reader, reader)
                        var method = cache[1825843104]
                        if (method == null) {
                            val holder = setDescription.AndroidKeystoreSecureArea(
                                54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                4093 - Color.blue(0),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[1825843104] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The counter update after each character changes decoderParity, so the branch can
                // differ from one character to the next.
                val loopStep = decoderCounter + 35
                decoderParity = loopStep % 128
            }
            val chars = CharArray(length)
            // The cursor is reset to 0 and the same helper advances it again in this second pass.
            reader.valueOf = 0
            val outputStep = decoderCounter + 41
            decoderParity = outputStep % 128
            while (true) {
                val position = reader.valueOf
                if (position >= input.size) {
                    result[0] = String(chars)
                    return
                }
                // toInt() keeps the low 32 bits and toChar() the low 16, so only the bottom 16
                // bits of each decoded long become the character.
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(reader, reader)
                    val cache = setDescription.getApplicationData
                    var method = cache[1825843104]
                    if (method == null) {
                        // Thread ids below 2^22 shift to 0, giving 54; a positive timeout gives
                        // 4092 + 1 = 4093; normalizeMetaState(0) is 0.
                        val classIndex = (android.os.Process.myTid() shr 22) + 54
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val holder = setDescription.AndroidKeystoreSecureArea(
                            classIndex,
                            (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 4092,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        method = holder.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[1825843104] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
