/*
 * Builds and sends a document request for a verification session, then starts a follow-up lookup.
 * invoke adds every entry of requests to requestBuilder, signing each with a P-256 reader key and
 * a one-certificate chain when readerKeys is a pair of byte arrays, and adding them unsigned
 * otherwise. If the helper has a session, the built request is encrypted with that session's
 * cipher, sent over its transport, and the send time is recorded. A key string produced by
 * decryptString is then passed to lookupValue, and a non-empty result launches LookupResultTask in
 * the helper's scope. Throughout, the companion counters callState and callCounter, shared by
 * every instance, are stepped modulo 128, and their parity picks branches.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.android.identity.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Adds every requested document to the request builder, signed with the reader key when a
 * certificate/private key pair is supplied, sends the resulting device request and then
 * launches the follow-up task for the looked-up value.
 */
internal class GetIdentifierSuspendLambda(
    private val readerKeys: Any?,
    private val helper: VerificationHelper,
    private val requests: List<RenderEffect>,
    private val requestBuilder: DeviceRequestBuilder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With the starting counters (callState 1, callCounter 0), the first call traces as:
        // entered 78, then started 52 so startFlag is 0, then created 131 so callState becomes 3
        // and nothing is thrown, then resumed 147 so callState becomes 19 and the trap is skipped.
        val entered = callState + 77
        callCounter = entered % 128
        val started = callState + 51
        callCounter = started % 128
        // Kept until the end of invoke, where a non-zero value selects the second trap, so the
        // parity seen on entry decides how the call finishes.
        val startFlag = started % 2
        val created = callCounter + 79
        callState = created % 128
        // An even sum ends the call with NullPointerException before any document is added or
        // anything is sent.
        if (created % 2 == 0) {
            throw NullPointerException()
        }
        val resumed = callCounter + 95
        callState = resumed % 128
        if (resumed % 2 == 0) {
            // deliberate trap on the odd branch of the call counters
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 0 / 0
        }

        val keys = readerKeys
        // Both halves must be byte arrays; any other shape, including null, falls through to the
        // unsigned branch below.
        if (keys is Pair<*, *> && keys.first is ByteArray && keys.second is ByteArray) {
            // The curve is fixed here, so the when always yields ES256; the other arms only matter
            // if this assignment changes.
            val curve = CurveType.P256
            val algorithm = when (curve) {
                CurveType.P256 -> SigningAlgorithm.ES256
                CurveType.P384 -> SigningAlgorithm.ES384
                CurveType.P521 -> SigningAlgorithm.ES512
                CurveType.BRAINPOOLP256R1 -> SigningAlgorithm.ES256
                CurveType.BRAINPOOLP320R1 -> SigningAlgorithm.ES256
                CurveType.BRAINPOOLP384R1 -> SigningAlgorithm.ES384
                CurveType.BRAINPOOLP512R1 -> SigningAlgorithm.ES512
                CurveType.X25519 -> SigningAlgorithm.UNSET
                CurveType.ED25519 -> SigningAlgorithm.EDDSA
                CurveType.X448 -> SigningAlgorithm.UNSET
                CurveType.ED448 -> SigningAlgorithm.EDDSA
            }
            // The first array is read as UTF-8 PEM text for the reader certificate.
            val certificate = ReaderCertificate.fromPem(String(keys.first as ByteArray, Charsets.UTF_8))
            // The second array is read as US-ASCII and passed through decodeKeyText twice before
            // key creation, which also takes the certificate's converted public key and the same
            // curve used to pick the algorithm.
            val privateKey = ReaderKeyFactory.createPrivateKey(
                VerificationHelper.decodeKeyText(
                    VerificationHelper.decodeKeyText(String(keys.second as ByteArray, StandardCharsets.US_ASCII))
                ),
                PublicKeyConverter.convert(certificate.publicKey),
                curve
            )
            // One chain built from the single certificate is shared by every document request in
            // the loop.
            val chain = ReaderCertificateChain(listOf(certificate))
            for (request in requests) {
                // Each request supplies a String and a Map through two invokeMember lookups that
                // differ only in their numeric arguments; a failed cast throws ClassCastException
                // and stops the loop partway, leaving earlier documents in the builder.
                requestBuilder.addDocumentRequest(
                    RenderEffect.invokeMember(
                        arrayOf<Any?>(request), -1749312788, 1749312788, System.identityHashCode(request)
                    ) as String,
                    RenderEffect.invokeMember(
                        arrayOf<Any?>(request), -1171882222, 1171882224, System.identityHashCode(request)
                    ) as Map<*, *>,
                    privateKey,
                    algorithm,
                    chain
                )
            }
        } else {
            // With no usable reader keys, every document is added with a null key,
            // SigningAlgorithm.UNSET and a null chain.
            for (request in requests) {
                // Each pass rewrites callCounter from the unchanged callState; with callState 19
                // that is 112 before the add and 92 after it.
                val before = callState + 93
                callCounter = before % 128
                requestBuilder.addDocumentRequest(
                    RenderEffect.invokeMember(
                        arrayOf<Any?>(request), -1749312788, 1749312788, System.identityHashCode(request)
                    ) as String,
                    RenderEffect.invokeMember(
                        arrayOf<Any?>(request), -1171882222, 1171882224, System.identityHashCode(request)
                    ) as Map<*, *>,
                    null,
                    SigningAlgorithm.UNSET,
                    null
                )
                val after = callState + 73
                callCounter = after % 128
            }
        }

        // A null session skips the whole send, but the lookup below still runs.
        val session = VerificationHelper.sessionOf(helper)
        if (session != null) {
            // The request is built before the checks, so a failing check below throws
            // IllegalStateException with its message after the builder has already been used.
            val request = requestBuilder.build()
            checkNotNull(session.deviceEngagement) { "Device engagement is null" }
            checkNotNull(session.readerKey) { "New object must be created" }
            checkNotNull(session.transport) { "Not connected to a remote device" }
            Logger.c("VerificationHelper", "DeviceRequest to send", request)
            // The built request is encrypted with a null second argument, and the resulting
            // message is what goes over the transport.
            val message = session.sessionCipher!!.encrypt(request, null)
            Logger.c("VerificationHelper", "SessionData to send", message)
            session.transport!!.send(message)
            // Stored as epoch milliseconds taken after send returns, so the recorded time follows
            // the send rather than the build.
            session.requestSentAt = Clock.System.now().toEpochMilliseconds()
        }

        val owner = helper
        // Five arguments for decryptString are derived from platform values; the string it leaves
        // in out[0] is the key used for the lookup.
        val lengthSeed = -44 - Drawable.resolveOpacity(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1430480823
        val maxVolume = AudioTrack.getMaxVolume()
        val seed = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1283722283
        val shift = (-116 - Color.green(0)).toShort()
        val flip = (-8 - TextUtils.lastIndexOf("", '0', 0)).toByte()
        val out = arrayOfNulls<Any>(1)
        decryptString(lengthSeed, offset, seed, shift, flip, out)
        // The decrypted key is interned and looked up on the helper together with null and 2; a
        // non-String in out[0] would throw ClassCastException here.
        val value = VerificationHelper.lookupValue(owner, (out[0] as String).intern(), null, 2)
        // Both null and empty results skip the follow-up, so LookupResultTask only ever receives a
        // non-empty value.
        if (!value.isNullOrEmpty()) {
            VerificationHelper.scopeOwnerOf(helper).scope().launch(block = LookupResultTask(helper, value))
        }

        if (startFlag != 0) {
            // deliberate trap on the odd branch of the call counters
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 53 / 0
        }
        // The counters are stepped once more on exit, so the next invocation starts from different
        // sums.
        val finished = callCounter + 3
        callState = finished % 128
        val left = callState + 23
        callCounter = left % 128
    }

    /**
     * All state here is held once per class, so counter updates from every instance and every call
     * interleave.
     */
    companion object {
        /** 0xbb88c280496b3162 as a signed long. */
        private const val XOR_MASK = -0x44773d7fb694ce9eL

        private val encodedNames: ByteArray? = byteArrayOf()
        private val nameSeed = 251
        private val cipherShorts: ShortArray? = null
        private var decryptCounter = 0
        private var decryptState = 1
        private var callCounter = 0
        private var callState = 1
        private val offsetKey = -472405718
        private val lengthKey = 1231761737
        private val seedKey = -99564198
        private val cipherBytes: ByteArray? = byteArrayOf()

        /**
         * Builds a string one byte at a time: value starts at first*2+113, and each later byte
         * subtracts the source byte at the next position. The output holds third*4+1 bytes.
         */
        private fun decodeName(first: Short, second: Short, third: Short): String {
            val source = encodedNames
            var value = first * 2 + 113
            var position = 3 - second * 2
            val last = third * 4
            val out = ByteArray(last + 1)
            var index: Int
            // With a null source, value is mirrored around last; the loop can then only finish
            // without reading source when last is 0.
            if (source == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            // With all three arguments 0, as every caller in this class passes, last is 0, so one
            // byte is written and the string returns before source is read.
            while (true) {
                position++
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // each byte becomes the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -source!![position] + value
                index = next
            }
        }

        /**
         * Produces a string into out[0] in up to three reflective steps: get a length, optionally
         * recompute it from the cipher tables, then seed the first character and extend it with a
         * running sum.
         */
        private fun decryptString(lengthSeed: Int, offset: Int, seed: Int, shift: Short, flip: Byte, out: Array<Any?>) {
            val state = DecryptState()
            val builder = StringBuilder()
            val key = lengthKey
            // The length comes from a static two-int method that is looked up once and cached in
            // ReflectionCache.methods under a fixed int key; later calls reuse the cached Method.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                val methods = ReflectionCache.methods
                var method = methods[-1780070977]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        59 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2588,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeName(zero.toShort(), zero.toShort(), zero.toShort())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methods[-1780070977] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflective wrapper exception, so callers see
                // the exception thrown inside the invoked method.
                throw e.cause ?: e
            }
            val useTable: Int
            // Only the value -1 triggers the table path; any other length is used as returned.
            if (length == -1) {
                val step = decryptCounter + 31
                decryptState = step % 128
                useTable = 1
            } else {
                useTable = 0
            }
            if (useTable != 0) {
                var table = cipherBytes
                if (table != null) {
                    val step = decryptState + 103
                    decryptCounter = step % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (step % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    // Each table byte is passed through a second cached reflective method that
                    // maps an int to a Byte.
                    while (index < size) {
                        val current = table[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(current.toInt())
                            val methods = ReflectionCache.methods
                            var method = methods[1179201484]
                            if (method == null) {
                                val first = 55 - View.resolveSizeAndState(0, 0, 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = (ReflectionCache.loadClass(
                                    first,
                                    4510 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (View.MeasureSpec.getSize(0) + 2208).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methods[1179201484] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    val after = decryptCounter + 69
                    decryptState = after % 128
                    table = decoded
                }
                if (table != null) {
                    val source = cipherBytes
                    val offsetMask = offsetKey
                    // The read position comes from the same cached two-int method, this time fed
                    // offset and offsetKey.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetMask
                        args[0] = offset
                        val methods = ReflectionCache.methods
                        var method = methods[-1780070977]
                        if (method == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 59
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.loadClass(
                                first,
                                2587 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeName(zero.toShort(), zero.toShort(), zero.toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The masked byte plus the unmasked lengthKey is truncated to a Byte, so on
                    // this path the length lies in -128..127.
                    length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from cipherShorts and is truncated to
                    // a Short, so it lies in -32768..32767.
                    length = ((cipherShorts!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, so out[0] receives the builder's empty
            // content.
            if (length > 0) {
                var counter = decryptState
                val step = counter + 55
                decryptCounter = step % 128
                // The start index points at the end of the segment, because the loop below reads
                // backwards with state.index--.
                val start = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt()
                val adjust: Int
                if (useTable != 0) {
                    counter += 63
                    decryptCounter = counter % 128
                    // On the table path, an even counter moves the start one slot further.
                    adjust = if (counter % 2 == 0) 1 else 0
                } else {
                    adjust = 0
                }
                state.index = start + adjust
                val seedMask = seedKey
                // A cached four-argument method receives state, seed, seedKey and the builder, and
                // returns the builder; state.current then holds the first character.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedMask
                    args[1] = seed
                    args[0] = state
                    val methods = ReflectionCache.methods
                    var method = methods[-1197814230]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 60,
                            165 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methods[-1197814230] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // From here on, each character is the previous one plus a decoded delta, so
                // previous must always be updated before the next step.
                state.previous = state.current
                var table = cipherBytes
                if (table != null) {
                    val next = decryptCounter + 95
                    decryptState = next % 128
                    val size: Int
                    val decoded: ByteArray
                    if (next % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    // Each byte is XORed with the low byte of XOR_MASK; the resulting copy only
                    // decides whether the byte source or the short source is read below.
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                // The count starts at 1 because the first character is already appended, so the
                // loop adds length-1 more characters.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val next = decryptCounter + 115
                        decryptState = next % 128
                        val current = (cipherBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Worked example: previous code 100, masked byte 5, shift 3, flip 2 gives
                        // (5+3) xor 2 = 10, so the new character has code 110; the sum is
                        // truncated to a byte before the XOR.
                        state.current = (state.previous.code + ((current + shift).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        // The short path works the same way but truncates to a Short, which allows
                        // larger steps between characters.
                        val current = (cipherShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((current + shift).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller casts out[0] to String, so this is the only slot written and it always
            // holds a String.
            out[0] = builder.toString()
        }
    }
}
