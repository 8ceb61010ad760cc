/*
 * Reads an identifier from the supplied JSON config and starts handling it on a work coroutine
 * scope; if the identifier is absent, it instead reports a completed status carrying a
 * missing-identifier error on the callback scope. The constructors store the context, scopes,
 * config and listener, and build an event dispatcher from the context and listener. prepareRequest
 * writes the request token and key that start later reads. The companion holds decoder tables,
 * helpers that split "key<separator>value" entries and group them by key, and a reflective routine
 * gated by a flag.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlinx.coroutines.launch
import org.json.JSONObject

class TransferSession {
    private val context: Context
    private val scopeProvider: ScopeProvider
    private val config: JSONObject
    private val listener: EventCallbackListener
    private var dispatcher: EventDispatcher
    /**
     * Token and key start empty and change only in prepareRequest.
     */
    private var requestToken: String
    private var requestKey: String
    /**
     * Stays null unless the five-argument constructor is used.
     */
    private var sessionConfig: SessionConfig? = null

    constructor(context: Context, scopeProvider: ScopeProvider, config: JSONObject, listener: EventCallbackListener) {
        this.context = context
        this.scopeProvider = scopeProvider
        this.config = config
        this.listener = listener
        this.dispatcher = EventDispatcher(context, listener)
        this.requestToken = ""
        this.requestKey = ""
    }

    /**
     * Delegates to the primary constructor first, so the dispatcher, token and key are set before
     * sessionConfig is assigned.
     */
    constructor(context: Context, scopeProvider: ScopeProvider, config: JSONObject, listener: EventCallbackListener, sessionConfig: SessionConfig) : this(context, scopeProvider, config, listener) {
        this.sessionConfig = sessionConfig
    }

    fun getDispatcher(): EventDispatcher {
        return this.dispatcher
    }

    fun start() {
        val keyOut = arrayOfNulls<Any>(1)
        decryptString("", 61409, keyOut)
        val identifier =
            JsonFields.readString(this.config, (keyOut[0] as String).intern())
        // A blank identifier such as "  " takes the same error path as a missing one.
        if (identifier == null || identifier.isBlank()) {
            this.scopeProvider.callbackScope().launch {
                listener.onTransferStatus(Completed(GOIDError(ErrorCodes.missingIdentifier)))
            }
            return
        }
        // requestToken is read when the coroutine runs, not when start is called, so a
        // prepareRequest call made in between changes the token passed on.
        this.scopeProvider.workScope().launch {
            handleIdentifier(identifier, requestToken)
        }
    }

    private fun prepareRequest(first: String, second: String, token: String, key: String): String? {
        // The arguments are combined in reverse order, second before first.
        val combined: String = combineValues(second, first)
        // Token and key are stored before resolving, so they stay updated even when resolveRequest
        // returns null.
        this.requestToken = token
        this.requestKey = key
        return resolveRequest("", combined)
    }

    companion object {
        // Tables used by the string decoders; filled by initByteTable().
        private var byteTable: ByteArray? = null
        private var byteTableOffset: Int = 0

        init {
            // Runs when the companion is first initialised, so the table is filled before any
            // later companion call uses it.
            initByteTable()
        }

        private var decodeCount: Int = 0
        private var decodeStep: Int = 1
        private var flowCounter: Int = 0
        private var flowStep: Int = 1

        private var charSeed = 4908471097295755916L
        private var charTable = charArrayOf()
        private var charMask = '\u995d'

        // Collects the second part of every "key<separator>value" entry whose key matches.
        private fun valuesForKey(entries: ArrayList<String>, key: String): List<String> {
            val values = ArrayList<String>()
            for (entry in entries) {
                val separatorOut = arrayOfNulls<Any>(1)
                decryptWithKey(37.toByte(), 1, "", separatorOut)
                val parts = entry.split((separatorOut[0] as String).intern())
                // Only entries that split into exactly two parts count, so an entry whose value
                // contains the separator again, giving three parts, is dropped.
                if (parts.size == 2 && parts[0] == key) {
                    values.add(parts[1])
                }
            }
            return values
        }

        // Groups the entries by key, skipping one reserved key.
        private fun groupByKey(entries: ArrayList<String>): Map<String, Collection<String>> {
            // LinkedHashMap keeps the keys in first-seen order.
            val grouped = LinkedHashMap<String, Collection<String>>()
            for (entry in entries) {
                val separatorOut = arrayOfNulls<Any>(1)
                decryptWithKey(37.toByte(), 1, "", separatorOut)
                val parts = entry.split((separatorOut[0] as String).intern())
                if (parts.size == 2) {
                    val key = parts[0]
                    val skippedOut = arrayOfNulls<Any>(1)
                    decryptWithKey(20.toByte(), 14, "", skippedOut)
                    if (key != (skippedOut[0] as String).intern()) {
                        // Each distinct key is collected once; because valuesForKey rescans every
                        // entry, the cost grows with entries times distinct keys.
                        if (!grouped.containsKey(key)) {
                            grouped[key] = valuesForKey(entries, key)
                        }
                    }
                }
            }
            return grouped
        }

        // Runs the pending task of the registered scope provider when the flag is set.
        @JvmStatic
        fun runIfEnabled(description: Description) {
            // Reads a static field reflectively and calls its flag method; a false flag returns
            // before the registry is touched.
            val flags = DocRequested::class.java.getField("AndroidKeystoreSecureArea").get(null)
            try {
                if (!(DocRequested.Flags::class.java.getMethod("AndroidKeystoreSecureArea").invoke(flags) as Boolean)) {
                    return
                }
            } catch (e: Throwable) {
                // Rethrows the exception raised inside the invoked method rather than the
                // reflection wrapper, when one is present.
                throw e.cause ?: e
            }
            val registry = ScopeRegistry::class.java.getField("values").get(null)
            try {
                val provider = ScopeRegistry.Accessor::class.java
                    .getMethod("AndroidKeystoreSecureArea").invoke(registry) ?: return
                val task = ScopeProvider::class.java.getMethod("createKeyForExistingAlias")
                    .invoke(provider) ?: return
                // The display name is fetched but its value is discarded.
                PendingTask::class.java.getMethod("getDisplayName").invoke(task)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
