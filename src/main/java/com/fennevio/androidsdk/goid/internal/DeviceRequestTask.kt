/*
 * Drives a request to an external reader through a three-step exchange and reports one outcome
 * through a Callback. execute() resolves the reader, builds an InitialRequest from the registry's
 * initial payload and runs process(). Each process() call transmits the current request on a
 * background dispatcher. Then, depending on step, it either encodes the response payload and hands
 * it to DeviceSender or, at the last step, delivers the result. The sender's reply enters
 * onResponse, which builds the next request, moves step from INITIAL to INTERMEDIATE to FINAL and
 * launches process() again in the provider's scope. The request, session and reader fields are
 * shared across these calls, so process() relies on execute() having set request first, and any
 * failure ends the run through callback.onError.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a request against a reader in steps and reports the outcome to [callback].
 */
internal class DeviceRequestTask private constructor(
    /** A [Context] instance. */
    private val context: Context,
    private val scopeProvider: ScopeProvider,
    private val codec: RequestCodec,
    private val channel: DeviceChannel,
    /** A [DataItem] instance.  */
    private val requestItem: DataItem,
    /** A [Callback] instance.  */
    private val callback: Callback,

    /** The current [RequestStep].  */
    private var step: RequestStep
) : DeviceTask {

    /** The request sent on the next exchange.  */
    private lateinit var request: DeviceRequest

    /** The session returned by the reader.  */
    private lateinit var session: SessionInfo

    /**
     * Tag passed with every debug log line that process() writes; it is set once in init.
     */
    private val logTag: String
    /** A [LoggerLogPrinter] instance.  */
    private lateinit var reader: LoggerLogPrinter

    /** A [ReaderRegistry] instance.  */
    private val readerRegistry: ReaderRegistry

    /**
     * Entry constructor: every task built through it starts at RequestStep.INITIAL.
     */
    constructor(
        context: Context,
        scopeProvider: ScopeProvider,
        codec: RequestCodec,
        channel: DeviceChannel,
        item: DataItem,
        callback: Callback)
            : this(context, scopeProvider, codec, channel, item, callback, RequestStep.INITIAL)

    init {
        // One-slot array, because decryptString hands its text back through out rather than as a
        // return value.
        val out = arrayOfNulls<Any>(1)
        // With no meta bits set, normalizeMetaState(0) gives 0, so the requested length is 1.
        decryptString("", 1 - KeyEvent.normalizeMetaState(0), out)
        logTag = (out[0] as String).intern()
        // The registry is fetched once per task and is what initialPayload asks for the first
        // payload.
        readerRegistry = ReaderRegistry.getInstance(context)
    }

    /**
     * Returns null when the lookup did not set reader; lookupReader has then already reported the
     * error, and dispatch's execution branch returns without ever calling process().
     */
    private fun initialPayload(): ByteArray? {
        // key + check here is 1, which selects the reader lookup branch of dispatch.
        dispatch(arrayOf<Any?>(this), -339812781, 339812782, System.identityHashCode(this))
        return if (::reader.isInitialized) readerRegistry.initialRequest(reader) else null
    }

    /**
     * Receives DeviceSender's reply: a null item means the reply to the INITIAL send, a non-null
     * item the reply to the INTERMEDIATE send, and each sets the request and step for the next
     * exchange.
     */
    private fun onResponse(bytes: ByteArray, item: DataItem?) {
        if (item == null) {
            request = SessionRequest(session, bytes)
            step = RequestStep.INTERMEDIATE
        } else {
            request = SessionItemRequest(session, item, bytes)
            step = RequestStep.FINAL
        }

        // onResponse is not a suspend function, so the next exchange is launched as a new
        // coroutine in the provider's scope instead of being awaited here.
        scopeProvider.scope().launch {
            process()
        }
    }

    /**
     * The transmit call is moved to the IO dispatcher so that the caller's thread is not blocked
     * while the channel waits for the reader.
     */
    private suspend fun exchange(channel: DeviceChannel, request: DeviceRequest, session: SessionInfo?): DeviceResponse =
        withContext(Dispatchers.IO) {
            channel.transmit(request, session)
        }

    override suspend fun execute() {
        // dispatch returns either Unit or COROUTINE_SUSPENDED; in the latter case execute stays
        // suspended until process() finishes and resumes this continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatch(arrayOf<Any?>(this, continuation), -960095199, 960095199, System.identityHashCode(this))
        }
    }

    /**
     * Runs the same lookup branch of dispatch that initialPayload and process use.
     */
    private fun resolveReader() {
        dispatch(arrayOf<Any?>(this), -339812781, 339812782, System.identityHashCode(this))
    }

    fun getCallback(): Callback {
        return this.callback
    }

    /**
     * Sends the current [request] and handles the response according to [step].
     */
    private suspend fun process() {
        // One try covers the exchange and all step handling, so an exception at any step ends the
        // run with a single onError call.
        try {
            val out = arrayOfNulls<Any>(1)
            val message = StringBuilder()
            val complexToFloat = TypedValue.complexToFloat(0)
            decodeChars(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 23,
                (13263 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                47 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                out
            )
            // Logs the decoded prefix followed by the step name, for example the prefix then
            // INITIAL on the first pass.
            DebugLog.dispatch(
                arrayOf<Any?>(logTag, message.append((out[0] as String).intern()).append(step.name).toString()),
                2050003766, -2050003765, System.currentTimeMillis().toInt()
            )
            // The request is told whether the channel currently holds a session before it is sent.
            request.setSessionActive(hasOpenSession(channel))
            // No session is passed on the first exchange; later exchanges pass the one stored from
            // the previous response.
            val response = exchange(channel, request, if (::session.isInitialized) session else null)

            when (step) {
                RequestStep.INITIAL -> {
                    // Repeats the reader lookup so that reader is set before ReaderProperties
                    // reads it below.
                    dispatch(arrayOf<Any?>(this), -339812781, 339812782, System.identityHashCode(this))
                    session = response.getSession()
                    val payload = response.getPayload()
                    val properties = ReaderProperties.of(reader)
                    val minVolume = AudioTrack.getMinVolume()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12,
                        (TextUtils.getTrimmedLength("") + 23017).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 70,
                        keyOut
                    )
                    // The payload is encoded with a reader property whose key is decoded at run
                    // time.
                    val encoded = codec.encode(payload, properties.getString((keyOut[0] as String).intern()))
                    // Replying with a null item makes onResponse switch to INTERMEDIATE.
                    DeviceSender().send(context, reader, encoded) { reply -> onResponse(reply, null) }
                }

                RequestStep.INTERMEDIATE -> {
                    session = response.getSession()
                    val payload = response.getPayload()
                    dispatch(arrayOf<Any?>(this), -339812781, 339812782, System.identityHashCode(this))
                    // put changes the same map that was given to the constructor, and that map is
                    // later passed to onResponse, so the payload stays in requestItem.
                    val map = requestItem as Map
                    map.put(
                        ItemKeys.dispatch(arrayOf<Any?>(), -112305396, 112305398, System.currentTimeMillis().toInt()) as UnicodeString,
                        ByteString(payload)
                    )
                    // The map is first serialized to bytes and then framed before encoding.
                    val encodedItem = CborEncoder.frame(
                        CborEncoder.dispatch(arrayOf<Any?>(map), -1677931741, 1677931741, System.currentTimeMillis().toInt()) as ByteArray
                    )
                    val properties = ReaderProperties.of(reader)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        13 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        (23017 - (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1)).toChar(),
                        70 - (KeyEvent.getMaxKeyCode() shr 16),
                        keyOut
                    )
                    val encoded = codec.encode(encodedItem, properties.getString((keyOut[0] as String).intern()))
                    // Passing the map makes onResponse build a SessionItemRequest and switch to
                    // FINAL.
                    DeviceSender().send(context, reader, encoded) { reply -> onResponse(reply, map) }
                }

                RequestStep.FINAL -> {
                    // The final response goes to the callback, and the return ends the chain with
                    // no further launch.
                    callback.onSuccess(response.getResult())
                    return
                }
            }
        } catch (e: DeviceOperationException) {
            // Device errors keep their own code and message.
            callback.onError(GOIDError(e.getErrorCode(), e.getErrorMessage()))
        } catch (e: Exception) {
            // Any other exception becomes a generic error, using its localized message or, if that
            // is null, the code's description.
            val error = ErrorCode.GENERIC_ERROR
            callback.onError(GOIDError(error.getCode(), e.localizedMessage ?: error.getDescription()))
        }
    }

    companion object {
        /**
         * Set by initTables from the companion's init block, before decodeName can read them.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            initTables()
        }

        private var charKey: Long = -9095825956614339368L
        private var charTable: CharArray = charArrayOf()
        private var longKey: Long = -717672496584211848L

        /**
         * True only when the channel's dispatch returns a non-null ChannelSession.
         */
        private fun hasOpenSession(channel: DeviceChannel): Boolean =
            (DeviceChannel.dispatch(arrayOf<Any?>(channel), 1690699323, -1690699321, System.identityHashCode(channel))
                    as ChannelSession?) != null

        /**
         * Looks up the reader named by [RequestCodec.readerName] and stores it, or reports an error.
         */
        private fun lookupReader(args: Array<Any?>): Any? {
            val task = args[0] as DeviceRequestTask
            val readerName = task.codec.readerName()
            if (readerName != null) {
                val found = ReaderRegistry.getInstance(task.context).findReader(readerName)
                if (found != null) {
                    task.reader = found
                    return null
                }
                task.callback.onError(GOIDError(ErrorCode.READER_NOT_FOUND))
                return null
            }
            task.callback.onError(GOIDError(ErrorCode.READER_NAME_MISSING))
            return null
        }

        /**
         * Runs the reader lookup or the request execution, chosen by [key] and [check].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, noise: Int): Any? {
            // The test expression simplifies exactly to key + check, and noise has no effect. The
            // pair -339812781 and 339812782 sums to 1 and runs lookupReader, while -960095199 and
            // 960095199 sums to 0 and runs the request.
            val notKey = key.inv()
            val notCheck = check.inv()
            val result: Any?
            if (notKey * 490 + (((key or notCheck).inv() or (notCheck or noise).inv()) * 490 +
                        ((notKey or notCheck or noise.inv()) * -490 + (check * -489 + key * 491))) != 1
            ) {
                val task = args[0] as DeviceRequestTask
                @Suppress("UNCHECKED_CAST")
                val continuation = args[1] as Continuation<Unit>
                // If no payload is available the branch returns Unit, and execute completes at
                // once.
                task.request = InitialRequest(task.initialPayload() ?: return Unit)
                val body: suspend () -> Unit = { task.process() }
                // process() starts on the caller's thread without a dispatcher, using the
                // continuation from execute as its completion.
                var outcome = body.startCoroutineUninterceptedOrReturn(continuation)
                // A value other than the suspension marker means process() finished synchronously,
                // and that value is replaced by Unit.
                if (outcome !== COROUTINE_SUSPENDED) {
                    outcome = Unit
                }
                result = outcome
            } else {
                result = lookupReader(args)
            }
            return result
        }

        /**
         * Builds 1 - 2*i bytes: the first is s + 97, and each later byte adds the next nameTable
         * entry, starting at s1*4 + 4. With i = 0 the loop returns after one byte and never reads
         * the table.
         */
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            val table = nameTable
            var tableIndex = s1 * 4 + 4
            var value = s + 97
            val twice = i * 2
            val bytes = ByteArray(1 - twice)
            val last = 0 - twice
            var position = -1
            // A null table shifts value and index, but only before the first byte is written.
            if (table == null) {
                value += last
                tableIndex++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = table!![tableIndex] + value
                tableIndex++
            }
        }

        /**
         * Looks up a cached static method (resolving it with [lookup] on a miss) and invokes it;
         * a failure is rethrown as its cause when it has one.
         */
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // Methods are cached by integer key in a shared cache, so lookup runs only on the
            // first call with a given key.
            try {
                val cache = ReflectionCache.methodCache
                var method = cache.get(key)
                if (method == null) {
                    method = lookup()
                    cache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // let callers see the original exception.
                throw e.cause ?: e
            }
        }

        /**
         * Writes its text into out[0]; the buffer comes from CharCipherState.prepare with a key
         * derived from charKey.
         */
        private fun decryptString(encrypted: String?, length: Int, out: Array<Any?>) {
            val chars = encrypted?.toCharArray()
            val state = CharCipherState()
            val buffer = CharCipherState.prepare(charKey xor -0x64d9d10c3c02a841L, chars, length)
            // The first four buffer chars act as mixing values, so work starts at index 4 and they
            // are left out of the result.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= buffer.size) {
                    break
                }
                val index = position - 4
                state.index = index
                // Each char is xored with one of the first four chars, chosen by position % 4; for
                // example, position 6 uses buffer[2].
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                buffer[position] = invokeCached(-930291476, mixed, index.toLong(), charKey) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = ReflectionCache.loadClass(
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 46,
                        3212 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    cls.getMethod(
                        decodeName(0, 0, 0),
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                    )
                } as Char
                // The loop never increments position itself and relies on this call on state to
                // move it forward.
                invokeCached(-2142199933, state, state) {
                    val jumpTap = 70 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val pressed = 1184 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = ReflectionCache.loadClass(
                        jumpTap,
                        pressed,
                        (51726 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    // With nameSeed 45, 3 and 45 is 1 and b1 is 0, so decodeName produces one byte
                    // and reads no table entry.
                    val b = (3 and nameSeed).toByte()
                    val b1 = (b - 1).toByte()
                    cls.getMethod(decodeName(b.toShort(), b1.toShort(), b1.toInt()), Any::class.java, Any::class.java)
                }
            }
            // The result skips the four leading mixing chars.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Decodes length chars, read from charTable starting at offset, with the given key char,
         * and writes the string into out[0].
         */
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val state = LongCipherState()
            val values = LongArray(length)
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= length) {
                    break
                }
                // The input char for each position is read at offset + position in charTable.
                val tableChar = charTable[offset + position]
                val mixed = invokeCached(-712544348, tableChar.code) {
                    val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        47 - (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4193,
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    cls.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                } as Long
                // Each value is decoded from the mixed value, its position, longKey and the key
                // char.
                val decoded = invokeCached(-134958389, mixed, state.position.toLong(), longKey, key.code) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = ReflectionCache.loadClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 44,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2542,
                        (Color.argb(0, 0, 0, 0) + 11818).toChar()
                    ) as Class<*>
                    cls.getMethod(
                        decodeName(3, 0, 0),
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                } as Long
                values[position] = decoded
                invokeCached(-783778027, state, state) {
                    (ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 55,
                        ImageFormat.getBitsPerPixel(0) + 53,
                        Color.blue(0).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // The second pass turns the decoded longs into chars, again with the state call moving
            // position forward.
            val chars = CharArray(length)
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= length) {
                    break
                }
                // Only the low 16 bits of each decoded long are kept as a char.
                chars[position] = values[position].toInt().toChar()
                invokeCached(-783778027, state, state) {
                    (ReflectionCache.loadClass(
                        KeyEvent.normalizeMetaState(0) + 54,
                        ExpandableListView.getPackedPositionChild(0L) + 53,
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            out[0] = String(chars)
        }

        /**
         * Sets the name table and the seed that decodeName and decryptString read.
         */
        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 45
        }
    }
}
