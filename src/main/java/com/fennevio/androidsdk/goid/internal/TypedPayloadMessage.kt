/*
 * Wraps a message type, a CBOR data item and raw payload bytes as a CborMessage. Its CBOR form is
 * a map of header, type code, data, a flag and the encoded payload. Both toCbor and getNames call
 * dispatch, which picks buildMap or readNames from the sum of its first two arguments.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

class TypedPayloadMessage(
    private val type: MessageType,
    private val data: DataItem,
    private val payload: ByteArray
) : CborMessage() {

    init {
        // The header is set at construction, and buildMap writes HeaderDefaults.value() into the
        // map again.
        super.setHeader(HeaderDefaults.value())
    }

    override fun toCbor(): DataItem {
        // 103008114 + -103008113 is 1, so dispatch returns buildMap's map.
        return dispatch(arrayOf<Any?>(this), 103008114, -103008113, System.identityHashCode(this)) as DataItem
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNames(): List<String> {
        // This pair sums to 0, not 1, so dispatch returns the names.
        return dispatch(arrayOf<Any?>(this), 2059414603, -2059414603, System.identityHashCode(this)) as List<String>
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            // Mixed boolean-arithmetic form of first + second; the salt cancels out.
            val notFirst = first.inv()
            val firstWithoutSecond = (notFirst or second).inv()
            val notSecond = second.inv()
            val notSalt = salt.inv()
            val mixed = ((first or notSalt or second).inv() or (notFirst or notSecond or notSalt).inv()) * 614 +
                (((notFirst or notSalt).inv() or firstWithoutSecond or (notSalt or second).inv()) * -1228 +
                    ((salt or firstWithoutSecond or (notSecond or first).inv()) * 614 + (second * -613 + first * 615)))
            // Any sum other than 1 selects readNames.
            return if (mixed != 1) readNames(args) else buildMap(args)
        }

        private fun readNames(args: Array<Any?>): Any {
            // The cast only checks the argument's type; the names come from NameRegistry, not from
            // the message.
            args[0] as TypedPayloadMessage
            return NameRegistry.names()
        }

        private fun buildMap(args: Array<Any?>): Any {
            val message = args[0] as TypedPayloadMessage
            val map = Map()
            map.put(CborKeys.headerKey(), HeaderDefaults.value())
            map.put(CborKeys.typeKey(), message.type.code())
            map.put(CborKeys.dataKey(), message.data)
            map.put(CborKeys.flagKey(), CborKeys.flagValue())
            map.put(
                CborKeys.payloadKey(arrayOfNulls<Any>(0), 781687576, -781687570, System.currentTimeMillis().toInt()) as UnicodeString,
                ByteEncoder.encode(ByteEncoder.instance, message.payload)
            )
            return map
        }
    }
}
