/*
 * Keeps string settings as CBOR text entries inside one namespaced data block of a stored
 * credential document, and creates that document from default settings when none is found. The
 * constructor first turns slices of a shared char table into the namespace, document name and data
 * key, then loads or creates the document. putValue rebuilds the namespaced entries with one more
 * entry and writes the whole block back, getValue reloads the document and reads one entry, and
 * removeDocument deletes a document from the manager's registry. The companion holds the char
 * table, key values and counters that every instance shares; its decoders fill a one-element
 * result array instead of returning a value, and they find helper methods by reflection through a
 * shared method cache.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.UnicodeString
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every public method works on the document held in the document field, or on the registry of the
 * same storeManager, so the constructor must finish its setup before any of them is called.
 */
internal class NamespacedSettingsStore(private val context: Context) {
    private val configBuilder: StoreConfigBuilder
    /**
     * Namespace under which every entry is written and read; it is decoded once per instance and
     * interned.
     */
    private val namespace: String
    private val documentName: String
    private val storeManager: DocumentStoreManager
    /**
     * Key of the namespaced data block inside the document's application data; putValue and
     * getValue both use it.
     */
    private val dataKey: String
    /**
     * Null until the constructor's load or create step; getValue replaces it with a fresh load on
     * each call, so a later putValue writes into the most recently loaded document.
     */
    private var document: CredentialDocument? = null

    init {
        val factory = StoreConfigBuilder.Factory
        // The builder comes from the factory's dispatch call, given the factory and the context;
        // the same call runs again below to get a second builder for document creation.
        configBuilder = StoreConfigBuilder.Factory.dispatch(
            arrayOf<Any?>(factory, context), 1938460655, -1938460655, System.identityHashCode(factory)
        ) as StoreConfigBuilder

        // decodeChars returns nothing and puts its string in slot 0 of this array, which is then
        // cast and interned.
        val namespaceResult = arrayOfNulls<Any>(1)
        // The arguments are a char-table offset, a character count and a key char, each computed
        // from platform calls on fixed inputs.
        decodeChars(
            Color.green(0),
            TextUtils.indexOf("", "", 0) + 35,
            (ExpandableListView.getPackedPositionType(0L) + 14706).toChar(),
            namespaceResult
        )
        namespace = (namespaceResult[0] as String).intern()

        val documentNameResult = arrayOfNulls<Any>(1)
        decodeChars(
            35 - (android.os.Process.myPid() shr 22),
            TextUtils.indexOf("", '0', 0, 0) + 26,
            Color.argb(0, 0, 0, 0).toChar(),
            documentNameResult
        )
        documentName = (documentNameResult[0] as String).intern()

        // The manager comes from its context-based getInstance; findDocument, createDocument and
        // registry all go through this one reference.
        storeManager = DocumentStoreManager.getInstance(context)

        val dataKeyResult = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.getOffsetAfter("", 0) + 60,
            11 - TextUtils.lastIndexOf("", '0', 0),
            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
            dataKeyResult
        )
        dataKey = (dataKeyResult[0] as String).intern()

        // The names above must be set before this load, because the create path and the putValue
        // calls below read documentName, namespace and dataKey.
        document = loadDocument()
        if (document == null) {
            // No stored document yet: create one from the default settings and seed two empty entries
            DefaultSettings()
            // The default settings JSON becomes the initial content of the new document.
            val defaults: JSONObject = DefaultSettings.defaults()
            val builder = StoreConfigBuilder.Factory.dispatch(
                arrayOf<Any?>(factory, context), 1938460655, -1938460655, System.identityHashCode(factory)
            ) as StoreConfigBuilder

            val configNameResult = arrayOfNulls<Any>(1)
            decodeChars(
                72 - ExpandableListView.getPackedPositionGroup(0L),
                23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                View.getDefaultSize(0, 0).toChar(),
                configNameResult
            )
            // The new document is stored in the field before the putValue calls below; without it,
            // the safe call at the end of putValue would skip every write.
            document = storeManager.createDocument(
                builder.build(documentName, (configNameResult[0] as String).intern(), defaults)
            )

            val uptimeMillis = SystemClock.uptimeMillis()
            // The sign of the uptime is subtracted from a fixed base, so with the usual positive
            // uptime the seed is 5868 - 1 = 5867.
            val firstSeed = 5868 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val firstNameResult = arrayOfNulls<Any>(1)
            decodeBlockA("", firstSeed, firstNameResult)
            val firstName = (firstNameResult[0] as String).intern()
            // JSONArray().toString() gives "[]", so the first entry starts as an empty JSON array
            // in text form.
            val emptyArray = JSONArray().toString()
            putValue(firstName, emptyArray)

            // The process id shifted right by 22 is added to a fixed base to give the second seed;
            // this is 14519 for any pid below 2^22.
            val secondSeed = (android.os.Process.myPid() shr 22) + 14519
            val secondNameResult = arrayOfNulls<Any>(1)
            decodeBlockA("", secondSeed, secondNameResult)
            val secondName = (secondNameResult[0] as String).intern()
            // HashMap().toString() gives "{}", so the second entry starts as an empty map in text
            // form.
            val emptyMap = HashMap<Any?, Any?>().toString()
            putValue(secondName, emptyMap)
        }
    }

    /**
     * Read, change, write: it copies the existing namespaced entries under dataKey into a builder,
     * or starts an empty one, adds the CBOR-encoded value under namespace and name, and stores a
     * new NamespacedEntries back under dataKey. If document is null, nothing is written and no
     * error is raised.
     */
    fun putValue(name: String, value: String) {
        val current = document
        val entries: NamespacedEntries?
        if (current != null) {
            // Counter updates like this one only change the companion's stateIndexA, which is kept
            // in 0..127 by the modulo; the entries chosen here depend only on the document.
            val state = stateIndexB + 17
            stateIndexA = state % 128
            val parity = state % 2
            val applicationData = current.getApplicationData()
            // keyExists is checked first, so getNameSpacedData is only called when the block is
            // present; a missing block or missing application data means a fresh builder.
            if (applicationData != null && applicationData.keyExists(dataKey)) {
                val next = stateIndexB + 31
                stateIndexA = next % 128
                val nextParity = next % 2
                // This reads through the field again rather than through current; both hold the
                // same document at this point.
                entries = document?.getApplicationData()?.getNameSpacedData(dataKey)
            } else {
                entries = null
            }
        } else {
            entries = null
        }

        val builder: NamespacedEntries.Builder
        if (entries != null) {
            builder = NamespacedEntries.Builder(entries)
        } else {
            // With no existing block, the builder starts empty through its byte-argument
            // constructor.
            builder = NamespacedEntries.Builder(0.toByte())
            val state = stateIndexB + 113
            stateIndexA = state % 128
            val parity = state % 2
        }
        // The value is wrapped as a CBOR UnicodeString and encoded before it is stored, which is
        // why getValue expects CBOR text back.
        builder.putEntry(namespace, name, CborEncoding.encode(UnicodeString(value)))

        // The whole block under dataKey is replaced by the builder's entries, so any entries
        // copied in above are kept.
        document?.getApplicationData()?.setNameSpacedData(dataKey, NamespacedEntries(builder.entries, 0.toByte()))
    }

    fun removeDocument() {
        // The parity of stateIndexA + 45 chooses one of two branches; both decode a name from the
        // char table with offsets derived from the calling thread's priority and the same decode
        // call.
        val state = stateIndexA + 45
        stateIndexB = state % 128
        val registry: DocumentRegistry
        val decoded: Any?
        if (state % 2 == 0) {
            registry = storeManager.registry()
            val offset = 32 shl (android.os.Process.getThreadPriority(0) / 76 shl 69)
            val length = 23 ushr Color.red(0)
            val key = View.combineMeasuredStates(0, 0).toChar()
            val result = arrayOfNulls<Any>(1)
            decodeChars(offset, length, key, result)
            decoded = result[0]
        } else {
            registry = storeManager.registry()
            val offset = 72 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val length = 23 - Color.red(0)
            val key = View.combineMeasuredStates(0, 0).toChar()
            val result = arrayOfNulls<Any>(1)
            decodeChars(offset, length, key, result)
            decoded = result[0]
        }
        // The decoded name is turned into a document id and removed from the registry; the
        // document field keeps its reference.
        registry.remove(DocumentIds.fromName((decoded as String).intern()))
    }

    /**
     * Looks up the stored document through the manager, returning null when findDocument does; the
     * counter update before it moves stateIndexA on each call.
     */
    private fun loadDocument(): CredentialDocument? {
        val state = stateIndexB + 25
        stateIndexA = state % 128
        if (state % 2 != 0) {
            storeManager.findDocument()
            throw NullPointerException()
        }
        return storeManager.findDocument()
    }

    /**
     * Reloads the document on each call and caches it in the field, then returns the decoded CBOR
     * text stored under namespace and name. It returns "" when there is no document, no
     * application data, no block under dataKey, or no such entry, and throws
     * IllegalArgumentException when the entry decodes to something other than CBOR text.
     */
    fun getValue(name: String): Any {
        val current = loadDocument()
        document = current
        if (current != null) {
            val entries: NamespacedEntries?
            val applicationData = current.getApplicationData()
            if (applicationData != null) {
                val state = stateIndexB + 81
                stateIndexA = state % 128
                if (state % 2 != 0) {
                    applicationData.getNameSpacedData(dataKey)
                    throw NullPointerException()
                }
                entries = applicationData.getNameSpacedData(dataKey)
            } else {
                entries = null
            }

            if (entries != null) {
                val state = stateIndexA + 71
                stateIndexB = state % 128
                if (state % 2 == 0) {
                    entries.hasEntry(namespace, name)
                    throw NullPointerException()
                }
                // hasEntry is checked before getEntry, so a missing name falls through to the
                // empty-string result instead of reaching the decoder.
                if (entries.hasEntry(namespace, name)) {
                    val item: CborItem = CborDecoding.decode(entries.getEntry(namespace, name))
                    // Only text items are accepted, matching how putValue wraps each value in a
                    // UnicodeString.
                    if (item !is CborText) {
                        throw IllegalArgumentException("")
                    }
                    return item.value
                }
            } else {
                val state = stateIndexB + 57
                stateIndexA = state % 128
                val parity = state % 2
            }
        }
        return ""
    }

    /**
     * State here is shared by all instances and touched by each public method, so calls from
     * several threads change the same counters and cache.
     */
    companion object {
        /**
         * Set by initKeyBytes in the init block below and read by decodeKeyString as the running
         * byte source.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Base from which the method-name arguments of decodeKeyString are derived by subtracting
         * or shifting.
         */
        private var keySeed: Int = 0

        init {
            initKeyBytes()
        }

        /**
         * These four counters are each updated as some counter plus a constant, modulo 128, so
         * their values stay in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        /**
         * Source characters for decodeChars, which reads it at offset minus or plus the current
         * index.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * keyLong1 is passed to the mixing method for each character in decodeChars; keyLong2 is
         * XORed with a fixed constant in decodeBlockA.
         */
        private var keyLong1: Long = 3262395976872862947L
        private var keyLong2: Long = 7607157380470887412L

        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keySeed = 9
        }

        // Builds a short method name from the key bytes
        private fun decodeKeyString(offset: Short, seed: Short, length: Short): String {
            // The output array has 1 - 2 * length bytes and the loop stops when index reaches 0 -
            // 2 * length; with length 0 that is one byte and one pass.
            val doubled = length * 2
            var position = seed * 2 + 4
            // The first byte is 106 - offset, and each later byte adds the next keyBytes entry to
            // the running value, starting at seed * 2 + 4.
            var value = 106 - offset
            val buffer = keyBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (buffer == null) {
                val step = position
                index = 0
                position++
                value += step
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte to the char of its unsigned value, so the result has as many chars as
                    // bytes were written.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val next = buffer!![position]
                position++
                value += next
            }
        }

        // Decodes `length` characters of the char table starting at `offset` into result[0]
        private fun decodeChars(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            // Two passes: the first fills one Long per character from the char table, and the
            // second narrows each Long to a char and builds the string. Neither loop increments
            // cursor.index itself, so each one ends only because the reflected call on the cursor
            // changes that index.
            val cursor = CharCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        val position = cursor.index
                        if (position >= length) {
                            val text = String(chars)
                            // Before the result is stored, this counter update writes a value in
                            // 0..127 to stateA.
                            val state = stateB + 87
                            stateA = state % 128
                            val parity = state % 2
                            result[0] = text
                            return
                        }
                        chars[position] = decoded[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val cache = ReflectionCache.methodCache
                            // Reflected methods are cached by fixed integer keys, so each lookup
                            // and getMethod runs once per key; both branches store under the same
                            // key, and whichever runs first fills it.
                            var method = cache[-783778027]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    53 - TextUtils.indexOf("", '0', 0, 0),
                                    52 - ExpandableListView.getPackedPositionType(0L),
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache.put(-783778027, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Method.invoke wraps errors thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real exception.
                            throw e.cause ?: e
                        }
                    }
                }

                val state = stateB + 15
                stateA = state % 128
                // The parity of stateB + 15 decides whether this index reads the table at offset -
                // index or at offset + index; apart from that, both branches run the same three
                // reflected calls.
                if (state % 2 != 0) {
                    val symbol = charTable[offset - index]
                    val cache = ReflectionCache.methodCache
                    val hash = try {
                        // First step: the character's code is passed to a one-int reflected method
                        // that returns a Long.
                        val args = arrayOf<Any?>(symbol.code)
                        var method = cache[-712544348]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                47 - TextUtils.indexOf("", ""),
                                TextUtils.getOffsetBefore("", 0) + 4193,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val shift = (keySeed - 2).toByte()
                            val zero: Byte = 0
                            method = target.getMethod(
                                decodeKeyString(shift.toShort(), zero.toShort(), zero.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-712544348, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val position = cursor.index.toLong()
                    val seedKey = keyLong1
                    val mixed = try {
                        // Second step: that Long is combined with the current position, keyLong1
                        // and the key char's code by a reflected method taking three longs and an
                        // int.
                        val args = arrayOf<Any?>(hash, position, seedKey, key.code)
                        var method = cache[-134958389]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = ReflectionCache.loadClass(
                                46 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                TextUtils.getOffsetBefore("", 0) + 2543,
                                (Color.alpha(0) + 11818).toChar()
                            ) as Class<*>
                            val shift = (keySeed - 3).toByte()
                            val zero: Byte = 0
                            val methodName = decodeKeyString(shift.toShort(), zero.toShort(), zero.toShort())
                            val longType = Long::class.javaPrimitiveType
                            val types = arrayOf(longType, longType, longType, Int::class.javaPrimitiveType)
                            method = target.getMethod(methodName, *types)
                            cache.put(-134958389, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed Long is stored at index; the second pass keeps only its low 16
                    // bits through toInt().toChar().
                    decoded[index] = mixed

                    try {
                        // Third step: the cursor is passed twice to a reflected method that must
                        // move cursor.index forward for the loop to end.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = cache[-783778027]
                        if (method == null) {
                            val classOffset = 53 - ImageFormat.getBitsPerPixel(0)
                            val classLength = (ViewConfiguration.getEdgeSlop() shr 16) + 52
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.loadClass(
                                classOffset,
                                classLength,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Same three steps as the other branch, but the table is read forward from
                    // offset.
                    val symbol = charTable[offset + index]
                    val cache = ReflectionCache.methodCache
                    val hash = try {
                        val args = arrayOf<Any?>(symbol.code)
                        var method = cache[-712544348]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                47 - View.MeasureSpec.getSize(0),
                                4193 - (android.os.Process.myPid() shr 22),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val shift = (keySeed - 2).toByte()
                            val zero: Byte = 0
                            method = target.getMethod(
                                decodeKeyString(shift.toShort(), zero.toShort(), zero.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-712544348, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val position = cursor.index.toLong()
                    val seedKey = keyLong1
                    val mixed = try {
                        val args = arrayOf<Any?>(hash, position, seedKey, key.code)
                        var method = cache[-134958389]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val target = ReflectionCache.loadClass(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 45,
                                View.resolveSizeAndState(0, 0, 0) + 2543,
                                (11818 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val shift = (keySeed - 3).toByte()
                            val zero: Byte = 0
                            val methodName = decodeKeyString(shift.toShort(), zero.toShort(), zero.toShort())
                            val longType = Long::class.javaPrimitiveType
                            val types = arrayOf(longType, longType, longType, Int::class.javaPrimitiveType)
                            method = target.getMethod(methodName, *types)
                            cache.put(-134958389, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed

                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = cache[-783778027]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                55 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                -16777164 - Color.rgb(0, 0, 0),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(-783778027, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Decodes the characters of `input` with the given seed into result[0]
        private fun decodeBlockA(input: String?, seed: Int, result: Array<Any?>) {
            // The counter update and the branch below depend on stateA; the decoding itself
            // depends only on input, seed and the key values.
            var state = stateA
            val next = state + 63
            stateB = next % 128
            if (next % 2 == 0) {
                val trap = 47 / 0
            }
            val source: CharArray?
            if (input == null) {
                source = null
            } else {
                state += 37
                stateB = state % 128
                val parity = state % 2
                // The input must be non-null, since source is dereferenced with !! right after
                // this.
                source = input.toCharArray()
            }

            val cursor = BlockCursor()
            // The seed is set on the cursor before any reflected call, because the cursor itself
            // is passed to the per-character method.
            cursor.seed = seed
            val length = source!!.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= source.size) {
                    break
                }
                val symbol = source[index]
                val cache = ReflectionCache.methodCache
                val hash = try {
                    // Each character's code goes to a reflected method together with the cursor
                    // twice, and that method returns the Long for this position.
                    val args = arrayOf<Any?>(symbol.code, cursor, cursor)
                    var method = cache[-103802758]
                    if (method == null) {
                        val classOffset = 70 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val classLength = KeyEvent.getModifierMetaStateMask().toByte() + 1185
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val target = ReflectionCache.loadClass(
                            classOffset,
                            classLength,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 51725).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = target.getMethod(
                            decodeKeyString(zero.toShort(), zero.toShort(), zero.toShort()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache.put(-103802758, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each Long is XORed with keyLong2 XOR a fixed constant; since both are fixed,
                // every position gets the same mask.
                decoded[index] = hash xor (keyLong2 xor 0xf2962187a8b38346UL.toLong())

                try {
                    // The cursor is passed twice to a second reflected method that advances
                    // cursor.index; the loop has no increment of its own.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache[1825843104]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            Color.alpha(0) + 54,
                            4093 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val shift = (keySeed ushr 2).toByte()
                        val start = (shift - 2).toByte()
                        method = target.getMethod(
                            decodeKeyString(shift.toShort(), start.toShort(), start.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(1825843104, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Second pass: each stored Long is narrowed to a char, and the same advancing method
            // moves the cursor until it reaches the source length.
            val chars = CharArray(length)
            cursor.index = 0
            val outer = stateA + 83
            stateB = outer % 128
            val outerParity = outer % 2
            while (true) {
                val position = cursor.index
                if (position >= source.size) {
                    // The output has one char per input char, and the string is written to
                    // result[0] instead of being returned.
                    result[0] = String(chars)
                    return
                }
                val branch = stateB + 43
                stateA = branch % 128
                if (branch % 2 != 0) {
                    chars[position] = decoded[position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methodCache
                        var method = cache[1825843104]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                54 - TextUtils.indexOf("", ""),
                                4093 - KeyEvent.keyCodeFromString(""),
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val shift = (keySeed ushr 2).toByte()
                            val start = (shift - 2).toByte()
                            method = target.getMethod(
                                decodeKeyString(shift.toShort(), start.toShort(), start.toShort()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(1825843104, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionCache.methodCache
                    var method = cache[1825843104]
                    if (method == null) {
                        // This class lookup uses the same cache key as the ones above, so it only
                        // runs when no earlier call has filled that entry.
                        val classOffset = ExpandableListView.getPackedPositionChild(0L) + 55
                        val classLength = ExpandableListView.getPackedPositionType(0L) + 4093
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = ReflectionCache.loadClass(
                            classOffset,
                            classLength,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val shift = (keySeed ushr 2).toByte()
                        val start = (shift - 2).toByte()
                        method = target.getMethod(
                            decodeKeyString(shift.toShort(), start.toShort(), start.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(1825843104, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
