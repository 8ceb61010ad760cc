/*
 * Takes one incoming JSON message and, based on a type string read from its body, either transfers
 * a single stored credential or works through a list of credential ids one at a time, reporting
 * the result to an EventCallbackListener as a Completed state. handle() rewrites and parses the
 * message, then hands off to transferCredential for the single case or to processCredential and
 * processNext for the list case. Those two methods share the instance's errors list and pass
 * control back and forth until the ids run out. Key names and log text are built at run time by
 * the companion's decodeChars, decodeString and decodeBlocks, which look up helper methods by
 * reflection and cache them. The companion's counters are static, so every instance and coroutine
 * updates the same values.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.EventCallbackState
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Locale

/**
 * Each instance serves one message. The errors list lives on the instance, so a list-type message
 * collects its per-id failures here until processNext reports them.
 */
class TransferMessageHandler(
    private val context: Context,
    private val components: ComponentProvider,
    private val message: JSONObject,
    private val listener: EventCallbackListener
) {
    /**
     * Filled by processCredential and its completion callbacks, one entry per failed id.
     * processNext reports only the last entry. handle() replaces it with a fresh list at the start
     * of each list-type message.
     */
    private var errors: MutableList<GOIDError> = ArrayList()

    /**
     * Returns without waiting in both recognised cases. A single-type message finishes inside a
     * launched coroutine. A list-type message runs synchronously until its first asynchronous
     * step. If the type matches neither decoded value, the listener is never called.
     */
    fun handle() {
        val raw: String = message.toString()
        val uptimeMillis = SystemClock.uptimeMillis()
        // Each decoder writes its result into slot 0 of a one-element array instead of returning
        // it. That is why every decoded key below is read back as out[0] and cast to String.
        val searchOut = arrayOfNulls<Any>(1)
        // SystemClock.uptimeMillis counts from boot and is positive on a running device, so the
        // length argument here works out to 1.
        decodeChars("", if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1, searchOut)
        var emptyFlag = 0
        // Every occurrence of the decoded substring is replaced before parsing. intern() changes
        // only the string's identity, not its content, so the replacement depends on the text
        // alone.
        val normalized = raw.replace((searchOut[0] as String).intern(), EncodingUtils.replacement())
        // JSONObject throws JSONException if the rewritten text is not a valid JSON object.
        // handle() does not catch it, so the exception reaches the caller.
        val json = JSONObject(normalized)
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), keyOut)
        // org.json's get() throws JSONException when the key is absent. A message without this
        // top-level key therefore fails here instead of falling through to the type checks.
        val node = json.get((keyOut[0] as String).intern())
        // body stays null when the node is any other JSON value, such as a string or an array. In
        // that case type is also null and neither branch below matches.
        val body: JSONObject?
        if (node is JSONObject) {
            val step = evenCounter + 21
            oddCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            body = node
        } else {
            body = null
        }
        // optString returns an empty string for a missing key, never null. So type is null only
        // when body is null, and an object with no type key gets "" and matches neither case.
        val type: String?
        if (body != null) {
            val step = evenCounter + 25
            oddCounter = step % 128
            if (step % 2 == 0) {
                Color.alpha(1)
                val typeKeyOut = arrayOfNulls<Any>(1)
                decodeChars("", 0, typeKeyOut)
                type = body.optString((typeKeyOut[0] as String).intern())
            } else {
                val length = Color.alpha(0) + 1
                val typeKeyOut = arrayOfNulls<Any>(1)
                decodeChars("", length, typeKeyOut)
                type = body.optString((typeKeyOut[0] as String).intern())
            }
        } else {
            val step = oddCounter + 89
            evenCounter = step % 128
            type = null
        }
        val singleTypeOut = arrayOfNulls<Any>(1)
        decodeChars("", 1 - View.getDefaultSize(0, 0), singleTypeOut)
        // Kotlin's == on strings compares content, so interning the decoded value does not affect
        // the match. A null type simply compares unequal.
        if (type == (singleTypeOut[0] as String).intern()) {
            val dataKeyOut = arrayOfNulls<Any>(1)
            decodeChars("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, dataKeyOut)
            // body!! holds here because a non-null type was only ever read from a non-null body.
            // The data field is itself a JSON string nested inside body and is parsed a second
            // time. If the field is missing, optString gives "" and JSONObject throws.
            val data = JSONObject(body!!.optString((dataKeyOut[0] as String).intern()))
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val idKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                -46 - Color.red(0),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1544826019,
                21048717 - TextUtils.getCapsMode("", 0, 0),
                (62 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toShort(),
                (android.os.Process.myTid() shr 22).toByte(),
                idKeyOut
            )
            // The credential id comes from the nested data object. If the key is absent, optString
            // yields an empty string, which is passed on as the id.
            val idValue = data.optString((idKeyOut[0] as String).intern())
            val credentialId = idValue ?: ""
            val transferSession = TransferSession()
            var started = false
            // Runs on the component provider's coroutine scope. handle() returns before the export
            // completes, and the outcome reaches the caller only through the listener.
            components.coroutineScope().launch {
                if (!started) {
                    started = true
                    transferCredential(credentialId, listener)
                }
            }
            return
        }
        val listTypeOut = arrayOfNulls<Any>(1)
        decodeString(
            -26 - ExpandableListView.getPackedPositionChild(0L),
            1544826024 - KeyEvent.normalizeMetaState(0),
            View.resolveSize(0, 0) + 21048730,
            ((ViewConfiguration.getPressedStateDuration() shr 16) - 50).toShort(),
            (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
            listTypeOut
        )
        // List case: the nested data holds a JSON-array string of credential ids, which are
        // processed one after another.
        if (type == (listTypeOut[0] as String).intern()) {
            // Starts with an empty error list so failures from an earlier list message on this
            // instance are not reported again.
            errors = ArrayList()
            val dataKeyOut = arrayOfNulls<Any>(1)
            decodeChars("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), dataKeyOut)
            // As in the single case, the data field is a nested JSON string. A missing field makes
            // JSONObject("") throw.
            val root = JSONObject(body!!.optString((dataKeyOut[0] as String).intern()))
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val maxVolume = AudioTrack.getMaxVolume()
            val idsKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                (android.os.Process.myTid() shr 22) - 44,
                View.getDefaultSize(0, 0) + 1544826051,
                21048725 - Drawable.resolveOpacity(0, 0),
                (44 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort(),
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toByte(),
                idsKeyOut
            )
            var tokens: String? = root.optString((idsKeyOut[0] as String).intern())
            if (tokens == null) {
                val step = evenCounter + 89
                oddCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                tokens = ""
            }
            // An empty ids string sets emptyFlag to 1, which blocks the parsing branch below and
            // leads to the INVALID_DATA report at the end.
            if (tokens.length == 0) {
                val step = oddCounter + 41
                evenCounter = step % 128
                emptyFlag = 1
            }
            // (emptyFlag xor 1) == 1 is true only when emptyFlag is 0, that is, when the ids
            // string is non-empty. JsonValidator must also accept it. For example, the string
            // ["a","b"] passes both checks and becomes a two-element array.
            if ((emptyFlag xor 1) == 1 && JsonValidator.isValid(tokens)) {
                // Gson maps a JSON array of strings straight onto Array<String>. Each element is
                // treated as one credential id.
                val array: Array<String> = Gson().fromJson(tokens, Array<String>::class.java)
                // A well-formed but empty array such as [] has no id to start from.
                // processCredential reads tokens[0], so this case is reported as INVALID_DATA
                // first.
                if (array.isEmpty()) {
                    listener.onTransferStatus(Completed(GOIDError(ErrorCodes.INVALID_DATA)))
                    return
                }
                // Adapts the Callback used by the list chain to the listener. Success becomes
                // Completed(null), and the error that processNext picks becomes Completed(error).
                processCredential(array.toList(), object : Callback {
                    override fun onSuccess(result: String) {
                        listener.onTransferStatus(Completed(null))
                    }

                    override fun onError(error: GOIDError) {
                        listener.onTransferStatus(Completed(error))
                    }
                })
                return
            }
            // Reached when the ids string is empty or rejected by JsonValidator.
            listener.onTransferStatus(
                Completed(GOIDError(ErrorCodes.INVALID_DATA))
            )
        }
    }

    /**
     * Exports one credential through the provider's storage and reports the result to the given
     * listener. That listener is either the handler's own listener (single case) or a wrapper from
     * processCredential that records the error and advances the list.
     */
    private suspend fun transferCredential(credentialId: String, eventListener: EventCallbackListener) {
        val storage = components.getStorage(context)
        // withContext(Dispatchers.IO) moves the storage call onto the IO dispatcher and suspends
        // the coroutine until it returns. The caller's thread is not blocked by the export.
        val exported = withContext(Dispatchers.IO) {
            storage.exportCredential(credentialId)
        }
        // A non-null export counts as success: a log entry is written, then Completed(null) is
        // sent. A null result becomes a TRANSFER_FAILED error.
        if (exported != null) {
            val tag = -46 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val start = View.combineMeasuredStates(0, 0) + 1544825966
            val firstChar = TextUtils.getTrimmedLength("") + 21048697
            val delta = (49 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort()
            val mask = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toByte()
            // The log call takes a two-element array: slot 0 holds the string decoded by
            // decodeString, and slot 1 the one from decodeChars.
            val logArgs = arrayOfNulls<Any>(2)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tag, start, firstChar, delta, mask, tagOut)
            logArgs[0] = (tagOut[0] as String).intern()
            val messageLength = 1 - TextUtils.getOffsetAfter("", 0)
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars("", messageLength, messageOut)
            logArgs[1] = (messageOut[0] as String).intern()
            // SdkLogger.dispatch receives the argument array, two fixed integers and the current
            // time truncated to Int.
            SdkLogger.dispatch(logArgs, 1530276118, -1530276115, System.currentTimeMillis().toInt())
            eventListener.onTransferStatus(Completed(null))
        } else {
            eventListener.onTransferStatus(
                Completed(GOIDError(ErrorCodes.TRANSFER_FAILED))
            )
        }
    }

    /**
     * Handles the first id in tokens and, once it is finished, always calls processNext to move to
     * the rest. tokens must be non-empty, because tokens[0] throws otherwise. handle() checks for
     * an empty array and processNext checks for an empty remainder. Outcomes: an unknown id or a
     * credential with no expiry is skipped without an error; a credential that has not expired
     * adds CREDENTIAL_NOT_EXPIRED; an expired one is renewed or transferred inside a coroutine.
     */
    private fun processCredential(tokens: List<String>, callback: Callback) {
        val token = tokens[0]
        // The elvis at the end catches two cases. One is a missing credential. The other is a
        // credential whose expiry is null, because then the inner ?.let returns null. Both go
        // straight to processNext with no error added. The launch branch returns a Job and the
        // not-expired branch ends in Unit, so neither of those triggers the elvis.
        components.getRepository(context).findById(token)?.let { credential ->
            val step = evenCounter + 21
            oddCounter = step % 128
            if (step % 2 == 0) {
                CredentialDates.getExpiry(credential)
                throw NullPointerException()
            }
            CredentialDates.getExpiry(credential)?.let { expiry ->
                if (expiry.toLong() < Clock.System.now().toEpochMilliseconds()) {
                    // The coroutine runs later. The loop moves on only when this coroutine calls
                    // processNext, directly or through a completion callback, so ids are handled
                    // one at a time.
                    components.coroutineScope().launch {
                        val database = CredentialDatabase.getInstance(context)
                        val lookupArgs = arrayOfNulls<Any>(2)
                        lookupArgs[0] = database
                        lookupArgs[1] = token
                        // Passes the database instance and the id through
                        // CredentialDatabase.dispatch. The result is cast to CredentialRecord?,
                        // and a null result leads to CREDENTIAL_NOT_FOUND below.
                        val record = CredentialDatabase.dispatch(
                            lookupArgs, -504948072, 504948081, System.identityHashCode(database)
                        ) as CredentialRecord?
                        if (record != null) {
                            val payload = record.payload()
                            // Renewal is considered only when the record has a non-empty payload.
                            // Otherwise control falls through to transferCredential.
                            if (payload != null && payload.length != 0) {
                                val next = lambdaEvenCounter + 75
                                lambdaOddCounter = next % 128
                                val marked: Boolean
                                if (next % 2 == 0) {
                                    // The status is lowercased with Locale.ROOT so the contains
                                    // check gives the same answer whatever the device language is.
                                    val status = record.status().lowercase(Locale.ROOT)
                                    val encoded = intArrayOf(806410020, -487435134)
                                    val length = 5 shl KeyEvent.getDeadChar(0, 0)
                                    val markerOut = arrayOfNulls<Any>(1)
                                    decodeBlocks(encoded, length, markerOut)
                                    marked = status.contains((markerOut[0] as String).intern())
                                } else {
                                    val status = record.status().lowercase(Locale.ROOT)
                                    val encoded = intArrayOf(806410020, -487435134)
                                    val length = 2 - KeyEvent.getDeadChar(0, 0)
                                    val markerOut = arrayOfNulls<Any>(1)
                                    decodeBlocks(encoded, length, markerOut)
                                    marked = status.contains((markerOut[0] as String).intern())
                                }
                                // If the status lacks the decoded marker, the stored credential is
                                // removed first. Then a new request is built from the record's
                                // payload and key, and run as an operation.
                                if (!marked) {
                                    val storage = components.getStorage(context)
                                    storage.removeCredential(token)
                                    val keyBytes = record.keyBytes()
                                    val wrapper: KeyWrapper?
                                    if (keyBytes != null) {
                                        // The stored key bytes are decoded and wrapped. If the
                                        // record has no key bytes, createRequest receives a null
                                        // wrapper.
                                        val key = EncodingUtils.decodeKey(keyBytes)
                                        wrapper = KeyWrapper(key)
                                    } else {
                                        wrapper = null
                                    }
                                    // The completion lambda is the only place this path moves on.
                                    // It records any error and then calls processNext, so the next
                                    // id waits for the operation to report back.
                                    val operation = components.createOperation(
                                        context,
                                        components,
                                        components.createRequest(context, payload, wrapper),
                                        storage
                                    ) { error: GOIDError? ->
                                        if (error != null) {
                                            errors.add(error)
                                        }
                                        processNext(tokens, callback)
                                    }
                                    (operation as SuspendingOperation).run()
                                    // Ends the coroutine here so the transfer fallback below does
                                    // not also run for the same id.
                                    return@launch
                                }
                            }
                            // Used when the payload is empty or the status contains the marker.
                            // The wrapper listener records any error carried by the Completed
                            // state and then advances the list.
                            transferCredential(token, object : EventCallbackListener {
                                override fun onTransferStatus(eventCallbackState: EventCallbackState) {
                                    (eventCallbackState as Completed).e?.let { errors.add(it) }
                                    processNext(tokens, callback)
                                }
                            })
                        } else {
                            // No database record for the id: the error is recorded and the loop
                            // continues with the next id.
                            errors.add(GOIDError(ErrorCodes.CREDENTIAL_NOT_FOUND))
                            processNext(tokens, callback)
                        }
                    }
                } else {
                    // An unexpired credential is skipped with an error, and processNext is called
                    // straight away on the same thread. A run of such ids therefore nests one call
                    // frame per id.
                    errors.add(GOIDError(ErrorCodes.CREDENTIAL_NOT_EXPIRED))
                    processNext(tokens, callback)
                    val next = evenCounter + 51
                    oddCounter = next % 128
                    Unit
                }
            }
        } ?: processNext(tokens, callback)
    }

    /**
     * Drops the finished id and either carries on with the remainder or reports the final outcome.
     * For example, ["a","b"] continues with ["b"]; after "b" the remainder is empty and the result
     * is reported.
     */
    private fun processNext(tokens: List<String>, callback: Callback) {
        val step = oddCounter + 111
        evenCounter = step % 128
        val restToken = tokens.drop(1)
        if (restToken.isNotEmpty()) {
            processCredential(restToken, callback)
            return
        }
        // When any id failed, only the most recently added error reaches the callback. Earlier
        // errors are dropped, so a list with one success and two failures reports just the second
        // failure.
        if (!errors.isNullOrEmpty()) {
            callback.onError(errors.last())
            val next = oddCounter + 97
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        val next = evenCounter + 81
        oddCounter = next % 128
        if (next % 2 == 0) {
            callback.onSuccess("")
            throw ArithmeticException("/ by zero")
        }
        // Success is reported only when no id added an error. The result string passed along is
        // empty.
        callback.onSuccess("")
    }

    /**
     * Static state shared by every handler: the name tables used to build reflective method names,
     * the cipher keys and tables, and the counters. Kotlin runs companion initializers and init
     * blocks in source order.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0

        /**
         * Runs after nameTable and nameSeed have their initial values. The values set by
         * initTables are therefore not overwritten by those declarations.
         */
        init {
            initTables()
        }

        /**
         * Every update to these counters takes the value modulo 128, so each stays between 0 and
         * 127.
         */
        private var cipherEvenCounter = 0
        private var cipherOddCounter = 1
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Fixed values read by decodeString. They are combined with the same 64-bit constant
         * through xor before being used as offsets and lengths.
         */
        private var offsetKey = -360652048
        private var lengthKey = 1231761751
        private var charKey = -1210719304
        /**
         * A non-null empty array, so the byteTable branches in decodeString run and the shortTable
         * branches do not. Those branches read shortTable, which is null.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var charSeed = 537041594727762516L
        private var shortTable: ShortArray? = null

        // Tables and counters used by the credential renewal coroutine
        private var blockNameTable: ByteArray? = null
        private var blockNameSeed = 0

        /**
         * Like the first init block, this runs after blockNameTable and blockNameSeed are
         * declared, so the values set by initBlockTables remain in place.
         */
        init {
            initBlockTables()
        }

        private var blockEvenCounter = 0
        private var blockOddCounter = 1
        private var lambdaEvenCounter = 0
        private var lambdaOddCounter = 1
        private var blockKeys: IntArray? = intArrayOf()

        // Routes to one of two private members, selected by the key arithmetic
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notFirst = first.inv()
            val mixed = notFirst or second
            val notThird = third.inv()
            // Both targets cast elements of args. readComponents needs the handler in slot 0.
            // invokeProcessNext also needs a List<String> in slot 1 and a Callback in slot 2. A
            // mismatched array fails with ClassCastException.
            return if ((notFirst or notThird) * 754 + (((first or notThird or second).inv() or (mixed or third).inv()) * -754
                        + ((mixed.inv() or (notFirst or third).inv() or (second or third).inv()) * -754
                        + (second * -753 + first * 755))) != 1
            ) readComponents(args) else invokeProcessNext(args)
        }

        @Suppress("UNCHECKED_CAST")
        private fun invokeProcessNext(args: Array<Any?>): Any? {
            val handler = args[0] as TransferMessageHandler
            val tokens = args[1] as List<String>
            val callback = args[2] as Callback
            val step = evenCounter + 47
            oddCounter = step % 128
            val parity = step % 2
            handler.processNext(tokens, callback)
            if (parity == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Returns the handler's private ComponentProvider, so code outside the instance can reach
         * it through dispatch.
         */
        private fun readComponents(args: Array<Any?>): Any? {
            val handler = args[0] as TransferMessageHandler
            val step = evenCounter + 1
            oddCounter = step % 128
            val parity = step % 2
            val components = handler.components
            if (parity == 0) {
                throw NullPointerException()
            }
            return components
        }

        /**
         * Builds an ISO-8859-1 string of 1 - i * 3 bytes. The first byte is 113 - b, and each
         * later byte is the previous value minus the next nameTable entry, starting at index s +
         * 5. With i = 0 the length is 1 and the loop returns before reading the table.
         */
        private fun methodName(b: Byte, s: Short, i: Int): String {
            var value = 113 - b
            val table = nameTable
            val length = 1 - i * 3
            var offset = s + 4
            val bytes = ByteArray(length)
            var index: Int
            // With no table, the starting value is recomputed as length minus the original value.
            if (table == null) {
                value = -value + length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                offset++
                value = -table!![offset] + value
            }
        }

        // Decodes a string through reflectively resolved helpers
        private fun decodeString(encodedLength: Int, start: Int, firstChar: Int, delta: Short, mask: Byte, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = encodedLength
                val cache = ReflectionCache.methodCache
                // Resolves the helper method once and stores it under a fixed integer key. Later
                // calls reuse the cached Method and skip the class load and name lookup.
                var method = cache[-1780070977]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        Color.blue(0) + 59,
                        2588 - (android.os.Process.myPid() shr 22),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val b1 = nameTable!![3]
                    val b2 = (-b1).toByte()
                    val name = methodName((b1 - 1).toByte(), b2.toShort(), (b2 + 1).toByte().toInt())
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    method = type.getMethod(name, *types)
                    cache[-1780070977] = method
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause gives the caller the helper's
                // own exception.
                throw e.cause ?: e
            }
            val flag: Int
            // flag becomes 1 only when the helper returns -1 and the counter step is even. A
            // non-zero flag triggers the table-based length below and adds one to the start
            // position at 561.
            if (length == -1) {
                val step = cipherOddCounter + 123
                cipherEvenCounter = step % 128
                if (step % 2 == 0) {
                    flag = 1
                } else {
                    flag = 0
                }
            } else {
                flag = 0
            }
            if (flag != 0) {
                val step = cipherEvenCounter + 9
                cipherOddCounter = step % 128
                var table = byteTable
                // Maps each byte of byteTable through a reflective helper into a new array.
                // byteTable itself is left unchanged, and only the local copy is replaced.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val item = table[index]
                        val value: Byte
                        try {
                            val args = arrayOf<Any?>(item.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[1179201484]
                            if (method == null) {
                                val classId = 55 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (ReflectionCache.loadClass(
                                    classId,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4508,
                                    (2208 - TextUtils.indexOf("", "")).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1179201484] = method
                            }
                            value = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val next = cipherEvenCounter + 89
                    cipherOddCounter = next % 128
                    val decodedLength: Int
                    if (next % 2 == 0) {
                        val source = byteTable
                        val currentOffsetKey = offsetKey
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentOffsetKey
                            args[0] = start
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1780070977]
                            if (method == null) {
                                val classId = (KeyEvent.getMaxKeyCode() shr 16) + 59
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    2588 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                val b1 = nameTable!![3]
                                val b2 = (-b1).toByte()
                                val name = methodName((b1 - 1).toByte(), b2.toShort(), (b2 + 1).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1780070977] = method
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedLength = (source!![position] * -4933479535541014174L).toInt().toByte() %
                                (lengthKey - -4933479535541014174L).toInt()
                    } else {
                        val source = byteTable
                        val currentOffsetKey = offsetKey
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentOffsetKey
                            args[0] = start
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1780070977]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    59 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    2588 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val b1 = nameTable!![3]
                                val b2 = (-b1).toByte()
                                val name = methodName((b1 - 1).toByte(), b2.toShort(), (b2 + 1).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-1780070977] = method
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedLength = (source!![position].toLong() xor -0x44773D7FB694CE9EL).toInt().toByte() +
                                (lengthKey.toLong() xor -0x44773D7FB694CE9EL).toInt()
                    }
                    // The length is taken as a signed byte, so results from 128 to 255 become
                    // negative. The decode at 560 is then skipped and an empty string is produced.
                    length = decodedLength.toByte().toInt()
                } else {
                    length = ((shortTable!![start + (offsetKey.toLong() xor -0x44773D7FB694CE9EL).toInt()].toLong()
                            xor -0x44773D7FB694CE9EL).toInt().toShort() +
                            (lengthKey.toLong() xor -0x44773D7FB694CE9EL).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The read position starts near the end of the encoded run. Most loop paths below
                // use position-- and so walk the table backwards.
                state.position = start + length - 2 + (offsetKey.toLong() xor -0x44773D7FB694CE9EL).toInt() + flag
                val currentCharKey = charKey
                val result: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentCharKey
                    args[1] = firstChar
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1197814230]
                    if (method == null) {
                        val classId = TextUtils.indexOf("", '0') + 62
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            classId,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 165,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        types[3] = Any::class.java
                        method = type.getMethod("", *types)
                        cache[-1197814230] = method
                    }
                    // The helper fills state.current with the first character and returns the
                    // builder it was given. That character is appended before the loop, which is
                    // why the loop starts at counter 1.
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val step = cipherOddCounter + 29
                    cipherEvenCounter = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    // Builds an xor-ed copy of byteTable. Only the local table is replaced, and
                    // the loop below still reads byteTable directly.
                    for (index in 0 until size) {
                        val next = cipherEvenCounter + 77
                        cipherOddCounter = next % 128
                        decoded[index] = (table[index].toLong() xor -0x44773D7FB694CE9EL).toInt().toByte()
                    }
                    table = decoded
                }
                val hasTable: Int
                if (table != null) {
                    val step = cipherOddCounter + 35
                    cipherEvenCounter = step % 128
                    hasTable = 1
                } else {
                    val step = cipherEvenCounter + 85
                    cipherOddCounter = step % 128
                    hasTable = 0
                }
                state.counter = 1
                // Appends length - 1 more characters after the first. For example, length 3 gives
                // the first character plus two loop passes, so three characters in total.
                while (state.counter < length) {
                    if (hasTable != 0) {
                        val step = cipherEvenCounter + 17
                        cipherOddCounter = step % 128
                        val next: Int
                        if (step % 2 == 0) {
                            val b1 = (byteTable!![state.position].toLong() and -0x44773D7FB694CE9EL).toInt().toByte()
                            next = state.previous.code * ((b1 + delta).toByte().toInt() xor mask.toInt())
                        } else {
                            val b1 = (byteTable!![state.position--].toLong() xor -0x44773D7FB694CE9EL).toInt().toByte()
                            // Each character equals the previous character's code plus ((tableByte
                            // + delta) truncated to a byte, xor mask), so each depends on the one
                            // before. For example, a previous code of 100 with a masked term of 5
                            // gives 105.
                            next = state.previous.code + ((b1 + delta).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // Without a byte table, the same running rule is applied to entries of
                        // shortTable, truncated to Short instead of Byte.
                        val s1 = (shortTable!![state.position--].toLong() xor -0x44773D7FB694CE9EL).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // Reached with an empty builder when the length was zero or negative, so out[0] then
            // holds an empty string.
            out[0] = builder.toString()
        }

        // Decodes a string through reflectively resolved helpers
        private fun decodeChars(encoded: String?, length: Int, out: Array<Any?>) {
            val source: Any?
            if (encoded != null) {
                val step = cipherOddCounter + 83
                cipherEvenCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val decoder = CharDecoder()
            val decoded = CharDecoder.prepare(charSeed xor -0x64D9D10C3C02A841L, chars, length)
            decoder.index = 4
            val step = cipherOddCounter + 117
            cipherEvenCounter = step % 128
            // The loop ends only when decoder.index reaches the array size. Nothing here changes
            // decoder.index except the second helper, which receives the decoder, so that helper
            // must advance it.
            while (true) {
                val index = decoder.index
                if (index >= decoded.size) {
                    break
                }
                val next = cipherEvenCounter + 61
                cipherOddCounter = next % 128
                // offset is the position within the output, that is, the index minus the four
                // header characters.
                decoder.offset = index - 4
                val offset = decoder.offset
                // The four header characters act as a repeating key. For example, index 6 is
                // xor-ed with decoded[2], and index 8 with decoded[0].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = offset.toLong()
                val seed = charSeed
                val cache = ReflectionCache.methodCache
                val value: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seed
                    args[1] = position
                    args[0] = mixed
                    var method = cache[-930291476]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.blue(0) + 45,
                            3212 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        // nameSeed is 189 after initTables, so 189 and 0x50 gives 16 as the first
                        // argument to methodName.
                        val b = (nameSeed and 0x50).toByte()
                        val b1 = (-nameTable!![3]).toByte()
                        val name = methodName(b, b1.toShort(), (b1 + 1).toByte().toInt())
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = type.getMethod(name, *types)
                        cache[-930291476] = method
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded character is written back in place, so the output reuses the same
                // array.
                decoded[index] = value
                try {
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method = cache[-2142199933]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 70,
                            1184 - (android.os.Process.myTid() shr 22),
                            (51726 - View.MeasureSpec.getMode(0)).toChar()
                        ) as Class<*>
                        val b = (-nameTable!![3]).toByte()
                        method = type.getMethod(
                            methodName(15.toByte(), b.toShort(), (b + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-2142199933] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header characters. When prepare returns exactly four characters, the
            // result is an empty string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 189
        }

        /**
         * Sets the table and seed used by blockMethodName. It is called only from the second
         * companion init block.
         */
        private fun initBlockTables() {
            blockNameTable = byteArrayOf()
            blockNameSeed = 123
        }

        /**
         * Builds an ISO-8859-1 string of s * 4 + 1 bytes. The first byte is 105 - b1, and each
         * later byte adds the next blockNameTable entry, starting at index 4 - b * 4. Every call
         * in decodeBlocks passes s = 0, so the name is one byte long and the table is never read.
         */
        private fun blockMethodName(b: Byte, b1: Byte, s: Short): String {
            var value = 105 - b1
            val table = blockNameTable
            val last = s * 4
            var offset = 4 - b * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no table, the starting value becomes last plus the start offset instead of 105
            // - b1.
            if (table == null) {
                val previous = offset
                index = 0
                offset++
                value = last + previous
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val item = table!![offset]
                index++
                offset++
                value += item
            }
        }

        // Block cipher decoding of strings used by the credential renewal coroutine
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int yields two 16-bit characters, so two ints give one four-character block.
            // For example, a two-int input yields four characters.
            val chars = CharArray(data.size * 2)
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val decoded = IntArray(size)
                // Each key in blockKeys is passed through a reflective int-to-int helper into a
                // new array. blockKeys itself is not modified.
                for (index in 0 until size) {
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionCache.methodCache
                        var method = cache[722942420]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 82,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3082,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            method = type.getMethod(blockMethodName(b, b1, (b1 - 3).toByte().toShort()), Int::class.javaPrimitiveType)
                            cache[722942420] = method
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                val step = blockOddCounter + 109
                blockEvenCounter = step % 128
                keys = decoded
            }
            val size = keys!!.size
            val working = IntArray(size)
            var source = blockKeys
            if (source != null) {
                val step = blockOddCounter + 71
                blockEvenCounter = step % 128
                val sourceSize: Int
                val decoded: IntArray
                var index: Int
                if (step % 2 != 0) {
                    sourceSize = source.size
                    decoded = IntArray(sourceSize)
                    index = 1
                } else {
                    sourceSize = source.size
                    decoded = IntArray(sourceSize)
                    index = 0
                }
                while (index < sourceSize) {
                    val key = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionCache.methodCache
                        var method = cache[722942420]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 83,
                                (ViewConfiguration.getTouchSlop() shr 8) + 3083,
                                Color.blue(0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            method = type.getMethod(blockMethodName(b, b1, (b1 - 3).toByte().toShort()), Int::class.javaPrimitiveType)
                            cache[722942420] = method
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                source = decoded
            }
            // working receives size entries from the converted source, where size comes from the
            // converted keys array above.
            System.arraycopy(source, 0, working, 0, size)
            state.index = 0
            while (true) {
                var position = state.index
                // The loop ends only when state.index passes the end of data. state.index is
                // changed only by the helper invoked at the end of each block, which receives
                // state.
                if (position < data.size) {
                    val step = blockEvenCounter + 107
                    blockOddCounter = step % 128
                    val word = data[position]
                    // Splits each 32-bit word into its high and low 16 bits. For example,
                    // 0x00010002 becomes the characters 1 and 2, which are recombined into
                    // state.left or state.right.
                    block[0] = (word shr 16).toChar()
                    val c = block[0]
                    block[1] = word.toChar()
                    val c1 = block[1]
                    block[2] = (data[position + 1] shr 16).toChar()
                    val c2 = block[2]
                    position++
                    block[3] = data[position].toChar()
                    val c3 = block[3]
                    state.left = (c.code shl 16) + c1.code
                    state.right = (c2.code shl 16) + c3.code
                    // Applied to the same working array before and after the 16 rounds of each
                    // block.
                    BlockCipherState.swapKeys(working)
                    for (round in 0 until 16) {
                        state.left = state.left xor working[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val value: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            val cache = ReflectionCache.methodCache
                            var method = cache[742007961]
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 57,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3553,
                                    (-1 - android.os.Process.getGidForName("")).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = type.getMethod(
                                    blockMethodName(b, b1, b1.toShort()),
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[742007961] = method
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The round's output becomes the new right half, and the old right half
                        // becomes the new left half.
                        state.left = state.right
                        state.right = value
                    }
                    val left = state.left
                    val right = state.right
                    // The final xor uses working[16] for the new right half and working[17] for
                    // the new left half, which also undoes the last round's swap.
                    val newRight = left xor working[16]
                    state.right = newRight
                    val newLeft = right xor working[17]
                    state.left = newLeft
                    // ushr shifts in zeros, so the high character comes out the same whether or
                    // not the sign bit is set.
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    BlockCipherState.swapKeys(working)
                    val current = state.index
                    // Writes at 2 * index, so the four characters line up with data[index] and
                    // data[index + 1] read above.
                    chars[current * 2] = block[0]
                    chars[current * 2 + 1] = block[1]
                    chars[current * 2 + 2] = block[2]
                    chars[current * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        var method = cache[1458636740]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50,
                                1961 - TextUtils.getTrimmedLength(""),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 38895).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = type.getMethod(
                                blockMethodName(b, b1, (b1 - 2).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[1458636740] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Only the first length characters are returned. length must not exceed data.size
                // * 2, or the String constructor throws.
                out[0] = String(chars, 0, length)
                return
            }
        }
    }
}
