/*
 * Turns a JWK into a JWS signer plus a header template whose algorithm matches the key type, and
 * hands both out through the JwsSignerProvider accessors. The init block picks the signer by
 * comparing the key's type to OKP, RSA and EC, then copies an optional type and content type from
 * JwsHeaderOptions into the builder. For any other key type, the companion's decryptToArray builds
 * the error text. It does so by mapping encodedWords through reflectively resolved methods into a
 * key schedule, then running each pair of input words through sixteen rounds and a final two-word
 * step. Resolved methods are cached in ClassResolver.methodCache, and the companion counters are
 * shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSSigner
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.Ed25519Signer
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.KeyType
import com.nimbusds.jose.jwk.OctetKeyPair
import com.nimbusds.jose.jwk.RSAKey
import java.lang.reflect.Method

/**
 * All setup happens in init, which runs for both constructors, so a JOSEException thrown while
 * building a signer propagates out of construction.
 */
class JwsSigningContext @Throws(JOSEException::class) private constructor(
    jwk: JWK,
    options: JwsHeaderOptions
) : JwsSignerProvider {

    private val signer: JWSSigner
    private val headerBuilder: JWSHeader.Builder
    private val keyId: JWK

    /**
     * Public entry point that supplies JwsHeaderOptions built from the byte 0 and then runs the
     * same init as the private constructor.
     */
    @Throws(JOSEException::class)
    constructor(jwk: JWK) : this(jwk, JwsHeaderOptions(0.toByte()))

    init {
        // The key's type decides the signer, the builder's starting algorithm and which key field
        // is copied into builder.d; each branch assigns signer and headerBuilder exactly once, as
        // the vals require.
        val keyType = jwk.a
        if (keyType == KeyType.OKP) {
            val octetKeyPair = jwk as OctetKeyPair
            signer = Ed25519Signer(octetKeyPair)
            val builder = JWSHeader.Builder(JWSAlgorithm.p)
            builder.d = octetKeyPair.e
            headerBuilder = builder
        } else if (keyType == KeyType.RSA) {
            val rsaKey = jwk as RSAKey
            signer = RSASSASigner(rsaKey)
            val builder = JWSHeader.Builder(JWSAlgorithm.f)
            builder.d = rsaKey.e
            headerBuilder = builder
        } else {
            // OKP and RSA were already handled above, so any type other than EC ends here with a
            // NotImplementedError whose message comes from decryptToArray.
            if (keyType != KeyType.EC) {
                val encoded = intArrayOf()
                val textLength = 36 - ExpandableListView.getPackedPositionChild(0L)
                val result = arrayOfNulls<Any>(1)
                decryptToArray(encoded, textLength, result)
                // decryptToArray stores its text in the first slot of the one-element array, and
                // that text is interned before being thrown.
                val message = (result[0] as String).intern()
                throw NotImplementedError(message)
            }
            val ecKey = jwk as ECKey
            val ecSigner = ECDSASigner(ecKey)
            signer = ecSigner
            // The header algorithm is the first element yielded by iterating the signer's a
            // collection, so it follows the signer rather than a fixed constant.
            val algorithm = ecSigner.a.iterator().next() as JWSAlgorithm
            val builder = JWSHeader.Builder(algorithm)
            builder.d = ecKey.e
            headerBuilder = builder
        }
        keyId = jwk.d()
        // dispatch is called twice with the same arguments, once to test for null and once to
        // assign, so a null result leaves builder.b at whatever the builder already held.
        if (JwsHeaderOptions.dispatch(
                arrayOf<Any?>(options), -13147543, 13147543, System.identityHashCode(options)
            ) as JOSEObjectType? != null
        ) {
            headerBuilder.b = JwsHeaderOptions.dispatch(
                arrayOf<Any?>(options), -13147543, 13147543, System.identityHashCode(options)
            ) as JOSEObjectType?
        }
        // Same pattern for the content type: builder.c is overwritten only when options supplies a
        // non-null value.
        if (options.contentType() != null) {
            headerBuilder.c = options.contentType()
        }
    }

    override fun getSigner(): JWSSigner {
        // Updates signerState from headerState, reducing the sum modulo 128; the returned signer
        // is the one chosen in init.
        val counter = headerState + 111
        signerState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return signer
    }

    override fun getHeader(): JWSHeader {
        val counter = signerState + 11
        headerState = counter % 128
        if (counter % 2 != 0) {
            val builder = headerBuilder
            // A new JWSHeader is built from the builder's four fields on this path, so callers
            // never share a header instance.
            return JWSHeader(builder.a, builder.b, builder.c, builder.d)
        }
        val builder = headerBuilder
        JWSHeader(builder.a, builder.b, builder.c, builder.d)
        throw NullPointerException()
    }

    companion object {
        /**
         * stringBytes supplies the bytes that decryptString subtracts, and it is filled by
         * initStringTables when the companion loads.
         */
        private var stringBytes: ByteArray? = null
        private var stringSeed = 0

        // Counters that steer the alternating branches of the decoder and the accessors
        private var decodeMirror = 0
        /**
         * Every update to these counters is reduced modulo 128 after adding a positive number, so
         * starting from 0 and 1 they stay within 0 to 127.
         */
        private var decodeCounter = 1
        private var signerState = 0
        private var headerState = 1

        /**
         * decryptToArray reads encodedWords twice, once to size the key schedule and once to fill
         * it.
         */
        private val encodedWords: IntArray? = intArrayOf()

        init {
            // Runs when the companion is first initialised, before any decryptString call can read
            // stringBytes.
            initStringTables()
        }

        @JvmStatic
        fun initStringTables() {
            stringBytes = byteArrayOf()
            stringSeed = 25
        }

        /**
         * Produces inputLength times 3 plus one bytes: starting from 105 minus seed, it writes the
         * current value, then subtracts the next byte of stringBytes, beginning at offset plus 5.
         * With inputLength 0, as in every call here, one byte is written and the loop returns
         * before stringBytes is indexed.
         */
        private fun decryptString(offset: Short, inputLength: Int, seed: Short): String {
            val source = stringBytes
            val length = inputLength * 3
            var current = 105 - seed
            var index = offset + 4
            val out = ByteArray(length + 1)
            var i = 0
            if (source == null) {
                current = -index + current
            }
            while (true) {
                out[i] = current.toByte()
                index++
                if (i == length) {
                    // This two-argument String constructor takes each byte as the low eight bits
                    // of a char whose high byte is zero.
                    return java.lang.String(out, 0) as String
                }
                val b = source!![index]
                i++
                current = -b + current
            }
        }

        // Decodes an obfuscated string block by block with a key schedule resolved through reflection
        private fun decryptToArray(hashCodes: IntArray, length: Int, output: Array<Any?>) {
            // target carries the block position and the left and right halves that the rounds and
            // the reflected helpers read and write.
            val target = ResponseSent()
            val src = CharArray(4)
            // Holds two chars per input int, because each int is split into two 16-bit chars.
            val dst = CharArray(hashCodes.size * 2)

            var words = encodedWords
            if (words != null) {
                val size = words.size
                val array = IntArray(size)
                for (idx in 0 until size) {
                    val word = words[idx]
                    val decoded: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        val cache = ClassResolver.methodCache
                        // The int-to-int mapping method is resolved through ClassResolver once and
                        // cached under a fixed key, so later words and later calls skip the
                        // reflective lookup.
                        var method = cache.get(722942420)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val resolved = ClassResolver.resolveClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 82,
                                3083 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = resolved.getMethod(
                                decryptString(b.toShort(), b1.toInt(), (b1 + 3).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(722942420, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures, so the cause is rethrown when present,
                        // which surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    array[idx] = decoded
                }
                val counter = decodeCounter + 75
                decodeMirror = counter % 128
                words = array
            }

            // keyLength follows the first mapped pass; keySchedule needs at least 18 entries
            // because the rounds use indices 0 to 15 and the final step uses 16 and 17.
            val keyLength = words!!.size
            val keySchedule = IntArray(keyLength)
            // The second pass maps encodedWords again with the same cached method, and its first
            // keyLength results become the schedule.
            var raw = encodedWords
            if (raw != null) {
                val counter = decodeCounter + 121
                decodeMirror = counter % 128
                val size = raw.size
                val array = IntArray(size)
                for (idx in 0 until size) {
                    val word = raw[idx]
                    val decoded: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        val cache = ClassResolver.methodCache
                        var method = cache.get(722942420)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 83,
                                3083 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = resolved.getMethod(
                                decryptString(b.toShort(), b1.toInt(), (b1 + 3).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(722942420, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    array[idx] = decoded
                }
                val next = decodeMirror + 53
                decodeCounter = next % 128
                raw = array
            }
            System.arraycopy(raw, 0, keySchedule, 0, keyLength)

            target.position = 0
            while (true) {
                val index = target.position
                // Each block reads hashCodes at index and index plus 1, so the array needs a
                // second word at every position the loop reaches; the position changes only
                // through the helper called at the end of the block.
                if (index >= hashCodes.size) break

                val word0 = hashCodes[index]
                // Each int is split into high and low 16-bit chars and then rebuilt, so 0x00410042
                // becomes the chars 0x0041 and 0x0042 and left is again 0x00410042.
                src[0] = (word0 ushr 16).toChar()
                src[1] = word0.toChar()
                val word1 = hashCodes[index + 1]
                src[2] = (word1 ushr 16).toChar()
                src[3] = word1.toChar()

                target.left = src[0].code shl 16
                target.left += src[1].code
                target.right = src[2].code shl 16
                target.right += src[3].code

                var rounds = 0
                ResponseSent.mixKeys(keySchedule)
                // Each round xors left with the next schedule word, feeds it through roundFunction
                // and the reflected helper, then shifts right into left so the helper's result
                // becomes the new right.
                while (true) {
                    if (rounds >= 16) break

                    target.left = target.left xor keySchedule[rounds]
                    val loweredRaw = ResponseSent.roundFunction(target.left)
                    val loweredWord: Int
                    try {
                        val args = arrayOf<Any?>(target, loweredRaw, target, target)
                        val cache = ClassResolver.methodCache
                        var method = cache.get(742007961)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 58
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val resolved = ClassResolver.resolveClass(
                                classIndex,
                                3555 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = resolved.getMethod(
                                decryptString(b.toShort(), b1.toInt(), b1.toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(742007961, method)
                        }
                        loweredWord = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    target.left = target.right
                    target.right = loweredWord

                    rounds = rounds + 1
                }

                val left = target.left
                val right = target.right
                // The halves trade places as they take the two final schedule words, and the four
                // chars are then written with the new left first.
                val newRight = left xor keySchedule[16]
                target.right = newRight
                val newLeft = right xor keySchedule[17]
                target.left = newLeft
                src[0] = (newLeft ushr 16).toChar()
                src[1] = newLeft.toChar()
                src[2] = (newRight ushr 16).toChar()
                src[3] = newRight.toChar()

                ResponseSent.mixKeys(keySchedule)
                val pos = target.position
                // The four chars land at twice the position, which matches the two-chars-per-int
                // sizing of dst.
                dst[pos * 2] = src[0]
                dst[(pos * 2) + 1] = src[1]
                dst[(pos * 2) + 2] = src[2]
                dst[(pos * 2) + 3] = src[3]

                // Advances the block position
                try {
                    val args = arrayOf<Any?>(target, target)
                    val cache = ClassResolver.methodCache
                    var method = cache.get(1458636740)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val resolved = ClassResolver.resolveClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 49,
                            1961 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (38895 - TextUtils.getTrimmedLength("")).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = resolved.getMethod(
                            decryptString(b.toShort(), b1.toInt(), (b1 + 2).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(1458636740, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so length must not exceed twice hashCodes.size
            // or the String constructor throws.
            val text = String(dst, 0, length)
            val counter = decodeCounter + 55
            decodeMirror = counter % 128
            if (counter % 2 != 0) {
                val trap = 2 / 0
                output[0] = text
                return
            }
            output[0] = text
        }
    }
}
