/*
 * Builds a selective-disclosure JWT from a claims JSON object and a definition object. buildToken
 * sends both through mergeValues, which recursively keeps some claims visible, hashes the others
 * into salted disclosures, and gathers those disclosures in a list. The prepared claims are then
 * copied into a JWTClaimsSet, a decoded claim and an optional holder key are added, and
 * serializeClaims produces a signed or unsecured JWT that is joined with the disclosures by the
 * separator. The property names, the separator and the digest algorithm name come from
 * decryptStringInto and decryptKeyString, which the init block runs before any public call. Two
 * counter pairs are object-wide state that many methods step modulo 128.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.PlainHeader
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jose.util.StandardCharset
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.PlainJWT
import com.nimbusds.jwt.SignedJWT
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Base64

object SdJwtBuilder {
    /**
     * Counter pair stepped by the string-decoding methods; every update takes the sum mod 128, so
     * the values stay within 0..127 (init starts them at 0 and 1).
     */
    private var evenOddStateA: Int = 0
    private var evenOddStateB: Int = 0
    /**
     * Property name under which mergeValues stores an object's shuffled digest list; it is set
     * once in init from decryptStringInto and never changes afterwards.
     */
    private val digestsKey: String
    /**
     * Claim name that buildToken fills with a decoded value on every token, after the prepared
     * claims, so it replaces an input claim of the same name.
     */
    private val claimKey: String
    /**
     * Claim name for the holder key object, which buildToken adds only when holderJwk is non-null.
     */
    private val jwkKey: String
    /**
     * Placed between the issuer JWT and each disclosure and after the JWT itself, so a token with
     * no disclosures ends with one separator.
     */
    private val separator: String
    /**
     * Bounds on the number of decoy digests: nextInt(maxCount - minCount + 1) + minCount is
     * nextInt(4) + 2, giving 2 to 5 decoys.
     */
    private val minCount: Int = 2
    private val maxCount: Int = 5

    /**
     * Second counter pair, stepped by the token-building methods with the same mod-128 rule; init
     * resets it to 0 and 1.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1

    /**
     * Byte table that decodeName reads when it builds reflected method names; initNameTable sets
     * it.
     */
    private var initBytes: ByteArray? = null
    private var initInt: Int = 0
    /**
     * Masks XORed into every output char of decryptStringInto; each is first XORed with the same
     * 64-bit constant there. initXorKeys must run before the first decode, which init ensures.
     */
    private var xorKeyLong: Long = 0L
    private var xorKeyInt: Int = 0
    private var xorKeyChar: Char = '\u0000'
    /**
     * Source table for decryptKeyString: every char is mapped through a reflected method, and a
     * slice of the result is then taken.
     */
    private var keyChars: CharArray? = null

    /**
     * Serializes the merged claims as a signed JWT and appends the collected
     * disclosures, each joined by the separator.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun buildToken(
        claimsJson: JSONObject,
        identity: JwsSigningConfig,
        holderJwk: JWK?,
        docTypeHint: JSONObject
    ): String {
        // Receives every disclosure that mergeValues creates, in creation order; the same order is
        // used when they are appended after the JWT.
        val disclosures = mutableListOf<String>()
        // Both arguments are JSONObjects, so mergeValues takes its object branch and returns a
        // fresh JSONObject, which this cast depends on. Passing false means no decoy digests are
        // added at any depth, because the flag is passed unchanged to every recursive call.
        val preparedClaims =
            mergeValues(claimsJson, docTypeHint, disclosures, false) as JSONObject

        val builder = JWTClaimsSet.Builder()
        val claims = builder.a
        val keys = preparedClaims.keys()
        var ctr = counterB + 71
        counterA = ctr % 128
        var parity = ctr % 2
        // Copies each prepared claim into the claims map. Nested objects and arrays go through
        // JsonConverter.convert to become Map and List values the JWT library can serialize, and
        // everything else is stored as it is.
        while (keys.hasNext()) {
            val ctr2 = counterB + 3
            counterA = ctr2 % 128
            val key: String
            if (ctr2 % 2 != 0) {
                key = keys.next()
                val isObject = preparedClaims[key] is JSONObject
                val crash = 45 / 0
                if (isObject) {
                    claims.put(
                        key,
                        JsonConverter.convert(
                            arrayOf<Any?>(preparedClaims.getJSONObject(key)),
                            1576206076, -1576206076, System.currentTimeMillis().toInt()
                        ) as Map<*, *>
                    )
                    ctr = counterA + 19
                    counterB = ctr % 128
                    parity = ctr % 2
                    continue
                }
            } else {
                key = keys.next()
                if (preparedClaims[key] is JSONObject) {
                    claims.put(
                        key,
                        JsonConverter.convert(
                            arrayOf<Any?>(preparedClaims.getJSONObject(key)),
                            1576206076, -1576206076, System.currentTimeMillis().toInt()
                        ) as Map<*, *>
                    )
                    ctr = counterA + 19
                    counterB = ctr % 128
                    parity = ctr % 2
                    continue
                }
            }
            // Arrays use a different pair of code arguments for JsonConverter.convert than objects
            // do, and the result is cast to List rather than Map.
            if (preparedClaims[key] is JSONArray) {
                claims.put(
                    key,
                    JsonConverter.convert(
                        arrayOf<Any?>(preparedClaims.getJSONArray(key)),
                        493392692, -493392691, System.currentTimeMillis().toInt()
                    ) as List<*>
                )
                continue
            }
            // Remaining values (strings, numbers, booleans) are stored unchanged.
            claims.put(key, preparedClaims[key])
        }

        // The seedMask and tableOffset arguments for decryptStringInto are computed from
        // ViewConfiguration values, and the decoded string becomes the claimKey value.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val tmpkey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
        val tmpiv = (ViewConfiguration.getLongPressTimeout() shr 16) + 1899901718
        val tmparr = arrayOfNulls<Any?>(1)
        decryptStringInto("", "", "", tmpkey, tmpiv, tmparr)
        // Put after the copy loop, so it replaces any claimKey entry that came from claimsJson.
        claims.put(claimKey, (tmparr[0] as String).intern())
        // The holder key is wrapped in a one-entry JSONObject under a decoded name, with
        // holderJwk.c() as the value. It is converted to a Map and stored under jwkKey, so the key
        // appears as a nested object and not as a raw string.
        if (holderJwk != null) {
            val key = jwkKey
            val args = arrayOfNulls<Any?>(1)
            val jwkObject = JSONObject()
            val tmpArray = intArrayOf()
            val tmparr2 = arrayOfNulls<Any?>(1)
            decryptKeyString(processed = false, data = "", positions = tmpArray, result = tmparr2)
            args[0] = jwkObject.put((tmparr2[0] as String).intern(), holderJwk.c())
            claims.put(
                key,
                JsonConverter.convert(args, 1576206076, -1576206076, System.currentTimeMillis().toInt()) as Map<*, *>
            )
        }
        // The claims set is created from the filled map only after every claim, including claimKey
        // and jwkKey, is in place.
        val claimsSet = JWTClaimsSet(claims)
        // identity is a non-null parameter here, so serializeClaims always takes its signing
        // branch when called from buildToken.
        val issuerSigned = serializeClaims(claimsSet, identity)
        // Layout: JWT, separator, then the disclosures joined by the separator. With a separator S
        // and disclosures d1 and d2 the result is JWT S d1 S d2; with none it is JWT S.
        val disposition =
            buildString {
                append(issuerSigned)
                append(separator)
                append(
                    disclosures.joinToString(
                        separator = separator,
                        prefix = "",
                        postfix = ""
                    )
                )
            }
        return disposition
    }

    /**
     * Walks source with definition as a parallel template and builds new objects and arrays; it
     * never changes source. Scalars, and sources whose shape does not match the definition, are
     * returned unchanged.
     */
    private fun mergeValues(
        source: Any,
        definition: Any,
        outDisclosures: MutableList<String>,
        emitTraces: Boolean
    ): Any {
        if (source is JSONObject) {
            val rnd = counterB + 53
            counterA = rnd % 128
            val rnd2 = rnd % 2
            // Object branch: builds a new object that holds only the claims kept in the clear,
            // plus one digest list for every claim that was turned into a disclosure.
            if (definition is JSONObject) {
                return SecureRandom().run {
                    val remainingDefinition = JSONObject()
                    val pendingHashes = mutableListOf<String>()
                    // Each source key falls into one of three cases, checked in order. In the
                    // first, the key passes G with a decoded marker: its value is merged against
                    // the definition entry first, and then disclosed as a whole under the name
                    // that y returns for that marker.
                    source.keys().forEach { key ->
                        val markerArray = intArrayOf()
                        val marker = arrayOfNulls<Any?>(1)
                        decryptKeyString(processed = true, data = null, positions = markerArray, result = marker)
                        when {
                            key.G((marker[0] as String).intern()) -> {
                                val rnd3 = counterA + 43
                                counterB = rnd3 % 128
                                val rnd4 = rnd3 % 2
                                val sourceValue = source[key]
                                val definitionValue = definition.get(key)
                                val merged = mergeValues(sourceValue, definitionValue, outDisclosures, emitTraces)
                                val markerArray2 = intArrayOf()
                                val marker2 = arrayOfNulls<Any?>(1)
                                decryptKeyString(processed = true, data = null, positions = markerArray2, result = marker2)
                                pendingHashes += hashClaim(
                                    key.y((marker2[0] as String).intern(), ""),
                                    merged,
                                    outDisclosures
                                )
                            }
                            // Second case: a key the definition names stays visible, and its value
                            // is merged recursively so that nested claims can still be disclosed
                            // one by one.
                            definition.has(key) -> remainingDefinition.put(
                                key,
                                mergeValues(
                                    source[key],
                                    definition.get(key),
                                    outDisclosures,
                                    emitTraces
                                )
                            )
                            else -> {
                                pendingHashes += hashClaim(key, source[key], outDisclosures)
                            }
                        }
                    }

                    // Decoys are added only when at least one real digest exists and emitTraces is
                    // true. A decoy is the digest of a fresh random nonce, so no disclosure ever
                    // matches it and none is added to outDisclosures.
                    if (pendingHashes.isNotEmpty() && emitTraces) {
                        val rnd3 = counterB + 3
                        counterA = rnd3 % 128
                        val rnd4 = rnd3 % 2
                        val lowest = minCount
                        val decoys = nextInt(maxCount - lowest + 1) + lowest
                        repeat(decoys) {
                            pendingHashes += randomNonce().digestToBase64()
                        }
                    }
                    if (pendingHashes.isNotEmpty()) {
                        val rnd3 = counterB + 103
                        counterA = rnd3 % 128
                        val rnd4 = rnd3 % 2
                        // Shuffling with this object's SecureRandom receiver means the list order
                        // does not reveal the source key order or which entries are decoys.
                        pendingHashes.shuffle(this)
                        remainingDefinition.put(digestsKey, pendingHashes)
                    }
                    // If no claim was disclosed, the result has no digestsKey property at all.
                    remainingDefinition
                }
            }
        }

        if (source is JSONArray) {
            val template: Any
            // Every source element is merged against the first definition element. An empty or
            // non-array definition uses an empty JSONObject instead, so each key of an object
            // element is disclosed; for example, [{"a":1}] becomes [{digestsKey:[h]}] with one
            // disclosure.
            if (definition is JSONArray) {
                val rnd = counterB + 113
                counterA = rnd % 128
                if (rnd % 2 != 0) {
                    val length = definition.length()
                    val crash = 98 / 0
                    template = if (length != 0) definition[0] else JSONObject()
                } else {
                    template = if (definition.length() != 0) definition[0] else JSONObject()
                }
            } else {
                template = JSONObject()
            }
            val result = JSONArray()
            val length = source.length()
            val rnd = counterB + 51
            counterA = rnd % 128
            val rnd2 = rnd % 2
            var index = 0
            // Elements are merged in order, so the disclosures of earlier elements come before
            // those of later ones in outDisclosures.
            while (index < length) {
                val step = counterB + 113
                counterA = step % 128
                if (step % 2 != 0) {
                    val item = source[index]
                    result.put(mergeValues(item, template, outDisclosures, emitTraces))
                    index += 47
                } else {
                    val item = source[index]
                    result.put(mergeValues(item, template, outDisclosures, emitTraces))
                    index++
                }
                val step2 = counterB + 89
                counterA = step2 % 128
                val step3 = step2 % 2
            }
            return result
        }

        // Reached for scalars, and for a JSONObject source whose definition is not a JSONObject;
        // either way the value is returned as given.
        return source
    }

    /**
     * Produces a fresh salt: 16 random bytes become 22 unpadded Base64URL characters (128 bits / 6
     * bits per char, rounded up).
     */
    private fun randomNonce(): String {
        val random = SecureRandom()
        val args = arrayOfNulls<Any?>(1)
        val salt = ByteArray(16)
        args[0] = salt
        random.nextBytes(salt)
        val nonce = encode(args, 1928300440, -1928300440, System.currentTimeMillis().toInt()) as String
        val ctr = counterB + 101
        counterA = ctr % 128
        if (ctr % 2 != 0) {
            val crash = 79 / 0
        }
        return nonce
    }

    /**
     * A disclosure is the Base64URL form of the JSON text [nonce, key, value]. The disclosure is
     * added to outDisclosures before it is hashed, and the returned digest is the digest of the
     * disclosure string itself, which is what the caller puts in the digest list.
     */
    private fun hashClaim(
        key: String,
        value: Any,
        outDisclosures: MutableList<String>
    ): String = JSONArray()
        .put(randomNonce())
        .put(key)
        .put(value)
        .toString()
        .base64UrlEncode()
        .also(outDisclosures::add)
        .digestToBase64()
        .also {
            val ctr = counterB + 47
            counterA = ctr % 128
            val r = ctr % 2
        }

    /**
     * Encodes the string's UTF-8 bytes with the URL-safe alphabet and no '=' padding.
     */
    private fun String.base64UrlEncode(): String {
        val ctr = counterB + 63
        counterA = ctr % 128
        val r = ctr % 2
        val encoded = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(toByteArray(Charsets.UTF_8))
        val ctr2 = counterA + 65
        counterB = ctr2 % 128
        val r2 = ctr2 % 2
        return encoded
    }

    /**
     * The algorithm name comes from decryptStringInto. MessageDigest.getInstance throws
     * NoSuchAlgorithmException if the name is not supported, which is why buildToken declares that
     * exception. The digest covers the UTF-8 bytes of the receiver and is encoded through encode.
     */
    private fun String.digestToBase64(): String {
        val ctr = counterA + 53
        counterB = ctr % 128
        val r = ctr % 2
        val tmpkey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val tmpiv = 1287525813 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val args = arrayOfNulls<Any?>(1)
        val tmparr = arrayOfNulls<Any?>(1)
        decryptStringInto("", "", "", tmpkey, tmpiv, tmparr)
        val digest = MessageDigest.getInstance((tmparr[0] as String).intern())
        args[0] = digest.digest(this.toByteArray(Charsets.UTF_8))
        return (encode(args, 1928300440, -1928300440, System.currentTimeMillis().toInt()) as String)
            .also {
                val ctr2 = counterB + 3
                counterA = ctr2 % 128
                val r2 = ctr2 % 2
            }
    }

    /**
     * Wraps the receiver in a one-element array because encode reads its input from args[0].
     */
    private fun ByteArray.encodeBase64(): String =
        encode(arrayOf<Any?>(this), 1928300440, -1928300440, System.currentTimeMillis().toInt()) as String

    /**
     * Only args affects the result; code, mask and time are not read by base64UrlOf.
     */
    @JvmStatic
    fun encode(args: Array<Any?>, code: Int, mask: Int, time: Int): Any = base64UrlOf(args)

    // Encodes args[0] as unpadded URL-safe Base64.
    private fun base64UrlOf(args: Array<Any?>): Any {
        // args[0] must be a ByteArray or null; any other type fails this cast.
        val bytes = args[0] as ByteArray?
        val ctr = counterA + 113
        counterB = ctr % 128
        if (ctr % 2 == 0) {
            Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            throw NullPointerException()
        }
        val encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        return encoded
    }

    /**
     * Serializes the claims in one of two modes, depending on whether a signing config is given.
     */
    private fun serializeClaims(
        signedClaimsSet: JWTClaimsSet,
        identity: JwsSigningConfig?
    ): String {
        val ctr = counterA + 47
        counterB = ctr % 128
        val r = ctr % 2
        // Without a config the output is the header part from plain.b.a(), a dot, the payload
        // encoded by Base64URL.d, and a closing dot, so the third part is empty.
        if (identity == null) {
            val plain = PlainJWT(PlainHeader(0), Payload(signedClaimsSet.b()))
            return buildString {
                append(plain.b.a().toString())
                append('.')
                val payloadText: String? = plain.a.toString()
                append(Base64URL.d(payloadText?.toByteArray(StandardCharset.a)).a)
                append('.')
            }
        }
        // With a config the claims are wrapped in a SignedJWT using identity.header(), and jws.b
        // is called with identity.signer().
        val jws: JWSObject = SignedJWT(identity.header(), Payload(signedClaimsSet.b()))
        jws.b(identity.signer())
        val state = jws.e
        // Only the SIGNED or VERIFIED states are accepted; any other state after the signing call
        // ends in IllegalStateException and no token.
        if (state.get() != JWSObject.State.SIGNED && state.get() != JWSObject.State.VERIFIED) {
            throw IllegalStateException("")
        }
        // The compact string is assembled from jws.c and jws.d.
        val serialized = "" + jws.c + "" + jws.d.toString()
        val ctr2 = counterB + 65
        counterA = ctr2 % 128
        val r2 = ctr2 % 2
        return serialized
    }

    // Builds a reflected method name from the byte table.
    private fun decodeName(count: Int, offset: Short, start: Short): String {
        // Every caller passes count 0, so length is 1 and the loop writes one byte and returns
        // before it reads the table. The returned string is the single byte that value holds.
        val length = count * 2 + 1
        var position = 3 - start * 2
        var value = 122 - offset
        val source = initBytes
        val out = ByteArray(length)
        var index: Int
        if (source == null) {
            index = 0
            value = length + value
        } else {
            index = 0
        }
        while (true) {
            position++
            out[index] = value.toByte()
            if (++index == length) {
                // This String constructor turns each byte into a char with a zero high byte.
                return java.lang.String(out, 0).toString()
            }
            value = source!![position] + value
        }
    }

    // Decodes an obfuscated string into result[0] using reflected helper methods.
    private fun decryptStringInto(
        seed: String?,
        input: String?,
        table: String?,
        seedMask: Char,
        tableOffset: Int,
        result: Array<Any?>
    ) {
        // seed, input and table must be non-null; the !! operators throw otherwise. table needs at
        // least three chars because box[2] is adjusted below.
        val tableChars = table?.toCharArray()
        val inputChars = input?.toCharArray()
        val seedChars = seed?.toCharArray()
        val state = CipherState()
        val seedLength = seedChars!!.size
        val key = CharArray(seedLength)
        val tableLength = tableChars!!.size
        val box = CharArray(tableLength)
        System.arraycopy(seedChars, 0, key, 0, seedLength)
        System.arraycopy(tableChars, 0, box, 0, tableLength)
        // Only the first key char is masked and only the third box char is shifted, so the two
        // arguments change the result without resizing either array.
        key[0] = (key[0].code xor seedMask.code).toChar()
        box[2] = (box[2].code + tableOffset.toChar().code).toChar()
        val inputLength = inputChars!!.size
        val output = CharArray(inputLength)
        state.index = 0
        val ctr = evenOddStateA + 51
        evenOddStateB = ctr % 128
        val r = ctr % 2
        // Produces one output char per input char. Each step gets two indices from the state
        // through reflected calls, mixes the state, and then updates both the box and the key, so
        // every char depends on all earlier steps.
        while (state.index < inputLength) {
            val ctr2 = evenOddStateA + 81
            evenOddStateB = ctr2 % 128
            val r2 = ctr2 % 2
            var boxIndex = 0
            var keyIndex = 0
            try {
                // Reflected methods are resolved once and cached under a fixed int id; later steps
                // and later calls reuse the cached Method.
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(-1500657595)
                if (method == null) {
                    method = (ReflectionRegistry.loadClass(
                        68 - TextUtils.getCapsMode("", 0, 0),
                        5027 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                    ) as Class<*>).getMethod("", Any::class.java)
                    cache.put(-1500657595, method)
                }
                boxIndex = (method as Method).invoke(null, state) as Int
                var method2 = cache.get(-464188553)
                if (method2 == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ReflectionRegistry.loadClass(
                        45 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        KeyEvent.getDeadChar(0, 0) + 3451,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 64855).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    method2 = type.getMethod(decodeName(b.toInt(), (b.toInt() or 0x36).toShort(), b.toShort()), Any::class.java)
                    cache.put(-464188553, method2)
                }
                keyIndex = (method2 as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps errors raised in the target, so the cause is rethrown when
                // there is one; callers then see the target's own exception.
                throw e.cause ?: e
            }
            // Key chars are read at state.index % 4, so the key must hold at least min(input
            // length, 4) chars.
            val mixKey = key[state.index % 4].code * 32718
            val boxChar = box[boxIndex]
            try {
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(-1301342128)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionRegistry.loadClass(
                        53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 898,
                        KeyEvent.normalizeMetaState(0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val name = decodeName(b.toInt(), (b.toInt() or 0x37).toShort(), b.toShort())
                    method = type.getMethod(
                        name,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1301342128, method)
                }
                (method as Method).invoke(null, state, mixKey, boxChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixKey2 = key[keyIndex].code * 32718
            val boxChar2 = box[boxIndex]
            var mixed = '\u0000'
            try {
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(503157963)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionRegistry.loadClass(
                        47 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        Color.blue(0) + 3166,
                        (41901 - Color.red(0)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val name = decodeName(b.toInt(), b.toShort(), b.toShort())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(503157963, method)
                }
                mixed = (method as Method).invoke(null, mixKey2, boxChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing the mixed value into the box and the state's current char into the key
            // changes both tables for the following steps.
            box[keyIndex] = mixed
            val current = state.current
            key[keyIndex] = current
            val position = state.index
            // The output char is state.current XOR the input char XOR three masks, each derived
            // from a field set in initXorKeys; only the low 16 bits are kept.
            output[position] = (current.code.toLong()
                    xor inputChars[position].code.toLong()
                    xor (xorKeyLong xor 0x73969aedd2c56752L)
                    xor (xorKeyInt.toLong() xor 0x73969aedd2c56752L).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            state.index = position + 1
        }
        // result[0] is set only after the whole input has been processed, so a failing step leaves
        // it unset.
        result[0] = String(output)
    }

    // Decodes an obfuscated string from the key table into result[0]; positions holds
    // start, length, shift and rotation.
    private fun decryptKeyString(processed: Boolean, data: String?, positions: IntArray, result: Array<Any?>) {
        // When data is given, its bytes choose a mixer for each position: 1 selects one reflected
        // method and any other value selects the other.
        val bytes = data?.let { (it as java.lang.String).getBytes("") }
        val database = DocumentDatabase()
        // positions must hold at least four entries, read as start, length, shift and rotation.
        val start = positions[0]
        val length = positions[1]
        val shift = positions[2]
        val rotation = positions[3]
        var table = keyChars
        // Each table char is first mapped through a reflected single-argument method, and the
        // mapped table replaces keyChars for this call only.
        if (table != null) {
            val tableLength = table.size
            val decoded = CharArray(tableLength)
            for (k in 0 until tableLength) {
                val ctr = evenOddStateB + 51
                evenOddStateA = ctr % 128
                val r = ctr % 2
                val ch = table[k]
                var value = '\u0000'
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(1682279717)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionRegistry.loadClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 51,
                            949 - MotionEvent.axisFromString(""),
                            (Drawable.resolveOpacity(0, 0) + 51628).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        method = type.getMethod(
                            decodeName(b.toInt(), (b.toInt() or 0xf).toShort(), b.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(1682279717, method)
                    }
                    value = (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[k] = value
            }
            table = decoded
        }
        var chars = CharArray(length)
        // Takes the slice [start, start + length) of the mapped table; it has to fit inside the
        // table.
        System.arraycopy(table, start, chars, 0, length)
        if (bytes != null) {
            val mixed = CharArray(length)
            database.index = 0
            var previous = '\u0000'
            while (true) {
                val idx = database.index
                if (idx >= length) {
                    chars = mixed
                    break
                }
                if (bytes[idx].toInt() == 1) {
                    val ch = chars[idx]
                    var value = '\u0000'
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(279516471)
                        if (method == null) {
                            val first = 46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionRegistry.loadClass(
                                first,
                                3728 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val name = decodeName(b.toInt(), (b.toInt() or 0xc).toShort(), b.toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(279516471, method)
                        }
                        value = (method as Method).invoke(null, ch.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[idx] = value
                } else {
                    val ch = chars[idx]
                    var value = '\u0000'
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-1296087790)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionRegistry.loadClass(
                                44 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3451,
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 64855).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val name = decodeName(b.toInt(), (b.toInt() or 0xb).toShort(), b.toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1296087790, method)
                        }
                        value = (method as Method).invoke(null, ch.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[idx] = value
                }
                // database.index advances only through the reflected call below, and the loop
                // depends on that call to reach length and stop.
                previous = mixed[database.index]
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(-55787313)
                    if (method == null) {
                        val first = 50 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionRegistry.loadClass(
                            first,
                            527 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(-55787313, method)
                    }
                    (method as Method).invoke(null, database, database)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotates left by rotation chars; for example, "abcde" with rotation 2 becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val tail = length - rotation
            System.arraycopy(copy, 0, chars, tail, rotation)
            System.arraycopy(copy, rotation, chars, 0, tail)
        }
        // When processed is true the chars are reversed, so "abc" becomes "cba"; this runs after
        // the rotation, and the order changes the result.
        if (processed) {
            val ctr = evenOddStateB + 75
            evenOddStateA = ctr % 128
            val reversed: CharArray
            if (ctr % 2 != 0) {
                reversed = CharArray(length)
            } else {
                reversed = CharArray(length)
            }
            database.index = 0
            while (true) {
                var idx = database.index
                if (idx >= length) {
                    break
                }
                reversed[idx] = chars[length - idx - 1]
                idx++
                database.index = idx
                val ctr2 = evenOddStateA + 83
                evenOddStateB = ctr2 % 128
                val r2 = ctr2 % 2
            }
            chars = reversed
        }
        // Subtracts shift from the char codes; for example, shift 3 turns 'd' into 'a'.
        if (shift > 0) {
            val ctr = evenOddStateA + 121
            evenOddStateB = ctr % 128
            var idx: Int
            if (ctr % 2 == 0) {
                idx = 1
            } else {
                idx = 0
            }
            while (true) {
                database.index = idx
                idx = database.index
                if (idx >= length) {
                    break
                }
                chars[idx] = (chars[idx].code - positions[2]).toChar()
                idx++
            }
        }
        // result[0] receives the final chars after all enabled steps.
        result[0] = String(chars)
    }

    /**
     * The order matters. initNameTable fills the table that decodeName reads, and initXorKeys sets
     * the masks and keyChars before the first decode. The counters are reset before the four
     * constant fields are decoded, and since the object initializes on first access, these fields
     * are set before buildToken can run.
     */
    init {
        initNameTable()
        evenOddStateA = 0
        evenOddStateB = 1
        counterA = 0
        counterB = 1
        initXorKeys()
        val tmpkey = (22118 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        val tmpiv = -1090077706 + View.MeasureSpec.getMode(0)
        val tmparr = arrayOfNulls<Any?>(1)
        decryptStringInto("", "", "", tmpkey, tmpiv, tmparr)
        digestsKey = (tmparr[0] as String).intern()
        val tmpArray = intArrayOf()
        val tmparr2 = arrayOfNulls<Any?>(1)
        decryptKeyString(processed = false, data = "", positions = tmpArray, result = tmparr2)
        claimKey = (tmparr2[0] as String).intern()
        val tmpArray2 = intArrayOf()
        val tmparr3 = arrayOfNulls<Any?>(1)
        decryptKeyString(processed = false, data = "", positions = tmpArray2, result = tmparr3)
        jwkKey = (tmparr3[0] as String).intern()
        val tmpArray3 = intArrayOf()
        val tmparr4 = arrayOfNulls<Any?>(1)
        // Only the separator is decoded with processed = true, so its chars are also reversed.
        decryptKeyString(processed = true, data = "", positions = tmpArray3, result = tmparr4)
        separator = (tmparr4[0] as String).intern()

        val ctr = counterA + 121
        counterB = ctr % 128
        val r = ctr % 2
    }

    /**
     * Sets the three XOR masks and the keyChars table that the decode methods read.
     */
    @JvmStatic
    fun initXorKeys() {
        xorKeyLong = -2152139328957795225L
        xorKeyInt = -758814894
        xorKeyChar = '\u6752'
        keyChars = charArrayOf()
    }

    /**
     * Sets the byte table that decodeName reads, together with initInt.
     */
    @JvmStatic
    fun initNameTable() {
        initBytes = byteArrayOf()
        initInt = 98
    }

}
