/*
 * Keeps a list of per-tag JSON records as one JSON array string in a SecureAreaStore. Every save
 * or removal reads and parses the whole array, changes it in memory and writes it back. The
 * storage key and the record field names are not literals: each is produced at run time by one of
 * two companion decoders, decryptString or decryptKeyed, which return their text through a
 * one-element array. findEntry locates a record by comparing the field named by entryKey with a
 * tag, and saveEntry and removeEntry act on the index it returns. The decoders resolve helper
 * methods reflectively and keep them in MethodCache.cache under integer ids.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject

// Keeps a JSON array of entries in the secure area store; entries are identified
// by the value stored under entryKey.
class SecureJsonStore(private val context: Context) {

    /**
     * Holds the persisted array under a single decoded key, used by toJsonArray for reading and by
     * writeValue for writing.
     */
    private var store = SecureAreaStore(context)

    /**
     * Field name whose value identifies an entry; saveEntry and removeEntry pass it to findEntry
     * as matchKey.
     */
    private val entryKey: String

    init {
        val key = arrayOfNulls<Any>(1)
        // Decoders hand back their text in slot 0 of the array passed last, so the caller
        // allocates a one-element array and reads it after the call.
        decryptString("", ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 36).toByte(), ExpandableListView.getPackedPositionGroup(0L) + 9, key)
        // The slot holds Any?, so it is cast to String; intern returns the canonical instance of
        // that text.
        entryKey = (key[0] as String).intern()
    }

    fun toJsonArray(): JSONArray {
        val key = arrayOfNulls<Any>(1)
        decryptString("", (92 - View.MeasureSpec.getSize(0)).toByte(), 6 - (ViewConfiguration.getPressedStateDuration() shr 16), key)
        val raw = store.read((key[0] as String).intern()).toString()
        // An empty stored string gives a new empty array; any other text must parse as a JSON
        // array, or the JSONArray constructor throws JSONException.
        return if (raw.isEmpty() || raw == "") JSONArray(JSONArray().toString()) else JSONArray(raw)
    }

    // Returns (true, index) of the first object whose matchKey equals matchValue,
    // otherwise (false, 0). The stored array is read when none is given.
    fun findEntry(storedArray: JSONArray?, matchKey: String, matchValue: String): Pair<Any, Any> {
        // A null argument makes the method read and parse the stored array again.
        val array = storedArray ?: toJsonArray()
        for (i in 0 until array.length()) {
            // Elements that are not objects are skipped, but the index still counts them: for [5,
            // {"t":"a"}] with matchKey "t" and matchValue "a", the result is (true, 1).
            val obj = array.get(i) as? JSONObject ?: continue
            // Only the first match is returned. org.json getString also turns non-string values
            // into text, so a stored number 7 matches "7".
            if (obj.has(matchKey) && obj.getString(matchKey) == matchValue) {
                return Pair(true, i)
            }
        }
        // The 0 here is not a real position; callers check first before they use second.
        return Pair(false, 0)
    }

    /**
     * Every write in this class goes through here with the whole array serialized as one string.
     */
    private fun writeValue(key: String, value: String) {
        store.write(key, value)
    }

    // Adds a new entry for tag, or merges the given values over the existing one.
    fun saveEntry(
        tag: String,
        tokenContentType: String?,
        validFrom: Long?,
        validUntil: Int?,
        validUntilInstant: List<KeyRecord>?,
        usageCount: Boolean?,
        usageCountBoolean: Boolean?,
    ) {
        // The array is parsed twice, once here and once for the lookup. The index from the second
        // parse is applied to this copy, which holds because both come from the same stored text
        // with no write in between.
        val array = toJsonArray()
        val lookup = findEntry(toJsonArray(), entryKey, tag)
        if (!(lookup.first as Boolean)) {
            // With no existing object, buildEntry starts from an empty JSONObject and sets only
            // the fields whose arguments are non-null.
            val entry = buildEntry(tag, tokenContentType, validFrom, validUntil, validUntilInstant, usageCount, usageCountBoolean, null)
            array.put(entry)
        } else {
            val index = lookup.second as Int
            // Merging mutates the stored object in place. Null arguments leave earlier values
            // untouched, but buildEntry always replaces the nested list, so a null
            // validUntilInstant writes an empty list over the old one.
            val entry = buildEntry(tag, tokenContentType, validFrom, validUntil, validUntilInstant, usageCount, usageCountBoolean, array.get(index) as JSONObject)
            // put at an existing index replaces that element, so the array length stays the same.
            array.put(index, entry)
        }
        val key = arrayOfNulls<Any>(1)
        decryptString("", (92 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(), 6 - (ViewConfiguration.getTapTimeout() shr 16), key)
        // The whole array is written back as one string under the decoded storage key.
        writeValue((key[0] as String).intern(), array.toString())
    }

    fun removeEntry(tag: String) {
        val array = toJsonArray()
        val lookup = findEntry(toJsonArray(), entryKey, tag)
        if (lookup.first as Boolean) {
            // Only the first matching element is removed. Any later duplicates with the same tag
            // stay, and elements after the removed one shift down by one.
            array.remove(lookup.second as Int)
        }
        val maxVolume = AudioTrack.getMaxVolume()
        val key = arrayOfNulls<Any>(1)
        decryptString(
            "",
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 92).toByte(),
            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            key,
        )
        // The array is written back even when no entry matched, which stores the same content
        // again.
        writeValue((key[0] as String).intern(), array.toString())
    }

    private fun buildEntry(
        tag: String?,
        tokenContentType: String?,
        validFrom: Long?,
        validUntil: Int?,
        validUntilInstant: List<KeyRecord>?,
        usageCount: Boolean?,
        usageCountBoolean: Boolean?,
        existing: JSONObject?,
    ): JSONObject {
        // When existing is given, it is changed and returned as the same object rather than
        // copied.
        val obj = existing ?: JSONObject()

        if (tag != null) {
            val key = arrayOfNulls<Any>(1)
            decryptString("", (View.MeasureSpec.makeMeasureSpec(0, 0) + 36).toByte(), 9 - (android.os.Process.myPid() shr 22), key)
            obj.put((key[0] as String).intern(), tag)
        }
        if (tokenContentType != null) {
            val key = arrayOfNulls<Any>(1)
            decryptString("", ((ViewConfiguration.getJumpTapTimeout() shr 16) + 25).toByte(), 15 - TextUtils.indexOf("", ""), key)
            obj.put((key[0] as String).intern(), tokenContentType)
        }
        if (validFrom != null) {
            val key = arrayOfNulls<Any>(1)
            decryptKeyed("", View.MeasureSpec.getSize(0) + 1, key)
            // validFrom is stored as a JSON long and validUntil below as an int. Each field name
            // comes from its own decoder call.
            obj.put((key[0] as String).intern(), validFrom.toLong())
        }
        if (validUntil != null) {
            val key = arrayOfNulls<Any>(1)
            decryptKeyed("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, key)
            obj.put((key[0] as String).intern(), validUntil.toInt())
        }
        if (usageCount != null) {
            val key = arrayOfNulls<Any>(1)
            decryptKeyed("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16), key)
            // The Boolean flags are stored as JSON booleans only when they are non-null, so a
            // merge with null keeps the previous flag.
            obj.put((key[0] as String).intern(), usageCount)
        }
        if (usageCountBoolean != null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = arrayOfNulls<Any>(1)
            decryptString(
                "",
                (21 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(),
                Color.rgb(0, 0, 0) + 16777227,
                key,
            )
            obj.put((key[0] as String).intern(), usageCountBoolean)
        }

        // The nested list is rebuilt from scratch on each call, one object per KeyRecord, in list
        // order.
        val commissions = JSONArray()
        if (validUntilInstant != null) {
            for (item in validUntilInstant) {
                // Both bounds of the record are turned into epoch milliseconds before they are
                // stored.
                val commed = item.validFrom.toEpochMilliseconds()
                val pinned = item.validUntil.toEpochMilliseconds()
                // If CertificateLookup.parse returns null, verified is null, and so is the value
                // put under timeKey below.
                val verified = CertificateLookup.parse(item.issuerProvidedData)?.timestamp()
                val obj2 = JSONObject()
                val fromKey = arrayOfNulls<Any>(1)
                decryptString(
                    "",
                    (55 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                    10 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    fromKey,
                )
                obj2.put((fromKey[0] as String).intern(), commed)
                val countKey = arrayOfNulls<Any>(1)
                decryptKeyed("", ViewConfiguration.getZoomControlsTimeout().compareTo(0L), countKey)
                // The record's own usageCount is stored as is, under a name from decryptKeyed.
                obj2.put((countKey[0] as String).intern(), item.usageCount)
                val untilKey = arrayOfNulls<Any>(1)
                decryptString(
                    "",
                    (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9).toByte(),
                    10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    untilKey,
                )
                obj2.put((untilKey[0] as String).intern(), pinned)
                val timeKey = arrayOfNulls<Any>(1)
                decryptString(
                    "",
                    (View.combineMeasuredStates(0, 0) + 109).toByte(),
                    14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    timeKey,
                )
                // org.json's put with a null value removes the key instead of storing JSON null,
                // so records without a parsed timestamp have no such field.
                obj2.put((timeKey[0] as String).intern(), verified?.toEpochMilliseconds())
                commissions.put(obj2)
            }
        }
        val minVolume = AudioTrack.getMinVolume()
        val listKey = arrayOfNulls<Any>(1)
        decryptString(
            "",
            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 92).toByte(),
            (android.os.Process.myTid() shr 22) + 6,
            listKey,
        )
        // This put runs on every call, which is why merges always replace the nested list.
        obj.put((listKey[0] as String).intern(), commissions)
        return obj
    }

    companion object {
        // Source bytes of the reflectively looked-up method names.
        private var methodNameData: ByteArray = byteArrayOf()

        /**
         * Table that decryptString decodes char by char on every call before using it as its
         * substitution grid.
         */
        private var encodedTable: CharArray = charArrayOf()

        /**
         * Encoded row width of the grid; it is decoded on each decryptString call with the same
         * helper as the table.
         */
        private var encodedWidth: Char = '\u995e'

        /**
         * Used twice by decryptKeyed: XORed with a constant to seed StringDecoder.decode, and
         * passed unchanged to the per-char helper.
         */
        private var keyedSeed: Long = 6493178534953803522L

        /**
         * Produces length*2+1 chars. The first is seed+97, and each later one adds the next byte
         * of methodNameData, starting at 4 - offset*3. With length 1 and position p, the size is 3
         * and the values are 97+seed, then plus d[p], then plus d[p+1].
         */
        private fun methodName(length: Byte, offset: Int, seed: Short): String {
            var value = seed + 97
            var position = 4 - offset * 3
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                // toByte keeps only the low 8 bits, so running sums wrap around.
                bytes[i] = value.toByte()
                i++
                if (i == size) {
                    break
                }
                value += methodNameData[position]
                position++
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        // Pair-substitution decoder over a table whose characters are decoded reflectively.
        private fun decryptString(arg: String?, salt: Byte, length: Int, result: Array<Any?>) {
            // A null arg leaves input null, and the first use of input!! then throws
            // NullPointerException.
            val input: CharArray? = arg?.toCharArray()
            val state = DecodeState()
            var table: CharArray = encodedTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = try {
                    // The helper is looked up only when it is not yet in MethodCache.cache under
                    // this id, so reflection runs at most once for as long as the cache keeps it.
                    var method = MethodCache.cache.get(-594870155)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val owner = MethodCache.resolveClass(
                            View.getDefaultSize(0, 0) + 46,
                            2647 - (KeyEvent.getMaxKeyCode() shr 16),
                            (7336 - elapsed.compareTo(0L)).toChar(),
                        ) as Class<*>
                        val nameByte = (methodNameData[2] - 1).toByte()
                        method = owner.getMethod(
                            methodName(nameByte, nameByte.toInt(), (nameByte.toInt() or 0x13).toShort()),
                            Int::class.javaPrimitiveType,
                        )
                        MethodCache.cache.put(-594870155, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so the cause is rethrown to surface
                    // the helper's own error.
                    throw e.cause ?: e
                }
            }
            // From here on, table refers to the decoded copy; encodedTable itself is never
            // changed.
            table = decodedTable

            // This uses the same cache id as the table loop, so whichever lookup runs first fills
            // the cache for both.
            val width: Char = try {
                var method = MethodCache.cache.get(-594870155)
                if (method == null) {
                    val owner = MethodCache.resolveClass(
                        ExpandableListView.getPackedPositionType(0L) + 46,
                        View.resolveSizeAndState(0, 0, 0) + 2647,
                        (7335 - Color.green(0)).toChar(),
                    ) as Class<*>
                    val nameByte = (methodNameData[2] - 1).toByte()
                    method = owner.getMethod(
                        methodName(nameByte, nameByte.toInt(), (nameByte.toInt() or 0x13).toShort()),
                        Int::class.javaPrimitiveType,
                    )
                    MethodCache.cache.put(-594870155, method)
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val res = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last char without a partner; it is only shifted down by
            // salt. For length 5, pairEnd is 4, res[4] is input[4] minus salt, and the pairs are
            // (0,1) and (2,3).
            if (length % 2 != 0) {
                pairEnd = length - 1
                res[pairEnd] = (input!![pairEnd].code - salt).toChar()
            } else {
                pairEnd = length
            }

            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    val index = state.index
                    val first: Char = input!![index]
                    state.first = first
                    val second: Char = input[index + 1]
                    state.second = second
                    // A pair of equal chars is not looked up in the grid; each char is just
                    // reduced by salt.
                    if (first == second) {
                        res[index] = (first.code - salt).toChar()
                        res[index + 1] = (second.code - salt).toChar()
                    } else {
                        val w = width.code
                        val intType = Int::class.javaPrimitiveType
                        val objectType = Any::class.java
                        // The helper gets the shared state and the width. The code then reads
                        // firstRow, firstColumn, secondRow and secondColumn from state, so this
                        // call has to fill them in, and it returns a column that is compared with
                        // secondColumn.
                        val column: Int = try {
                            var method = MethodCache.cache.get(1517971166)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val owner = MethodCache.resolveClass(
                                    47 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2647,
                                    (7335 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                ) as Class<*>
                                val nameByte = (methodNameData[2] - 1).toByte()
                                method = owner.getMethod(
                                    methodName(nameByte, nameByte.toInt(), (nameByte.toInt() or 0x11).toShort()),
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                )
                                MethodCache.cache.put(1517971166, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, w, state, state, w, state, state, w, state, state, w, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the columns match, a second helper gives the first grid index, and
                        // the second index is computed directly.
                        if (column == secondColumn) {
                            val firstIndex: Int = try {
                                var method = MethodCache.cache.get(342663886)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val owner = MethodCache.resolveClass(
                                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 51,
                                        KeyEvent.getModifierMetaStateMask().toByte() + 1,
                                        (-16774265 - Color.rgb(0, 0, 0)).toChar(),
                                    ) as Class<*>
                                    method = owner.getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType,
                                    )
                                    MethodCache.cache.put(342663886, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, w, w, state, state, w, w, state, w, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row 2 and column 3, this gives 2*5+3
                            // = 13.
                            val secondIndex = state.secondRow * w + state.secondColumn
                            res[state.index] = table[firstIndex]
                            res[state.index + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // When the rows match, both columns go through a_2.D with the
                                // width before the grid is read, and the new columns are kept in
                                // state.
                                state.firstColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(state.firstColumn, w, 1, w)
                                state.secondColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(secondColumn, w, 1, w)
                                res[state.index] = table[firstRow * w + state.firstColumn]
                                res[state.index + 1] = table[secondRow * w + state.secondColumn]
                            } else {
                                // In every other case, the two chars swap columns. With width 5,
                                // first (1,0) and second (3,4), res gets table[9] and then
                                // table[15].
                                val secondIndex = secondRow * w + state.firstColumn
                                res[state.index] = table[firstRow * w + secondColumn]
                                res[state.index + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Pairs advance by two, so the loop visits only indices below pairEnd and
                    // never the odd tail.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every output char, including the odd tail and equal pairs, is XORed with 0x359a
                // as a final step.
                res[i] = (res[i].code xor 0x359a).toChar()
            }

            result[0] = String(res)
        }

        // Keyed decoder: the first four chars seed the mixing, the rest is the text.
        private fun decryptKeyed(arg: String?, length: Int, result: Array<Any?>) {
            val input: CharArray? = arg?.toCharArray()
            val state = StringDecoder()
            // StringDecoder.decode turns the seed, input and length into a char array whose first
            // four chars act as a key for the rest.
            val decoded = StringDecoder.decode(keyedSeed xor 0x9b262ef3c3fd57bfuL.toLong(), input, length)
            // Text starts after the four key chars, so mixing begins at index 4.
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.position = index - 4
                // Each char is XORed with the key char at index % 4; index 6, for example, uses
                // key char 2.
                val mixed: Long = (decoded[index].code xor decoded[index % 4].code).toLong()
                // position is the offset inside the text part, so index 4 is position 0.
                val offset: Long = state.position.toLong()
                val seed: Long = keyedSeed
                // The helper turns the mixed value, the offset and the raw seed into the final
                // char, which overwrites the slot.
                decoded[index] = try {
                    var method = MethodCache.cache.get(-930291476)
                    if (method == null) {
                        val owner = MethodCache.resolveClass(
                            45 - View.resolveSizeAndState(0, 0, 0),
                            3212 - View.resolveSizeAndState(0, 0, 0),
                            Color.green(0).toChar(),
                        ) as Class<*>
                        val nameByte = (methodNameData[2] - 1).toByte()
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(
                            methodName(nameByte, nameByte.toInt(), nameByte.toShort()),
                            longType, longType, longType,
                        )
                        MethodCache.cache.put(-930291476, method)
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body never increments state.index itself, so this helper call, which
                // receives the state, has to move it forward, or the loop would not end.
                try {
                    var method = MethodCache.cache.get(-2142199933)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = MethodCache.resolveClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 69,
                            KeyEvent.getDeadChar(0, 0) + 1184,
                            (51726 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        ) as Class<*>
                        val seedByte = methodNameData[2]
                        val nameByte = (seedByte - 1).toByte()
                        method = owner.getMethod(
                            methodName(nameByte, nameByte.toInt(), seedByte.toShort()),
                            Any::class.java, Any::class.java,
                        )
                        MethodCache.cache.put(-2142199933, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped; if decoded has fewer than four chars, this String
            // constructor throws.
            result[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
