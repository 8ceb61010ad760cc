/*
 * Resolves a colon-style "prefix, key, optional value" request string to a value held by a
 * setValue instance or read through a LoggerLogPrinter. resolveValue decodes the separator and
 * prefix at run time, then sends matching prefixes through a hash-based key switch and sends other
 * prefixes to namespaced data, whose bytes are Base64-encoded. Two counters in the companion
 * object, flowCounter and flowSeed, are shared by every instance and are advanced as the lookup
 * proceeds. The lateinit fields must be assigned before resolveValue reaches a branch that reads
 * them.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.nfc.NfcAdapter
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

class setValue {

    /**
     * Any of these lateinit fields throws UninitializedPropertyAccessException if a branch that
     * reads it runs before the field is assigned.
     */
    private lateinit var preferences: setPreferKeepClearRects
    private lateinit var displayName: setHandwritingBoundsOffsets
    private lateinit var context: Context
    private lateinit var sign: String
    private lateinit var createKey: String

    /**
     * Splits [s1] into a prefix, a key and an optional value. A recognised prefix maps the key
     * to a locally held value; any other prefix is read from the printer's namespaced data when
     * [s] is set. Returns an empty string when nothing matches or the lookup fails.
     */
    private fun resolveValue(s: String?, s1: String, printer: LoggerLogPrinter?): String {
        val s2 = ""
        var b2 =
            (37 - TextUtils.getOffsetBefore(s2, 0)).toByte()
        val drawableStateRadius =
            1 - ExpandableListView.getPackedPositionType(0L)
        val separator = arrayOfNulls<Any>(1)
        // The separator is decoded into a one-slot array and interned before use, because
        // decryptSeeded returns its result through the out-array rather than as a return value.
        decryptSeeded(b2, drawableStateRadius, "", separator)
        val s3 = s1.split(
            (separator[0] as String).intern()
        )
        // Input with fewer than two parts, for example one with no separator, skips every branch
        // and returns the empty string.
        if (s3.size >= 2) {
            flowCounter = (flowSeed + 37) % 128
            val s4 = s3[0]
            val s5 = s3[1]
            b2 = (21 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte()
            val prefixLength = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 14
            val prefix = arrayOfNulls<Any>(1)
            decryptSeeded(b2, prefixLength, "", prefix)
            // Only when the first part equals the decoded prefix does the key lookup run; any
            // other prefix goes to the namespaced-data branch below.
            if (s4 == (prefix[0] as String).intern()) {
                val counter = flowSeed + 125
                flowCounter = counter % 128
                // The counter path throws here whenever flowSeed plus 125 is odd. With the initial
                // flowSeed of 1 the sum is 126, so the call proceeds.
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                // The switch on hashCode narrows the candidates, and each case then compares the
                // whole decoded key, so a different string that shares the hash returns empty.
                when (s5.hashCode()) {
                    -1994866292 -> {
                        val key = arrayOfNulls<Any>(1)
                        decryptKeyed("", 9586 - TextUtils.indexOf(s2, '0'), key)
                        if (s5 != (key[0] as String).intern()) {
                            return s2
                        }
                    }
                    -1449823744 -> {
                        val resumeTimeNs =
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38603
                        val key = arrayOfNulls<Any>(1)
                        decryptKeyed("", resumeTimeNs, key)
                        if (s5 != (key[0] as String).intern()) {
                            return s2
                        }
                        // These three cases return instance fields directly and skip the NFC
                        // check.
                        return displayName.valueOf()
                    }
                    475988614 -> {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val seed = (currentThreadTimeMillis.compareTo(-1L) + 82).toByte()
                        val keyCode = 14 - TextUtils.lastIndexOf(s2, '0')
                        val key = arrayOfNulls<Any>(1)
                        decryptSeeded(seed, keyCode, "", key)
                        if (s5 != (key[0] as String).intern()) {
                            return s2
                        }
                        return createKey
                    }
                    935867893 -> {
                        val key = arrayOfNulls<Any>(1)
                        decryptKeyed("", KeyEvent.getModifierMetaStateMask().toByte() + 33704, key)
                        if (s5 != (key[0] as String).intern()) {
                            return s2
                        }
                        return sign
                    }
                    2038327183 -> {
                        val key = arrayOfNulls<Any>(1)
                        decryptKeyed("", (android.os.Process.myPid() shr 22) + 28403, key)
                        if (s5 != (key[0] as String).intern()) {
                            return s2
                        }
                    }
                    else -> return s2
                }
                // These keys only resolve on devices with an NFC adapter.
                if (NfcAdapter.getDefaultAdapter(context) == null) {
                    flowSeed = (flowCounter + 35) % 128
                    return s2
                }
                return if (s3.size == 3) s3[2] else s2
            } else if (s != null) {
                try {
                    val args = arrayOfNulls<Any>(2)
                    // A null printer makes this throw, and the catch below turns that into an
                    // empty result.
                    val items = setLabelFor.values(printer!!)
                    val seed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 106).toByte()
                    val nameLength = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 12
                    val nameSpace = arrayOfNulls<Any>(1)
                    decryptSeeded(seed, nameLength, "", nameSpace)
                    val bytes = items.getNameSpacedData((nameSpace[0] as String).intern())
                        .AndroidKeystoreSecureArea(s4, s5)
                    val checked = setItemChecked.values
                    args[0] = checked
                    args[1] = bytes
                    val o = setItemChecked.values(args, -922717564, 922717567, System.identityHashCode(checked))
                    // A byte-array result is Base64-encoded with flag 2, which is NO_WRAP, so no
                    // line breaks appear. Any other object is returned through toString.
                    val s10 = if (o !is ByteArray) {
                        o.toString()
                    } else {
                        flowSeed = (flowCounter + 91) % 128
                        Base64.encodeToString(o, 2)
                    }
                    return s10
                } catch (e: Exception) {
                    // Any failure falls back to an empty value.
                }
            }
        }
        return s2
    }

    companion object {
        /**
         * Both counters are kept in the range 0 to 127 by the modulo 128 on every update. They
         * live in the companion object, so all instances share them.
         */
        private var flowCounter: Int = 0

        private var flowSeed: Int = 1

        @JvmStatic
        fun values(value: setValue): Context {
            return (values(
                arrayOf<Any?>(value), 451108873, -451108872, System.currentTimeMillis().toInt())
                    as Context)
        }
    }
}
