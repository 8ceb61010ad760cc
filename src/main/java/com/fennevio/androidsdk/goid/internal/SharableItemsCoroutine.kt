/*
 * Shares one entry of a list of selected document requests, written as a hand-built coroutine
 * state machine. For the request at index it looks up the stored document, gathers the requested
 * element identifiers and picks a credential. It then merges the requested data with the issuer's
 * static auth data into a response document, which it authenticates on the IO dispatcher with a
 * signing or a MAC coroutine depending on the key's purposes. The finished document goes into the
 * shared ResponseBuilder and control passes to DocumentShareManager.shareNext; once index reaches
 * the list end, a DocRequestsCoroutine is launched instead. Locals that must outlive a suspension
 * are kept in the saved fields and label, and failures are routed by exception type to
 * credential-failure, rejection, invalid-request or generic failure handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.android.identity.mdoc.credential.MdocCredential
import com.fennevio.androidsdk.goid.model.DocRequestSelected
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Arity-2 suspend lambda invoked as (scope, continuation) through Function2; index selects the
 * entry of requests to share, and handler and collector are handed on unchanged to every follow-up
 * call so the whole sharing pass works on one builder.
 */
internal class SharableItemsCoroutine(
    private var index: Int,
    private var requests: List<DocRequestSelected>,
    private var handler: DocumentShareManager,
    private var collector: ResponseBuilder,
    continuation: Continuation<in SharableItemsCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 starts fresh, 1 resumes after the signing coroutine and 2 after the MAC
     * coroutine; any other value ends in the else branch of invokeSuspend.
     */
    private var label = 0
    /**
     * These fields hold locals across a suspension; states 1 and 2 cast them back to their
     * concrete types, so whatever is stored before setting label must match those casts.
     */
    private var savedPosition = 0
    /**
     * Receives the CoroutineScope from create and is read back as CoroutineScope in state 0, so
     * create must run before invokeSuspend.
     */
    private var scopeHolder: Any? = null
    private var savedRequests: Any? = null
    private var savedResponseBuilder: Any? = null
    private var savedDocument: Any? = null
    private var savedCredential: Any? = null
    private var savedDocumentBuilder: Any? = null
    private var savedManager: Any? = null

    /**
     * Builds a fresh instance with the same captured arguments for each start, so label and the
     * saved fields of one run never leak into another; value becomes that instance's scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val of = SharableItemsCoroutine(index, requests, handler, collector, completion as Continuation<in SharableItemsCoroutine>)
        of.scopeHolder = value
        val entry = nextState + 123
        stateNext = entry % 128
        if (entry % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val zeroDivision = 36 / 0
        }
        return of as Continuation<Unit>
    }

    /**
     * Function2 entry point; casts both arguments and delegates to runSuspend, returning
     * COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val entry = nextState + 121
        stateNext = entry % 128
        val outcome = runSuspend(scope as CoroutineScope, continuation as Continuation<Unit>)
        val exit = nextState + 121
        stateNext = exit % 128
        return outcome
    }

    /**
     * Starts a new instance from create rather than this one, and drives it with a successful Unit
     * result so its label-0 branch runs first.
     */
    private fun runSuspend(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val entry = nextState + 39
        stateNext = entry % 128
        val outcome = (create(scope, continuation) as SharableItemsCoroutine).invokeSuspend(Result.success(Unit))
        val exit = stateNext + 73
        nextState = exit % 128
        return outcome
    }

    /**
     * Dispatches on label; only state 0 can suspend, and states 1 and 2 finish the work that state
     * 0 began before it suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = nextState + 73
        stateNext = entry % 128
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure passed in at start, before any sharing work begins.
                result.getOrThrow()
                val scope = scopeHolder as CoroutineScope

                // Bounds check on the current entry; with three requests and index 3 the whole
                // block is skipped and the next batch is launched below.
                if (index < requests.size) {
                    val step = nextState + 95
                    stateNext = step % 128
                    val selectedItems = requests[index]
                    val docObjectId = selectedItems.docObjectId
                    // A request without a document id is not looked up; shareNext gets the
                    // unchanged index, list and builder.
                    if (docObjectId != null) {
                        val branch = stateNext + 17
                        nextState = branch % 128
                        if (branch % 2 == 0) {
                            val currentManager = handler
                            (DocumentShareManager.dispatch(arrayOf(currentManager), -1890701343, 1890701355, System.currentTimeMillis().toInt()) as SdkEnvironment)
                                .documentStore(DocumentShareManager.storeContext(currentManager))
                                .findDocument(docObjectId)
                            throw NullPointerException()
                        }
                        // Fields are copied into locals here so that exactly these values can be
                        // saved into the saved fields before a suspension.
                        val manager = handler
                        val responseBuilder = collector
                        val position = index
                        val docRequests = requests
                        // Resolves the SDK environment through the handler, opens its document
                        // store and looks up the document by id; a missing document goes straight
                        // to shareNext below.
                        val documentManager = (DocumentShareManager.dispatch(arrayOf(manager), -1890701343, 1890701355, System.currentTimeMillis().toInt()) as SdkEnvironment)
                            .documentStore(DocumentShareManager.storeContext(manager))
                            .findDocument(docObjectId)
                        if (documentManager != null) {
                            val sharableItems = selectedItems.sharableItems
                            // Flattens the map of sharable items into one identifier per (key,
                            // item name) pair; for example, a key with items a and b adds two
                            // identifiers, and the list is wrapped as the requested application
                            // data.
                            val keys = ArrayList<SimpleApplicationData.getIdentifier>()
                            for (docType in sharableItems.keys) {
                                val itemNames = sharableItems.getOrDefault(docType, emptyList())
                                keys.addAll(itemNames.map { name -> SimpleApplicationData.getIdentifier(docType, name) })
                            }

                            val requestedData = SimpleApplicationData(keys)

                            val applicationData = DocumentAccess.applicationData(documentManager)
                            // The flag value is read from the document's application data only
                            // when its key exists; without the key usesFlag is false, and it
                            // steers which credential findCredential returns.
                            val flagKey = arrayOfNulls<Any>(1)
                            decryptString(intArrayOf(), false, "", flagKey)
                            val usesFlag = if (applicationData.keyExists((flagKey[0] as String).intern())) {
                                val args = arrayOfNulls<Any>(2)
                                val currentData = DocumentAccess.applicationData(documentManager)
                                args[0] = currentData
                                val flagName = arrayOfNulls<Any>(1)
                                decryptString(intArrayOf(), false, "", flagName)
                                args[1] = (flagName[0] as String).intern()
                                DocumentApplicationData.dispatch(args, 1276659852, -1276659852, System.identityHashCode(currentData)) as Boolean
                            } else {
                                false
                            }
                            val found = CredentialSelector.findCredential(documentManager, usesFlag)
                            val credential = if (found != null) found as MdocCredential else null
                            // With no credential the request is passed to shareNext without
                            // building any response.
                            if (credential != null) {
                                try {
                                    // Parses the issuer-provided data into StaticAuth, which
                                    // supplies both the issuer auth and the digest ids used below.
                                    val issuerProvidedData = credential.issuerProvidedData
                                    val parser = StaticAuthParser(issuerProvidedData)
                                    val staticAuth = StaticAuthParser.StaticAuth()
                                    staticAuth.read(parser.parsed)
                                    val currentData = DocumentAccess.applicationData(documentManager)
                                    val namespaceKey = arrayOfNulls<Any>(1)
                                    decryptString(intArrayOf(), true, "", namespaceKey)
                                    // Combines the requested identifiers, the document's stored
                                    // namespaced data and the static auth into the request used to
                                    // build the response document.
                                    val mdocRequest = NamespaceMerger.merge(
                                        requestedData,
                                        currentData.getNameSpacedData((namespaceKey[0] as String).intern()),
                                        staticAuth
                                    )
                                    // Bytes for the response builder come from the first non-null
                                    // source: the dispatch result, then the session's encoding,
                                    // then an empty array.
                                    val open = DocumentShareManager.dispatch(
                                        arrayOf(manager),
                                        412352636,
                                        -412352626,
                                        System.currentTimeMillis().toInt()
                                    ) as ByteArray?
                                        ?: manager.session().getEncoded() ?: ByteArray(
                                            0
                                        )

                                    // Compares the originally requested elements with what is
                                    // sharable and with the digest ids; a null result means no
                                    // errors are attached to the document.
                                    val errors = CredentialSelector.buildErrors(
                                        selectedItems.docRequest.itemsRequest.docRequests.elements,
                                        sharableItems,
                                        staticAuth.digestIds()
                                    )

                                    // A document without a descriptor skips building and reaches
                                    // the IllegalArgumentException thrown below, which the same
                                    // try routes to handleError.
                                    val descriptor = DocumentDescriptors.describe(documentManager)
                                    if (descriptor != null) {
                                        val args = arrayOfNulls<Any>(2)
                                        val docType = descriptor.getDocType()
                                        val issuerAuth = staticAuth.issuerAuth()
                                        val generator = ResponseDocumentBuilder(docType, issuerAuth, open)
                                        args[0] = generator
                                        args[1] = mdocRequest
                                        // Produces the document builder from the generator and the
                                        // merged request; any errors found above are set on it
                                        // before authentication.
                                        val documentBuilder = ResponseDocumentBuilder.dispatch(args, -1131433912, 1131433912, System.identityHashCode(generator)) as ResponseDocumentBuilder
                                        if (errors != null) {
                                            documentBuilder.setErrors(errors)
                                        }
                                        val outcome: Any?
                                        // Signing keys and key-agreement keys need different device authentication
                                        if (credential.secureArea.getKeyInfo(credential.alias).valueOf.contains(SecureKeyPurpose.SIGN)) {
                                            val block = SignResponseCoroutine(documentBuilder, credential, documentManager, manager, null) as suspend CoroutineScope.() -> Any?
                                            scopeHolder = scope
                                            savedManager = manager
                                            savedResponseBuilder = responseBuilder
                                            savedRequests = docRequests
                                            savedDocument = documentManager
                                            savedCredential = credential
                                            savedDocumentBuilder = documentBuilder
                                            savedPosition = position
                                            label = 1
                                            // The block runs on Dispatchers.IO with this instance
                                            // as completion, so when it finishes later its result
                                            // comes back through invokeSuspend under label 1 or 2.
                                            outcome = (suspend { withContext(Dispatchers.IO, block) }).startCoroutineUninterceptedOrReturn(this)
                                        } else {
                                            val block = MacResponseCoroutine(documentBuilder, credential, documentManager, manager, null) as suspend CoroutineScope.() -> Any?
                                            scopeHolder = scope
                                            savedManager = manager
                                            savedResponseBuilder = responseBuilder
                                            savedRequests = docRequests
                                            savedDocument = documentManager
                                            savedCredential = credential
                                            savedDocumentBuilder = documentBuilder
                                            savedPosition = position
                                            label = 2
                                            outcome = (suspend { withContext(Dispatchers.IO, block) }).startCoroutineUninterceptedOrReturn(this)
                                        }
                                        // If the IO block suspended, this call returns now and the
                                        // rest of the work happens in state 1 or 2.
                                        if (outcome === suspended) {
                                            return suspended
                                        }
                                        // Completed without suspending: the same closing steps as
                                        // states 1 and 2 run here, adding the generated document,
                                        // increasing the usage count, creating a unique identifier
                                        // and moving on with shareNext.
                                        outcome as ResponseDocumentBuilder
                                        responseBuilder.addDocument(documentBuilder.generate())
                                        credential.increaseUsageCount()
                                        DocumentAccess.createUniqueIdentifier(documentManager)
                                        DocumentShareManager.shareNext(manager, position, docRequests, responseBuilder)
                                        return Unit
                                    }
                                    // Reached only when the descriptor is null; the message is
                                    // produced at run time into messageOut.
                                    val messageOut = arrayOfNulls<Any>(1)
                                    decryptString(intArrayOf(), false, "", messageOut)
                                    throw IllegalArgumentException((messageOut[0] as String).intern().toString())
                                } catch (e: AppAction) {
                                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                                } catch (e: IllegalStateException) {
                                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                                } catch (e: IllegalArgumentException) {
                                    handleError(e)
                                } catch (e: Exception) {
                                    handleFailure(e)
                                }
                                // After a handled failure no shareNext call is made from here, so
                                // continuing the pass is left to the handler that was called.
                                return Unit
                            }
                            // A document with no usable credential is skipped by passing the
                            // request on unchanged.
                            DocumentShareManager.shareNext(manager, position, docRequests, responseBuilder)
                        } else {
                            DocumentShareManager.shareNext(manager, position, docRequests, responseBuilder)
                        }
                    } else {
                        // Uses the fields directly since no locals were copied on this path.
                        DocumentShareManager.shareNext(handler, index, requests, collector)
                    }
                    return Unit
                }

                // All requests handled: continue with the next batch
                (DocumentShareManager.dispatch(
                    arrayOf(handler),
                    -1890701343,
                    1890701355,
                    System.currentTimeMillis().toInt()
                ) as SdkEnvironment).workScope().launch(
                    block = DocRequestsCoroutine(handler, requests, collector, null) as suspend CoroutineScope.() -> Unit
                )
                // launch returns without waiting, so this coroutine ends while
                // DocRequestsCoroutine gets the whole list and the same collector.
                return Unit
            }

            // Resumed after the signing coroutine; locals are restored from the saved fields that
            // state 0 wrote just before suspending.
            1 -> {
                val position = savedPosition
                val documentBuilder = savedDocumentBuilder as ResponseDocumentBuilder
                val credential = savedCredential as MdocCredential
                val documentManager = savedDocument as LoggerLogPrinter
                val docRequests = savedRequests as List<DocRequestSelected>
                val responseBuilder = savedResponseBuilder as ResponseBuilder
                val manager = savedManager as DocumentShareManager
                try {
                    // getOrThrow rethrows a failure from the signing coroutine, so it lands in the
                    // same catch routing as failures in state 0.
                    val value = result.getOrThrow()
                    value as ResponseDocumentBuilder
                    // The document is generated from the saved builder; the resumed value is only
                    // cast, and a value of another type throws ClassCastException, which ends in
                    // handleFailure.
                    responseBuilder.addDocument(documentBuilder.generate())
                    credential.increaseUsageCount()
                    DocumentAccess.createUniqueIdentifier(documentManager)
                    DocumentShareManager.shareNext(manager, position, docRequests, responseBuilder)
                } catch (e: AppAction) {
                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                } catch (e: IllegalStateException) {
                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                } catch (e: IllegalArgumentException) {
                    handleError(e)
                } catch (e: Exception) {
                    handleFailure(e)
                }
                return Unit
            }

            // Mirror of state 1 for the MAC path, with the same restore, closing steps and catch
            // routing.
            2 -> {
                val position = savedPosition
                val documentBuilder = savedDocumentBuilder as ResponseDocumentBuilder
                val credential = savedCredential as MdocCredential
                val documentManager = savedDocument as LoggerLogPrinter
                val docRequests = savedRequests as List<DocRequestSelected>
                val responseBuilder = savedResponseBuilder as ResponseBuilder
                val manager = savedManager as DocumentShareManager
                try {
                    val value = result.getOrThrow()
                    val step = nextState + 7
                    stateNext = step % 128
                    value as ResponseDocumentBuilder
                    responseBuilder.addDocument(documentBuilder.generate())
                    credential.increaseUsageCount()
                    DocumentAccess.createUniqueIdentifier(documentManager)
                    DocumentShareManager.shareNext(manager, position, docRequests, responseBuilder)
                } catch (e: AppAction) {
                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                } catch (e: IllegalStateException) {
                    DocumentShareManager.handleCredentialFailure(manager, documentManager, position, docRequests, responseBuilder)
                } catch (e: IllegalArgumentException) {
                    handleError(e)
                } catch (e: Exception) {
                    handleFailure(e)
                }
                return Unit
            }

            else -> {
                // A label outside 0 to 2 means an invalid resume; the exception message is
                // produced at run time.
                val messageOut = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), false, "", messageOut)
                throw IllegalStateException((messageOut[0] as String).intern())
            }
        }
    }

    /**
     * Tells a rejection apart from other invalid input by looking for a marker string in the
     * exception message.
     */
    private fun handleError(e: IllegalArgumentException) {
        val message: String? = e.message

        val expectedMessage = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), true, null, expectedMessage)
        // A null message makes the safe call yield null, which is not true, so it takes the
        // invalid-request branch.
        if (message?.contains((expectedMessage[0] as String).intern()) == true) {
            DocumentShareManager.handleRejection(handler)
        } else {
            (DocumentShareManager.dispatch(
                arrayOf(handler),
                -1890701343,
                1890701355,
                System.currentTimeMillis().toInt()
            ) as SdkEnvironment).callbackScope().launch(
                block = InvalidRequestCoroutine(handler, e, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Reports a failure on the callback scope and then ends sharing; launch returns without
     * waiting, so finishSharing may run before the callback body does.
     */
    private fun handleFailure(e: Exception) {
        (DocumentShareManager.dispatch(
            arrayOf(handler),
            -1890701343,
            1890701355,
            System.currentTimeMillis().toInt()
        ) as SdkEnvironment).callbackScope().launch(
            block = ShareFailureCoroutine(handler, e, null) as suspend CoroutineScope.() -> Unit
        )
        // Passes the handler together with Boolean.TRUE through the dispatcher before sharing is
        // finished.
        DocumentShareManager.dispatch(
            arrayOf(handler, java.lang.Boolean.TRUE),
            -942714672,
            942714681,
            System.currentTimeMillis().toInt()
        )
        // Called last, after the failure callback has been launched and the dispatch above has
        // returned.
        handler.finishSharing()
    }

    /**
     * Companion state is shared by every instance and every thread running this code; the four
     * counters are advanced modulo 128 on entry to many methods.
     */
    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedSeed: Int = 0
        private var stateCurrent: Int = 0
        private var stateIndex: Int = 1
        private var stateNext: Int = 0
        private var nextState: Int = 1
        /**
         * Source characters for decryptString; when non-null, each character is mapped before the
         * requested window is copied out.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Runs once when the companion loads, so encodedBytes is set before decodeString can first
         * read it.
         */
        init {
            initTables()
        }

        @JvmStatic
        fun initTables() {
            encodedBytes = byteArrayOf()
            encodedSeed = 182
        }

        // Builds a reflective member name from the encoded byte table.
        private fun decodeString(b: Byte, b1: Byte, i: Int): String {
            // The output holds b1 * 4 + 1 bytes, so b1 = 2 yields nine characters; the first comes
            // from 111 - b, and reading of the table starts at 4 - i * 3.
            var value = 111 - b
            val last = b1 * 4
            val bytes = encodedBytes
            var pos = 4 - i * 3
            val decoded = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value = -value + pos
                pos++
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before widening to Char, so negative bytes
                    // become characters above 127 instead of sign-extended values.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Each following value is the previous one minus the next table byte, kept as a
                // full Int and truncated only when stored with toByte.
                value = -bytes!![pos] + value
                pos++
                index++
            }
        }

        // Decodes an obfuscated string constant and stores it in out[0].
        private fun decryptString(
            keyParts: IntArray,
            reverse: Boolean,
            mask: String?,
            out: Array<Any?>
        ) {
            val entry = stateIndex + 45
            stateCurrent = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // Mask bytes choose, per position, which of two mixing methods is applied; with a null
            // mask no mixing happens.
            val flags: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
            // Serves only as a mutable cursor in the loops below.
            val database = DocumentDatabase()
            // keyParts must hold at least four entries: window start, window length, character
            // shift and rotation count.
            val start = keyParts[0]
            val length = keyParts[1]
            val shift = keyParts[2]
            val rotation = keyParts[3]
            var source = keyChars
            if (source != null) {
                val step = stateIndex + 9
                stateCurrent = step % 128
                val decoded = CharArray(source.size)
                for (i in source.indices) {
                    val inner = stateCurrent + 77
                    stateIndex = inner % 128
                    val c = source[i]
                    val value = try {
                        // Each reflective method is looked up once per process and then cached
                        // under its integer key in ReflectionCache.methodCache.
                        var method = ReflectionCache.methodCache[1682279717]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = ReflectionCache.loadClass(
                                53 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                951 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (51627 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val b = encodedBytes!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            method = target.getMethod(decodeString(b, b1, b1.toInt()), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1682279717] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the exception thrown by
                        // the invoked method itself.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                source = decoded
            }
            // Copies the window that starts at start; for example, start 3 and length 5 copies
            // source characters 3 to 7, and a window past the end throws.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            // Each character is mixed with the previous output character, which is zero for the
            // first, so every output depends on all characters before it.
            if (flags != null) {
                val step = stateIndex + 113
                stateCurrent = step % 128
                val mixed = CharArray(length)
                database.position = 0
                var previous = '\u0000'
                while (true) {
                    val pos = database.position
                    if (pos >= length) {
                        chars = mixed
                        break
                    }
                    // A flag byte of exactly 1 selects the first two-argument method; any other
                    // byte selects the second.
                    if (flags[pos] == 1.toByte()) {
                        val current = chars[pos]
                        val value = try {
                            var method = ReflectionCache.methodCache[279516471]
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    94 - AndroidCharacter.getMirror('0').code,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 3727,
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = target.getMethod(
                                    decodeString(b, b1, b1.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[279516471] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[pos] = value
                    } else {
                        val current = chars[pos]
                        val value = try {
                            var method = ReflectionCache.methodCache[-1296087790]
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val target = ReflectionCache.loadClass(
                                    46 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    3450 - TextUtils.indexOf("", '0', 0),
                                    (64855 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = target.getMethod(
                                    decodeString(b, b1, b1.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-1296087790] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[pos] = value
                    }
                    // previous is read before the cursor moves, and the reflective call below is
                    // the only thing that advances database.position in this loop, so the loop
                    // ends only if that call moves the cursor forward.
                    previous = mixed[database.position]
                    try {
                        var method = ReflectionCache.methodCache[-55787313]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                50 - (ViewConfiguration.getEdgeSlop() shr 16),
                                KeyEvent.normalizeMetaState(0) + 526,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-55787313] = method
                        }
                        (method as Method).invoke(null, database, database)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab;
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // Reverses the characters in place order, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                database.position = 0
                stateCurrent = (stateIndex + 1) % 128
                while (true) {
                    val pos = database.position
                    if (pos >= length) {
                        break
                    }
                    reversed[pos] = chars[length - pos - 1]
                    database.position = pos + 1
                    stateIndex = (stateCurrent + 115) % 128
                }
                chars = reversed
            }
            // Lowers every character code by keyParts[2]; with a shift of 3, d (100) becomes a
            // (97).
            if (shift > 0) {
                var pos = 0
                while (true) {
                    database.position = pos
                    pos = database.position
                    if (pos >= length) {
                        break
                    }
                    chars[pos] = (chars[pos].code - keyParts[2]).toChar()
                    pos++
                }
            }
            // The result is written into out[0]; callers cast it to String and intern it.
            out[0] = String(chars)
        }
    }
}
