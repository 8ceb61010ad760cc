/*
 * Holds a CBOR message made of a MessageIdentifier and raw payload bytes. toDataItem and
 * getFieldNames both go through the companion dispatch, whose int arguments pick between building
 * the CBOR map and returning the shared field-name list. Each path updates the counters
 * dispatchIndex and dispatchCounter, modulo 128.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

class BinaryCborMessage : CborMessage {
    private val identifier: MessageIdentifier
    private val payload: ByteArray

    override fun toDataItem(): DataItem =
        dispatch(arrayOf(this), -229567409, 229567410, System.identityHashCode(this)) as DataItem

    @Suppress("UNCHECKED_CAST")
    override fun getFieldNames(): List<String> =
        dispatch(arrayOf(this), -1472477033, 1472477033, System.identityHashCode(this)) as List<String>

    /**
     * The super type is set to the same default type that toMap writes under the type key.
     */
    constructor(identifier: MessageIdentifier, payload: ByteArray) : super() {
        this.identifier = identifier
        this.payload = payload
        super.setType(CborMessageTypes.defaultType())
    }

    companion object {
        // Rolling counters updated on each dispatched call.
        private var dispatchIndex: Int = 0
        private var dispatchCounter: Int = 1

        // Routes to the CBOR map when the arguments sum to 1, otherwise to the field names.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i1.inv()
            val i4 = i2.inv()
            val i5 = i.inv()
            val i6 = (i or i1).inv()
            val value = i6 * 370 +
                (((i2 or i3).inv() or (i5 or i4).inv() or i6) * -370 +
                    (((i3 or i4).inv() or (i5 or i2).inv()) * -370 + (i1 * 371 + i * 371)))
            return if (value != 1) fieldNamesOf(os) else toMap(os)
        }

        @JvmStatic
        private fun fieldNamesOf(os: Array<Any?>): Any? {
            // The cast only checks the argument's type; the message itself is not read.
            os[0] as BinaryCborMessage
            val counter = dispatchCounter
            // These steps amount to counter + 0x59, so a counter of 1 gives a dispatchIndex of 90.
            val i = ((counter xor 0x59) or (counter and 0x59)) shl 1
            val i1 = -((counter.inv() and 0x59) or (counter and 0x59.inv()))
            val i2 = (i xor i1) + ((i1 and i) shl 1)
            dispatchIndex = i2 % 128
            val list = CborFieldNames.fieldNames()
            val nextCounter = dispatchCounter
            // (c and 0x3c) + (c or 0x3c) equals c + 60, so this is counter + 59.
            val i4 = (nextCounter and 0x3c) + (nextCounter or 0x3c) - 1
            dispatchIndex = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }

        @JvmStatic
        private fun toMap(os: Array<Any?>): Any? {
            // The map holds three entries: the type, the identifier's own DataItem and the payload
            // bytes encoded through CborByteStrings.
            val message = os[0] as BinaryCborMessage
            val map = Map()
            val typeKey: UnicodeString = CborKeys.typeKey()
            map.put(typeKey, CborMessageTypes.defaultType())
            map.put(CborKeys.identifierKey(), message.identifier.toDataItem())
            map.put(CborKeys.payloadKey(), CborByteStrings.encode(CborByteStrings.encoder, message.payload))
            val counter = dispatchIndex
            // Doubling (c or 0x5b) and subtracting (c xor 0x5b) gives c + 0x5b, so an index of 90
            // gives 181, which becomes 53 modulo 128.
            val i = ((counter or 0x5b) shl 1) - (counter xor 0x5b)
            dispatchCounter = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return map
        }
    }

}
