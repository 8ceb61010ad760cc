/*
 * Converts a request between JSON and encoded bytes. valueOf parses JSON into a RequestEnvelope
 * with Gson. encode takes the first DocumentEntry of the envelope's content and groups each
 * field's value under a namespace and element name cut from the field's path. It then gives the
 * docType and the grouped map to RequestBuilder. The cut points are delimiter strings that
 * decodeString rebuilds from charBuffer, using reflective methods looked up once and cached in
 * ReflectionCache.methods, the same map EngagementFactory uses.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import java.lang.reflect.Method
import java.util.LinkedHashMap

object RequestCodec {
    private var encodedData: ByteArray? = null
    private var seed: Int = 0
    /**
     * decodeString reads length characters from here, starting at start; the array begins empty.
     */
    private var charBuffer: CharArray = CharArray(0)
    private var decodeIndex: Int = 1
    private var evenCounter: Int = 0
    private var oddCounter: Int = 1
    /**
     * Goes unchanged as the third argument of the mixing call for each character in decodeString.
     */
    private var seedValue: Long = -4047001401239757293L
    private var identifierState: Int = 0

    init {
        initStatics()
    }

    @JvmStatic
    fun initStatics() {
        seed = 197
        encodedData = ByteArray(0)
    }

    // Builds a reflective method name from the encoded byte table
    private fun decodeMethodName(i: Int, s: Short, s1: Short): String {
        // Example: both callers pass 0 for i, so length is 1 and out has one byte. The loop
        // returns on its first pass with value s plus 99 and never reads the table.
        val length = 1 - i * 4
        val data = encodedData
        var offset = s1 * 4 + 4
        var value = s + 99
        val out = ByteArray(length)
        var index: Int
        if (data == null) {
            offset++
            index = 0
            value = -length + value
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            out[index] = value.toByte()
            if (next == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            val b = data!![offset]
            offset++
            index = next
            value = -b + value
        }
    }

    // Looks up a reflective method once and keeps it in the shared cache
    private fun cachedMethod(key: Int, lookup: () -> Method): Method {
        // This map is shared with EngagementFactory, so keys chosen here must not match the ones
        // used there.
        val methods = ReflectionCache.methods
        var method = methods[key]
        if (method == null) {
            method = lookup()
            methods[key] = method
        }
        return method as Method
    }

    // Rebuilds a string from the packed character table, advancing the cursor reflectively per character
    private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
        try {
            // Works in two passes: the first fills mixedValues with one Long per character, and
            // the second turns each Long into a Char.
            val cursor = DecodeCursor()
            val mixedValues = LongArray(length)
            cursor.position = 0
            oddCounter = (evenCounter + 5) % 128
            // Nothing here increments the cursor; each pass ends only when the reflective call
            // that takes cursor twice moves cursor.position forward, and the second loop depends
            // on the same call.
            while (true) {
                val position = cursor.position
                if (position >= length) {
                    break
                }
                val packed = charBuffer[start + position]
                // Each packed character goes through two reflective calls. The first turns its
                // code into a Long, and the second mixes that Long with the position, seedValue
                // and the code of key.
                val unpacked = cachedMethod(-712544348) {
                    val classIndex = 47 - View.resolveSize(0, 0)
                    val classOffset = View.MeasureSpec.getMode(0) + 4193
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val type = ReflectionCache.loadClass(classIndex, classOffset,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    type.getMethod(decodeMethodName(b.toInt(), b1.toShort(), b1.toShort()), Int::class.javaPrimitiveType)
                }.invoke(null, packed.code) as Long
                val cursorPosition = cursor.position.toLong()
                val currentSeed = seedValue
                val mixed = cachedMethod(-134958389) {
                    val type = ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 45,
                            2543 - (Process.myPid() shr 22), (11818 - TextUtils.indexOf("", "")).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = decodeMethodName(b.toInt(), b1.toShort(), (b1 - 1).toShort())
                    val longType = Long::class.javaPrimitiveType
                    type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                }.invoke(null, unpacked, cursorPosition, currentSeed, key.code) as Long
                mixedValues[position] = mixed
                cachedMethod(-783778027) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    (ReflectionCache.loadClass(elapsedRealtime.compareTo(0L) + 53,
                            52 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                if (position >= length) {
                    out[0] = String(chars)
                    return
                }
                val step = oddCounter + 65
                evenCounter = step % 128
                if (step % 2 != 0) {
                    chars[position] = mixedValues[position].toInt().toChar()
                    cachedMethod(-783778027) {
                        (ReflectionCache.loadClass(54 - View.resolveSizeAndState(0, 0, 0),
                                KeyEvent.normalizeMetaState(0) + 52, (Process.myPid() shr 22).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                    64 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits of each mixed Long, so larger values
                // wrap.
                chars[position] = mixedValues[position].toInt().toChar()
                cachedMethod(-783778027) {
                    (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 55,
                            TextUtils.getTrimmedLength("") + 52,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException that Method.invoke raises, so callers get the
            // exception the target threw.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    /**
     * Parses s as JSON into a RequestEnvelope. Empty input makes Gson return null, which fails the
     * non-null declaration inside the try. That failure and any other parse failure surface as a
     * RequestException with the invalid-request name, and the original exception is dropped.
     */
    @JvmStatic
    fun valueOf(s: String): RequestEnvelope {
        val request: RequestEnvelope
        try {
            val parsed: RequestEnvelope = Gson().fromJson(s, RequestEnvelope::class.java)
            request = parsed
        } catch (_: Exception) {
            throw RequestException(ErrorCode.INVALID_REQUEST.getDisplayName())
        }
        identifierState = (decodeIndex + 45) % 128
        return request
    }

    /**
     * Encodes only the first DocumentEntry of the content and ignores any later ones. A null
     * content throws a RequestException with the missing-content name.
     */
    @JvmStatic
    fun encode(request: RequestEnvelope): ByteArray {
        val state = decodeIndex + 5
        identifierState = state % 128
        if (state % 2 != 0) {
            request.getContent()
            throw NullPointerException()
        }
        val content = request.getContent()
                ?: throw RequestException(ErrorCode.MISSING_CONTENT.getDisplayName())
        // Both dispatch calls take the first element of the returned list, so an empty list makes
        // first() throw NoSuchElementException.
        val fields = ((RequestContent.dispatch(arrayOf<Any?>(content), -1172924117, 1172924117, System.identityHashCode(content)) as List<*>).first() as DocumentEntry).getFields().values()
        val documentEntry = (RequestContent.dispatch(arrayOf<Any?>(content), -1172924117, 1172924117, System.identityHashCode(content)) as List<*>).first() as DocumentEntry
        val docType = documentEntry.getDocType().trim().toString()
        // LinkedHashMap keeps the namespaces, and the element maps inside them, in the order their
        // first field appears.
        val namespaces = LinkedHashMap<String, Any?>()
        var namespace = ""
        for (field in fields) {
            identifierState = (decodeIndex + 75) % 128
            val path = (RequestField.dispatch(arrayOf<Any?>(field), 1555817933, -1555817933, System.identityHashCode(field)) as List<*>).first() as String
            val first = arrayOfNulls<Any>(1)
            // The four decodeString calls rebuild the delimiters. Their start, length and key
            // arguments fold platform calls into fixed values; e.g. a positive global-action-key
            // timeout makes compareTo return 1, so this length is 2.
            decodeString(TextUtils.indexOf("", '0') + 1,
                    3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(), first)
            // The namespace is the text after the first occurrence of the first delimiter and
            // before the first occurrence of the second. If a delimiter is missing, that step
            // returns its input unchanged, as Kotlin's substringAfter and substringBefore do by
            // default.
            val afterFirst = path.substringAfter((first[0] as String).intern())
            val complexToFloat = TypedValue.complexToFloat(0)
            val second = arrayOfNulls<Any>(1)
            decodeString(2 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    3 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (ExpandableListView.getPackedPositionGroup(0L) + 1475).toChar(), second)
            namespace = afterFirst.substringBefore((second[0] as String).intern())
            val third = arrayOfNulls<Any>(1)
            decodeString(1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    ExpandableListView.getPackedPositionType(0L) + 2,
                    (Process.myTid() shr 22).toChar(), third)
            // The element name uses last occurrences instead: the text after the last third
            // delimiter, then before the last fourth delimiter.
            val afterThird = path.substringAfterLast((third[0] as String).intern())
            val fourth = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.normalizeMetaState(0) + 2,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2,
                    (1474 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), fourth)
            // Fields that share a namespace go into one element map, and a repeated element name
            // overwrites the value of the earlier field.
            val elements = namespaces.getOrPut(namespace) { LinkedHashMap<String, Any?>() } as LinkedHashMap<String, Any?>
            elements[afterThird.substringBeforeLast((fourth[0] as String).intern())] = field.getValue()
        }
        // The builder starts from the encoding of a fixed two-byte payload. The document is added
        // with FlagState.UNSET and null for the other arguments, and build then produces the
        // returned bytes.
        val builder = RequestBuilder(ByteEncoder.encode(BytePayload(byteArrayOf(1, 2))))
        builder.addDocument(docType, namespaces, null, FlagState.UNSET, null)
        return builder.build()
    }
}
