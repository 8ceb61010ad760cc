/*
 * Abstract base for items that carry a CBOR text identity, a boolean display flag, a list of
 * string identifiers and a CBOR display name that subclasses supply. Construction fills the
 * identity by running invokeInternal. That method turns a character array from
 * setReaderNamesdk_release into text through two static methods resolved by reflection; subclasses
 * then overwrite the identity through setIdentity. The accessors read and write instance fields
 * while stepping two counters held in the companion, so all instances share that counter state.
 * The companion also builds a three-entry CBOR map of byte strings.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString
import java.lang.reflect.Method
import kotlin.math.sign

abstract class setAnimation {

    private var identity: UnicodeString
    private var displayFlag: Boolean = true

    init {
        val blue = Color.blue(0)
        val out = arrayOfNulls<Any>(1)
        // Color.blue keeps only the low byte of the color, so blue is 0 and the seed passed here
        // is 0.
        invokeInternal("", blue, out)
        // On a normal return, invokeInternal has written a String into out[0]; intern makes equal
        // texts share one instance.
        this.identity = UnicodeString((out[0] as String).intern())
    }

    abstract val identifier: List<String>
    abstract val displayName: DataItem

    /**
     * This advances identityHashCode by 118 modulo 128 and throws NullPointerException exactly
     * when identityHashCode was even. From the start value 1, next is 118 and step is 119, which
     * is odd, so identity is returned and identityHashCode becomes 119.
     */
    fun getIdentity(): UnicodeString {
        val round = identityHashCode + 117
        val next = round % 128
        hashCode = next
        val current = identity
        val step = next + 1
        identityHashCode = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return current
    }

    /**
     * This resets identityHashCode to (hashCode + 17) % 128 and hashCode to that value plus 83.
     * The value is stored before the parity check, which throws when the new identityHashCode is
     * even. With hashCode at 0, identityHashCode becomes 17 and step is 100, so there is no throw.
     */
    fun setIdentity(value: UnicodeString) {
        val round = hashCode + 17
        identityHashCode = round % 128
        identity = value
        val step = identityHashCode + 83
        hashCode = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun hasDisplayFlag(): Boolean {
        // The companion dispatch ignores key, mask and hash and always reads displayFlag.
        return dispatch(arrayOf<Any?>(this), -1097672830, 1097672830, System.identityHashCode(this)) as Boolean
    }

    /**
     * This stores value first, then throws when identityHashCode is even (counter + 67 is odd).
     * Otherwise hashCode becomes (identityHashCode + 3) % 128, and identityHashCode itself stays
     * unchanged.
     */
    fun setDisplayFlag(value: Boolean) {
        var counter = identityHashCode
        val round = counter + 67
        hashCode = round % 128
        val parity = round % 2
        displayFlag = value
        if (parity != 0) {
            throw NullPointerException()
        }
        counter += 3
        hashCode = counter % 128
    }

    companion object {
        // Control-flow state counters.
        private var hashCode: Int = 0
        /**
         * Each parity check in the accessors passes only while identityHashCode is odd.
         */
        private var identityHashCode: Int = 1
        /**
         * Only invokeInternal touches these, and only when its text is non-null.
         */
        private var decryptCount: Int = 0
        private var decryptState: Int = 1
        /**
         * This is XORed with a fixed constant before it goes to
         * setReaderNamesdk_release.getDisplayName, and it is also the third argument of each
         * per-character call.
         */
        private var cipherSeed: Long = 8651117380791051565L
        /**
         * initTables sets this in the companion initializer, which runs before any instance
         * initializer reads it through decodeString.
         */
        private var INSTANCE: ByteArray? = null
        private var tableLength: Int = 0

        init {
            initTables()
        }

        @JvmStatic
        fun initTables() {
            INSTANCE = byteArrayOf()
            tableLength = 250
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any {
            return readDisplayFlag(args)
        }

        private fun readDisplayFlag(args: Array<Any?>): Any {
            val animation = args[0] as setAnimation
            // This reads displayFlag between two hashCode updates and throws NullPointerException
            // when identityHashCode is even (counter + 75 is odd).
            val counter = identityHashCode
            val round = counter + 95
            hashCode = round % 128
            val flag = animation.displayFlag
            val step = counter + 75
            hashCode = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return flag
        }

        @JvmStatic
        fun encodeByteStrings(first: ByteArray, second: ByteArray, third: ByteArray): DataItem {
            val map = Map()
            map.put(setTag.getIdentifier.getValidFrom(), ByteString(first))
            map.put(setTag.getIdentifier.createUniqueIdentifier(), ByteString(second))
            map.put(setTag.getIdentifier.getApplicationData(), ByteString(third))
            val round = identityHashCode + 59
            hashCode = round % 128
            return map
        }

        // Builds a reflective member name from the byte table.
        private fun decodeString(start: Short, base: Short, count: Byte): String {
            // This fills a byte array from a running value, which each step lowers by the next
            // table byte, then reads the array as ISO-8859-1 text. start, base and count set the
            // first table position, the starting value and the length.
            var position = start + 4
            val length = count * 4
            val key = INSTANCE
            var value = 98 - base
            val decoded = ByteArray(1 - length)
            val last = 0 - length
            var index: Int
            if (key == null) {
                value = -position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                decoded[index] = value.toByte()
                if (index == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                value = -key!![position] + value
            }
        }

        // Decodes an encoded string; the result is stored in out[0].
        private fun invokeInternal(text: String?, seed: Int, out: Array<Any?>) {
            // chars holds the characters of text, or null when text is null; only the non-null
            // path steps the decrypt counters.
            val chars: CharArray?
            if (text != null) {
                val round = decryptCount + 115
                decryptState = round % 128
                chars = text.toCharArray()
                val next = decryptCount + 109
                decryptState = next % 128
            } else {
                chars = null
            }
            // cipher carries the loop index in values and the offset in getDisplayName, so the
            // reflective step receives both through it.
            val cipher = setReaderNamesdk_release()
            val decoded = setReaderNamesdk_release.getDisplayName(
                cipherSeed xor 0x9b262ef3c3fd57bfuL.toLong(),
                chars,
                seed
            )
            // Indices 0 to 3 are left as a four-character key, and the transformation starts at
            // index 4.
            cipher.values = 4
            while (true) {
                val index = cipher.values
                if (index >= decoded.size) {
                    break
                }
                val offset = index - 4
                cipher.getDisplayName = offset
                // Each character is XORed with the key character at index % 4; for example, index
                // 6 uses decoded[2].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val cache = setDescription.getApplicationData
                // The per-character method is looked up by name once and cached in
                // setDescription.getApplicationData under a fixed int key; later iterations and
                // calls reuse it.
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, offset.toLong(), cipherSeed)
                    var method = cache[-930291476]
                    if (method == null) {
                        val type = setDescription.AndroidKeystoreSecureArea(
                            45 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            TextUtils.indexOf("", "") + 3212,
                            (1 - SystemClock.elapsedRealtimeNanos().sign).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        val name = decodeString(b.toShort(), b1.toShort(), (b1 - 1).toByte())
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType)
                        cache[-930291476] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                // Nothing else in the loop changes cipher.values, so the loop ends only if this
                // second reflective call, which gets cipher twice, advances it to decoded.size.
                try {
                    val pair = arrayOf<Any?>(cipher, cipher)
                    var step = cache[-2142199933]
                    if (step == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val type = setDescription.AndroidKeystoreSecureArea(
                            cpuTime.sign + 69,
                            1184 - View.resolveSizeAndState(0, 0, 0),
                            (TextUtils.getOffsetAfter("", 0) + 51726).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        step = type.getMethod(decodeString(b.toShort(), b1.toShort(), b1), Any::class.java, Any::class.java)
                        cache[-2142199933] = step
                    }
                    (step as Method).invoke(null, *pair)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so a decoded array of length n yields n - 4
            // characters.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
