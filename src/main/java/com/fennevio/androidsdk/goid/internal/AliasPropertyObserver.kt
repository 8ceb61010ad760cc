/*
 * Reports each change of a numeric property and then asks its owner to refresh. afterChange turns
 * the old and new values into Ints and pairs each with a label from decode. It sends the two pairs
 * to CallDispatcher.dispatch, old value first, and then calls owner.refresh(). decode builds each
 * character in two passes over a KeyedCursor. It calls static helpers through reflection, and
 * ReflectionRegistry.methodCache keeps the Method objects by integer key. methodName builds those
 * helper names from the nameBytes table, which initTables fills when the companion is first
 * loaded.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A delegate for a numeric property: each assignment runs afterChange with the old and new values,
 * which must both be Number instances or the casts below throw ClassCastException.
 */
class AliasPropertyObserver(initialValue: Any?, private val owner: ItemSequence) :
    ObservableProperty<Any?>(
        initialValue
    ) {
    public override fun afterChange(property: KProperty<*>, oldValue: Any?,
                             newValue: Any?) {
        // callStep and callToggle are counters kept in 0..127 by the % 128; with callToggle at its
        // starting 1, tick here is 76.
        val tick = callToggle + 75
        callStep = tick % 128
        val newArgs = arrayOfNulls<Any>(2)
        // Both values become Int before logging, so a Double is truncated and a Long wider than 32
        // bits keeps only its low bits.
        val newCount = (newValue as Number).toInt()
        val oldArgs = arrayOfNulls<Any>(2)
        val oldCount = (oldValue as Number).toInt()
        // The shift by 16 makes the platform timeout count only if it is 65536 or more, so for
        // smaller timeouts the key is the literal alone.
        val oldKey = 26927 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val oldDecoded = arrayOfNulls<Any>(1)
        // decode writes its result into oldDecoded[0]; the String cast below fails if decode threw
        // before setting it.
        decode("", oldKey, oldDecoded)
        oldArgs[0] = (oldDecoded[0] as String).intern()
        oldArgs[1] = oldCount.toString()
        // The old value is sent before the new one, and both use the same dispatch ids, so the
        // receiver sees the pair in change order.
        CallDispatcher.dispatch(oldArgs, -502302832, 502302834, System.currentTimeMillis().toInt())
        val newKey = Color.alpha(0) + 65267
        val newDecoded = arrayOfNulls<Any>(1)
        decode("", newKey, newDecoded)
        newArgs[0] = (newDecoded[0] as String).intern()
        newArgs[1] = newCount.toString()
        CallDispatcher.dispatch(newArgs, -502302832, 502302834, System.currentTimeMillis().toInt())
        // The owner is refreshed only after both values are dispatched, and only if no cast,
        // decode or dispatch above threw.
        owner.refresh()
        val endTick = callToggle + 81
        callStep = endTick % 128
        if (endTick % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * methodName reads this table; the init block fills it before the decode and call counters
         * below are initialized, in textual order.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        init {
            initTables()
        }

        private var decodeStep = 0
        private var decodeToggle = 1
        private var callStep = 0
        private var callToggle = 1
        /**
         * Mask that decode combines with a second constant and XORs into each long code to get the
         * character value.
         */
        private var xorKey = -4054076826833748615L

        @JvmStatic
        fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 77
        }

// Builds a reflective method name from the encoded name table.
        private fun methodName(first: Byte, second: Short, third: Short): String {
            // The output has second * 4 + 1 bytes; each step writes value and then subtracts the
            // next table byte. With second 0, last is 0, so one byte is written and returned
            // before the table is read.
            var value = third * 2 + 104
            val source = nameBytes
            var position = first * 3 + 4
            val last = second * 4
            val out = ByteArray(last + 1)
            var slot: Int
            // With a null table the start value and position are moved, but only a one-byte result
            // then avoids the !! dereference inside the loop.
            if (source == null) {
                slot = 0
                var next = position
                next++
                value = position + -value
                position = next
            } else {
                slot = 0
            }
            while (true) {
                out[slot] = value.toByte()
                if (slot == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name always has last +
                    // 1 characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                slot++
                val step = source!![position]
                position++
                value += -step
            }
        }

// Decodes a string keyed by the given value; the result is stored in out[0].
        private fun decode(text: String?, key: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (text != null) {
                val tick = decodeStep + 31
                decodeToggle = tick % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // The same cursor carries key and index to both reflective helpers and is passed as
            // both of their object arguments.
            val cursor = KeyedCursor()
            cursor.key = key
            // A null text reaches this !! and throws NullPointerException.
            val length = chars!!.size
            val codes = LongArray(length)
            cursor.index = 0
            // First pass: the loop never increments cursor.index itself and ends only because the
            // second reflective helper advances it.
            while (true) {
                val position = cursor.index
                if (position >= chars.size) {
                    break
                }
                val c = chars[position]
                val cache = ReflectionRegistry.methodCache
                val code = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = c.code
                    // Each Method is resolved once per cache key; later calls with the same key
                    // skip loadClass and getMethod.
                    var method = cache.get(-103802758)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            android.os.Process.getGidForName("") + 71,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1184,
                            (51726 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = type.getMethod(
                            methodName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-103802758, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwraps the exception that invoke wraps around the helper's failure, so
                    // callers see the helper's own exception.
                    throw e.cause ?: e
                }
                codes[position] = code xor (xorKey xor 0xf2962187a8b38346uL.toLong())
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache.get(1825843104)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 54,
                            4092 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = type.getMethod(
                            methodName(b, b1.toShort(), b1.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(1825843104, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each long code becomes a char through toInt().toChar(), which keeps
            // only the low 16 bits, and the helper again steps the cursor.
            val result = CharArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= chars.size) {
                    // out[0] is set only on this exit path, so if a helper throws, the caller's
                    // slot keeps its old content.
                    out[0] = String(result)
                    return
                }
                val tick = decodeToggle + 73
                decodeStep = tick % 128
                result[position] = codes[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(1825843104)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            View.combineMeasuredStates(0, 0) + 54,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4093,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = type.getMethod(
                            methodName(b, b1.toShort(), b1.toShort()),
                            Any::class.java,
                            Any::class.java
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
