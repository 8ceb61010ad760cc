/*
 * Wraps a MessagePayload as a CBOR message whose type is set to the payload type at construction.
 * Both names and dataItem go through dispatch with fixed x and y values. dispatch returns either
 * the list from MessageNames.all() or a CBOR Map holding the type and the encoded payload. The
 * counters in the companion are shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map

class PayloadMessage(private val payload: MessagePayload) : CborMessage() {

    @Suppress("UNCHECKED_CAST")
    override val names: List<String>
        get() = dispatch(arrayOf<Any?>(this), 1399805152, -1399805151, System.identityHashCode(this)) as List<String>

    companion object {
        // Running counters whose parity guards the branches that throw.
        private var flowCounter = 1
        private var flowState = 0

        // Selects the names when x + y == 1, otherwise the CBOR map.
        @JvmStatic
        fun dispatch(args: Array<Any?>, x: Int, y: Int, z: Int): Any {
            val notX = x.inv()
            val notY = y.inv()
            val notZ = z.inv()
            val neither = (z or x).inv()
            val selector = ((x or notY).inv() or (notX or notZ).inv() or neither) * 520 +
                (((notY or notZ).inv() or neither) * -1040 +
                    (((y or z).inv() or (notX or notY or notZ).inv()) * 520 + (y * 521 + x * -519)))
            // Any selector other than 1 builds the map, so only one selector value returns the
            // names.
            return if (selector != 1) buildDataItem(args) else readNames(args)
        }

        private fun readNames(args: Array<Any?>): Any {
            // Throws ClassCastException if args[0] is not a PayloadMessage.
            args[0] as PayloadMessage
            val counter = flowCounter
            val step = (counter and 0x71) + (counter or 0x71)
            flowState = step % 128
            if (step % 2 != 0) {
                MessageNames.all()
                throw NullPointerException()
            }
            val names = MessageNames.all()
            val state = flowState
            val low = state and 0x67
            val next = low + ((state xor 0x67) or low)
            flowCounter = next % 128
            return names
        }

        private fun buildDataItem(args: Array<Any?>): Any {
            val message = args[0] as PayloadMessage
            val map = Map()
            // The map always holds two entries: the type key, then the encoded payload under the
            // payload key.
            map.put(MessageKeys.typeKey(), MessageTypes.payloadType())
            map.put(MessageKeys.payloadKey(), message.payload.encode())
            val counter = flowCounter
            val step = ((counter or 0x74) shl 1) - (counter xor 0x74) - 1
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return map
        }
    }

    /**
     * The message type is set on the superclass during construction, before names or dataItem can
     * be read.
     */
    init {
        super.setMessageType(MessageTypes.payloadType())
    }

    override val dataItem: DataItem
        get() = dispatch(arrayOf<Any?>(this), 1842084735, -1842084735, System.identityHashCode(this)) as DataItem
}
