/*
 * Turns plaintext bytes into the string form of a JWE, returned as UTF-8 bytes, encrypted to the
 * elliptic-curve public key described by an EncryptionKey. encrypt reads the input as UTF-8 and
 * passes it to encryptString. encryptString builds the JWE header from the session's party U info,
 * a locally decoded party V value and a key id, then encrypts through an ECDHEncrypter whose key
 * comes from the companion's dispatch and buildPublicKey. buildPublicKey rebuilds that key from
 * the encryption key's Base64 coordinates and a curve name assembled from decoded text pieces. The
 * decoding helpers read companion-held character tables through methods looked up by reflection
 * and cached in ReflectionCache.methods, and all of them update the same companion counters, so
 * every instance shares that state.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.crypto.tink.subtle.Base64
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDHEncrypter
import com.nimbusds.jose.util.Base64URL
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Locale
import kotlin.text.Charsets

/**
 * clipper supplies the key coordinates, curve and key id; activated supplies the party U info.
 * Both are read on every encryption, so no key material is cached between calls.
 */
class PayloadEncryptor(private var clipper: EncryptionKey, private val activated: SessionInfo) {
    /**
     * The input must be valid UTF-8 text, because it is turned into a String before encryption;
     * malformed byte sequences are replaced during that conversion rather than rejected.
     */
    fun encrypt(plainDataBytes: ByteArray): ByteArray {
        val encryptString: ByteArray = encryptString(String(plainDataBytes, Charsets.UTF_8))
        val step = cryptoCounter + 25
        cryptoState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return encryptString
    }

    /**
     * Any exception raised while building or using the JWE, including a null party U info hitting
     * the !! below, is caught and reported as a single SdkException carrying ENCRYPTION_ERROR, so
     * callers never see the underlying cause.
     */
    private fun encryptString(str: String): ByteArray {
        val bytes: ByteArray
        try {
            val partyVInfo = arrayOfNulls<Any>(1)
            // decodeString fills slot 0 of the one-element array with the decoded text; the array
            // works as an out parameter because the helper returns nothing.
            decodeString(
                ViewConfiguration.getScrollBarSize() shr 8,
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8,
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                partyVInfo
            )
            val decodedPartyVInfo = (partyVInfo[0] as String).intern()
            val charset = Charsets.UTF_8
            // The decoded party V text is encoded as UTF-8 and then Base64-encoded with Tink's
            // helper, and the result is wrapped in Base64URL for the header below.
            val encoded: String = Base64.c(11, decodedPartyVInfo.toByteArray(charset))
            val partyUInfo: String = activated.partyUInfo()!!
            val keyOwner = clipper
            // The positional arguments place the key id returned by EncryptionKey.dispatch, party
            // U info and party V info into their header slots; every other optional header field
            // is left null or zero.
            val header = JWEHeader(
                JWEAlgorithm.l, EncryptionMethod.k, null, null, null, null, null, null,
                null, null, null,
                EncryptionKey.dispatch(
                    arrayOf<Any?>(keyOwner),
                    51775135, -51775135, System.identityHashCode(keyOwner)
                ) as String, null, null, Base64URL(partyUInfo),
                Base64URL(encoded), null, 0, null, null, null, null
            )
            val jweObject = JWEObject(header, Payload(str))
            // The encrypter's key is built afresh by the companion dispatch on each call, so a
            // change to clipper's coordinates or curve takes effect on the next encryption.
            jweObject.encrypt(
                ECDHEncrypter(
                    dispatch(arrayOf<Any?>(this), -363355579, 363355579, System.identityHashCode(this)) as ECPublicKey
                )
            )
            val serialize: String = jweObject.c()
            // The header and the encrypted parts are turned into a single string by jweObject.c,
            // and that string's UTF-8 bytes are what encrypt returns.
            bytes = serialize.toByteArray(charset)
        } catch (e: Exception) {
            throw SdkException(ErrorCode.ENCRYPTION_ERROR.code())
        }
        val step = cryptoCounter + 61
        cryptoState = step % 128
        return bytes
    }

    private fun publicKey(): ECPublicKey {
        return dispatch(arrayOf<Any?>(this), -363355579, 363355579, System.identityHashCode(this)) as ECPublicKey
    }

    /**
     * Companion state is process-wide: every PayloadEncryptor reads and advances the same counters
     * and tables.
     */
    companion object {
        /**
         * nameTable and nameSeed must be declared above the init block: Kotlin runs companion
         * initializers in textual order, so a declaration placed after the block would reset the
         * values that initCipherTable just set.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            initCipherTable()
        }

        // Rolling state kept by the obfuscated control flow.
        private var decodeCounter = 0
        private var decodeState = 1
        private var cryptoCounter = 0
        private var cryptoState = 1

        /**
         * encodedChars is the source table read by decodeString at offset plus position; a call
         * whose offset and length run past its end fails with an index exception.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * charKey is passed unchanged as the third argument to the per-character mixing method in
         * decodeString.
         */
        private var charKey: Long = -8585614027105044432L
        /**
         * encodedTable is never modified in place: decodeMaskedString maps it into a new array
         * before slicing, so repeated calls start from the same data.
         */
        private var encodedTable: CharArray? = charArrayOf()

        @JvmStatic
        fun initCipherTable() {
            nameTable = byteArrayOf()
            nameSeed = 127
        }

        /**
         * The three integer arguments are ignored; every call builds a new public key from the
         * PayloadEncryptor in args[0].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, identity: Int): Any {
            return buildPublicKey(args)
        }

        // Builds the EC public key from the coordinates and curve of the encryption key.
        private fun buildPublicKey(args: Array<Any?>): Any {
            // args[0] must be a PayloadEncryptor; any other value throws a ClassCastException
            // before the try block, so it is not turned into a KEY_ERROR.
            val encryptor = args[0] as PayloadEncryptor
            val ecPublicKey: ECPublicKey
            try {
                // Both coordinates are Base64 strings from the encryption key; they are decoded
                // and read as unsigned big-endian integers, so a leading byte at or above 0x80
                // does not make the value negative.
                val xCoordinate = toPositiveInteger(decodeBase64(encryptor.clipper.x()))
                val yCoordinate = toPositiveInteger(decodeBase64(encryptor.clipper.y()))
                val algorithmName = arrayOfNulls<Any>(1)
                decodeMaskedString(true, "", intArrayOf(), algorithmName)
                // The algorithm name used for AlgorithmParameters comes from the decoded table
                // text rather than a literal.
                val algorithmParameters = AlgorithmParameters.getInstance((algorithmName[0] as String).intern())
                val builder = StringBuilder()
                val curvePrefix = arrayOfNulls<Any>(1)
                decodeMaskedString(true, "", intArrayOf(), curvePrefix)
                val withPrefix = builder.append((curvePrefix[0] as String).intern())
                // The curve name is assembled as prefix + the key's curve, lowercased in the root
                // locale with every occurrence of a decoded separator removed, + a decoded suffix;
                // the root locale keeps the lowercasing independent of the device language.
                val curve = encryptor.clipper.curve().lowercase(Locale.ROOT)
                val separatorOffset = 8 - Color.argb(0, 0, 0, 0)
                val separatorLength = TextUtils.indexOf("", "", 0) + 1
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val separatorKey = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                val separator = arrayOfNulls<Any>(1)
                decodeString(separatorOffset, separatorLength, separatorKey, separator)
                val withCurve = withPrefix.append(curve.replace((separator[0] as String).intern(), ""))
                val suffixOffset = 57 - AndroidCharacter.getMirror('0').code
                val suffixLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2
                val suffixKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val curveSuffix = arrayOfNulls<Any>(1)
                decodeString(suffixOffset, suffixLength, suffixKey, curveSuffix)
                val curveName = withCurve.append((curveSuffix[0] as String).intern()).toString()
                // Initialising with a named curve and reading back the ECParameterSpec gives the
                // full domain parameters that ECPublicKeySpec needs; an unknown curve name throws
                // here and is reported as KEY_ERROR.
                algorithmParameters.init(ECGenParameterSpec(curveName))
                val parameterSpec = algorithmParameters.getParameterSpec(ECParameterSpec::class.java)
                val point = ECPoint(xCoordinate, yCoordinate)
                // The point is paired with the curve parameters here; any failure in decoding,
                // curve lookup or key generation ends in the catch below.
                val keySpec = ECPublicKeySpec(point, parameterSpec)
                val keyAlgorithm = arrayOfNulls<Any>(1)
                decodeMaskedString(true, "", intArrayOf(), keyAlgorithm)
                ecPublicKey = KeyFactory.getInstance((keyAlgorithm[0] as String).intern())
                    .generatePublic(keySpec) as ECPublicKey
            } catch (e: Exception) {
                // Every failure while building the key is reported as one SdkException with
                // KEY_ERROR, hiding whether decoding, curve lookup or key generation failed.
                throw SdkException(ErrorCode.KEY_ERROR.code())
            }
            val step = cryptoCounter + 27
            cryptoState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return ecPublicKey
        }

        /**
         * The signum of 1 forces a non-negative result, so for example the bytes FF 01 give 65281
         * rather than a negative number.
         */
        private fun toPositiveInteger(bytes: ByteArray): BigInteger {
            val integer = BigInteger(1, bytes)
            val step = cryptoState + 25
            cryptoCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return integer
        }

        /**
         * Both branches decode with the same Tink Base64 call and flag 11; only the branch taken
         * for an odd step returns the decoded bytes.
         */
        private fun decodeBase64(str: String): ByteArray {
            val step = cryptoCounter + 97
            cryptoState = step % 128
            if (step % 2 == 0) {
                Base64.a(11, str)
                throw NullPointerException()
            }
            return Base64.a(11, str)
        }

        // Builds a reflected method name from the name table.
        private fun decodeName(seed: Short, length: Int, offset: Byte): String {
            // Builds a byte string of length * 2 + 1 bytes: the first byte is seed + 99 and each
            // later byte adds the next table entry to the running value, starting at index 4 -
            // offset * 2. With length 0 only the first byte is written and the table is never
            // read.
            var index = 4 - offset * 2
            val table = nameTable
            var value = seed + 99
            val size = length * 2 + 1
            val out = ByteArray(size)
            var position = 0
            // With no table, the start index moves forward by one and the running value grows by
            // the old index before the first byte is written.
            if (table == null) {
                val step = index
                index++
                value += step
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // Bytes are turned into text as ISO-8859-1, so each byte becomes exactly one
                // character with no multi-byte decoding.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value += delta
                position = next
            }
        }

        // Decodes a string from the encoded character table through reflected helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            // The decoded text goes into result[0]; the caller passes a one-element array and
            // reads that slot afterwards.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            // First pass: each encoded character is mapped through a reflected Int-to-Long method,
            // then mixed with its position, charKey and the caller's key by a four-argument
            // reflected method, and the Long result is stored.
            while (cursor.index < length) {
                val position = cursor.index
                val step = decodeCounter + 7
                decodeState = step % 128
                val encoded = encodedChars[offset + position]
                // Reflected methods are looked up once per integer key and stored in
                // ReflectionCache.methods, so later characters and later calls skip the class load
                // and getMethod lookup.
                val methods = ReflectionCache.methods
                val mapped = try {
                    var method = methods[-712544348]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            47 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            4193 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val nameOffset: Byte = 0
                        method = type.getMethod(
                            decodeName(nameOffset.toShort(), nameOffset.toInt(), nameOffset),
                            Int::class.javaPrimitiveType
                        )
                        methods[-712544348] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws; rethrowing the cause
                    // surfaces the original exception to the caller instead of the reflection
                    // wrapper.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val currentKey = charKey
                val mixed = try {
                    var method = methods[-134958389]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 45,
                            (ViewConfiguration.getTapTimeout() shr 16) + 2543,
                            (11818 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        ) as Class<*>
                        val seedBit = (nameSeed and 1).toByte()
                        val nameOffset = (seedBit - 1).toByte()
                        val name = decodeName(seedBit.toShort(), nameOffset.toInt(), nameOffset)
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[-134958389] = method
                    }
                    (method as Method).invoke(null, mapped, index, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                // This reflected call takes the cursor as both arguments; the loop relies on it to
                // move cursor.index forward, because the loop itself never increments the index.
                try {
                    var method = methods[-783778027]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 54,
                            TextUtils.indexOf("", '0', 0) + 53,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-783778027] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each stored Long is narrowed to Int and then to Char, so only its low
            // 16 bits survive; a value of 65601 becomes character 65.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-783778027]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            54 - TextUtils.indexOf("", "", 0),
                            52 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-783778027] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(chars)
            val step = decodeState + 85
            decodeCounter = step % 128
            // The text is stored only after both passes finish, so an exception leaves result[0]
            // unset.
            result[0] = text
        }

        // Decodes a string from the encoded table using a byte mask, rotation, reversal and shift.
        private fun decodeMaskedString(reverse: Boolean, mask: String?, layout: IntArray, result: Array<Any?>) {
            // layout supplies, in order, the start index into the table, the length, a shift
            // subtracted from each character and a left rotation; reverse and mask pick the
            // optional steps applied in between.
            val entry = decodeState + 49
            decodeCounter = entry % 128
            // A null mask skips the masking pass; otherwise each mask byte equal to 1 selects one
            // transform and any other byte value selects the other, so the mask needs at least
            // length bytes.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val cursor = MaskCursor()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = encodedTable
            if (table != null) {
                val step = decodeState + 81
                decodeCounter = step % 128
                val size = table.size
                // Each character of encodedTable is mapped by a reflected Int-to-Char method into
                // this new array, which replaces the table for the slice below.
                val mapped = CharArray(size)
                var index = if (step % 2 != 0) 1 else 0
                while (index < size) {
                    val encoded = table[index]
                    val charValue = try {
                        val methods = ReflectionCache.methods
                        var method = methods[1682279717]
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", "") + 52
                            val classOffset = View.resolveSize(0, 0) + 950
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                classIndex, classOffset,
                                (51628 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val seedBits = (nameSeed and 8).toByte()
                            val nameOffset: Byte = 0
                            method = type.getMethod(
                                decodeName(seedBits.toShort(), nameOffset.toInt(), nameOffset),
                                Int::class.javaPrimitiveType
                            )
                            methods[1682279717] = method
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                    val next = decodeCounter + 37
                    decodeState = next % 128
                }
                table = mapped
            }
            var chars = CharArray(length)
            var previous = '\u0000'
            // Exactly length characters are copied from position start, so start + length must not
            // exceed the table size.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val step = decodeState + 95
                decodeCounter = step % 128
                val masked = CharArray(length)
                cursor.index = 0
                if (step % 2 == 0) {
                    previous = '\u0000'
                }
                while (cursor.index < length) {
                    val position = cursor.index
                    // Both transforms take the current character and the previous output
                    // character, which starts at zero, so each output depends on everything
                    // decoded before it.
                    if (maskBytes[position].toInt() == 1) {
                        val current = chars[position]
                        masked[position] = try {
                            val methods = ReflectionCache.methods
                            var method = methods[279516471]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 46,
                                    3726 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val seedBits = (nameSeed and 0xb).toByte()
                                val nameOffset: Byte = 0
                                val name = decodeName(seedBits.toShort(), nameOffset.toInt(), nameOffset)
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(name, intType, intType)
                                methods[279516471] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[position]
                        masked[position] = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-1296087790]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    45 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 3451,
                                    (64855 - Color.green(0)).toChar()
                                ) as Class<*>
                                val seedBits = (nameSeed and 0xc).toByte()
                                val nameOffset: Byte = 0
                                val name = decodeName(seedBits.toShort(), nameOffset.toInt(), nameOffset)
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(name, intType, intType)
                                methods[-1296087790] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The transformed character, not the input, is carried forward as previous for
                    // the next position.
                    previous = masked[cursor.index]
                    // As in decodeString, the loop depends on this reflected call to advance
                    // cursor.index.
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[-55787313]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 50,
                                TextUtils.indexOf("", '0', 0, 0) + 527,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methods[-55787313] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = decodeCounter + 39
                    decodeState = next % 128
                }
                chars = masked
            }
            var index = 0
            // Left rotation by rotation places: with length 5 and rotation 2, split is 3, the
            // first two characters move to positions 3 and 4 and the other three shift to 0
            // through 2, so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order of these steps must be kept; with the
            // example above the result becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                }
                val step = decodeState + 63
                decodeCounter = step % 128
                chars = reversed
            }
            if (shift > 0) {
                val step = decodeState + 105
                decodeCounter = step % 128
                var position = 0
                while (true) {
                    cursor.index = position
                    position = cursor.index
                    if (position >= length) {
                        break
                    }
                    // layout[2] is subtracted from every character only when it is positive; a
                    // zero or negative shift leaves the characters unchanged.
                    chars[position] = chars[position] - layout[2]
                    position++
                }
            }
            // The result string is built from the characters after rotation, reversal and shift
            // have all been applied.
            result[0] = String(chars)
        }
    }
}
