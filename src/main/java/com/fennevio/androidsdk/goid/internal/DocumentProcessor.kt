/*
 * Walks a list of documents one by one. Each document either goes through a provisioning request
 * first or has its credential stored at once, and the walk then moves to the next index. Because
 * provisioning ends in a callback, the walk is recursive rather than a plain loop: every branch
 * that handles a document calls processDocuments with index + 1 and returns. The final logging,
 * the clearing of isProcessing and the store notification run only in the call whose index has
 * passed the end. Log text is rebuilt from character tables through reflectively loaded methods,
 * and those methods are cached by fixed ids.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import co.nstant.`in`.cbor.model.DataItem
import com.fennevio.androidsdk.goid.document.Document
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import java.lang.reflect.Method

class DocumentProcessor() {

    private lateinit var context: Context
    private lateinit var documentStore: DocumentStore

    /**
     * Set by every processDocuments call and cleared only once the walk passes the last document,
     * so it stays true while a provisioning callback is pending.
     */
    private var isProcessing: Boolean = false

    private lateinit var keyIdentifier: KeyIdentifier

    private val userConsentItems: UserConsentItems? = null

    private var provisioningClient: ProvisioningClient? = null

    private lateinit var requestedItems: RequestedItems

    /**
     * Immutable and empty, and passed as is to every provisioning request.
     */
    private val dataItems = listOf<DataItem>()

    private var requestId: Long = 0


    /**
     * Starts at index from; each handled document hands control to a recursive call for the
     * following index, so one outer call can drive the whole list.
     */
    private fun processDocuments(from: Int, documents: List<Document>) {
        val keyStoreItem = documents

        isProcessing = true

        // The loop only advances by itself past documents that findPrinter does not resolve, or
        // unprovisioned ones with no client.
        for (index in from until keyStoreItem.size) {
            keyStoreItem[index].let { document ->
                findPrinter(document)?.apply {
                    if (PrinterInfo.isProvisioned(this) == false) {
                        provisioningClient?.let { client ->
                            client.createRequest(
                                    context,
                                    client,
                                    dataItems,
                                    this,
                                    requestId,
                                    object : Callback {
                                        // A provisioning failure is logged with the error
                                        // description and then treated like success, so one bad
                                        // document does not stop the walk.
                                        override fun onError(error: GOIDError) {
                                            val logArgs = arrayOfNulls<Any>(2)
                                            logArgs[0] = CallbackStrings.decode(0, 17, 3774.toChar()).intern()
                                            logArgs[1] = error.description
                                            LogDispatcher.dispatch(
                                                    logArgs,
                                                    -950969416,
                                                    950969416,
                                                    System.currentTimeMillis().toInt()
                                            )

                                            handleDocument(document)
                                            processDocuments(index + 1, keyStoreItem)
                                        }

                                        override fun onSuccess(message: String) {
                                            handleDocument(document)
                                            processDocuments(index + 1, keyStoreItem)
                                        }
                                    }
                            ).execute()

                            // Leaves right after execute(); the walk continues only when the
                            // callback calls processDocuments with the next index.
                            return
                        }

                        // no client to provision with: go on with the next document
                        return@let
                    }

                    val aliasKey = PrinterInfo.getKeyIndex(this)
                    val alias = PrinterInfo.getAlias(this)
                    // Despite its name, this holds whatever hasCertificate returns.
                    val isCertIdZero = PrinterInfo.hasCertificate(this)
                    val certId = PrinterInfo.dispatch(
                            arrayOf<Any?>(this),
                            2089566440,
                            -2089566439,
                            System.currentTimeMillis().toInt()
                    ) as String? ?: ""

                    // storeCredential runs only when isCertIdZero is true. A stored result skips
                    // handleDocument, while false or a null result from storage routes the
                    // document to handleDocument first.
                    if (isCertIdZero &&
                            documentStore.storeCredential(
                                    this,
                                    PrinterInfo.getKeyData(this),
                                    aliasKey,
                                    alias,
                                    certId
                            ) != null
                    ) {
                        processDocuments(index + 1, keyStoreItem)
                    } else {
                        handleDocument(document)

                        processDocuments(index + 1, keyStoreItem)
                    }

                    // Stops this frame so the remaining indices are left to the recursive call.
                    return
                }
            }
        }

        // summary log entry: a tag and a message built around the number of documents
        val logArgs = arrayOfNulls<Any>(2)
        val tag = arrayOfNulls<Any>(1)
        // decodeString writes its result into the one-element array passed last. Tag, prefix and
        // suffix are each fetched that way, and the message becomes prefix, document count,
        // suffix.
        decodeString(null, null, 127, "", tag)
        logArgs[0] = (tag[0] as String).intern()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(null, null, 127, "", prefix)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(null, null, 127, "", suffix)
        logArgs[1] = (prefix[0] as String).intern() + keyStoreItem.size + suffix[0] as String
        LogDispatcher.dispatch(logArgs, 1530276118, -1530276115, System.currentTimeMillis().toInt())

        isProcessing = false

        // Reached once per walk, only in the frame whose index has run past the list.
        documentStore.onProcessingFinished()
    }

    // String table of the provisioning callback; characters are restored through
    // transform methods that the class resolver loads at runtime.
    private object CallbackStrings {
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Holds 1724 characters that the init block fills once when the object is first used;
         * decode reads slices of it by offset.
         */
        private val table = CharArray(1724)
        private const val KEY = -1968041912848120119L

        init {
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.A("", "", table, 0, 1724)
        }

        /**
         * Builds a string whose length is 1 - 2 * b, read as ISO-8859-1. Its first byte is 100 -
         * b2, and each later byte adds the next nameBytes entry. With b = 0 the length is 1, so it
         * returns before nameBytes is read.
         */
        private fun methodName(b: Byte, b1: Byte, b2: Byte): String {
            val source = nameBytes
            var position = 3 - b1 * 4
            var value = 100 - b2
            val length = 1 - b * 2
            val out = ByteArray(length)
            var count = 0
            if (source == null) {
                value = length + position
            }
            while (true) {
                position++
                out[count++] = value.toByte()
                if (count == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source!![position]
            }
        }

        /**
         * decode's loops have no increment of their own, so they end only because this cached
         * reflective call moves counter.index forward.
         */
        private fun advance(counter: IndexHolder) {
            val cache = ClassResolver.methodCache
            var step = cache[-783778027]
            if (step == null) {
                step = (ClassResolver.loadClass(54, 52, 0.toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                cache[-783778027] = step
            }
            (step as Method).invoke(null, counter, counter)
        }

        /**
         * Two passes over length positions. The first turns each table character at offset +
         * position into a long through two reflective methods, mixing in the position, KEY and the
         * key character. The second narrows each long to a char.
         */
        fun decode(offset: Int, length: Int, key: Char): String {
            val counter = IndexHolder()
            val codes = LongArray(length)
            counter.index = 0
            try {
                while (counter.index < length) {
                    val position = counter.index
                    val encoded = table[offset + position]
                    val cache = ClassResolver.methodCache
                    // The methods are looked up once under fixed cache ids and reused on every
                    // later character and call.
                    var transform = cache[-712544348]
                    if (transform == null) {
                        transform = (ClassResolver.loadClass(47, 4193, 0.toChar()) as Class<*>)
                                .getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
                        cache[-712544348] = transform
                    }
                    val value = (transform as Method).invoke(null, encoded.code) as Long
                    var mix = cache[-134958389]
                    if (mix == null) {
                        mix = (ClassResolver.loadClass(45, 2543, 11818.toChar()) as Class<*>)
                                .getMethod(
                                        methodName(0, 0, 0),
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                )
                        cache[-134958389] = mix
                    }
                    codes[position] = (mix as Method).invoke(null, value, position.toLong(), KEY, key.code) as Long
                    advance(counter)
                }
                val chars = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    val position = counter.index
                    chars[position] = codes[position].toInt().toChar()
                    advance(counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflection wraps failures of the invoked method, so the cause is rethrown to
                // surface the underlying exception.
                throw e.cause ?: e
            }
        }
    }
}
