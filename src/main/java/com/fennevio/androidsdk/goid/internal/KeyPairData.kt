/*
 * Holds a private key object and public key bytes as a value type. Equality and hashing use both
 * fields, and the bytes are compared by content. The public key getter goes through a static
 * helper that reads the field back out of an argument array. toString gets its text from two
 * strings built at runtime by decryptInto. decryptInto loads helper methods reflectively, caches
 * them in ReflectionCache.methodCache, and depends on keyMask, encodedBytes and stringSalt, which
 * the companion's init block sets.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Arrays

class KeyPairData(private val privateKeyValue: Any, private val publicKeyValue: ByteArray) {

    val privateKey: Any get() = privateKeyValue
    /**
     * Only the first array element is used. It is cast to KeyPairData, and callers get the same
     * array instance this object holds, not a copy.
     */
    val publicKey: ByteArray get() = unwrapPublicKey(arrayOf<Any?>(this), 806698222, -806698222, System.identityHashCode(this)) as ByteArray
    /**
     * Equality needs the exact same class, equal private key objects under their own equals, and
     * byte-for-byte equal public keys.
     */
    override fun equals(obj: Any?): Boolean { if (this !== obj) { val clazz: Class<*> = obj?.javaClass ?: return false; if (KeyPairData::class.java != clazz || this.privateKeyValue != (obj as KeyPairData).privateKeyValue || !Arrays.equals(this.publicKeyValue, obj.publicKeyValue)) return false else return true }; return true }
    /**
     * This agrees with equals: instances with equal private keys and the same public key contents
     * hash alike.
     */
    override fun hashCode(): Int { return this.privateKeyValue.hashCode() * 31 + Arrays.hashCode(this.publicKeyValue) }
    override fun toString(): String {
        val builder = StringBuilder()
        val first = arrayOfNulls<Any>(1)
        // The decoded string is written to first[0] and comes before the private key in the
        // output.
        decryptInto("", TextUtils.lastIndexOf("", '0', 0, 0) + 4800, first)
        builder.append((first[0] as String).intern()).append(this.privateKeyValue)
        val uptimeMillis = SystemClock.uptimeMillis()
        val second = arrayOfNulls<Any>(1)
        // The salt is 1298 minus the sign of the uptime, so any positive uptime gives 1297.
        decryptInto("", 1298 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), second)
        // The public key is printed as a list, for example [1, 2], and the text ends with ')'.
        return builder.append((second[0] as String).intern()).append(Arrays.toString(this.publicKeyValue)).append(')').toString()
    }

    companion object {

        private var keyMask: Long
        @JvmStatic
        fun unwrapPublicKey(args: Array<Any?>, seed: Int, negatedSeed: Int, identityHash: Int): Any =
            unwrapPublicKey(args)
        private fun unwrapPublicKey(args: Array<Any?>): Any {
            return (args[0] as KeyPairData).publicKeyValue
        }

        private var encodedBytes: ByteArray? = null

        // Builds a short name from a seed and the running sums of the encoded bytes.
        private fun decodeName(seed: Byte, start: Short, count: Short): String {
            val doubled = count * 2
            var index = start * 2 + 4
            val source = encodedBytes
            var current = 106 - seed * 2
            // The output length is 1 - 2*count, so a count of 0 gives a one-byte result.
            val result = ByteArray(1 - doubled)
            // This is the last write position; the loop stops and returns once pos reaches it.
            val last = 0 - doubled
            var pos: Int
            if (source == null) {
                current = index + current
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // With count 0, only the initial value is written, and source is never read.
                result[pos] = current.toByte()
                if (pos == last) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // maps to one char.
                    return java.lang.String(result, 0).toString()
                }
                pos++
                current += source!![index]
                index++
            }
        }

        private var stringSalt = 0
        @JvmStatic
        fun initStatics() {
            encodedBytes = byteArrayOf()
            stringSalt = 125
        }

        // Decodes a string character by character through reflectively loaded helpers; the result goes to out[0].
        private fun decryptInto(encoded: String?, salt: Int, out: Array<Any?>) {
            // A null input throws here, and an empty input gives an empty string because both
            // loops are skipped.
            val l = encoded!!.toCharArray()
            // The Decryptor carries the key and the current index for both loops. Neither loop
            // increments e.index itself, so each loop advances only through the reflectively
            // invoked helper.
            val e = Decryptor()
            e.key = salt
            val r = LongArray(l.size)
            e.index = 0
            while (true) {
                val index = e.index
                if (index >= l.size) {
                    break
                }
                val u = l[index]
                val longValue = try {
                    val cache = ReflectionCache.methodCache
                    // The method is looked up once and stored under a fixed key, so later
                    // characters and calls skip the class load.
                    var method = cache[-103802758]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 71,
                            TextUtils.indexOf("", "", 0, 0) + 1184,
                            (51726 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()) as Class<*>
                        val seed: Byte = 0
                        method = cls.getMethod(decodeName(seed, seed.toShort(), seed.toShort()), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-103802758] = method
                    }
                    (method as Method).invoke(null, u.code, e, e) as Long
                } catch (t: Throwable) {
                    // This rethrows the invoked method's own exception instead of the reflection
                    // wrapper.
                    throw t.cause ?: t
                }
                r[index] = longValue xor (keyMask xor 0xf2962187a8b38346uL.toLong())
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1825843104]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(54 - TextUtils.getOffsetBefore("", 0),
                            Color.alpha(0) + 4093,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()) as Class<*>
                        // With stringSalt 125, the seed is 1 and the start is 0, so decodeName
                        // returns a one-byte name.
                        val seed = (stringSalt and 3).toByte()
                        val start = (seed - 1).toByte()
                        method = cls.getMethod(decodeName(seed, start.toShort(), start.toShort()), Any::class.java, Any::class.java)
                        cache[1825843104] = method
                    }
                    (method as Method).invoke(null, e, e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val cArr = CharArray(l.size)
            // The index is reset so that the second pass walks the characters again from the
            // start.
            e.index = 0
            while (true) {
                val index = e.index
                if (index >= l.size) {
                    break
                }
                // Each long is cut to its low 16 bits to form a char.
                cArr[index] = r[index].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    // This uses the same cache key as the first pass, so the method found there is
                    // reused and the class load below is skipped.
                    var method = cache[1825843104]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cls = ReflectionCache.loadClass((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 53,
                            4093 - KeyEvent.normalizeMetaState(0),
                            ExpandableListView.getPackedPositionForChild(0, 0).let { packed -> (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar() }) as Class<*>
                        val seed = (stringSalt and 3).toByte()
                        val start = (seed - 1).toByte()
                        method = cls.getMethod(decodeName(seed, start.toShort(), start.toShort()), Any::class.java, Any::class.java)
                        cache[1825843104] = method
                    }
                    (method as Method).invoke(null, e, e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            out[0] = String(cArr)
        }

        /**
         * This runs once, when the companion is loaded. Because toString calls decryptInto only
         * after that, keyMask and stringSalt are set before decryptInto uses them.
         */
        init {
            initStatics()
            keyMask = -8678351099624166599L
        }
    }
}
