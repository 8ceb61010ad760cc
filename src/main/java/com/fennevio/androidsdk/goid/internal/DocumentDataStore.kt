/*
 * Reads a document's stored bytes under a key built from a prefix and the document's encoded
 * internal id, decodes them as CBOR, and rebuilds the document's state, requested items, data
 * items and consent date from one top-level map. loadDocument drives the whole path. It resets the
 * shared fields, decodes the bytes and pulls each map entry by a key string that a helper writes
 * into a one-element array. It then pushes the results into DocumentRepository before returning
 * the stored document. Any layout other than the expected map ends in an IllegalStateException,
 * and calls through dispatch pass their arguments as an Object array and cast whatever comes back.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.UnicodeString
import com.android.identity.util.ApplicationData
import com.fennevio.androidsdk.goid.document.Document
import java.io.ByteArrayInputStream
import org.json.JSONObject

// Loads the stored CBOR data of a document and keeps the decoded state.
class DocumentDataStore constructor(context: Context) {
    /**
     * init reads this field to build delegate, and delegate is a val, so only the value present at
     * construction affects it.
     */
    private var delegateProvider: DelegateProvider? = null

    /**
     * Reset to 0 at the start of every load and set only once the items array has been copied, so
     * a load that returns null or throws leaves it at 0.
     */
    private var userConsentDate: Long = 0

    /**
     * Callers can read it; only this class can change it.
     */
    var ready: Boolean = false
        private set

    private var context: Context = context

    private val delegate: ContextDelegate?

    private val repository: DocumentRepository

    /**
     * Starts from DocumentState.Defaults so it is never null before the first load, and is
     * replaced by the parsed state code during a decode.
     */
    private var documentState: DocumentState

    private var requestedItems: RequestedItems

    /**
     * Cleared at the start of each load and filled only from the items array, so it stays empty
     * whenever a load returns null or throws.
     */
    private val storedItems: MutableList<DataItem>

    init {
        val provider = delegateProvider
        delegate = provider?.create(context)
        repository = DocumentRepository.obtain(this.context)
        val defaults = DocumentState.Defaults()
        documentState = DocumentState(defaults.value)
        requestedItems = RequestedItems()
        storedItems = ArrayList()
    }

    fun setDelegateProvider(provider: DelegateProvider?) {
        // Packs the receiver and provider into an array with two integer constants and this
        // object's identity hash; the work happens inside dispatch.
        dispatch(arrayOf<Any?>(this, provider), -823453465, 823453465, System.identityHashCode(this))
    }

    /**
     * Returns null only when storage holds no bytes for the key; every malformed layout throws
     * IllegalStateException instead, so callers can tell absent data from corrupt data.
     */
    private fun loadDocument(document: Document): StoredDocument? {
        // Resetting first keeps a previous document's items and consent date from surviving into
        // this load, even when it fails.
        storedItems.clear()
        userConsentDate = 0L
        val builder = StringBuilder()
        val prefixOut = arrayOfNulls<Any>(1)
        decryptChars(null, null, 127 - (android.os.Process.myTid() shr 22), "", prefixOut)
        // The key is the prefix string followed by the encoded internal id, the same encoding
        // later passed to repository.find.
        val key: String = builder.append((prefixOut[0] as String).intern())
            .append(DocumentIds.encode(document.internalId())).toString()
        // Missing data ends the load here with null, after the reset above.
        val documentData: ByteArray = storage().read(key) ?: return null
        val stream = ByteArrayInputStream(documentData)
        // Decoding errors are rethrown as IllegalStateException, with the CborException kept as
        // the cause.
        val dataItems: List<DataItem> = try {
            CborDecoder(stream).decode()
        } catch (e: CborException) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val messageOut = arrayOfNulls<Any>(1)
            decryptChars(null, null, elapsedRealtime.compareTo(0L) + 126, "", messageOut)
            throw IllegalStateException((messageOut[0] as String).intern(), e)
        }
        // Exactly one top-level item is accepted; with any other count the code falls through to
        // the last throw, whose message ends with that count, for example 2 for two concatenated
        // items.
        if (dataItems.size == 1) {
            // The single item must be a CBOR map; any other type throws further down.
            if (dataItems[0] is co.nstant.`in`.cbor.model.Map) {
                val documentDataMap: co.nstant.`in`.cbor.model.Map = dataItems[0] as co.nstant.`in`.cbor.model.Map
                val minVolume = AudioTrack.getMinVolume()
                val uptimeMillis = SystemClock.uptimeMillis()
                val stateKeyOut = arrayOfNulls<Any>(1)
                decodeRotated(
                    160 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    KeyEvent.getModifierMetaStateMask().toByte() + 6, true, "",
                    15 - uptimeMillis.compareTo(0L), stateKeyOut
                )
                // The state entry is parsed into a code here and is also converted to JSON for the
                // repository update.
                val stateItem: DataItem = documentDataMap.get(UnicodeString((stateKeyOut[0] as String).intern()))
                val stateCode = StateCodeParser.parse(CborValues.asString(stateItem))
                this.documentState = DocumentState.fromCode(stateCode)

                val itemsKeyOut = arrayOfNulls<Any>(1)
                decodeRotated(
                    167 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6, false, "",
                    18 - Drawable.resolveOpacity(0, 0), itemsKeyOut
                )
                // The items entry may be absent or of any type at this point; it is checked only
                // after the repository update.
                val itemsItem: DataItem? = documentDataMap.get(UnicodeString((itemsKeyOut[0] as String).intern()))

                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val requestedKeyOut = arrayOfNulls<Any>(1)
                decryptChars(
                    null, null,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127,
                    "", requestedKeyOut
                )
                val requestedItem: DataItem? = documentDataMap.get(UnicodeString((requestedKeyOut[0] as String).intern()))
                // A requested entry that is missing or not a byte string throws below, before any
                // repository change.
                if (requestedItem is ByteString) {
                    val parser = RequestedItems.Parser
                    val requestedBytes: ByteArray = requestedItem.bytes
                    // The parser returns Any and the result is cast, so any other type fails with
                    // ClassCastException.
                    this.requestedItems = RequestedItems.Parser.fromArgs(
                        arrayOf<Any?>(parser, requestedBytes),
                        1157424382, -1157424382, System.identityHashCode(parser)
                    ) as RequestedItems

                    val dataKeyOut = arrayOfNulls<Any>(1)
                    decryptChars(null, null, 127 - (ViewConfiguration.getTouchSlop() shr 8), "", dataKeyOut)
                    // This string is passed as the value in the ApplicationData call below.
                    val dataValue: String = CborValues.stringAt(documentDataMap, (dataKeyOut[0] as String).intern())
                    // Looked up by the same encoded id that forms the storage key.
                    val storedDocument = repository.find(DocumentIds.encode(document.internalId()))

                    val applicationDataArgs = arrayOfNulls<Any>(3)
                    val currentItems = this.requestedItems
                    applicationDataArgs[0] = currentItems
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val applicationKeyOut = arrayOfNulls<Any>(1)
                    decodeRotated(
                        164 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        17 - elapsedRealtimeNanos.compareTo(0L), true, "",
                        17 - MotionEvent.axisFromString(""), applicationKeyOut
                    )
                    applicationDataArgs[1] = (applicationKeyOut[0] as String).intern()
                    applicationDataArgs[2] = dataValue
                    // Takes the requested items, a key string and the data value; the result is
                    // cast to ApplicationData, so another type throws, but the value itself is not
                    // kept.
                    RequestedItems.dispatch(
                        applicationDataArgs, 235363654, -235363653, System.identityHashCode(currentItems)
                    ) as ApplicationData

                    // A second call on the requested items with a single key string; its Boolean
                    // result is cast and then discarded.
                    val checkArgs = arrayOfNulls<Any>(2)
                    val itemsToCheck = this.requestedItems
                    checkArgs[0] = itemsToCheck
                    val checkKeyOut = arrayOfNulls<Any>(1)
                    decryptChars(null, null, View.resolveSize(0, 0) + 127, "", checkKeyOut)
                    checkArgs[1] = (checkKeyOut[0] as String).intern()
                    (RequestedItems.dispatch(
                        checkArgs, 1276659852, -1276659852, System.identityHashCode(itemsToCheck)
                    ) as Boolean)

                    val documentRepository: DocumentRepository = repository
                    val requestedData: RequestedItems = this.requestedItems
                    val state: DocumentState = this.documentState
                    val converter = CborJsonConverter()
                    // The repository is updated before the items entry is checked, so a record is
                    // written even when the load then throws for a bad items entry.
                    documentRepository.update(
                        storedDocument, requestedData, state,
                        CborJsonConverter.dispatch(
                            arrayOf<Any?>(converter, stateItem),
                            1691193488, -1691193488, System.identityHashCode(converter)
                        ) as JSONObject,
                        document
                    )
                    // Only a CBOR array fills storedItems, copying its elements in order, and only
                    // on this path is the consent date read and the stored document returned.
                    if (itemsItem is co.nstant.`in`.cbor.model.Array) {
                        for (item in itemsItem.dataItems) {
                            storedItems.add(item)
                        }
                        val dateKeyOut = arrayOfNulls<Any>(1)
                        decodeRotated(
                            -16777050 - Color.rgb(0, 0, 0),
                            (android.os.Process.myTid() shr 22) + 16, true, "",
                            24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), dateKeyOut
                        )
                        // Read as a long from the map under its own key string.
                        userConsentDate = CborValues.longAt(documentDataMap, (dateKeyOut[0] as String).intern())
                        return storedDocument
                    }
                    val itemsMessageOut = arrayOfNulls<Any>(1)
                    decodeRotated(
                        159 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        TextUtils.indexOf("", '0') + 16, true, "",
                        40 - KeyEvent.getModifierMetaStateMask().toByte(), itemsMessageOut
                    )
                    // Reached when the items entry is missing or is not an array.
                    throw IllegalStateException((itemsMessageOut[0] as String).intern().toString())
                }
                val requestedMessageOut = arrayOfNulls<Any>(1)
                decryptChars(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "", requestedMessageOut)
                throw IllegalStateException((requestedMessageOut[0] as String).intern())
            }
            val mapMessageOut = arrayOfNulls<Any>(1)
            decryptChars(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "", mapMessageOut)
            throw IllegalStateException((mapMessageOut[0] as String).intern())
        }
        val sizeBuilder = StringBuilder()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val sizeMessageOut = arrayOfNulls<Any>(1)
        decodeRotated(
            148 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            1 - Color.green(0), false, "",
            23 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            sizeMessageOut
        )
        // The message is the helper's text followed by the number of top-level items that were
        // decoded.
        throw IllegalStateException(
            sizeBuilder.append((sizeMessageOut[0] as String).intern()).append(dataItems.size).toString()
        )
    }

    companion object {
        /**
         * Source bytes for decodeString, which handles a null value as a separate branch.
         */
        private val encryptedBytes: ByteArray? = null
        private var stepCount = 0
        private var stepParity = 1

        @JvmStatic
        fun process(store: DocumentDataStore, document: Document) {
            store.processDocument(document)
        }

        @JvmStatic
        fun handleItems(store: DocumentDataStore, count: Int, items: List<*>?) {
            // Passes store, count and items in an array; count also fills the last argument, where
            // the other calls pass an identity hash.
            dispatch(arrayOf<Any?>(store, count, items), -1727446020, 1727446021, count)
        }

        /**
         * Builds a string of 1 - 4*b bytes. The first byte is i + 65, or last plus the start
         * offset 3 - 3*b1 when the source is null, and each later byte adds the next source byte
         * to the running value. For b = 0 only one byte is written and the method returns before
         * reading the source; for b = -1 the array holds 5 bytes, at positions 0 to 4. The
         * String(byte[], int) constructor with high byte 0 turns each byte into one char.
         */
        private fun decodeString(i: Int, b: Byte, b1: Byte): String {
            var value = i + 65
            var index = 3 - b1 * 3
            val source = encryptedBytes
            val length = b * 4
            val result = ByteArray(1 - length)
            val last = 0 - length
            var position: Int
            if (source == null) {
                value = last + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // When position reaches last, all 1 - 4*b slots have been filled.
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                val delta = source!![index]
                position = next
                value += delta
            }
        }
    }
}
