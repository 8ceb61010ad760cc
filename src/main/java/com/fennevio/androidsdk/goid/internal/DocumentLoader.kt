/*
 * Reloads documents from an optional provider, pulls a document list out of the loaded set through
 * a static dispatch call and, when that list has items, builds a storage object for the context's
 * storage directory and launches a coroutine on the provider's scope that hands the list on. The
 * companion holds counters shared by every path, each updated modulo 128, plus two char-decoding
 * routines that look up helper methods by reflection and cache them under fixed integer keys in
 * ReflectionCache.methodCache. handleRequest goes through dispatchRequest to processRequest, which
 * checks a flag and then asks a registry entry for a key for an existing alias. context is
 * lateinit, so it must be set before refreshDocuments reaches a provider.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.launch
import java.lang.reflect.Method

class DocumentLoader {

    /**
     * Overwritten on every refresh, including with null when no provider is set, so an earlier set
     * is not kept.
     */
    private var documents: DocumentSet? = null

    /**
     * Read once to load documents and read again later for the coroutine scope, so the launch uses
     * whatever provider is present at that second read.
     */
    private var provider: DocumentProvider? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException;
     * refreshDocuments reads it only when a provider exists.
     */
    private lateinit var context: Context

    private val defaultDocuments: DocumentSet? = null

    private lateinit var component: LoaderComponent

    /**
     * Null provider, null set, null list and empty list all stop the refresh before storage is
     * built or a coroutine is launched; only a non-empty list reaches storage and the launch.
     */
    fun refreshDocuments() {
        val currentProvider = provider
        val items: DocumentSet?
        if (currentProvider != null) {
            // Counters cross-feed: from refreshCounter 0 this sets refreshParity to 79, and the
            // step below then sets refreshCounter to (79 + 25) % 128 = 104.
            val i = refreshCounter + 79
            refreshParity = i % 128
            items = currentProvider.loadDocuments(context)
        } else {
            items = null
        }
        documents = items
        val loaded: List<com.fennevio.androidsdk.goid.document.Document>?
        if (items != null) {
            val i = refreshParity + 25
            refreshCounter = i % 128
            // The cast is unchecked, so a list holding other element types fails only when an
            // element is later read as a Document.
            @Suppress("UNCHECKED_CAST")
            loaded = DocumentSet.dispatch(arrayOf<Any?>(items), 967687136, -967687134, System.identityHashCode(items))
                    as List<com.fennevio.androidsdk.goid.document.Document>?
        } else {
            loaded = null
        }
        if (loaded != null && !loaded.isEmpty()) {
            val storageArgs = arrayOfNulls<Any>(1)
            val builderArgs = arrayOfNulls<Any>(1)
            val appContext = context
            // The builder is built from the same context and its storage directory; it is kept in
            // a one-slot array because dispatch takes its arguments as an array.
            builderArgs[0] = DocumentStorage.Builder(appContext, storageDirectory(appContext))
            // The first dispatch result is cast to a nullable Builder; the second is cast to a
            // non-null DocumentStorage, so a null result there throws before setStorage runs.
            storageArgs[0] = DocumentStorage.Builder.dispatch(builderArgs, 517055904, -517055904,
                System.identityHashCode(builderArgs[0])) as DocumentStorage.Builder?
            setStorage(DocumentStorage.Builder.dispatch(storageArgs, 2132756264, -2132756263,
                System.identityHashCode(storageArgs[0])) as DocumentStorage)

            val laterProvider = provider
            if (laterProvider != null) {
                // A provider without a coroutine scope gets storage set up but no background
                // hand-off of the documents.
                val scope = laterProvider.coroutineScope()
                if (scope != null) {
                    // Parity check made when the coroutine block is created
                    val created = launchFlowState + 83
                    launchFlowSeed = created % 128
                    if (created % 2 == 0) {
                        val unused = 79 / 0
                    }
                    // The block captures loaded, so it works on the list checked above even if
                    // documents is replaced by a later refresh before it runs.
                    scope.launch {
                        val start = launchFlowSeed + 61
                        launchFlowState = start % 128
                        // The three-slot argument array carries this loader, the integer 0 and the
                        // loaded list, in that order.
                        val args = arrayOfNulls<Any>(3)
                        args[0] = this@DocumentLoader
                        args[1] = 0
                        args[2] = loaded
                        dispatch(args, -1727446020, 1727446021, 0)
                        val end = launchFlowSeed + 109
                        launchFlowState = end % 128
                        if (end % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Set only by initNameTable in the shown code.
         */
        private var nameTable: ByteArray? = null
        private var nameBase = 0
        /**
         * flowSeed and flowState are updated by both decoding routines.
         */
        private var flowSeed = 0
        private var flowState = 0
        private var refreshCounter = 0
        private var refreshParity = 0
        /**
         * When non-null, decryptChars maps each entry through a reflective call into a local copy
         * and leaves this array unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflective Int-to-Int call to get the amount subtracted from every
         * decoded char.
         */
        private var charOffset = 0
        /**
         * useByteSource is tested before useCharSource, so when both are true only the byte input
         * is decoded.
         */
        private var useCharSource = false
        private var useByteSource = false
        /**
         * Passed as the second argument to the per-char transform in decodeRotated.
         */
        private var charKey = 0
        private var launchFlowState = 0
        /**
         * Starts at 1 while launchFlowState starts at 0, so the first updates in refreshDocuments
         * and processRequest begin from different values.
         */
        private var launchFlowSeed = 1

        // Decodes a string through the char table, read backwards from a byte, char or int source
        private fun decryptChars(
            codes: IntArray?,
            key: String?,
            offset: Int,
            inputBytesString: String?,
            retString: Array<Any?>
        ) {
            // Only the source chosen by the flags is dereferenced with !!, so the unused inputs
            // may be null.
            var inputBytes: ByteArray? = null
            if (inputBytesString != null) {
                val i1 = flowSeed + 57
                flowState = i1 % 128
                if (i1 % 2 == 0) {
                    inputBytesString.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                // ISO-8859-1 gives one byte per char, so the array length equals the string
                // length. Kotlin bytes are signed, so values above 127 arrive negative before
                // offset is added.
                inputBytes = inputBytesString.toByteArray(Charsets.ISO_8859_1)
            }
            val frequencies: CharArray? = key?.toCharArray()
            // doc carries the loop index and length and is passed twice to a reflective call on
            // each pass.
            val doc = Document()
            var table = charTable
            if (table != null) {
                val length = table.size
                val translated = CharArray(length)
                // Each char code goes through a static Int-to-Char method found by reflection; the
                // cache means the class and method lookup runs only once.
                for (position in 0 until length) {
                    val step = flowSeed + 19
                    flowState = step % 128
                    val c = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-596359705)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 47,
                                2647 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.getOffsetBefore("", 0) + 7335).toChar()) as Class<*>
                            val nameId: Byte = 1
                            val nameArg = (nameId - 1).toByte()
                            method = owner.getMethod(lookupName(nameId.toInt(), nameArg, nameArg),
                                Int::class.javaPrimitiveType)
                            cache.put(-596359705, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the method's own exception, and a failure with no
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    translated[position] = charValue
                }
                table = translated
            }

            val shiftValue = try {
                val args = arrayOf<Any?>(charOffset)
                val cache = ReflectionCache.methodCache
                var method = cache.get(-1461827997)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 71,
                        (KeyEvent.getMaxKeyCode() shr 16) + 1184,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 51726).toChar()) as Class<*>
                    val nameId: Byte = 0
                    val nameArg = nameId
                    method = owner.getMethod(lookupName(nameId.toInt(), nameArg, nameArg), Int::class.javaPrimitiveType)
                    cache.put(-1461827997, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The input is read backwards: output[i] comes from source[length - 1 - i]. Bytes add
            // offset before indexing the table, while chars and int codes subtract it.
            if (useByteSource) {
                doc.length = inputBytes!!.size
                val output = CharArray(doc.length)
                doc.index = 0
                while (true) {
                    // The loop body never increments doc.index itself, so ending the loop depends
                    // on the reflective call below moving it forward.
                    val index = doc.index
                    val length = doc.length
                    if (index >= length) {
                        retString[0] = String(output)
                        return
                    }
                    // table!! throws when charTable is null. Every index must land inside the
                    // table or the read throws ArrayIndexOutOfBoundsException.
                    output[index] = (table!![inputBytes[length - 1 - index] + offset].code - shiftValue).toChar()
                    try {
                        val args = arrayOf<Any?>(doc, doc)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-902728993)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 47,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 4286,
                                Drawable.resolveOpacity(0, 0).toChar()) as Class<*>
                            val nameId: Byte = 5
                            val nameArg = (nameId - 5).toByte()
                            method = owner.getMethod(lookupName(nameId.toInt(), nameArg, nameArg),
                                Any::class.java, Any::class.java)
                            cache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // As in the byte branch, doc.index is advanced only through the reflective call, and
            // the counter update at the end runs once per char.
            if (useCharSource) {
                doc.length = frequencies!!.size
                val output = CharArray(doc.length)
                doc.index = 0
                while (true) {
                    val index = doc.index
                    val length = doc.length
                    if (index >= length) {
                        break
                    }
                    // The chars of key are used as codes, and offset is subtracted from them
                    // before the table lookup.
                    output[index] = (table!![frequencies[length - 1 - index].code - offset].code - shiftValue).toChar()
                    try {
                        val args = arrayOf<Any?>(doc, doc)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-902728993)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(47 - Color.green(0),
                                4285 - TextUtils.indexOf("", '0', 0, 0), Color.blue(0).toChar()) as Class<*>
                            val nameId: Byte = 5
                            val nameArg = (nameId - 5).toByte()
                            method = owner.getMethod(lookupName(nameId.toInt(), nameArg, nameArg),
                                Any::class.java, Any::class.java)
                            cache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = flowSeed + 119
                    flowState = step % 128
                }
                retString[0] = String(output)
                return
            }

            // Fallback when neither flag is set. Example: codes [5, 7], offset 2 and shift 1 give
            // output[0] = table[5] - 1 and output[1] = table[3] - 1.
            doc.length = codes!!.size
            val output = CharArray(doc.length)
            var position = 0
            while (true) {
                // Unlike the other branches, this loop advances its own local position and copies
                // it into doc.index on each pass.
                doc.index = position
                position = doc.index
                val length = doc.length
                if (position >= length) {
                    break
                }
                output[position] = (table!![codes[length - 1 - position] - offset].code - shiftValue).toChar()
                position++
            }
            val decoded = String(output)
            val step = flowSeed + 83
            flowState = step % 128
            // The result goes back through the caller's one-slot array rather than as a return
            // value.
            retString[0] = decoded
        }

        // Shifts each char and maps it through a reflective transform, then rotates and optionally reverses the result
        private fun decodeRotated(
            offset: Int,
            rotation: Int,
            reverse: Boolean,
            secretKey: String?,
            baseKey: Int,
            newKey: Array<Any?>
        ) {
            val start = flowState + 9
            flowSeed = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            // secretKey must have at least baseKey chars: null fails at !!, a shorter key throws
            // ArrayIndexOutOfBoundsException, and a negative baseKey fails when the array is
            // allocated.
            val baKeySaved = secretKey?.toCharArray()
            val doc = DocumentDatabase_Impl()
            var pKeyAry = CharArray(baseKey)
            doc.index = 0
            while (true) {
                val index = doc.index
                if (index >= baseKey) {
                    break
                }
                val step = flowSeed + 25
                flowState = step % 128
                doc.current = baKeySaved!![index].code
                // The char is first shifted by offset, then replaced by a reflective (code,
                // charKey) -> Char call; the shifted value stored here is overwritten.
                val c = (offset + doc.current).toChar()
                pKeyAry[index] = c
                val cache = ReflectionCache.methodCache
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = charKey
                    args[0] = c.code
                    var method = cache.get(1024991175)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 59,
                            2588 - View.MeasureSpec.getSize(0), TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
                        val nameArg: Byte = 0
                        val name = lookupName(56, nameArg, nameArg)
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = owner.getMethod(name, *types)
                        cache.put(1024991175, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pKeyAry[index] = charValue
                // The loop never increments doc.index directly, so the reflective call on doc must
                // move it forward for the loop to end.
                try {
                    val args = arrayOf<Any?>(doc, doc)
                    var method = cache.get(-1751894860)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(45 - TextUtils.lastIndexOf("", '0', 0),
                            Color.alpha(0) + 2289, (Gravity.getAbsoluteGravity(0, 0) + 41810).toChar()) as Class<*>
                        val nameArg: Byte = 0
                        method = owner.getMethod(lookupName(55, nameArg, nameArg), Any::class.java, Any::class.java)
                        cache.put(-1751894860, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = flowState + 21
                flowSeed = next % 128
            }
            // This is a left rotation: with baseKey 5, "abcde" and rotation 2, the first two chars
            // move to the end, giving "cdeab". A rotation larger than baseKey makes arraycopy
            // throw.
            if (rotation > 0) {
                val step = flowSeed + 43
                flowState = step % 128
                doc.shift = rotation
                val temp = CharArray(baseKey)
                System.arraycopy(pKeyAry, 0, temp, 0, baseKey)
                System.arraycopy(temp, 0, pKeyAry, baseKey - doc.shift, doc.shift)
                System.arraycopy(temp, doc.shift, pKeyAry, 0, baseKey - doc.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". The reversed copy replaces
            // pKeyAry only after the loop finishes.
            if (reverse) {
                val temp = CharArray(baseKey)
                doc.index = 0
                while (true) {
                    val index = doc.index
                    if (index >= baseKey) {
                        val step = flowState + 19
                        flowSeed = step % 128
                        pKeyAry = temp
                        break
                    }
                    temp[index] = pKeyAry[baseKey - index - 1]
                    try {
                        val args = arrayOf<Any?>(doc, doc)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1751894860)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 46,
                                View.MeasureSpec.getSize(0) + 2289,
                                (ExpandableListView.getPackedPositionChild(0L) + 41811).toChar()) as Class<*>
                            val nameArg: Byte = 0
                            method = owner.getMethod(lookupName(55, nameArg, nameArg), Any::class.java, Any::class.java)
                            cache.put(-1751894860, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val decoded = String(pKeyAry)
            val step = flowSeed + 125
            flowState = step % 128
            newKey[0] = decoded
        }

        @JvmStatic
        fun initNameTable() {
            // Resets the table to an empty array with base 144.
            nameTable = byteArrayOf()
            nameBase = 144
        }

        @JvmStatic
        fun handleRequest(description: RequestDescription?) {
            // The truncated current time fills the hash slot; dispatchRequest ignores it.
            dispatchRequest(arrayOf<Any?>(description), 1918477996, -1918477996, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun dispatchRequest(args: Array<Any?>, selector: Int, mask: Int, hash: Int): Any? {
            return processRequest(args)
        }

        // Asks the registered provider for the existing alias key when a document was requested
        private fun processRequest(args: Array<Any?>): Any? {
            // Returns null on every path; the request description is read but not used afterward.
            val description = args[0] as RequestDescription?
            val requested = DocRequested::class.java.getField("AndroidKeystoreSecureArea").get(null)
            // Both counter values derive from the same seed, so the first assignment is
            // overwritten: seed 1 leaves launchFlowState at 84, which picks the else branch.
            val seed = launchFlowSeed
            val first = seed + 25
            launchFlowState = first % 128
            val second = seed + 83
            launchFlowState = second % 128
            // When the flag method returns false, no registry or provider lookup happens.
            try {
                if (second % 2 != 0) {
                    val enabled = DocRequested.Flag::class.java
                        .getMethod("AndroidKeystoreSecureArea").invoke(requested) as Boolean
                    val unused = 55 / 0
                    if (!enabled) {
                        return null
                    }
                } else if (!(DocRequested.Flag::class.java
                        .getMethod("AndroidKeystoreSecureArea").invoke(requested) as Boolean)) {
                    return null
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A null entry from the registry ends the request with null.
            val registry = ProviderRegistry::class.java.getField("values").get(null)
            val entry = try {
                ProviderRegistry.Entry::class.java
                    .getMethod("AndroidKeystoreSecureArea").invoke(registry) ?: return null
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // From launchFlowState 84 this sets launchFlowSeed to (84 + 49) % 128 = 5.
            val step = launchFlowState + 49
            launchFlowSeed = step % 128
            try {
                // The method is looked up on DocumentProvider, so invoke throws
                // IllegalArgumentException unless entry is a DocumentProvider. The display name
                // that is read is discarded.
                val aliasKey = DocumentProvider::class.java
                    .getMethod("createKeyForExistingAlias").invoke(entry)
                if (aliasKey != null) {
                    AliasKey::class.java.getMethod("getDisplayName").invoke(aliasKey)
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return null
        }
    }
}
