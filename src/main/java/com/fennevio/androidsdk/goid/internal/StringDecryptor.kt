/*
 * Chooses OpenID4VCI issuer settings from the credential issuer's host, builds the Ktor client
 * used to reach issuers, picks proof signers for a credential configuration and checks encoded
 * payloads for a named entry. Every literal it needs comes from decryptString or decryptKeyed.
 * Those read the tables set by initCharTables and call helper methods that callCached finds by
 * reflection and keeps in ReflectionCache, so the init block runs initCharTables before decoding
 * its four values. Client creation passes through dispatch twice: once to build an Android-engine
 * client, and again from that client's configuration block to install content negotiation, cookies
 * and logging.
 */
package com.fennevio.androidsdk.goid.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.util.Base64URL
import eu.europa.ec.eudi.openid4vci.CredentialConfigurationIdentifier
import eu.europa.ec.eudi.openid4vci.CredentialOffer
import eu.europa.ec.eudi.openid4vci.CredentialResponseEncryptionPolicy
import eu.europa.ec.eudi.openid4vci.Issuer
import eu.europa.ec.eudi.openid4vci.KeyGenerationConfig
import eu.europa.ec.eudi.openid4vci.OpenId4VCIConfig
import eu.europa.ec.eudi.openid4vci.PopSigner
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Method
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Issuer configuration, HTTP client setup and the string decoding they rely on.
 */
object StringDecryptor {

    // Bytes used to build the names of the reflective helper methods
    private var encodedData: ByteArray? = byteArrayOf()

    private var encodedOffset = 98

    // Substitution table for decryptString
    private var cipherChars: CharArray = charArrayOf()

    /**
     * Its mapped code becomes the grid width (mask) that decryptString uses for row and column
     * arithmetic; initCharTables sets it before any decoding.
     */
    private var keyChar: Char = '\u0000'

    // Key table for decryptKeyed
    private var keyChars: CharArray = charArrayOf()

    /**
     * Passed to mixLong for every character decryptKeyed produces; initCharTables sets it.
     */
    private var keySeed: Long = 0L

    /**
     * Decoded once in init and returned unchanged by the matching getters.
     */
    private val primaryText: String

    private val secondaryText: String

    /**
     * Paired with the config that buildConfig returns for hosts matching its first branch.
     */
    private val primaryIssuerDetails: IssuerDetails

    /**
     * Paired with the third-branch config unless the caller asks for IssuerVariant.NO_DETAILS.
     */
    private val secondaryIssuerDetails: IssuerDetails

    /**
     * initCharTables must run first, because both decoders read the tables it fills and the
     * untouched defaults are empty.
     */
    init {
        initCharTables()
        primaryText = decryptString("", 112, 20, arrayOfNulls<Any>(1)).intern()
        secondaryText = decryptString("", 64, 59, arrayOfNulls<Any>(1)).intern()
        primaryIssuerDetails = IssuerDetails(
            decryptKeyed(5, '\u0000', 579, arrayOfNulls<Any>(1)).intern(),
            decryptString("", 123, 8, arrayOfNulls<Any>(1)).intern()
        )
        secondaryIssuerDetails = IssuerDetails(
            decryptString("", 22, 4, arrayOfNulls<Any>(1)).intern(),
            decryptString("", 22, 4, arrayOfNulls<Any>(1)).intern()
        )
    }

    /**
     * Kotlin initializes object members in textual order, so these four lambdas are still unset
     * while the init block above runs; code reached from init must not build a client.
     */
    private val defaultClientOptions: HttpClientConfig<*>.() -> Unit = {
        configureClientOptions(this)
    }

    private val configureContentNegotiation: ContentNegotiationConfig.() -> Unit = {
        configureContentNegotiationOptions(this)
    }

    private val defaultLoggingOptions: LoggingConfig.() -> Unit = {
        configureLogging(this)
    }

    private val defaultJsonConfig: JsonBuilder.() -> Unit = {
        configureJsonOptions(this)
    }

    /**
     * Returns the signers for one credential configuration: an empty list when it supports no
     * proof types, otherwise exactly one signer or an exception.
     */
    @JvmStatic
    fun parseCredentialOffers(issuer: Issuer, credentialConfigurationId: String): List<PopSigner> {
        val offer = issuer.credentialOffer
        val metadataConfigs = offer.credentialIssuerMetadata.credentialConfigurationsSupported
        // An unknown identifier ends the call with an IllegalStateException from error().
        val credentialConfiguration = metadataConfigs[CredentialConfigurationIdentifier(credentialConfigurationId)]
            ?: error(decryptString("", 1, 24, arrayOfNulls<Any>(1)).intern())
        // A configuration that accepts no proofs needs no signer, so the factory is never asked.
        if (credentialConfiguration.proofTypesSupported.values.isEmpty()) {
            return emptyList()
        }

        val signers = buildList<PopSigner> {
            // Runs once, so the list holds at most one signer.
            repeat(1) {
                // The factory may answer null, which leaves the list empty and leads to the error
                // below.
                val signer = PopSignerFactory.dispatch(
                    arrayOf<Any?>(credentialConfiguration),
                    -1708192690,
                    1708192690,
                    System.currentTimeMillis().toInt()
                ) as PopSigner?
                if (signer != null) {
                    add(signer)
                }
            }
        }
        // The message is the decoded prefix followed by the identifier's string form.
        if (signers.isEmpty()) {
            error(
                decryptKeyed(31, '\u4ff1', 27, arrayOfNulls<Any>(1)).intern() +
                    CredentialConfigurationIdentifier(credentialConfigurationId)
            )
        }
        return signers
    }

    /**
     * Matches the issuer host against decoded substrings in order, and the first branch that
     * matches wins, so a host matching both the first and the third test gets the primary pair.
     * Each matching branch builds a config with P-256 keys and supported response encryption.
     * Hosts matching nothing give a pair of two nulls.
     */
    @JvmStatic
    fun buildConfig(offer: CredentialOffer, targetTag: IssuerVariant?): Pair<OpenId4VCIConfig?, IssuerDetails?> {
        // The !! throws NullPointerException when the issuer URI has no authority part.
        val host = offer.credentialIssuerIdentifier.value.value.authority!!
        return when {
            host.contains(decryptString("", 68, 9, arrayOfNulls<Any>(1)).intern()) ||
                host.contains(decryptString("", 10, 33, arrayOfNulls<Any>(1)).intern()) -> {
                OpenId4VCIConfig(
                    decryptKeyed(10, '\u8704', 0, arrayOfNulls<Any>(1)).intern(),
                    URI.create(decryptString("", 79, 25, arrayOfNulls<Any>(1)).intern()),
                    KeyGenerationConfig(Curve.P_256, 2048),
                    CredentialResponseEncryptionPolicy.SUPPORTED
                ) to primaryIssuerDetails
            }
            host.contains(decryptKeyed(8, '\uc9ac', 10, arrayOfNulls<Any>(1)).intern()) -> {
                // Only NO_DETAILS drops the details; a null targetTag takes the else branch and
                // gets secondaryIssuerDetails.
                if (targetTag == IssuerVariant.NO_DETAILS) {
                    OpenId4VCIConfig(
                        decryptKeyed(9, '\u0000', 18, arrayOfNulls<Any>(1)).intern(),
                        URI.create(decryptString("", 121, 53, arrayOfNulls<Any>(1)).intern()),
                        KeyGenerationConfig(Curve.P_256, 2048),
                        CredentialResponseEncryptionPolicy.SUPPORTED
                    ) to null
                } else {
                    OpenId4VCIConfig(
                        decryptString("", 89, 12, arrayOfNulls<Any>(1)).intern(),
                        URI.create(decryptString("", 121, 53, arrayOfNulls<Any>(1)).intern()),
                        KeyGenerationConfig(Curve.P_256, 2048),
                        CredentialResponseEncryptionPolicy.SUPPORTED
                    ) to secondaryIssuerDetails
                }
            }
            else -> null to null
        }
    }

    /**
     * The result is cast straight to HttpClient, so this dispatch call must take the newHttpClient
     * branch.
     */
    @JvmStatic
    fun createHttpClient(): HttpClient {
        return dispatch(arrayOf(), -1678369327, 1678369327, System.currentTimeMillis().toInt()) as HttpClient
    }

    /**
     * Yields VALID only when the payload decodes and contains the decoded key; any Exception
     * during decoding or lookup yields INVALID.
     */
    @JvmStatic
    fun parseResult(data: String): ParseResult {
        // This decode runs outside the try, so anything it throws reaches the caller instead of
        // becoming INVALID.
        val bytes = Base64URL(data).decode()
        return try {
            val jwt = PayloadDecoder.instance.decode(bytes)
            if (jwt.find(decryptString("", 2, 10, arrayOfNulls<Any>(1)).intern()) != null) {
                ParseResult.VALID
            } else {
                ParseResult.INVALID
            }
        } catch (iteration: Exception) {
            ParseResult.INVALID
        }
    }

    /**
     * Resets the decoding tables.
     */
    @JvmStatic
    fun initCharTables() {
        cipherChars = charArrayOf()
        keyChar = '\u995d'
        val table = CharArray(584)
        // a_2.A fills all 584 entries; decryptKeyed reads from this table, so start + length must
        // stay within 584.
        a_2.A("", "", table, 0, 584)
        keyChars = table
        keySeed = 5765175215793608314L
    }

    @JvmStatic
    fun getSecondaryText(): String = secondaryText

    @JvmStatic
    fun getPrimaryText(): String = primaryText

    // The selector evaluates to 1 only for the client-configuration call
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
        // A selector other than 1 builds a new client and ignores args. Exactly 1 treats args[0]
        // as an HttpClientConfig and installs the plugins. Callers cast the result to match:
        // createHttpClient expects an HttpClient and configureClientOptions expects Unit.
        val notKey = key.inv()
        val notKeyOrCheck = notKey or check
        val notSalt = salt.inv()
        val result: Any?
        if ((notKey or notSalt) * 754 +
            (((key or notSalt or check).inv() or (notKeyOrCheck or salt).inv()) * -754 +
                ((notKeyOrCheck.inv() or (notKey or salt).inv() or (check or salt).inv()) * -754 +
                    (check * -753 + key * 755))) != 1
        ) {
            result = newHttpClient(args)
        } else {
            result = configureClientPlugins(args[0] as HttpClientConfig<*>)
        }
        return result
    }

    /**
     * The Android engine runs defaultClientOptions as its configuration block, which calls back
     * into dispatch to install the plugins.
     */
    private fun newHttpClient(args: Array<Any?>): HttpClient {
        return HttpClient(Android, defaultClientOptions)
    }

    // Builds a reflective method name from encodedData
    private fun decodeString(seed: Int, offset: Byte, count: Byte): String {
        // With count 0, length is 1, so the loop stores only the starting value and returns a
        // one-character name without reading encodedData.
        val length = 1 - count * 4
        val data = encodedData
        // encodedData is indexed from here, and only when length exceeds 1; each further byte adds
        // to the running value.
        var index = 4 - seed * 4
        var value = 116 - offset
        val result = ByteArray(length)
        if (data == null) {
            value += index
            index++
        }
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // Each byte becomes one Latin-1 character
                return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
            }
            value += data!![index]
            index++
            position = next
        }
    }

    // Decodes character pairs against the substitution table, then removes the XOR mask
    private fun decryptString(encrypted: String?, key: Byte, length: Int, out: Array<Any?>): String {
        // Pairs of input characters are mapped through a row-major grid of width mask built from
        // cipherChars. An odd trailing character is handled on its own, and all output is XORed at
        // the end. The encrypted input must hold at least length characters.
        val encodedChars = encrypted?.toCharArray()
        val decodeState = DecodeState()
        // Each grid entry is first passed through mapTableChar, so the grid depends on the
        // reflective helper as well as on cipherChars.
        var buffer = cipherChars
        val mappedChars = CharArray(buffer.size)
        for (index in buffer.indices) {
            mappedChars[index] = mapTableChar(buffer[index].code)
        }
        buffer = mappedChars
        val mask = mapTableChar(keyChar.code).code

        val result = CharArray(length)
        val pairEnd: Int
        // For length 5, pairs cover indices 0 to 3 and index 4 is recovered alone by subtracting
        // key.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (encodedChars!![pairEnd].code - key).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            decodeState.state = 0
            while (decodeState.state < pairEnd) {
                val currentPairIndex = decodeState.state
                val currentChar = encodedChars!![currentPairIndex]
                decodeState.firstChar = currentChar.code
                val nextChar = encodedChars[currentPairIndex + 1]
                decodeState.secondChar = nextChar.code

                // Identical pairs bypass the grid; each character just has key subtracted.
                if (currentChar == nextChar) {
                    result[currentPairIndex] = (currentChar.code - key).toChar()
                    result[currentPairIndex + 1] = (nextChar.code - key).toChar()
                } else {
                    // locatePair fills the row and column fields of decodeState; a result equal to
                    // firstColumn selects the same-column case.
                    val located = locatePair(decodeState, mask)
                    val firstColumn = decodeState.firstColumn
                    if (located == firstColumn) {
                        val firstIndex = locateSameColumn(decodeState, mask)
                        // Grid index is row * mask + column; with mask 8, secondRow 2 and
                        // firstColumn 3 this reads buffer[19].
                        val secondIndex = decodeState.secondRow * mask + decodeState.firstColumn
                        val s = decodeState.state
                        result[s] = buffer[firstIndex]
                        result[s + 1] = buffer[secondIndex]
                    } else {
                        val firstRow = decodeState.firstRow
                        val secondRow = decodeState.secondRow
                        if (firstRow == secondRow) {
                            // Both columns pass through a_2.D with mask and 1 and are stored back
                            // into decodeState before the grid lookups.
                            val shiftedSecondColumn = a_2.D(decodeState.secondColumn, mask, 1, mask)
                            decodeState.secondColumn = shiftedSecondColumn
                            val shiftedFirstColumn = a_2.D(firstColumn, mask, 1, mask)
                            decodeState.firstColumn = shiftedFirstColumn
                            val s = decodeState.state
                            result[s] = buffer[firstRow * mask + shiftedSecondColumn]
                            result[s + 1] = buffer[secondRow * mask + shiftedFirstColumn]
                        } else {
                            // Different rows and columns: each character keeps its own row and
                            // column.
                            val secondIndex = secondRow * mask + decodeState.secondColumn
                            val s = decodeState.state
                            result[s] = buffer[firstRow * mask + firstColumn]
                            result[s + 1] = buffer[secondIndex]
                        }
                    }
                }
                decodeState.state += 2
            }
        }

        // Applies to every position, including odd trailing characters and identical pairs, so
        // each earlier step must yield the target char XOR 0x359a.
        for (idxIntArray in 0 until length) {
            result[idxIntArray] = (result[idxIntArray].code xor 0x359a).toChar()
        }
        val decoded = String(result)
        // The caller-supplied single-slot array also receives the result.
        out[0] = decoded
        return decoded
    }

    // Rebuilds a string from the key table, one seeded long per character
    private fun decryptKeyed(length: Int, key: Char, start: Int, out: Array<Any?>): String {
        // Each output char comes from one keyChars entry turned into a long, mixed with its
        // position, keySeed and key, then narrowed back to a char. Both loops end only when
        // advanceState moves state to length or past it.
        val triggerState = LongDecodeState()
        val resolved = LongArray(length)
        triggerState.state = 0
        while (triggerState.state < length) {
            val position = triggerState.state
            // decryptKeyed(5, ..., 579) reads keyChars[579] to keyChars[583], the last five
            // entries.
            val ch = keyChars[start + position]
            val longVal = charToLong(ch.code)
            val mixed = mixLong(longVal, triggerState.state.toLong(), keySeed, key.code)
            resolved[position] = mixed
            advanceState(triggerState)
        }
        val decoded = CharArray(length)
        triggerState.state = 0
        while (triggerState.state < length) {
            val position = triggerState.state
            // toInt().toChar() keeps only the low 16 bits of each mixed value.
            decoded[position] = resolved[position].toInt().toChar()
            advanceState(triggerState)
        }
        val result = String(decoded)
        out[0] = result
        return result
    }

    // Looks a reflective helper up once, caches it and rethrows the underlying failure
    private fun callCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? {
        // The lookup runs only when no Method is cached under id; later calls reuse the cached
        // Method.
        try {
            val cache = ReflectionCache.methods
            var method = cache[id]
            if (method == null) {
                method = lookup()
                cache[id] = method
            }
            // invoke with a null receiver means every helper looked up here must be static.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps a helper's own exception in InvocationTargetException; rethrowing
            // the cause lets callers see the original failure.
            throw e.cause ?: e
        }
    }

    /**
     * Result is cast to Char, so the helper must return a char for each code.
     */
    private fun mapTableChar(value: Int): Char =
        callCached(-594870155, arrayOf<Any?>(value)) {
            (ReflectionCache.loadClass(46, 2647, '\u1ca7') as Class<*>)
                .getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
        } as Char

    /**
     * The helper takes thirteen parameters, filled by repeating the same state and width in the
     * order that getMethod declares.
     */
    private fun locatePair(state: DecodeState, width: Int): Int {
        val intType = Int::class.javaPrimitiveType
        val objectType = Any::class.java
        return callCached(
            1517971166,
            arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
        ) {
            (ReflectionCache.loadClass(46, 2647, '\u1ca7') as Class<*>).getMethod(
                decodeString(0, 2, 0),
                objectType, objectType, intType, objectType, objectType, intType,
                objectType, objectType, intType, objectType, objectType, intType, objectType
            )
        } as Int
    }

    /**
     * Same-column counterpart of locatePair, with an eleven-parameter signature.
     */
    private fun locateSameColumn(state: DecodeState, width: Int): Int {
        val intType = Int::class.javaPrimitiveType
        val objectType = Any::class.java
        return callCached(
            342663886,
            arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
        ) {
            (ReflectionCache.loadClass(52, 0, '\u0b87') as Class<*>).getMethod(
                "",
                objectType, objectType, intType, intType, objectType, objectType,
                intType, intType, objectType, intType, objectType
            )
        } as Int
    }

    /**
     * Result is cast to Long and fed to mixLong as the base value.
     */
    private fun charToLong(value: Int): Long =
        callCached(-712544348, arrayOf<Any?>(value)) {
            (ReflectionCache.loadClass(47, 4193, '\u0000') as Class<*>)
                .getMethod(decodeString(0, 0x11, 0), Int::class.javaPrimitiveType)
        } as Long

    /**
     * Combines the base, the position, keySeed and the key's char code into the long that
     * decryptKeyed narrows to a char.
     */
    private fun mixLong(base: Long, position: Long, seed: Long, key: Int): Long {
        val longType = Long::class.javaPrimitiveType
        return callCached(-134958389, arrayOf<Any?>(base, position, seed, key)) {
            (ReflectionCache.loadClass(45, 2543, '\u2e2a') as Class<*>)
                .getMethod(decodeString(0, 0x10, 0), longType, longType, longType, Int::class.javaPrimitiveType)
        } as Long
    }

    /**
     * The returned value is discarded; the helper acts only through the state objects passed in.
     */
    private fun advanceState(state: LongDecodeState) {
        callCached(-783778027, arrayOf<Any?>(state, state)) {
            (ReflectionCache.loadClass(54, 52, '\u0000') as Class<*>)
                .getMethod("", Any::class.java, Any::class.java)
        }
    }

    /**
     * Reached only through the dispatch branch where the selector equals 1.
     */
    private fun configureClientPlugins(config: HttpClientConfig<*>): Unit {
        config.install(ContentNegotiation, configureContentNegotiation)
        config.install(HttpCookies)
        config.install(Logging, defaultLoggingOptions)
    }

    private fun configureContentNegotiationDefaults(config: ContentNegotiationConfig): Unit {
        // Each install builds a fresh Json instance from defaultJsonConfig.
        config.json(Json(builderAction = defaultJsonConfig))
    }

    private fun configureJsonDefault(builder: JsonBuilder): Unit {
        // Issuer responses with fields the models lack still decode instead of failing.
        builder.ignoreUnknownKeys = true
    }

    @JvmStatic
    fun configureJsonOptions(builder: JsonBuilder): Unit {
        configureJsonDefault(builder)
    }

    @JvmStatic
    fun configureContentNegotiationOptions(contentNegotiationConfig: ContentNegotiationConfig): Unit {
        configureContentNegotiationDefaults(contentNegotiationConfig)
    }

    @JvmStatic
    fun configureClientOptions(config: HttpClientConfig<*>): Unit {
        // The Unit cast requires this call to take the configureClientPlugins branch of dispatch.
        dispatch(arrayOf<Any?>(config), -1057630172, 1057630173, System.currentTimeMillis().toInt()) as Unit
    }

    @JvmStatic
    fun configureLogging(config: LoggingConfig): Unit {
        configureLoggingDefaults(config)
    }

    private fun configureLoggingDefaults(config: LoggingConfig): Unit {
        // Output goes to Ktor's default logger.
        config.logger = Logger.DEFAULT
        // Bodies and headers carry tokens and credentials, so only request lines are logged
        config.level = LogLevel.INFO
    }
}
