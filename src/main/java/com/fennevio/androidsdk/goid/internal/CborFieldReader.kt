/*
 * Reads three byte-string fields from a CBOR map: each property getter calls one static
 * dispatcher, whose selector picks a reader, and each reader casts the first array element back to
 * the instance and looks up a key from CborKeys. A missing key or a non-ByteString value gives
 * null.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.Map
import kotlin.text.Charsets

class CborFieldReader(private val dataItems: Map) {
    /**
     * Selector is -1086878079 + 1086878081 = 2, so the display-name bytes are decoded as UTF-8.
     */
    val displayName: String? get() = dispatch(arrayOf<Any?>(this), -1086878079, 1086878081, System.identityHashCode(this)) as String?

    val valueBytes: ByteArray? get() = dispatch(arrayOf<Any?>(this), 220163400, -220163399, System.identityHashCode(this)) as ByteArray?

    val identifier: ByteArray? get() = dispatch(arrayOf<Any?>(this), 536353409, -536353409, System.identityHashCode(this)) as ByteArray?

    companion object {
        // The selector evaluates to the sum of the first two arguments; the third has no effect on it.
        @JvmStatic
        fun dispatch(objects: Array<Any?>, opaqueValue: Int, _boolean: Int, intKey: Int): Any? {
            val notBoolean = _boolean.inv()
            val masked = (intKey.inv() or _boolean).inv()
            val notOpaque = opaqueValue.inv()
            // The terms using intKey enter once at +970 and once at -970, so they cancel.
            val key = ((notOpaque or notBoolean).inv() or masked) * 970 +
                    (_boolean or notOpaque).inv() * 1940 +
                    ((notBoolean or opaqueValue).inv() or masked) * -970 +
                    _boolean * 971 +
                    opaqueValue * -1939
            // Any selector other than 1 or 2, including 0, reads the identifier field.
            return when (key) {
                1 -> readValueBytes(objects)
                2 -> readDisplayName(objects)
                else -> readIdentifier(objects)
            }
        }

        private fun readValueBytes(objects: Array<Any?>): Any? {
            val reader = objects[0] as CborFieldReader
            val string = reader.dataItems.get(CborKeys.valueKey()) as? ByteString
            return string?.bytes
        }

        private fun readDisplayName(objects: Array<Any?>): Any? {
            val reader = objects[0] as CborFieldReader
            val string = reader.dataItems.get(CborKeys.displayNameKey()) as? ByteString
            if (string != null) {
                return String(string.bytes, Charsets.UTF_8)
            }
            return null
        }

        private fun readIdentifier(objects: Array<Any?>): Any? {
            val reader = objects[0] as CborFieldReader
            val string = reader.dataItems.get(CborKeys.identifierKey()) as? ByteString
            return string?.bytes
        }
    }
}
