/*
 * Runs credential issuance for every configuration identifier in the session's credential offer,
 * logging progress and reporting the outcome through the session's callback. invoke logs two
 * labelled messages, then calls IssuanceSession.requestCredential once per identifier. Each call
 * stores the returned authorized request in the shared ref holder and the credentials in
 * bounds.issuedCredentials. The first failure reports an error and stops; if every identifier
 * succeeds, completeIssuance runs and then onSuccess. Every label text is built at runtime by
 * decodeInto, which works on mutable companion state and on reflective methods cached in
 * ReflectionCache.methods.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import eu.europa.ec.eudi.openid4vci.AuthorizedRequest
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Every requestCredential call receives the constructor's request, while ref.element is
 * overwritten after each call, so the two can differ once the first identifier has been issued.
 */
class CredentialIssuanceTask(private val bounds: IssuanceSession, private val request: AuthorizedRequest, private val ref: Ref.ObjectRef<AuthorizedRequest>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Slot 0 holds the session's log tag and slot 1 the message; this two-element layout is
        // what SdkLogger.log is handed here.
        val tokenLog = arrayOfNulls<Any>(2)
        tokenLog[0] = IssuanceSession.logTag(bounds)
        val tokenMessage = StringBuilder()
        val tokenLabel = arrayOfNulls<Any>(1)
        // decodeInto writes its string into tokenLabel[0]; the five numeric arguments must stay
        // exactly as written, because they select and unpack the text.
        decodeInto(
            Color.green(0) - 23,
            -19674199 - TextUtils.lastIndexOf("", '0'),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1363861352,
            (Color.red(0) + 100).toShort(),
            (View.MeasureSpec.makeMeasureSpec(0, 0) - 49).toByte(),
            tokenLabel
        )
        // The produced label is interned and becomes the entire message for this log line.
        tokenLog[1] = tokenMessage.append((tokenLabel[0] as String).intern()).toString()
        SdkLogger.log(tokenLog, 1530276118, -1530276115, System.currentTimeMillis().toInt())

        val requestLog = arrayOfNulls<Any>(2)
        requestLog[0] = IssuanceSession.logTag(bounds)
        val requestMessage = StringBuilder()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val requestLabel = arrayOfNulls<Any>(1)
        decodeInto(
            -47 - View.MeasureSpec.getMode(0),
            -19674151 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            1363861351 - TextUtils.lastIndexOf("", '0', 0),
            (-10 - TextUtils.indexOf("", "", 0)).toShort(),
            (Drawable.resolveOpacity(0, 0) + 75).toByte(),
            requestLabel
        )
        // The current authorized request held in ref.element is appended after the label, so this
        // line logs whatever the holder contains before issuance starts.
        requestLog[1] = requestMessage.append((requestLabel[0] as String).intern()).append(ref.element).toString()
        SdkLogger.log(requestLog, 1530276118, -1530276115, System.currentTimeMillis().toInt())

        // Identifiers are processed in the order the offer lists them, and each one is requested
        // only after the previous one has finished.
        val credentialConfigurationIdentifiers = bounds.issuer.credentialOffer.credentialConfigurationIdentifiers
        for (id in credentialConfigurationIdentifiers) {
            val idLog = arrayOfNulls<Any>(2)
            idLog[0] = IssuanceSession.logTag(bounds)
            val idMessage = StringBuilder()
            val idLength = TextUtils.getCapsMode("", 0, 0) - 48
            val idOffset = -19674127 - android.os.Process.getGidForName("")
            val idSeed = KeyEvent.keyCodeFromString("") + 1363861369
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The comparison maps the coordinate to -1, 0 or 1 before adding 5, so the shift
            // passed to decodeInto falls between 4 and 6.
            val idShift = ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 5).toShort()
            val idMask = (View.combineMeasuredStates(0, 0) + 125).toByte()
            val idLabel = arrayOfNulls<Any>(1)
            decodeInto(idLength, idOffset, idSeed, idShift, idMask, idLabel)
            // The message is the label followed by the identifier and a closing single quote.
            idLog[1] = idMessage.append((idLabel[0] as String).intern())
                .append(id.toString())
                .append('\'').toString()
            SdkLogger.log(idLog, 1530276118, -1530276115, System.currentTimeMillis().toInt())
            // Any exception from one request ends the loop at once; later identifiers are never
            // requested.
            try {
                val issuer = bounds.issuer
                // requestCredential returns a pair of the next authorized request and the
                // credentials for this identifier.
                val (authorizedRequest, credentials) = IssuanceSession.requestCredential(bounds, issuer, request, id)
                // The holder is updated before the credentials are stored, so a later request
                // failure still leaves the newest authorized request in ref.
                ref.element = authorizedRequest
                // Results are keyed by id.value, so a repeated identifier overwrites the earlier
                // entry.
                bounds.issuedCredentials[id.value] = credentials
            } catch (e: Exception) {
                // The error message falls back to the error code's own message when the exception
                // has no localized message.
                val errorCode = ErrorCode.CREDENTIAL_ISSUANCE_ERROR
                (IssuanceSession.dispatch(arrayOf<Any?>(bounds), -1666104052, 1666104052,
                    System.identityHashCode(bounds)) as Callback<*>)
                    .onError(GOIDError(errorCode.code, e.localizedMessage ?: errorCode.message))
                // Returning here skips completeIssuance and onSuccess, but credentials stored for
                // earlier identifiers stay in issuedCredentials.
                return
            }
        }
        // Reached only when every identifier succeeded; an empty identifier list arrives here
        // directly and still reports success.
        IssuanceSession.completeIssuance(bounds)

        val callbackArgs = arrayOfNulls<Any>(1)
        callbackArgs[0] = bounds
        // dispatch with the session as its only argument yields the session's callback, which is
        // cast unchecked to Callback<String> so that onSuccess can take the label.
        val callback = IssuanceSession.dispatch(callbackArgs, -1666104052, 1666104052,
            System.identityHashCode(bounds)) as Callback<String>
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val successLabel = arrayOfNulls<Any>(1)
        decodeInto(
            TextUtils.getOffsetAfter("", 0) - 54,
            -19674103 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            1363861360 - (ViewConfiguration.getScrollBarSize() shr 8),
            ((android.os.Process.myPid() shr 22) + 90).toShort(),
            (84 - Drawable.resolveOpacity(0, 0)).toByte(),
            successLabel
        )
        // The success payload is a fixed label built at runtime, not the issued credentials.
        callback.onSuccess((successLabel[0] as String).intern())
    }

    /**
     * The companion state is shared by every instance and is changed on each decodeInto call, so
     * calls that run concurrently interleave their updates to stateIndexA and stateIndexB.
     */
    private companion object {
        /**
         * Elements read from the tables are XORed with this constant, and toInt keeps only the low
         * 32 bits before the value is narrowed further.
         */
        private const val MASK = -4933479535541014174L
        private var decodeTable: ByteArray? = byteArrayOf()
        private var decodeSeed: Int = 142
        private var encodedChars: ShortArray? = null
        /**
         * stateIndexA and stateIndexB are stepped modulo 128 during each call, and their parity
         * picks between branches in decodeInto.
         */
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        private var baseOffset: Int = 1212613940
        private var lengthSeed: Int = 1231761706
        private var stateSeed: Int = -404876869
        /**
         * encodedBytes starts as a non-null array, so the byte-based branches of decodeInto are
         * taken over the encodedChars ones.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Builds a reflective method name from decodeTable.
        private fun methodName(start: Short, base: Int, extra: Int): String {
            // The result has extra * 2 + 1 characters; for example, extra 0 gives one character,
            // base * 4 + 113 narrowed to a byte, without reading the table.
            val size = extra * 2 + 1
            var value = base * 4 + 113
            val table = decodeTable
            var position = start + 4
            val result = ByteArray(size)
            var index = 0
            if (table == null) {
                // A null table shifts the starting value by the result length.
                value += size
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char, so the string's length equals size.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later character is the running sum of the previous value and the next table
                // byte, starting at table[start + 5].
                position++
                value = table!![position] + value
                index = next
            }
        }

        // Decodes an obfuscated string and stores it in array[0].
        private fun decodeInto(lengthArg: Int, offset: Int, seed: Int, shift: Short, mask: Byte, array: Array<Any?>) {
            // handler carries the read position, the loop index and the previous and current
            // characters between the reflective steps below.
            val handler = ReaderAuthStatus()
            val stringBuilder = StringBuilder()
            // The length comes from a reflective call taking (lengthArg, lengthSeed); the Method
            // is resolved once, cached under its key and reused by later calls.
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = lengthArg
                val methods = ReflectionCache.methods
                var method = methods[-1780070977]
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val classId = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 58
                    val classKey = 2588 - Gravity.getAbsoluteGravity(0, 0)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.resolveClass(classId, classKey,
                        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()) as Class<*>
                    val first = (-decodeTable!![2]).toByte()
                    val second = (first + 1).toByte()
                    val name = methodName(first.toShort(), second.toInt(), second.toInt())
                    val types = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    method = owner.getMethod(name, *types)
                    methods[-1780070977] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Throwing the cause unwraps the reflection wrapper, so callers see the exception
                // raised inside the invoked method.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from the tables, and encoded then
            // adds 1 to the starting position.
            val encoded = if (count == -1) 1 else 0
            if (encoded != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    // Both parity branches build a copy the same size as the source, so the parity
                    // only affects how the state indexes advance.
                    val step = stateIndexB + 21
                    var next = step % 128
                    stateIndexA = next
                    val size: Int
                    val converted: ByteArray
                    if (step % 2 != 0) {
                        size = bytes.size
                        converted = ByteArray(size)
                    } else {
                        size = bytes.size
                        converted = ByteArray(size)
                    }
                    next += 15
                    stateIndexB = next % 128
                    // Each byte is mapped through a second cached reflective method that takes one
                    // int and returns a byte.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val result = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val methods = ReflectionCache.methods
                            var method = methods[1179201484]
                            if (method == null) {
                                val classId = TextUtils.indexOf("", "") + 55
                                val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4509
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (ReflectionCache.resolveClass(classId, classKey,
                                    (2209 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                methods[1179201484] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = result
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val step = stateIndexA + 39
                    stateIndexB = step % 128
                    val table = encodedBytes
                    val offsetSeed = baseOffset
                    // The table index comes from the same two-int method used for the length, here
                    // fed (offset, baseOffset).
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetSeed
                        args[0] = offset
                        val methods = ReflectionCache.methods
                        var method = methods[-1780070977]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.resolveClass(
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 58,
                                2589 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                Color.green(0).toChar()) as Class<*>
                            val first = (-decodeTable!![2]).toByte()
                            val second = (first + 1).toByte()
                            val name = methodName(first.toShort(), second.toInt(), second.toInt())
                            val types = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            method = owner.getMethod(name, *types)
                            methods[-1780070977] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is unmasked and narrowed to a byte, then added to the
                    // unmasked lengthSeed; the sum narrowed to a byte becomes the length.
                    count = ((table!![index].toLong() xor MASK).toInt().toByte() +
                        (lengthSeed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    count = ((encodedChars!![offset + (baseOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (lengthSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips building, and array[0] receives an empty string.
            if (count > 0) {
                // The start position is offset + count - 2 plus the unmasked baseOffset, plus 1
                // when the length came from the tables.
                handler.position = offset + count - 2 + (baseOffset.toLong() xor MASK).toInt() + encoded
                // The four-argument method receives handler, seed, stateSeed and the builder, and
                // its result must be a StringBuilder, because handler.current is appended to it
                // next.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = stringBuilder
                    args[2] = stateSeed
                    args[1] = seed
                    args[0] = handler
                    val methods = ReflectionCache.methods
                    var method = methods[-1197814230]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 61,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 165,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar()) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = Int::class.javaPrimitiveType
                        types[3] = Any::class.java
                        method = owner.getMethod("", *types)
                        methods[-1197814230] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(handler.current)
                // The first character becomes the previous character that the loop builds on.
                handler.previous = handler.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = stateIndexB + 21
                    stateIndexA = step % 128
                    val size = bytes.size
                    val plain = ByteArray(size)
                    for (index in 0 until size) {
                        // Each element is XORed with MASK and narrowed back to a byte, giving an
                        // unmasked copy.
                        plain[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = plain
                }
                var next: Int
                val fromBytes: Int
                // The loop starts at index 1 because the first character is already in the
                // builder; fromBytes records whether byte tables are present.
                if (bytes != null) {
                    next = 1
                    fromBytes = 1
                } else {
                    next = 1
                    fromBytes = 0
                }
                // Each pass makes one character from the previous character and one table element
                // combined with shift and mask, until handler.index reaches count.
                while (true) {
                    handler.index = next
                    if (handler.index >= count) {
                        break
                    }
                    var step = stateIndexB
                    val advanced = step + 3
                    stateIndexA = advanced % 128
                    if (fromBytes != 0) {
                        step += 99
                        stateIndexA = step % 128
                        val value: Int
                        // The parity of step chooses a modulo form that leaves the position
                        // unchanged, or an additive form that moves the position down by one.
                        if (step % 2 != 0) {
                            val current = (encodedBytes!![handler.position] % MASK).toInt().toByte()
                            value = handler.previous.code % ((current % shift).toByte().toInt() xor mask.toInt())
                        } else {
                            val current = (encodedBytes!![handler.position--].toLong() xor MASK).toInt().toByte()
                            value = handler.previous.code + ((current + shift).toByte().toInt() xor mask.toInt())
                        }
                        handler.current = value.toChar()
                    } else {
                        // The char path always uses the additive form with 16-bit narrowing and
                        // reads positions downward.
                        val current = (encodedChars!![handler.position--].toLong() xor MASK).toInt().toShort()
                        handler.current = (handler.previous.code + ((current + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    stringBuilder.append(handler.current)
                    handler.previous = handler.current
                    next = handler.index + 1
                }
            }
            // array[0] is always written, either with an empty string or with the built text, so
            // callers can cast it to String without a null check.
            array[0] = stringBuilder.toString()
        }
    }
}
