/*
 * DefaultGoIDManager implements GoIDManager by sorting raw payloads, via ActionParser, into link,
 * delete, sign, create and update flows, and JSON action strings, by their type field, into
 * request objects. Most flows start their work in components.workScope() and post their outcome to
 * the EventCallbackListener as a report block launched in components.mainScope(). inputData and
 * eventAction first pass isReady, which checks the platform level, device state, any pending
 * request and the security monitor. identifierCache is the only mutable field: eventAction's
 * session branch writes it, and cancelAllEventActions reads it. The companion holds string
 * decoders whose helper methods are looked up by reflection through RuntimeLinker and cached by
 * key.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.net.Uri
import android.os.Build
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import com.fennevio.androidsdk.goid.interfaces.GoIDCallbackState
import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * components supplies the scopes, tasks and stores used below. callbackHandle is reset when an
 * event action fails or is cancelled. callbackState is passed only to ManagerSetup.
 */
class DefaultGoIDManager(
    private val components: ManagerValues,
    private val appContext: Context,
    private val callbackHandle: ManagerHandle,
    private val callbackState: GoIDCallbackState?
) : GoIDManager {
    /**
     * lateinit with no initial value: it is set only in eventAction's session branch. Reading it
     * before that assignment throws UninitializedPropertyAccessException, so cancelAllEventActions
     * may read it only after a session request has been created.
     */
    private lateinit var identifierCache: ManagerRequest

    init {
        // launch does not block, so the constructor returns before setup finishes. Inside the
        // coroutine the optional startup hook runs to completion before ManagerSetup.start,
        // because both steps run one after the other.
        components.workScope().launch {
            components.startupHook()?.run()
            ManagerSetup(appContext, components, callbackState).start()
        }
    }

    override fun inputData(payload: ByteArray, callback: Callback) {
        // Adapts the simple Callback to the listener interface so both overloads share one code
        // path.
        inputData(payload, CallbackEventListener(callback))
    }

    override fun inputData(payload: ByteArray, eventCallbackListener: EventCallbackListener) {
        // The try only covers work done on the calling thread. Exceptions thrown inside the
        // launched coroutines do not reach these catch blocks.
        try {
            // isReady has already posted a report explaining the refusal, so returning here
            // without a report is enough.
            if (!isReady(eventCallbackListener)) return
            when (ActionParser().parse(payload)) {
                ActionType.LINK -> {
                    // Throws SdkException when no credentials exist, which the first catch turns
                    // into an InputFailureReport before any coroutine starts.
                    ensureCredentials(components.identities(appContext))
                    val uri = Uri.parse(String(payload, Charsets.UTF_8))
                    // getQueryParameter returns null when the parameter is absent. The value is
                    // asserted non-null only when the task is built inside the coroutine.
                    val linkParameter = uri.getQueryParameter(decodeTea("", 11).intern())
                    components.workScope().launch {
                        ManagerLinkTask(appContext, components, linkParameter!!, eventCallbackListener, callbackHandle).run()
                    }
                }
                ActionType.DELETE -> {
                    ensureCredentials(components.identities(appContext))
                    components.workScope().launch {
                        // The delete task receives the whole payload decoded as UTF-8 text, not a
                        // parsed field.
                        ManagerDeleteTask(appContext, eventCallbackListener, callbackHandle, String(payload, Charsets.UTF_8)).run()
                    }
                }
                ActionType.SIGN -> {
                    // Unlike link and delete, signing does not check credentials first. The
                    // consent items are loaded inside the coroutine, off the calling thread.
                    val request = String(payload, Charsets.UTF_8)
                    components.workScope().launch {
                        val items = components.consentItems(appContext)
                        components.signTask(
                            request,
                            items,
                            SignConsentCallback(this@DefaultGoIDManager, eventCallbackListener),
                            eventCallbackListener
                        ).run()
                    }
                }
                ActionType.CREATE -> {
                    // The payload is CBOR. It is converted to JSON so the alias and document type
                    // can be read as strings.
                    val item = CborCodec.DEFAULT.decode(payload)
                    val json = components.documents().toJson(item)
                    val alias = JsonFields.stringOrNull(json, decodeIndexed(null, null, 127, "").intern())
                    // A missing document type makes this non-null assertion throw on the calling
                    // thread, which the generic catch reports as an InputErrorReport. A missing or
                    // empty alias instead gets its own report below.
                    val docType = JsonFields.stringOrNull(json, decodeIndexed(null, null, 127, "").intern())!!
                    if (alias.isNullOrEmpty()) {
                        components.mainScope().launch(block = MissingIdentifierReport(eventCallbackListener))
                        return
                    }
                    val deviceInfo = DeviceInfo().toJson()
                    val factoryHolder = CredentialFactory.Companion
                    // The factory is obtained through the dispatch entry with the companion and
                    // the app context, and the result is cast before createRequest is called.
                    val request = (CredentialFactory.dispatch(
                        arrayOf<Any?>(factoryHolder, appContext), 1938460655, -1938460655,
                        System.identityHashCode(factoryHolder)
                    ) as CredentialFactory).createRequest(docType, alias, deviceInfo)
                    // Runs on the calling thread before the coroutine, so a failure here is still
                    // caught and reported by the catch blocks.
                    CredentialSetup.prepare(request, appContext)
                    components.workScope().launch {
                        val registry = ManagerId.Companion
                        // An alias already in the registry skips registration entirely and reports
                        // a duplicate.
                        if (registry.registry(appContext).find(alias) == null) {
                            // The payload is decoded a second time here to extract key material,
                            // separately from the item decoded above.
                            val key = KeyMaterialReader.read(CborCodec.DEFAULT.decode(payload))
                            val itemJson = DocumentRepository().toJson(item)
                            // register returns a value rather than throwing. That value is passed
                            // unchanged to CreateResultReport, and the document is stored next
                            // whatever it is.
                            val error = registry.registry(appContext).register(key, request, deviceInfo, itemJson)
                            components.documents().store(appContext, alias, item)
                            // This check runs after registration and storage, so on a restricted
                            // device the document stays stored while only the restricted report is
                            // sent.
                            if (DeviceStatePolicy.isRestricted(components.deviceState(), true)) {
                                components.mainScope().launch(block = RestrictedCreateReport(eventCallbackListener))
                            } else {
                                val lowerDocType = docType.lowercase(Locale.ROOT)
                                // The follow-up task runs inside this coroutine before the result
                                // report is posted, and only for document types whose lowercase
                                // form contains the decoded substring.
                                if (lowerDocType.contains(decodeShifted(158, "", true, 2, 2).intern())) {
                                    components.followUpTask(alias, components, appContext).run()
                                }
                                components.mainScope().launch(block = CreateResultReport(eventCallbackListener, error))
                            }
                        } else {
                            components.mainScope().launch(block = DuplicateAliasReport(eventCallbackListener))
                        }
                    }
                }
                ActionType.UPDATE -> {
                    // The session is reset before parsing, so even an unparseable payload clears
                    // the previous session.
                    components.resetSession()
                    // An unparseable engagement returns without any report to the listener.
                    val engagement = EngagementParser.parse(payload) ?: return
                    val ids = arrayOf(engagement.sessionId, engagement.readerId)
                    // Both identifiers are required. If either is null the method returns
                    // silently. Otherwise filterNotNull keeps their order, so index 0 is the
                    // session id and index 1 the reader id.
                    if (!ids.all { it != null }) return
                    val presentIds = ids.filterNotNull()
                    val sessionId = presentIds[0]
                    val readerId = presentIds[1]
                    val items = components.consentItems(appContext)
                    // Only a trusted reader starts a session. Otherwise control falls through to
                    // UntrustedReaderReport.
                    if (components.identities(appContext).isTrusted(readerId)) {
                        var contentView: ManagerContentView? = null
                        val readerKey = engagement.readerKey
                        // The reader key is optional. Without it the content view stays null and
                        // is passed on as null.
                        if (readerKey != null) {
                            contentView = ManagerContentView(CborCodec.DEFAULT.decodeItem(readerKey))
                        }
                        val context = appContext
                        val session = components.engagementSession(
                            context, components, engagement,
                            components.presentationTarget(context, sessionId, contentView), items,
                            object : Callback {
                                // An engagement failure is logged and then passed to handleError,
                                // which decides whether the consent alias is discarded.
                                override fun onError(error: GOIDError) {
                                    SdkLog.dispatch(
                                        arrayOf<Any?>(decodeXored("", 0).intern(), error.description),
                                        -950969416, 950969416, System.currentTimeMillis().toInt()
                                    )
                                    handleError(items, error, eventCallbackListener)
                                }

                                override fun onSuccess(message: String) {
                                    // A successful engagement leads to startPresentation with the
                                    // same consent items, session id and content view.
                                    startPresentation(items, sessionId, eventCallbackListener, contentView)
                                }
                            }
                        )
                        components.workScope().launch(block = EngagementJob(session))
                        // Returning here keeps the untrusted-reader report from firing after a
                        // session was started.
                        return
                    }
                    components.mainScope().launch(block = UntrustedReaderReport(eventCallbackListener))
                }
                else -> {}
            }
        } catch (e: SdkException) {
            // SdkException carries an SDK error code and gets its own report. Every other
            // exception, including the non-null assertions above, is reported as a generic input
            // error.
            components.mainScope().launch(block = InputFailureReport(eventCallbackListener, e))
        } catch (e: Exception) {
            components.mainScope().launch(block = InputErrorReport(eventCallbackListener, e))
        }
    }

    /**
     * Reports a consent error and clears the alias held by the consent items. Whatever the error
     * code, items.alias is cleared synchronously, so a later startPresentation with the same items
     * reports a missing alias.
     */
    private fun handleError(items: ManagerItems, error: GOIDError, listener: EventCallbackListener) {
        val alias = items.alias
        if (alias != null) {
            // The stored alias is dropped unless the error says it is still valid
            if (error.code != ErrorCode.ALIAS_RETAINED.code) {
                components.workScope().launch {
                    val identities = components.identities(appContext)
                    // Runs in the background with the identities store and the alias, followed by
                    // removing the alias from the consent items.
                    ManagerId.dispatch(
                        arrayOf<Any?>(identities, alias), 471979206, -471979201,
                        System.identityHashCode(identities)
                    )
                    components.consentItems(appContext).remove(alias)
                }
            }
            items.alias = null
        }
        components.mainScope().launch(block = ConsentErrorReport(listener, error))
    }

    /**
     * Checks run in a fixed order, and only the first failing one posts its report: platform
     * level, device restriction, pending request, then security threat. Returns true only when all
     * pass.
     */
    private fun isReady(listener: EventCallbackListener): Boolean {
        if (!isSdkSupported()) {
            components.mainScope().launch(block = UnsupportedSdkReport(listener))
            return false
        }
        if (DeviceStatePolicy.isRestricted(components.deviceState())) {
            components.mainScope().launch(block = RestrictedStateReport(listener))
            return false
        }
        val pending = PendingRequests.Companion
        // A non-null pending RequestKind means another request is in flight, so new input is
        // refused until it is cleared.
        if (PendingRequests.dispatch(
                arrayOf<Any?>(pending), -2126505419, 2126505419, System.identityHashCode(pending)
            ) as RequestKind? != null
        ) {
            components.mainScope().launch(block = PendingRequestReport(listener))
            return false
        }
        val monitor = components.securityMonitor()
        // A missing monitor counts as no threat.
        if (monitor != null && monitor.isThreatDetected()) {
            components.mainScope().launch(block = SecurityRiskReport(listener))
            return false
        }
        return true
    }

    private fun ensureCredentials(id: ManagerId) {
        // The boolean argument is passed as true. An empty credential list raises NO_CREDENTIALS
        // for the caller's catch to report.
        if (id.credentials(true).isEmpty()) {
            throw SdkException(ErrorCode.NO_CREDENTIALS.code)
        }
    }

    /**
     * Returns early only on an unsupported platform, or when the device is restricted and a threat
     * is also detected. A restricted device with no threat still cancels. With nothing pending,
     * only the final dispatch runs.
     */
    override fun cancelAllEventActions() {
        if (!isSdkSupported()) {
            return
        }
        if (DeviceStatePolicy.isRestricted(components.deviceState())) {
            val monitor = components.securityMonitor()
            if (monitor != null && monitor.isThreatDetected()) {
                return
            }
        }
        val pending = PendingRequests.Companion
        val kind = PendingRequests.dispatch(
            arrayOf<Any?>(pending), -2126505419, 2126505419, System.identityHashCode(pending)
        ) as RequestKind?
        if (kind != null) {
            // Logs the pending kind's name before cancelling it.
            SdkLog.dispatch(
                arrayOf<Any?>(decodeTea("", 13).intern(), kind.name),
                1530276118, -1530276115, System.currentTimeMillis().toInt()
            )
            when (kind) {
                RequestKind.SESSION -> {
                    // A pending session request is cancelled through the cached session request.
                    // This depends on eventAction having assigned identifierCache earlier. Every
                    // other kind only resets the callback handle.
                    val request = identifierCache
                    ManagerRequest.dispatch(arrayOf<Any?>(request), 898303691, -898303691, System.identityHashCode(request))
                }
                else -> callbackHandle.reset()
            }
        }
        // Runs whether or not a kind was pending, passing the pending-requests companion together
        // with null.
        PendingRequests.dispatch(arrayOf<Any?>(pending, null), 195624416, -195624415, System.identityHashCode(pending))
    }

    /**
     * Order matters: readiness is checked first, then the JSON is parsed, then existing event
     * actions are cancelled, and only then is a request chosen by type. A parse failure therefore
     * happens before anything is cancelled.
     */
    override fun eventAction(actionString: String, eventCallbackListener: EventCallbackListener) {
        try {
            if (!isReady(eventCallbackListener)) return
            val json = JSONObject(actionString)
            cancelAllEventActions()
            // JSONObject.get throws JSONException when the key is missing. The generic catch
            // reports that after resetting the handle.
            val type = json.get(decodeIndexed(null, null, 127, "").intern())
            if (type == decodeTea("", 21).intern()) {
                components.eventRequest(appContext, components, json, eventCallbackListener, callbackHandle).start()
                return
            }
            if (type == decodeTea("", 12).intern()) {
                val eventRequest = components.eventRequest(appContext, components, json, eventCallbackListener, null)
                // The session request wraps an event request built with no callback handle. It is
                // cached so cancelAllEventActions can cancel it later, and it is then started
                // through the dispatch entry.
                identifierCache = components.sessionRequest(appContext, components, eventCallbackListener, eventRequest)
                val request = identifierCache
                ManagerRequest.dispatch(arrayOf<Any?>(request), -1194123634, 1194123635, System.identityHashCode(request))
                return
            }
            if (type == decodeTea("", 12).intern()) {
                components.eventRequest(appContext, components, json, eventCallbackListener, callbackHandle).proceed()
                return
            }
            // A type equal to the last decoded value goes to fallbackRequest. Every other
            // unmatched type goes to defaultRequest.
            if (type != decodeTea("", 17).intern()) {
                components.defaultRequest(appContext, components, json, eventCallbackListener).execute()
                return
            }
            components.fallbackRequest(appContext, components, json, eventCallbackListener).execute()
        } catch (e: SdkException) {
            // Both failure paths reset the callback handle before reporting, so a failed action
            // leaves no callback state behind.
            callbackHandle.reset()
            components.mainScope().launch(block = ActionFailureReport(eventCallbackListener, e))
        } catch (e: Exception) {
            callbackHandle.reset()
            val localizedMessage = e.localizedMessage
            // When the exception has no localized message, the report receives null instead of an
            // INTERNAL_ERROR object.
            val error = if (localizedMessage != null) GOIDError(ErrorCode.INTERNAL_ERROR.code, localizedMessage) else null
            components.mainScope().launch(block = ActionErrorReport(eventCallbackListener, error))
        }
    }

    /**
     * Synchronous query that returns an empty string on an unsupported platform or a restricted
     * device. A detected threat does not block the query: it is passed along as a flag.
     */
    override fun query(queryString: String): String {
        if (!isSdkSupported()) {
            return ""
        }
        if (DeviceStatePolicy.isRestricted(components.deviceState())) {
            return ""
        }
        CountDownLatch(1)
        val documents = components.documents()
        val context = appContext
        val items = components.consentItems(context)
        val monitor = components.securityMonitor()
        var threatDetected = false
        if (monitor != null) {
            threatDetected = monitor.isThreatDetected()
        }
        // The document repository's dispatch entry receives the documents store, context, query,
        // consent items and threat flag, and its result is cast to String.
        return DocumentRepository.dispatch(
            arrayOf<Any?>(documents, context, queryString, items, threatDetected),
            -133919890, 133919891, System.identityHashCode(documents)
        ) as String
    }

    /**
     * Checks run in order: restriction with the flag true, security threat, then the consent
     * alias. A null alias posts a missing-alias report. An alias that is no longer in the registry
     * returns with no report at all.
     */
    private fun startPresentation(items: ManagerItems, sessionId: String, listener: EventCallbackListener, view: ManagerContentView?) {
        if (DeviceStatePolicy.isRestricted(components.deviceState(), true)) {
            components.mainScope().launch(block = RestrictedPresentationReport(listener))
            return
        }
        val monitor = components.securityMonitor()
        if (monitor != null && monitor.isThreatDetected()) {
            components.mainScope().launch(block = PresentationRiskReport(listener))
            return
        }
        val alias = items.alias
        if (alias != null) {
            if (ManagerId.registry(appContext).find(alias) != null) {
                val context = appContext
                val session = components.presentationSession(
                    context, components, items,
                    components.presentationTarget(context, sessionId, view),
                    PresentationCallback(items, this, listener)
                )
                // The presentation callback gets this manager and the same items, so its results
                // can flow back through this class.
                components.workScope().launch(block = PresentationJob(session))
            }
            return
        }
        components.mainScope().launch(block = MissingConsentAliasReport(listener))
    }

    companion object {
        // Tables and keys for the runtime string decoders below
        private val NAME_TABLE = byteArrayOf()
        private val SHIFT_TABLE = byteArrayOf()
        private val XOR_TABLE = byteArrayOf()
        private val CHAR_TABLE = charArrayOf()
        private const val TABLE_SHIFT = -1418477720
        private const val SHIFT_KEY = -785534268
        private const val XOR_KEY = 7392080649187773879L
        private val XOR_MASK = 0x9b262ef3c3fd57bfuL.toLong()
        private val TEA_MASK = 0xa5d06d402c23e749uL.toLong()
        private const val FIRST_MIX_KEY = '\uf53f'
        private const val FIRST_ROUND_KEY = '\ud2fd'
        private const val SECOND_MIX_KEY = '\u9d7e'
        private const val SECOND_ROUND_KEY = '\uf5f8'
        private val DECODE_BYTES = true
        private val DECODE_CHARS = true

        /**
         * True for API level 29 and above.
         */
        private fun isSdkSupported(): Boolean = Build.VERSION.SDK_INT > 28

        // Resolves a helper method through the runtime linker, caching it by key
        private fun callLinked(
            key: Int,
            classId: Int,
            classOffset: Int,
            classTag: Char,
            methodName: () -> String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // The cache is keyed by the first argument. The first call for a key loads the class
            // through RuntimeLinker and resolves the method by name and parameter types, and later
            // calls reuse the stored Method. The name lambda is evaluated only on that first call.
            try {
                val cache = RuntimeLinker.methodCache
                var method = cache[key]
                if (method == null) {
                    method = (RuntimeLinker.loadClass(classId, classOffset, classTag) as Class<*>)
                        .getMethod(methodName(), *parameterTypes)
                    cache[key] = method
                }
                // A null receiver means the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in InvocationTargetException. Rethrowing
                // its cause lets callers see the helper's own exception, and anything without a
                // cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds first * 2 + 1 bytes. The first byte is third + 65, and each later byte subtracts
         * the next NAME_TABLE entry. index is incremented before each read, so the first entry
         * read is at second + 5. For example, first = 1 gives three bytes and reads two entries.
         */
        private fun linkedName(first: Byte, second: Int, third: Byte): String {
            var value = third + 65
            var index = second + 4
            val last = first * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = NAME_TABLE[index]
                position++
                value += -next
            }
        }

        /**
         * Builds second * 4 + 1 bytes starting from first + 120, adding SHIFT_TABLE entries from
         * index 5 - third * 3 onwards. ISO_8859_1 maps each byte to exactly one character.
         */
        private fun shiftedName(first: Short, second: Int, third: Byte): String {
            var value = first + 120
            var index = 4 - third * 3
            val size = second * 4 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (++position == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += SHIFT_TABLE[index]
            }
        }

        /**
         * Builds third * 3 + 1 bytes starting from first + 97, subtracting XOR_TABLE entries from
         * index 4 - second * 4. Here index advances after each read. With third = 0 the result is
         * a single character and no table entry is read.
         */
        private fun xorName(first: Int, second: Int, third: Short): String {
            var index = 4 - second * 4
            val size = third * 3 + 1
            var value = first + 97
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -XOR_TABLE[index]
                index++
                position = next
            }
        }

        /**
         * Only the low 16 bits survive, so the mixed key always fits in a char's range.
         */
        private fun mixKey(key: Char): Int = (key.code.toLong() xor TEA_MASK).toInt() and 0xffff

        // Block decoder: sixteen rounds per pair of characters
        private fun decodeTea(text: String, length: Int): String {
            // Characters are read in pairs through index + 1, so the input length must be even.
            // The result is cut to the requested length.
            val chars = text.toCharArray()
            val cursor = BlockCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                val index = cursor.index
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // sum starts at 58224 and drops by 40503 after each of the sixteen rounds, so the
                // second round uses 17721. Each round updates block[1] from block[0], then
                // block[0] from the new block[1].
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0]
                    val firstMix = (left.code + sum) xor ((left.code shl 4) + mixKey(FIRST_MIX_KEY))
                    block[1] = callLinked(
                        1435839067, 65, 4962, 0.toChar(), { "" },
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        block[1].code, firstMix, left.code ushr 5, FIRST_ROUND_KEY.code
                    ) as Char
                    val right = block[1]
                    val secondMix = (right.code + sum) xor ((right.code shl 4) + mixKey(SECOND_MIX_KEY))
                    block[0] = callLinked(
                        1435839067, 65, 4962, 0.toChar(), { "" },
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        block[0].code, secondMix, right.code ushr 5, SECOND_ROUND_KEY.code
                    ) as Char
                    sum -= 40503
                }
                val target = cursor.index
                decoded[target] = block[0]
                decoded[target + 1] = block[1]
                // cursor.index is changed only by this linked call, so the loop ends only if that
                // helper advances it past the input.
                callLinked(
                    -518528509, 69, 1254, 0.toChar(), {
                        val b = NAME_TABLE[3]
                        val negated = (-b).toByte()
                        linkedName((b - 1).toByte(), negated.toInt(), (negated.toInt() and 0x32).toByte())
                    },
                    arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor
                )
            }
            return String(decoded, 0, length)
        }

        /**
         * Advances the decode cursor through a linked helper. The loops in decodeIndexed depend on
         * this call to end.
         */
        private fun stepDecodeCursor(cursor: DecodeCursor) {
            callLinked(
                -902728993, 47, 4286, 0.toChar(), {
                    val b = NAME_TABLE[3]
                    val negated = (-b).toByte()
                    linkedName((b - 1).toByte(), negated.toInt(), (negated.toInt() and 5).toByte())
                },
                arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor
            )
        }

        // Table decoder: reads the input backwards and maps it through a shifted table
        private fun decodeIndexed(codes: IntArray?, text: String?, offset: Int, encoded: String?): String {
            // The input is consumed in reverse: output position i takes element length - 1 - i.
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            var table = CHAR_TABLE
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                // Every table character is first passed through a linked helper, so lookups below
                // use the mapped table, not CHAR_TABLE itself.
                mappedTable[i] = callLinked(
                    -596359705, 46, 2647, 7335.toChar(), {
                        val b = NAME_TABLE[3]
                        linkedName((b - 1).toByte(), (-b).toByte().toInt(), b)
                    },
                    arrayOf<Class<*>>(Int::class.java), table[i].code
                ) as Char
            }
            table = mappedTable
            val shift = callLinked(
                -1461827997, 70, 1184, 51726.toChar(), {
                    val b = NAME_TABLE[3]
                    val negated = (-b).toByte()
                    linkedName((b - 1).toByte(), negated.toInt(), (negated + 1).toByte())
                },
                arrayOf<Class<*>>(Int::class.java), TABLE_SHIFT
            ) as Int
            // Both flags are true, so the byte branch runs. The char branch is used only when
            // DECODE_BYTES is false, and the int-array branch only when both are false.
            if (DECODE_BYTES) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    // Bytes are signed, so offset lifts them into table range. For example, a byte
                    // of -100 with offset 127 reads table[27], and shift is then subtracted from
                    // that entry.
                    decoded[index] = (table[bytes[cursor.length - 1 - index] + offset].code - shift).toChar()
                    stepDecodeCursor(cursor)
                }
                return String(decoded)
            }
            if (DECODE_CHARS) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    decoded[index] = (table[chars[cursor.length - 1 - index].code - offset].code - shift).toChar()
                    stepDecodeCursor(cursor)
                }
                return String(decoded)
            }
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val index = cursor.index
                decoded[index] = (table[codes[cursor.length - 1 - index] - offset].code - shift).toChar()
                // Unlike the other branches, this loop advances the cursor directly.
                cursor.index = index + 1
            }
            return String(decoded)
        }

        private fun stepShiftCursor(cursor: ShiftCursor) {
            callLinked(
                -1751894860, 46, 2289, 41810.toChar(), {
                    val b = SHIFT_TABLE[0]
                    shiftedName(b.toShort(), b.toInt(), b)
                },
                arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor
            )
        }

        // Offset decoder with optional rotation and reversal of the result
        private fun decodeShifted(offset: Int, text: String?, reverse: Boolean, length: Int, rotation: Int): String {
            val chars = text?.toCharArray()
            val cursor = ShiftCursor()
            var out = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                cursor.current = chars!![index]
                val shifted = (offset + cursor.current.code).toChar()
                out[index] = shifted
                // Each character has offset added and is then passed with SHIFT_KEY through a
                // linked helper, which replaces the value stored just before.
                out[index] = callLinked(
                    1024991175, 59, 2588, 0.toChar(), {
                        val b = SHIFT_TABLE[0]
                        shiftedName((b + 1).toByte().toShort(), b.toInt(), b)
                    },
                    arrayOf<Class<*>>(Int::class.java, Int::class.java), shifted.code, SHIFT_KEY
                ) as Char
                stepShiftCursor(cursor)
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2 copies "ab" to the end and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, out, 0, length - cursor.shift)
            }
            // Reversal is applied after rotation, so both options can combine.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    reversed[index] = out[length - index - 1]
                    stepShiftCursor(cursor)
                }
                out = reversed
            }
            return String(out)
        }

        // Xor decoder; the first four characters only seed the key stream
        private fun decodeXored(text: String?, length: Int): String {
            val chars = text?.toCharArray()
            val cursor = XorCursor()
            // The key passed to expand combines XOR_KEY and XOR_MASK by xor.
            val data = XorCursor.expand(XOR_KEY xor XOR_MASK, chars, length)
            cursor.index = 4
            while (cursor.index < data.size) {
                val index = cursor.index
                cursor.offset = index - 4
                // Each character from position 4 onwards is xored with one of the four seed
                // characters, chosen by index % 4. It is then sent through a linked helper
                // together with its position counted from the end of the seed.
                val mixed = (data[index].code xor data[index % 4].code).toLong()
                val position = cursor.offset.toLong()
                data[index] = callLinked(
                    -930291476, 45, 3212, 0.toChar(), { xorName(0, 0, 0) },
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                    mixed, position, XOR_KEY
                ) as Char
                // This linked call is the only step that moves cursor.index, so the loop relies on
                // it to reach data.size.
                callLinked(
                    -2142199933, 70, 1184, 51726.toChar(), { xorName(1, 0, 0) },
                    arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor
                )
            }
            return String(data, 4, data.size - 4)
        }
    }
}
