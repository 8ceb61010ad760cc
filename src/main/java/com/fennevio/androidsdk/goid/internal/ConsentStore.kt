/*
 * Keeps consent entries as JSON in one file under the app's files directory, and builds those
 * entries from CBOR documents. The root object holds an array of entries, each found by its id
 * field and each optionally carrying a label. updateEntry, storeEntry and the two status readers
 * walk a CBOR map down to one item group. buildEntry and normalizeStatus then turn that group's
 * JSON text into entry objects. Most writers call writeDisplayJson directly, but updateLabels and
 * clearLabel go through the suspend persist step first. query reads the whole file, filters it
 * with a JMESPath expression and runs the result through enrich.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.content.ContextWrapper
import co.nstant.`in`.cbor.model.Array as CborArray
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.Map as CborMap
import co.nstant.`in`.cbor.model.UnicodeString
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import io.burt.jmespath.Expression
import io.burt.jmespath.jackson.JacksonRuntime
import java.io.File
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance keeps only currentJson. The store file and the string table in the companion are
 * shared by all instances in the app.
 */
class ConsentStore {


    /** Sets the label of every stored entry whose id is in [ids] and persists the store. */
    suspend fun updateLabels(
        context: Context,
        ids: List<String>,
        label: String
    ): Boolean {
        // Reading and parsing happen on the caller's thread. Only the final file write in persist
        // moves to the IO dispatcher.
        val raw = readDisplayJson(context)
        // A missing or blank file means there is no store to change. This is the only case that
        // returns false.
        if (raw.isBlank()) return false

        val root = JSONObject(raw)
        // Each element must be a JSON object with a string id. Otherwise the cast or getString
        // throws and nothing is written.
        val idArray = root.getJSONArray(decryptString(134, 7, 0))

        for (i in 0 until idArray.length()) {
            val item = idArray.get(i) as JSONObject
            if (ids.contains(item.getString(decryptString(141, 8, 0)))) {
                // The label is overwritten in place, so an entry that already had a different
                // label loses it.
                item.put(decryptString(149, 7, 827), label)
            }
        }

        // The array was changed in place. Putting it back under the same key leaves the root
        // unchanged apart from those edits.
        root.put(decryptString(134, 7, 0), idArray)

        val updated = root.toString()
        // persist runs its reflective checks before writing, and rethrows their failures instead
        // of returning false.
        persist(context, updated)

        // Returns true even when no id in ids matched an entry.
        return true

    }

    /**
     * Set by updateEntry and storeEntry, and cleared at the start of each of them.
     */
    private var currentJson: JSONObject? = null
    /**
     * Joined with displayKey by a dot to form the CBOR key of the item group read by every builder
     * and status reader.
     */
    private val valuesKey = decryptString(0, 57, 35040)
    private val displayKey = decryptString(57, 1, 0)
    /**
     * Joined with storeIdSuffix by a dot into the value stored on the root of a newly created
     * store.
     */
    private val storeIdPrefix = decryptString(58, 54, 0)
    /**
     * Decoded with the same arguments as displayKey, so both hold the same text.
     */
    private val storeIdSuffix = decryptString(57, 1, 0)

    /**
     * The single store file name, resolved under context.filesDir by fileFor, writeDisplayJson and
     * persist.
     */
    private val fileName: String = decryptString(112, 12, 0)

    /** Returns the entry built by the last update or store call, or null. */
    fun getConsentJson(): JSONObject? = currentJson

    /** Deletes the stored file if present. */
    fun deleteStore(context: Context) {
        // Does nothing when the file is absent, because fileFor returns null then. The delete
        // result is ignored.
        fileFor(context)?.delete()
    }

    /**
     * Builds an entry from the CBOR document and replaces the stored entry with the same id,
     * setting [getConsentJson].
     */
    fun updateEntry(context: Context, identifier: String, envelope: DataItem?): Boolean {
        // Cleared first so that any early return leaves getConsentJson returning null rather than
        // a stale entry.
        currentJson = null
        // A null envelope, or one that is not a CBOR map, falls through to return false.
        if (envelope?.majorType == MajorType.MAP) {
            val namespaces = (envelope as CborMap).get(UnicodeString(decryptString(124, 10, 25102)))
            val group = if (namespaces.majorType == MajorType.MAP) namespaces as CborMap else null
            // The group key is the two decoded parts joined by a dot. A group that is not a map,
            // or has no such key, yields null entries.
            val entries = group?.get(UnicodeString("${valuesKey}.${displayKey}"))
            if (entries != null) {
                // buildEntry throws ConsentDataException when a relevant item has empty text. In
                // that case currentJson stays null.
                val consent = buildEntry(entries, identifier)
                currentJson = consent
                // currentJson is set before storing, so it holds the new entry even when storeInto
                // returns false.
                return storeInto(consent, identifier, context)
            }
        }
        return false
    }

    /** Builds an entry from the CBOR document and saves it, setting [getConsentJson]. */
    fun storeEntry(context: Context, identifier: String, envelope: DataItem?) {
        // Follows the same CBOR path as updateEntry. The difference is that the result is added
        // with saveEntry, so an id not yet stored is appended rather than rejected.
        currentJson = null
        if (envelope?.majorType == MajorType.MAP) {
            val namespaces = (envelope as CborMap).get(UnicodeString(decryptString(124, 10, 25102)))
            val group = if (namespaces.majorType == MajorType.MAP) namespaces as CborMap else null
            val entries = if (group != null) group.get(UnicodeString("${valuesKey}.${displayKey}")) else null
            if (entries != null) {
                val consent = buildEntry(entries, identifier)
                currentJson = consent
                // saveEntry writes synchronously and skips the persist step.
                saveEntry(consent, context)
            }
        }
    }

    /** Reads the status fields from the encoded byte value of the CBOR document. */
    fun statusFromBytes(entries: DataItem?): JSONObject {
        var id = ""
        var title = ""
        var version = 1
        var revision = 1
        var accepted = false
        var mandatory = false
        var updatedAt = 0L
        // The default for enabled is true here, while statusFromItems and normalizeStatus default
        // it to false. Input that is not a map therefore reports enabled as true.
        var enabled = true
        if (entries?.majorType == MajorType.MAP) {
            // Unlike statusFromItems, the group is looked up on the top-level map itself, with no
            // namespaces step in between.
            val group = (entries as CborMap).get(UnicodeString("${valuesKey}.${displayKey}"))
            if (group.majorType == MajorType.MAP) {
                // The group must be a map whose status key holds a CBOR byte string. Any other
                // type fails the cast.
                val bytes = ((group as CborMap).get(UnicodeString(decryptString(204, 14, 0))) as ByteString).bytes
                // EncodedText.decode turns the raw bytes into the JSON text parsed below.
                val text = EncodedText.decode(bytes!!)
                if (text.isBlank()) {
                    throw ConsentDataException(ErrorMessage.INVALID_DATA.getText())
                }
                // normalizeStatus puts all eight status keys into its result. The getString and
                // getBoolean calls below therefore find their keys, and the opt defaults are not
                // reached.
                val status = normalizeStatus(JSONObject(text))
                id = status.getString(decryptString(141, 8, 0))
                enabled = status.getBoolean(decryptString(465, 14, 7440))
                title = status.optString(decryptString(344, 13, 14393), "")
                version = status.optInt(decryptString(357, 28, 0), 1)
                revision = status.optInt(decryptString(385, 26, 57123), 1)
                mandatory = status.optBoolean(decryptString(429, 10, 24683), false)
                updatedAt = status.optLong(decryptString(439, 26, 0), 0L)
                accepted = status.optBoolean(decryptString(411, 18, 0), false)
            }
        }
        // Every path returns an object with the same eight keys. Input that is not a map gets the
        // defaults set above.
        val result = JSONObject()
        result.put(decryptString(141, 8, 0), id)
        result.put(decryptString(344, 13, 14393), title)
        result.put(decryptString(357, 28, 0), version)
        result.put(decryptString(385, 26, 57123), revision)
        result.put(decryptString(411, 18, 0), accepted)
        result.put(decryptString(439, 26, 0), updatedAt)
        result.put(decryptString(465, 14, 7440), enabled)
        result.put(decryptString(429, 10, 24683), mandatory)
        return result
    }

    /** Reads the status fields from the item list of the CBOR document. */
    fun statusFromItems(entries: DataItem?): JSONObject {
        var version = 1
        var revision = 1
        var id = ""
        var title = ""
        // The default for enabled is false here, unlike in statusFromBytes.
        var enabled = false
        var accepted = false
        var mandatory = false
        var updatedAt = 0L
        if (entries?.majorType == MajorType.MAP) {
            // Goes through the namespaces map to the item group, just as buildEntry's callers do.
            val namespaces = (entries as CborMap).get(UnicodeString(decryptString(124, 10, 25102)))
            val group = if (namespaces.majorType == MajorType.MAP) namespaces as CborMap else null
            val items = if (group != null) group.get(UnicodeString("${valuesKey}.${displayKey}")) else null
            if (items != null) {
                // Each element must be a CBOR map whose key and value fields are Unicode strings.
                // Otherwise a cast throws.
                for (element in (items as CborArray).dataItems) {
                    val rec = element as CborMap
                    val key = rec.get(UnicodeString(decryptString(163, 4, 0))) as UnicodeString
                    val value = rec.get(UnicodeString(decryptString(167, 5, 0))) as UnicodeString
                    // Only the item whose key names the status object is read. If several items
                    // match, the last one sets the fields.
                    if (key.string == decryptString(204, 14, 0)) {
                        val text = value.string
                        if (text.isNullOrEmpty()) {
                            throw ConsentDataException(ErrorMessage.INVALID_DATA.getText())
                        }
                        // normalizeStatus fills defaults for absent or null fields, so these
                        // strict getters do not throw on such gaps.
                        val status = normalizeStatus(JSONObject(text))
                        id = status.getString(decryptString(141, 8, 0))
                        title = status.getString(decryptString(344, 13, 14393))
                        version = status.getInt(decryptString(357, 28, 0))
                        revision = status.getInt(decryptString(385, 26, 57123))
                        accepted = status.getBoolean(decryptString(411, 18, 0))
                        mandatory = status.getBoolean(decryptString(429, 10, 24683))
                        updatedAt = status.getLong(decryptString(439, 26, 0))
                        enabled = status.getBoolean(decryptString(465, 14, 7440))
                    }
                }
            }
        }
        // When no item matched, the result still has all eight keys, holding the defaults from
        // above.
        val result = JSONObject()
        result.put(decryptString(141, 8, 0), id)
        result.put(decryptString(344, 13, 14393), title)
        result.put(decryptString(357, 28, 0), version)
        result.put(decryptString(385, 26, 57123), revision)
        result.put(decryptString(411, 18, 0), accepted)
        result.put(decryptString(439, 26, 0), updatedAt)
        result.put(decryptString(465, 14, 7440), enabled)
        result.put(decryptString(429, 10, 24683), mandatory)
        return result
    }

    /**
     * Adds [json] to the stored entries, replacing one with the same id,
     * or creates a new store holding only [json].
     */
    fun saveEntry(json: JSONObject, context: Context) {
        // The store is read and written without the persist step. Callers that need it must use
        // the suspend writers.
        val raw = readDisplayJson(context)
        if (!raw.isBlank()) {
            val root = JSONObject(raw)
            val entries = root.getJSONArray(decryptString(134, 7, 0))
            // json must carry the id field, or getString throws before anything is written.
            val id = entries.let { json.getString(decryptString(141, 8, 0)) }
            // indexOfId returns the last matching index, so at most one existing duplicate is
            // removed per call.
            val index = indexOfId(entries, id)
            if (index != null) {
                entries.remove(index)
            }
            // The new entry is appended at the end. A replaced entry therefore moves from its old
            // position to the last slot.
            entries.put(json)
            root.put(decryptString(134, 7, 0), entries)
            writeDisplayJson(context, root.toString())
            return
        }
        // With no readable store, a fresh root is built holding just this entry plus the store id
        // value.
        val root = JSONObject()
        val entries = JSONArray()
        entries.put(json)
        root.put(decryptString(134, 7, 0), entries)
        // The store id value is written only when a store is created, and later saves keep
        // whatever the file already has.
        root.put(decryptString(156, 7, 34711), "${storeIdPrefix}.${storeIdSuffix}")
        writeDisplayJson(context, root.toString())
    }

    /** Removes the stored entry with [id]; returns whether one was removed. */
    fun removeEntry(id: String, context: Context): Boolean {
        val raw = readDisplayJson(context)
        if (!raw.isBlank()) {
            val root = JSONObject(raw)
            val entries = root.getJSONArray(decryptString(134, 7, 0))
            // Like saveEntry, only the last entry with this id is removed. Earlier duplicates stay
            // in the array.
            val index = indexOfId(entries, id)
            if (index != null) {
                entries.remove(index)
                root.put(decryptString(134, 7, 0), entries)
                writeDisplayJson(context, root.toString())
                return true
            }
            // The file is left untouched when no entry matches.
            return false
        }
        return false
    }

    /** Removes [label] from every stored entry that carries it and persists the store. */
    suspend fun clearLabel(context: Context, label: String): Boolean {
        val raw = readDisplayJson(context)
        if (raw.isBlank()) return false

        val root = JSONObject(raw)
        val entries = root.getJSONArray(decryptString(134, 7, 0))
        for (i in 0 until entries.length()) {
            val item = entries.get(i) as JSONObject
            if (item.has(decryptString(149, 7, 827))) {
                // The label is removed only when it equals label exactly. Entries with other
                // labels are kept unchanged.
                if (item.getString(decryptString(149, 7, 827)) == label) {
                    item.remove(decryptString(149, 7, 827))
                }
            }
        }
        root.put(decryptString(134, 7, 0), entries)
        // The store is rewritten through persist even when no label was removed.
        persist(context, root.toString())
        return true
    }

    /**
     * Evaluates the JMESPath [expression] against the stored entries and adds the matching
     * consent data to the result unless [skipEnrichment] is set.
     */
    fun query(context: Context, expression: String, request: UserConsentRequest, skipEnrichment: Boolean): String {
        // A malformed expression throws here, before the file is read.
        val compiled: Expression<JsonNode> = JacksonRuntime().compile(expression)
        val mapper = ObjectMapper()
        // Returns an empty string when no store file exists. The expression is still compiled
        // first.
        val file = fileFor(context) ?: return ""
        val node: JsonNode = mapper.b(mapper.a.q(file))
        // Wall-clock milliseconds. Only the branch below that filters before enriching logs the
        // elapsed time.
        val start = Calendar.getInstance().timeInMillis
        val lower = expression.lowercase(Locale.ROOT)
        // When the lowercased expression contains the decoded marker, enrichment runs on the whole
        // document and the expression is searched afterwards. This lets the expression see the
        // added consent fields.
        return if (lower.contains(decryptString(255, 11, 61907))) {
            // enrich parses its input with JSONArray, so the text passed here must be a JSON
            // array.
            val enriched = enrich(node.toString(), request, skipEnrichment)
            compiled.search(ObjectMapper().readTree(enriched)).toString()
        } else {
            // The search runs first, and its result must be a JSON array for enrich to parse it.
            val filtered = compiled.search(node).toString()
            val enriched = enrich(filtered, request, skipEnrichment)
            // The duration is truncated to whole seconds by integer division. For example, 2500 ms
            // gives 2 and 999 ms gives 0.
            val end = Calendar.getInstance().timeInMillis
            SdkLogger.dispatch(
                arrayOf<Any?>(
                    decryptString(266, 19, 0),
                    decryptString(285, 17, 54346) + ((end - start) / 1000L) + 's'
                ),
                2050003766, -2050003765, System.currentTimeMillis().toInt()
            )
            enriched
        }
    }

    /**
     * Returns null when the file is missing, which readers treat as an empty store.
     */
    private fun fileFor(context: Context): File? =
        File(context.filesDir, fileName).takeIf { it.exists() }

    /**
     * An empty string stands for "no store". Callers test it with isBlank, so a whitespace-only
     * file counts as no store too.
     */
    private fun readDisplayJson(context: Context): String =
        fileFor(context)?.inputStream()?.bufferedReader()?.use { it.readText() } ?: ""

    /**
     * writeText creates the file or overwrites it whole, on the caller's thread.
     */
    private fun writeDisplayJson(context: Context, json: String) {
        File(context.filesDir, fileName).writeText(json)
    }

    /** Runs the integrity check, then writes [json] to the store file. */
    private suspend fun persist(context: Context, json: String): Boolean {
        // The last stored value is read from a static long field. The value -1 means no earlier
        // check result is kept.
        val timestampOwner = ClassResolver.resolveClass(52, 898, 0.toChar()) as Class<*>
        val lastCheck = timestampOwner.getField(decodeFieldName(1, 1, 0)).getLong(null)
        // The earlier result counts as recent when its value plus 2035 is at least the current
        // value from the reflective no-arg method. For example, a stored 1000 stays recent while
        // that method returns up to 3035.
        val recent = lastCheck != -1L &&
            lastCheck + 2035L >= Class.forName(decryptString(218, 22, 64772))
                .getDeclaredMethod(decryptString(240, 15, 23271)).invoke(null) as Long
        val state: Array<*>?
        if (recent) {
            val stateOwner = ClassResolver.resolveClass(52, 898, 0.toChar()) as Class<*>
            val saved = stateOwner.getField(decodeFieldName(0, 0, 1)).get(null)
            state = try {
                val cache = ClassResolver.methodCache
                // Reflective Method objects are cached by integer key, so each lookup runs once.
                // This same key is shared with the two calls further down.
                var method = cache[-1636249191]
                if (method == null) {
                    val intType = Int::class.javaPrimitiveType
                    method = (ClassResolver.resolveClass(55, 4564, 29836.toChar()) as Class<*>)
                        .getMethod("AndroidKeystoreSecureArea", Array<Any>::class.java, intType, intType)
                    cache[-1636249191] = method
                }
                (method as Method).invoke(null, saved, -1146468539, 0) as Array<*>?
            } catch (e: Throwable) {
                // InvocationTargetException is unwrapped, so the target's own exception reaches
                // the caller.
                throw e.cause ?: e
            }
        } else {
            // A ContextWrapper with no base context cannot answer applicationContext, so null is
            // passed for it instead.
            val appContext =
                if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
            // The length of the text about to be written is one of the arguments passed to the
            // check.
            val length = json.length
            state = try {
                val checker = Class.forName(
                    decodeReflectionName(
                        reflectionNameData[157].toInt(),
                        reflectionNameData[141].toInt(),
                        (reflectionNameData[141].toInt() or 0x9f).toShort().toInt()
                    )
                )
                val methodName = decodeReflectionName(
                    reflectionNameData[141].toInt(),
                    reflectionNameData[135].toInt(),
                    (reflectionNameData[135].toInt() or 0xc).toShort().toInt()
                )
                val intType = Int::class.javaPrimitiveType
                checker.getMethod(methodName, Context::class.java, intType, intType, intType)
                    .invoke(null, appContext, length, 0, -1146468539) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassResolver.resolveClass(52, 898, 0.toChar()) as Class<*>)
                .getField(decodeFieldName(0, 0, 1)).set(null, state)
            // The new state is stored before the current value is recorded. Later calls within the
            // recent window reuse this state instead of rerunning the check.
            val now: Long = try {
                Class.forName(decryptString(218, 22, 64772))
                    .getDeclaredMethod(decryptString(240, 15, 23271)).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassResolver.resolveClass(52, 898, 0.toChar()) as Class<*>)
                .getField(decodeFieldName(1, 1, 0)).set(null, now)
        }
        // The state array must hold int arrays at indexes 0, 1 and 4. The first element of index 0
        // is compared with that of index 1.
        val expected = (state!![1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual == expected) {
            // The first element of the int array at index 4 is passed as the second argument to
            // the cached method.
            val token = (state[4] as IntArray)[0]
            try {
                val cache = ClassResolver.methodCache
                var method = cache[-1636249191]
                if (method == null) {
                    val intType = Int::class.javaPrimitiveType
                    method = (ClassResolver.resolveClass(55, 4564, 29836.toChar()) as Class<*>)
                        .getMethod("AndroidKeystoreSecureArea", Array<Any>::class.java, intType, intType)
                    cache[-1636249191] = method
                }
                (method as Method).invoke(null, state, token, 0)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val details = ArrayList<Any?>()
            val cache = ClassResolver.methodCache
            val first = try {
                var method = cache[1690213074]
                if (method == null) {
                    method = (ClassResolver.resolveClass(55, 4564, 29836.toChar()) as Class<*>)
                        .getMethod("values", Array<Any>::class.java)
                    cache[1690213074] = method
                }
                (method as Method).invoke(null, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(first)
            val second = try {
                var method = cache[1202851951]
                if (method == null) {
                    method = (ClassResolver.resolveClass(55, 4564, 29836.toChar()) as Class<*>)
                        .getMethod("getIdentifier", Array<Any>::class.java)
                    cache[1202851951] = method
                }
                (method as Method).invoke(null, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(second)
            // Built from the two mismatched values. It is handed to a reflectively found static
            // method that takes an SdkError.
            val error = GOIDError(actual, expected, 8)
            try {
                val reporter = Class.forName(
                    decodeReflectionName(
                        reflectionNameData[157].toInt(),
                        reflectionNameData[147].toInt(),
                        (-reflectionNameData[54]).toShort().toInt()
                    )
                )
                val methodName = decodeReflectionName(
                    reflectionNameData[48].toInt(),
                    reflectionNameData[7].toInt(),
                    reflectionNameData[141].toShort().toInt()
                )
                reporter.getMethod(methodName, SdkError::class.java).invoke(null, error)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // After the error is reported, the same cached call as in the matching case runs.
            val token = (state[4] as IntArray)[0]
            try {
                var method = cache[-1636249191]
                if (method == null) {
                    val intType = Int::class.javaPrimitiveType
                    method = (ClassResolver.resolveClass(55, 4564, 29836.toChar()) as Class<*>)
                        .getMethod("AndroidKeystoreSecureArea", Array<Any>::class.java, intType, intType)
                    cache[-1636249191] = method
                }
                (method as Method).invoke(null, state, token, 0)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The file write is the only step moved to the IO dispatcher. A failure anywhere above
        // stops the method before anything is written.
        return withContext(Dispatchers.IO) {
            File(context.filesDir, fileName).writeText(json)
            true
        }
    }

    // ──────────────────────────────────────────────────────────────────────────────
    // Consent entry builders / merge
    // ──────────────────────────────────────────────────────────────────────────────

    /**
     * Replaces the stored entry whose id equals [identifier] with [consent]; that entry's label,
     * if any, is copied to [consent].
     */
    private fun storeInto(consent: JSONObject, identifier: String, context: Context): Boolean {
        // Unlike saveEntry, a blank store is not created here. The method returns false instead.
        val raw = readDisplayJson(context)
        if (raw.isBlank()) return false
        val root = JSONObject(raw)
        val valArray = root.getJSONArray(decryptString(134, 7, 0))
        var match: Int? = null
        for (i in 0 until valArray.length()) {
            val item : JSONObject = valArray.get(i) as JSONObject
            val itemId = item.getString(decryptString(141, 8, 0))
            // The stored entry's label is carried over, so rebuilding from CBOR does not drop it.
            // With duplicates, the last labelled match wins.
            if (itemId == identifier && item.has(decryptString(149, 7, 827))) {
                consent.put(decryptString(149, 7, 827), item.getString(decryptString(149, 7, 827)))
            }
            // The last index whose id matches is kept, the same rule indexOfId uses.
            if (itemId == identifier) {
                match =
                    i
            }
        }
        if (match != null)
            // Replaces the entry at its existing position, unlike saveEntry, which moves it to the
            // end.
            valArray.put(match, consent)
        else
            return false


        root.put(decryptString(134, 7, 0), valArray)

        writeDisplayJson(context, root.toString())

        return true
    }

    /**
     * The companion is initialized before any instance property, so the table is loaded before the
     * first decryptString call.
     */
    companion object {
        private val fieldNameData: ByteArray = byteArrayOf()
        private val reflectionNameData: ByteArray = byteArrayOf()
        private val methodNameData: ByteArray = byteArrayOf()
        /**
         * Set by loadStrings and passed to every decode step in decryptString.
         */
        private var stringKey = 0L
        private var encryptedChars: CharArray = CharArray(0)

        init {
            // Runs once, when the companion class is initialized.
            loadStrings()
        }

        private fun loadStrings() {
            val chars = CharArray(526)
            // Fills the 526-character table that decryptString indexes. The highest range read
            // here, offset 465 with length 14, ends at index 478.
            a_2.A("", "ISO-8859-1", chars, 0, 526)
            encryptedChars = chars
            stringKey = -803137174253126266L
        }

        /** Runs [query] without skipping the enrichment. */
        @JvmStatic
        fun query(store: ConsentStore, context: Context, expression: String, request: UserConsentRequest): String =
            store.query(context, expression, request, false)

        /** Routes a packed call; the target is chosen by [first] + [second]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The target is picked by the sum of first and second, not by either value alone. For
            // example, first 5 with second -3 gives 2, which runs saveEntry.
            return when (first + second) {
                1 -> (args[0] as ConsentStore).query(
                    args[1] as Context,
                    args[2] as String,
                    args[3] as UserConsentRequest,
                    args[4] as Boolean
                )
                // saveEntry returns nothing, so the dispatch result is null for this case.
                2 -> {
                    (args[0] as ConsentStore).saveEntry(args[1] as JSONObject, args[2] as Context)
                    null
                }
                // Any sum other than 1, 2 or 3 falls through to statusFromBytes.
                3 -> (args[0] as ConsentStore).removeEntry(args[1] as String, args[2] as Context)
                else -> (args[0] as ConsentStore).statusFromBytes(args[1] as DataItem?)
            }
        }

        /** Collects the fields of the matching CBOR items into one entry, setting its id to [identifier]. */
        private fun buildEntry(itemsNode: DataItem, identifier: String): JSONObject {
            // Items are merged into one object in array order, so a later item overwrites fields
            // of the same name set by an earlier one.
            val consent = JSONObject()
            val items = (itemsNode as CborArray).dataItems

            for (itemEl in items) {
                val rec = itemEl as CborMap
                val key = (rec.get(UnicodeString(decryptString(163, 4, 0)))) as UnicodeString
                val value = (rec.get(UnicodeString(decryptString(167, 5, 0)))) as UnicodeString
                // An item whose key string is null is skipped rather than rejected.
                val storedKey = key.string ?: continue

                when (storedKey) {
                    // The item's text is JSON holding a nested object under the same status key,
                    // and all of that object's fields are copied.
                    decryptString(204, 14, 0) -> {
                        val newJson = value.string
                        if (newJson.isNullOrEmpty()) {
                            throw ConsentDataException(ErrorMessage.INVALID_DATA.getText())
                        }

                        val itemObj = JSONObject(newJson)
                        val itemKey = itemObj.getJSONObject(decryptString(204, 14, 0))

                        for (displayName in itemKey.keys()) {
                            // The id inside the document is replaced by identifier. The entry's id
                            // is therefore the caller's value, not the stored one.
                            if (displayName == decryptString(141, 8, 0)) {
                                consent.put(decryptString(141, 8, 0), identifier)
                                continue
                            }
                            consent.put(displayName, itemKey.get(displayName))
                        }
                    }
                    // Both keys are handled alike. Each reads the nested object under the second
                    // key, even when the item itself carries the first.
                    decryptString(172, 16, 51945), decryptString(188, 16, 0) -> {
                        val newJson = value.string
                        if (newJson.isNullOrEmpty()) {
                            throw ConsentDataException(ErrorMessage.INVALID_DATA.getText())
                        }
                        // Items with any other key are ignored.
                        val itemKey = JSONObject(newJson).getJSONObject(decryptString(188, 16, 0))
                        for (displayName in itemKey.keys())
                            consent.put(displayName, itemKey.get(displayName))
                    }
                }
            }
            return consent
        }

        /** Copies the known status fields, filling defaults for missing or null values. */
        private fun normalizeStatus(consent: JSONObject): JSONObject {
            // Throws when the input lacks the nested status object. Keys outside the eight known
            // ones are dropped from the result.
            val fields = consent.getJSONObject(decryptString(204, 14, 0))
            var accepted = false
            var mandatory = false
            var enabled = false
            var version = 1
            var revision = 1
            var id = ""
            var title = ""
            var updatedAt = 0L
            // Values that are absent or JSON null keep the defaults set above.
            for (key in fields.keys()) {
                if (key == decryptString(141, 8, 0)) {
                    // Unlike the other fields, id is read without a null check. A JSON null id
                    // therefore becomes the text "null" via JSONObject.NULL.toString().
                    id = fields.get(key).toString()
                }
                if (key == decryptString(344, 13, 14393) && !fields.isNull(key)) {
                    title = fields.get(key).toString()
                }
                if (key == decryptString(357, 28, 0) && !fields.isNull(key)) {
                    version = fields.getInt(decryptString(357, 28, 0))
                }
                if (key == decryptString(385, 26, 57123) && !fields.isNull(key)) {
                    // a stored zero is read as 1
                    revision = if (fields.getInt(decryptString(385, 26, 57123)) == 0) {
                        1
                    } else {
                        fields.getInt(decryptString(385, 26, 57123))
                    }
                }
                if (key == decryptString(411, 18, 0) && !fields.isNull(key)) {
                    accepted = fields.getBoolean(decryptString(411, 18, 0))
                }
                if (key == decryptString(429, 10, 24683) && !fields.isNull(key)) {
                    mandatory = fields.getBoolean(decryptString(429, 10, 24683))
                }
                if (key == decryptString(439, 26, 0) && !fields.isNull(key)) {
                    updatedAt = fields.getLong(decryptString(439, 26, 0))
                }
                if (key == decryptString(465, 14, 7440) && !fields.isNull(key)) {
                    enabled = fields.getBoolean(decryptString(465, 14, 7440))
                }
            }
            // The result always has exactly these eight keys, whatever the input held.
            val result = JSONObject()
            result.put(decryptString(141, 8, 0), id)
            result.put(decryptString(344, 13, 14393), title)
            result.put(decryptString(357, 28, 0), version)
            result.put(decryptString(385, 26, 57123), revision)
            result.put(decryptString(411, 18, 0), accepted)
            result.put(decryptString(429, 10, 24683), mandatory)
            result.put(decryptString(439, 26, 0), updatedAt)
            result.put(decryptString(465, 14, 7440), enabled)
            return result
        }

        /** Adds the formatted consent data to every matching entry of the [json] array. */
        private fun enrich(json: String, request: UserConsentRequest, skipEnrichment: Boolean): String {
            ConsentFormatter(request)
            // Throws unless json is a JSON array. Non-object elements are kept but skipped below.
            val entries = JSONArray(json)
            val builder = ConsentListBuilder(request.getConfiguration())
            // The consent list is loaded even when enrichment is skipped or the array is empty.
            val consents = builder.loadConsents()
            if (entries.length() != 0 && !skipEnrichment) {
                val length = entries.length()
                for (index in 0 until length) {
                    var consent: JSONObject? = null
                    if (entries.get(index) is JSONObject) {
                        val entry = entries.getJSONObject(index)
                        val id = JsonValues.stringOrNull(entry, decryptString(141, 8, 0))
                        // Only entries with a non-empty id and a type field are considered.
                        if (!id.isNullOrEmpty() && entry.has(decryptString(302, 14, 1770))) {
                            val kind = entry.getString(decryptString(302, 14, 1770))
                            // The match on the type text is case-sensitive, since ignoreCase is
                            // false.
                            if (kind.contains(decryptString(316, 6, 29686), false)) {
                                val found = builder.findConsent(consents, decryptString(322, 9, 54560), id)
                                // findConsent returns a pair. The first part tells whether a match
                                // was found, and the second is its index in consents.
                                if (found.first as Boolean) {
                                    consent = consents.get((found.second as Number).toInt()) as JSONObject
                                } else {
                                    // On a miss, the record store is searched. When no record is
                                    // found either, the entry is left without consent data.
                                    val record = ConsentRecordStore.Companion
                                        .getInstance(request.getConfiguration())
                                        .findRecord(id)
                                    if (record != null) {
                                        consent = ConsentListBuilder.createConsent(
                                            builder,
                                            id,
                                            record.getName(),
                                            ConsentRecords.getText(record),
                                            ConsentRecords.getVersion(record),
                                            record.getDetails(),
                                            ConsentRecords.isMandatory(record),
                                            ConsentRecords.isAccepted(record)
                                        )
                                        // The new consent is appended to the in-memory list, which
                                        // later entries in this loop search as well.
                                        consents.put(consent)
                                        // The upload is launched on its own IO scope and not
                                        // awaited. enrich returns before it finishes, and its
                                        // failures do not reach this caller.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            val companion = ConsentSync.Companion
                                            (ConsentSync.Companion.dispatch(
                                                arrayOf<Any?>(companion, request.getConfiguration()),
                                                1938460655, -1938460655, System.identityHashCode(companion)
                                            ) as ConsentSync).upload(id, record)
                                        }
                                    }
                                }
                                if (consent != null) {
                                    // The formatted consent is added under its own field, and the
                                    // entry's other fields stay as they were.
                                    entry.put(decryptString(331, 13, 64640), ConsentFormatter.format(consent))
                                }
                            }
                        }
                    }
                }
            }
            // The array has been edited in place, so the returned text includes the added fields.
            return entries.toString()
        }

        /** Returns the index of the last entry whose id equals [id], or null. */
        private fun indexOfId(entries: JSONArray, id: String): Int? {
            // Every element must be a JSON object with a string id, or the cast or getString
            // throws.
            var match: Int? = null
            for (i in 0 until entries.length()) {
                val entry = entries.get(i) as JSONObject
                if (entry.getString(decryptString(141, 8, 0)) == id) {
                    // The loop keeps scanning after a match, so the last matching index is
                    // returned.
                    match = i
                }
            }
            return match
        }

        /** Decodes [length] chars starting at [offset] of the encrypted table with [key]. */
        private fun decryptString(offset: Int, length: Int, key: Int): String {
            // The cursor's index is advanced only by the reflective call at the end of each pass.
            // Both loops depend on that call to finish.
            val cursor = DecryptCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            val cache = ClassResolver.methodCache
            while (cursor.index < length) {
                val index = cursor.index
                // Reads offset + index, so offset + length must not exceed the 526 characters
                // loaded by loadStrings.
                val encrypted = encryptedChars[offset + index]
                val mixed = try {
                    var method = cache[-712544348]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(47, 4193, 0.toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[-712544348] = method
                    }
                    (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Combines the mixed value with the position, stringKey and the per-call key to
                // get the decoded value.
                val transformed = try {
                    var method = cache[-134958389]
                    if (method == null) {
                        val longType = Long::class.javaPrimitiveType
                        method = (ClassResolver.resolveClass(45, 2543, 11818.toChar()) as Class<*>)
                            .getMethod(
                                decodeMethodName(1, 0, 0),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                        cache[-134958389] = method
                    }
                    (method as Method).invoke(null, mixed, cursor.index.toLong(), stringKey, key) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = transformed
                try {
                    var method = cache[-783778027]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(54, 52, 0.toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[-783778027] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each long into a char by truncating it to an Int and then to a
            // Char.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                chars[index] = decoded[index].toInt().toChar()
                try {
                    var method = cache[-783778027]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(54, 52, 0.toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[-783778027] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Interning makes repeated decodes of the same range share one String instance.
            return String(chars).intern()
        }

        /** Decodes a field name from [fieldNameData]. */
        private fun decodeFieldName(count: Int, shift: Int, seed: Int): String {
            // The shift selects the start position. For example, shift 1 starts reading at data
            // index 4, while shift 0 starts at 28.
            var position = 28 - shift * 24
            var value = seed * 53 + 65
            val data = fieldNameData
            // The result has count * 19 + 6 bytes. For example, count 0 gives 6 bytes and count 1
            // gives 25.
            val size = count * 19
            val bytes = ByteArray(size + 6)
            val last = size + 5
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val step = data[position]
                position++
                value = value + step + 6
            }
        }

        /** Decodes a class or method name from [reflectionNameData]. */
        private fun decodeReflectionName(first: Int, second: Int, shift: Int): String {
            // The position is incremented before each byte, so the first step comes from index 163
            // - shift.
            var position = 162 - shift
            val data = reflectionNameData
            var value = 103 - first * 2
            // The name has 81 - second bytes. Each byte after the first is the previous one plus a
            // table byte plus 2.
            val bytes = ByteArray(81 - second)
            val last = 80 - second
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = value + data[position] + 2
            }
        }

        /** Decodes a method name from [methodNameData]. */
        private fun decodeMethodName(seed: Int, size: Int, shift: Int): String {
            // The position is incremented before each byte, so the first step read, for the second
            // byte, comes from index 5 - shift * 4.
            var position = 3 - shift * 4
            var value = seed + 99
            // With size 0, as both calls in decryptString pass, the name is one byte long. The
            // loop then returns before reading the table.
            val length = size * 4 + 1
            val data = methodNameData
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data[position]
                index = next
                value += step
            }
        }
    }
}
