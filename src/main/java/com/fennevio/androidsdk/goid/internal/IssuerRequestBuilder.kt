/*
 * Builds a CBOR request map for a credential issuer and returns it together with a generated
 * identifier string. getIdentifier decodes the base64url credentialId into a CBOR item, finds its
 * claims map, adds a list of claim values to it, and puts that map into a new top-level map
 * alongside nonce, location and flag entries. The map keys and fixed strings come from two private
 * routines, transformChars and decryptBlock, that turn inputs into text character by character.
 * Both call static methods found through ReflectionRegistry.loadClass and kept in
 * ReflectionRegistry.methodCache under fixed integer keys: a lookup miss loads the class and
 * resolves the method, and later calls reuse it. The routines share the mutable fields stateA and
 * stateB, and they read keyBytes, which init sets before any call can run.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.SimpleValue
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger
import co.nstant.`in`.cbor.model.Map as CborMap

import com.nimbusds.jose.util.Base64URL

import eu.europa.ec.eudi.openid4vci.Issuer

import java.lang.reflect.Method
import java.security.SecureRandom

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Builds the CBOR request item for a credential issuer. Map keys and values are
 * decoded at runtime through reflectively resolved helper methods.
 */
object IssuerRequestBuilder {
    /**
     * Byte source read by decodeString from index offset+5 onward; it is also indexed directly
     * when decryptBlock resolves its index-advancing method.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * stateA and stateB are each recomputed from the other modulo 128, so after their first update
     * they stay in 0..127; in decryptBlock the parity of stateB+81 chooses how a character pair is
     * loaded.
     */
    private var stateA = 0
    private var stateB: Int = 1
    /**
     * At the end of getIdentifier, the parity of counter+99 picks a branch; counterMod keeps the
     * value modulo 128.
     */
    private var counter = 0
    private var counterMod = 1
    /**
     * Passed as the second argument to the per-character method in transformChars; it is read on
     * every iteration, not once per call.
     */
    private var seedValue = -785534355
    /**
     * The four key chars feed decryptBlock: C and A are XORed with a 64-bit constant and cut to 16
     * bits before they are added into the mix, while D and B go unchanged as the fourth argument
     * of the mixing method.
     */
    private var keyCharA = '\uf669'
    private var keyCharB = '\u74d7'
    private var keyCharC = '\u75e9'
    private var keyCharD = '\u02c2'
    /**
     * SecureRandom wrapped as a Kotlin Random; it draws the nonce suffix and the five-digit hint
     * in createUniqueId.
     */
    private val randomSource: Random = SecureRandom().asKotlinRandom()

    /**
     * Runs once on first access to the object, so keyBytes is assigned before any decode routine
     * can read it.
     */
    init {
        initKeys()
    }

    private fun initKeys() {
        keyBytes = ByteArray(0x0)
        keyOffset = 0xe6
    }

    /**
     * Builds limit bytes in a chain: the first byte is 121 - xorSeed, and each later byte is the
     * previous value minus the next byte of source. Each byte becomes the char with the same
     * unsigned value. With len 0 the limit is 1, so the loop returns after writing the first byte
     * and never reads source.
     */
    private fun decodeString(offset: Int, len: Byte, xorSeed: Byte): String {
        var index = offset + 4
        // limit grows as len falls below zero; for example, len -2 gives 1 + 4 = 5 bytes.
        val limit = 1 - len * 2
        val source = keyBytes
        var seed = 121 - xorSeed
        val result = ByteArray(limit)
        var position = 0
        // Without a source array, the first byte comes from limit - index instead of xorSeed.
        if (source == null) {
            seed = -index + limit
        }
        while (true) {
            index++
            result[position] = seed.toByte()
            if (++position == limit) {
                // high byte 0: every byte becomes the char of the same unsigned value
                return String(CharArray(limit) { (result[it].toInt() and 0xff).toChar() })
            }
            // index was already incremented, so the first source byte read is at offset + 5.
            seed = -source!![index] + seed
        }
    }

    /**
     * For each of the first length chars of str, the code adds endByte, passes the result with
     * seedValue to a cached static method, and stores the char it returns. A second cached method
     * then advances state.index. After the loop, the output is optionally rotated left by
     * shiftAmount and optionally permuted. The resulting String goes into result[0]. str must be
     * non-null and hold at least length chars.
     */
    private fun transformChars(
        endByte: Int, str: String?, needsXor: Boolean,
        length: Int, shiftAmount: Int,
        result: Array<Any?>
    ) {
        val input = str?.toCharArray()
        val state = CharCipherState()
        var output = CharArray(length)
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= length) {
                break
            }
            state.current = input!![index].code
            // The sum is cut to 16 bits by toChar; for example, endByte 256 plus 'a' (97) gives
            // char 353.
            val encoded = (endByte + state.current).toChar()
            output[index] = encoded
            val seed = seedValue
            val newValue = try {
                val cache = ReflectionRegistry.methodCache
                // On a cache miss the class is loaded and its two-int method is resolved and
                // stored, so only the first character of the first call pays for reflection.
                var method = cache[1024991175]
                if (method == null) {
                    // The nested if turns a float into -1, 0 or 1 by its sign; this pattern recurs
                    // throughout the file wherever a float or a compareTo result adjusts an
                    // argument.
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val arenaClass = ReflectionRegistry.loadClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 59,
                        Color.rgb(0, 0, 0) + 16779804,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    method = arenaClass.getMethod(
                        decodeString(-1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[1024991175] = method
                }
                (method as Method).invoke(null, encoded.code, seed) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the exception the reflected method raised, not
                // the InvocationTargetException wrapper.
                throw e.cause ?: e
            }
            // Replaces the shifted char stored above with the method's result.
            output[index] = newValue
            // advances state.index
            try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-1751894860]
                if (method == null) {
                    val arenaClass = ReflectionRegistry.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 46,
                        2289 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (KeyEvent.keyCodeFromString("") + 41810).toChar()
                    ) as Class<*>
                    method = arenaClass.getMethod(decodeString(-1, 0, 1), Any::class.java, Any::class.java)
                    cache[-1751894860] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Example of the left rotation: with length 5 and shift 2, "abcde" becomes "cdeab". The
        // last two slots receive temp[0..1] and the first three receive temp[2..4]. The shift must
        // not exceed length.
        if (shiftAmount > 0) {
            stateB = (stateA + 23) % 128
            state.shift = shiftAmount
            // rotate left by shiftAmount
            val temp = CharArray(length)
            System.arraycopy(output, 0x0, temp, 0x0, length)
            System.arraycopy(temp, 0x0, output, length - state.shift, state.shift)
            System.arraycopy(temp, state.shift, output, 0x0, length - state.shift)
        }
        // Permutation pass: each temp slot takes the output char at the index returned by a_2.c.
        // output is swapped for temp only once every index is filled.
        if (needsXor) {
            val temp = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    output = temp
                    break
                }
                val step = stateA + 29
                stateB = step % 128
                // The index a_2.c returns must lie in 0 until length, or the array access throws.
                temp[index] = output[com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.c(step, 2, length, index, 1)]
                // advances state.index
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[-1751894860]
                    if (method == null) {
                        val arenaClass = ReflectionRegistry.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 46,
                            Color.alpha(0) + 2289,
                            (41810 - Drawable.resolveOpacity(0, 0)).toChar()
                        ) as Class<*>
                        method = arenaClass.getMethod(decodeString(-1, 0, 1), Any::class.java, Any::class.java)
                        cache[-1751894860] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Delivered through a one-element array rather than a return value; every caller reads
        // slot 0 and interns the string.
        result[0x0] = String(output)
    }

    /**
     * Reads chars two at a time and runs up to 16 rounds in which each half is rebuilt by a cached
     * four-int method from the other half, a running sum and a key char. The pair is written back
     * at state.index, and a reflected call advances state.index. The first limit chars of the
     * buffer go into result[0]. input must be non-null and limit no larger than its length.
     */
    private fun decryptBlock(
        input: String?,
        limit: Int,
        result: Array<Any?>
    ) {
        val chars = input?.toCharArray()
        val state = BlockCipherState()
        val buf = CharArray(chars!!.size)
        state.index = 0
        val pair = CharArray(2)
        while (true) {
            var v = state.index
            if (v >= chars.size) {
                break
            }
            // An even step loads chars[v] and chars[v+1] and runs 16 rounds. An odd step leaves
            // pair[0] as it was, sets pair[1] last to chars[v*2], and starts at round 1, so only
            // 15 rounds run.
            val step = stateB + 81
            stateA = step % 128
            // Each round uses 58224 - 40503*round in Int arithmetic: round 1 uses 17721 and round
            // 2 uses -22782.
            var sum = 58224
            var round: Int
            if (step % 2 != 0) {
                pair[0x1] = chars[v]
                pair[0x1] = chars[v shl 0x1]
                round = 1
            } else {
                pair[0x0] = chars[v]
                v++
                pair[0x1] = chars[v]
                round = 0
            }
            // each round mixes both halves through the cached mixing method
            while (round < 16) {
                stateB = (stateA + 43) % 128
                val right = pair[1]
                val left = pair[0]
                // The 16-bit key term is added to left<<4 and XORed with left+sum; the unsigned
                // shift by 5 below gives the third argument.
                val leftMix = (left.code + sum) xor
                    ((left.code shl 4) + (keyCharC.code.toLong() xor 0xa5d06d402c23e749UL.toLong()).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val newRight = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1435839067]
                    if (method == null) {
                        val classIndex = 65 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val arenaClass = ReflectionRegistry.loadClass(
                            classIndex,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4961,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        method = arenaClass.getMethod(
                            "",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1435839067] = method
                    }
                    (method as Method).invoke(null, right.code, leftMix, leftShift, keyCharD.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The right half is updated first, and the left half is then mixed from that new
                // right value, so the order of the two steps matters.
                pair[1] = newRight
                val other = pair[0]
                val rightMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (keyCharA.code.toLong() xor 0xa5d06d402c23e749UL.toLong()).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val newLeft = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1435839067]
                    if (method == null) {
                        val arenaClass = ReflectionRegistry.loadClass(
                            65 - (ViewConfiguration.getTouchSlop() shr 8),
                            4962 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        method = arenaClass.getMethod(
                            "",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1435839067] = method
                    }
                    (method as Method).invoke(null, other.code, rightMix, rightShift, keyCharB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                sum -= 40503
                round++
            }
            val position = state.index
            // Both halves are written at state.index and state.index+1, so the index must leave
            // room for two chars within buf.
            buf[position] = pair[0]
            buf[position + 0x1] = pair[1]
            // advances state.index
            try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-518528509]
                if (method == null) {
                    val setTapSeparation = ReflectionRegistry.loadClass(
                        68 - TextUtils.indexOf("", '0', 0),
                        View.resolveSize(0, 0) + 1254,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>
                    method = setTapSeparation.getMethod(
                        decodeString(-1, 0, (-keyBytes!![2]).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-518528509] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stateA = (stateB + 115) % 128
        }
        // Chars past limit are dropped from the result.
        result[0x0] = String(buf, 0x0, limit)
    }

    /**
     * Returns the generated authorization id paired with the single top-level CBOR map. Its keys
     * go in this order: nonce, claims, location, flags.
     */
    @JvmStatic
    fun getIdentifier(
        issuer: Issuer,
        idHash: String,
        credentialId: String
    ): Pair<String, DataItem> {
        // credentialId must be valid base64url that decodes to CBOR.
        val padBytes = Base64URL(credentialId).decode()
        val item = CborUtils.decode(padBytes)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val itemKey = arrayOfNulls<Any>(1)
        transformChars(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 256,
            "", false,
            KeyEvent.getModifierMetaStateMask().toByte() + 11,
            9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            itemKey
        )
        // The cast requires the entry under the decoded key to be a CBOR map; otherwise a
        // ClassCastException is thrown. The map is changed in place below.
        val claims = CborUtils.getEntry(item, (itemKey[0] as String).intern()) as CborMap
        val encoded = CborUtils.encode(item)
        val encodedItem = EncodedItem(encoded)
        EncodedItem.Parser().parse(encodedItem.bytes)

        val authorization = createUniqueId(idHash)
        // Both values come from the offer's issuer identifier: first its full string form, then
        // just its authority part.
        val issuerId = issuer.credentialOffer.credentialIssuerIdentifier.value.value.toString()
        val issuerAuthority = issuer.credentialOffer.credentialIssuerIdentifier.value.value.authority
        val pointLength = PointF.length(0.0f, 0.0f)
        val extraArg = arrayOfNulls<Any>(1)
        transformChars(
            225 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            "", true,
            15 - Color.green(0),
            KeyEvent.getModifierMetaStateMask().toByte() + 11,
            extraArg
        )
        // The returned pair supplies the values of the two single-entry maps added to the claim
        // list below.
        val values = ClaimValueFactory.create(
            authorization,
            issuerId,
            issuerAuthority,
            idHash,
            (extraArg[0] as String).intern()
        )

        val builder = CborBuilder()
        val mapBuilder = builder.addMap()
        val nonceKeyLength = 256 - Drawable.resolveOpacity(0, 0)
        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val nonceKey = arrayOfNulls<Any>(1)
        transformChars(
            nonceKeyLength, "", false,
            (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 10,
            globalActionKeyTimeout.compareTo(0L) + 7,
            nonceKey
        )
        val nonceKeyText = (nonceKey[0] as String).intern()
        val noncePrefix = arrayOfNulls<Any>(1)
        transformChars(
            227 - Color.alpha(0), "", false,
            7 - TextUtils.indexOf("", ""),
            8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            noncePrefix
        )
        // IntRange is inclusive, so the nonce suffix is one of 101 values from 0 to 100, appended
        // after a decoded prefix.
        mapBuilder.put(
            nonceKeyText,
            (noncePrefix[0] as String).intern() + IntRange(0, 100).random(randomSource)
        )

        // Two single-entry maps are collected here and turned into one DataItem by
        // ItemConverter.dispatch. The item is stored in claims under the key from
        // NamespaceProvider.
        val list = ArrayList<MutableMap<String, UnicodeString>>()
        val firstKeyOffset = TextUtils.getCapsMode("", 0, 0) + 249
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstKey = arrayOfNulls<Any>(1)
        transformChars(
            firstKeyOffset, "", false,
            15 - elapsedCpuTime.compareTo(0L),
            8 - View.MeasureSpec.getSize(0),
            firstKey
        )
        list.add(mutableMapOf((firstKey[0] as String).intern() to UnicodeString(values.first)))
        val secondKey = arrayOfNulls<Any>(1)
        decryptBlock("", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 15, secondKey)
        list.add(mutableMapOf((secondKey[0] as String).intern() to UnicodeString(values.second)))
        claims.put(
            UnicodeString(NamespaceProvider.getIdentifier()),
            ItemConverter.dispatch(
                arrayOf<Any?>(list),
                1764953608,
                -1764953605,
                System.currentTimeMillis().toInt()
            ) as DataItem
        )

        // The flags map holds two entries set to unsigned zero and one set to CBOR false; it is
        // added last to the top-level map.
        val flags = CborMap()
        val firstFlagKey = arrayOfNulls<Any>(1)
        decryptBlock("", 2 - View.getDefaultSize(0, 0), firstFlagKey)
        flags.put(UnicodeString((firstFlagKey[0] as String).intern()), UnsignedInteger(0L))
        val secondFlagKey = arrayOfNulls<Any>(1)
        decryptBlock("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 13, secondFlagKey)
        flags.put(UnicodeString((secondFlagKey[0] as String).intern()), UnsignedInteger(0L))
        val thirdFlagKey = arrayOfNulls<Any>(1)
        transformChars(
            260 - (ViewConfiguration.getWindowTouchSlop() shr 8), "", true,
            26 - KeyEvent.getDeadChar(0, 0),
            KeyEvent.getModifierMetaStateMask().toByte() + 17,
            thirdFlagKey
        )
        flags.put(UnicodeString((thirdFlagKey[0] as String).intern()), SimpleValue.FALSE)

        val claimsKey = arrayOfNulls<Any>(1)
        transformChars(
            257 - TextUtils.getOffsetBefore("", 0), "", false,
            ImageFormat.getBitsPerPixel(0) + 11,
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 9,
            claimsKey
        )
        // claims is put here after its namespace entry was added, so the request carries the
        // updated map.
        mapBuilder.put(UnicodeString((claimsKey[0] as String).intern()), claims)

        val locationKey = arrayOfNulls<Any>(1)
        decryptBlock("", 12 - SystemClock.uptimeMillis().compareTo(0L), locationKey)
        val locationKeyItem = UnicodeString((locationKey[0] as String).intern())
        val locationValue = arrayOfNulls<Any>(1)
        transformChars(
            256 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), "", true,
            (android.os.Process.myPid() shr 22) + 54,
            51 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            locationValue
        )
        mapBuilder.put(locationKeyItem, UnicodeString((locationValue[0] as String).intern()))

        val flagsKey = arrayOfNulls<Any>(1)
        decryptBlock("", SystemClock.uptimeMillis().compareTo(0L) + 20, flagsKey)
        mapBuilder.put(UnicodeString((flagsKey[0] as String).intern()), flags)

        // build() returns a list of top-level items; index 0 is the map opened by addMap.
        val result = authorization to builder.build()[0]
        // With counter at 0, next is 99, which is odd, so the branch is skipped.
        val next = counter + 99
        counterMod = next % 128
        if (next % 2 == 0) {
            73 / 0
        }
        return result
    }

    /**
     * Joins a decoded prefix, idHash, a decoded separator and a random hint into one id string.
     * nextInt's upper bound is exclusive, so the hint falls in 10000..99999 and always has five
     * digits.
     */
    private fun createUniqueId(idHash: String): String {
        val hint: Int = randomSource.nextInt(10000, 100000)
        val prefixOffset = 251 - TextUtils.indexOf("", '0', 0, 0)
        val prefixLength = 48 - KeyEvent.normalizeMetaState(0)
        val prefixShift = Gravity.getAbsoluteGravity(0, 0) + 29
        val prefix = arrayOfNulls<Any>(1)
        transformChars(prefixOffset, "", true, prefixLength, prefixShift, prefix)
        val builder = StringBuilder().append((prefix[0] as String).intern()).append(idHash)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val separatorOffset = 251 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val separatorLength = TextUtils.indexOf("", '0', 0, 0) + 8
        val separatorShift = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
        val separator = arrayOfNulls<Any>(1)
        transformChars(separatorOffset, "", false, separatorLength, separatorShift, separator)
        val id = builder.append((separator[0] as String).intern()).append(hint).toString()
        // Updates counterMod from counter the same way getIdentifier does, but with offset 35.
        counterMod = (counter + 35) % 128
        return id
    }
}
