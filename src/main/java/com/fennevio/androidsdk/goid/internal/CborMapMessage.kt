/*
 * Wraps a MessagePayload as a message: toDataItem returns a CBOR map holding the message type
 * under the type key and the payload's encoding under the payload key, and identifiers returns the
 * default identifier list. Both go through the companion dispatch, which picks the branch from
 * first + second alone, so hash never changes the outcome. Each call also advances the companion
 * counters stateA and stateB, which every instance shares.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

internal class CborMapMessage(
    private val source: MessagePayload
) : BaseMessage() {

    init {
        setMessageType(MessageTypes.typeValue())
    }

    companion object {
        /**
         * stateA starts odd, and dispatchSecondary keeps it odd by adding 1 and then 113 modulo
         * 128. The parity checks in dispatchSecondary depend on stateA staying odd.
         */
        private var stateA = 1
        private var stateB = 0

        /**
         * Returns the CBOR map when the selector built from the three values equals 1,
         * otherwise the identifier list.
         */
        @JvmStatic
        fun dispatch(
            registers: Array<Any?>,
            first: Int,
            second: Int,
            hash: Int
        ): Any? {
            val firstOnly = (first.inv() or second).inv()
            val notSecond = second.inv()
            val secondOnly = (first or notSecond).inv()

            // The bitwise terms reduce bit by bit to first + second. toDataItem passes -1738058920
            // and 1738058921, which sum to 1 and take the map branch. identifiers passes
            // 1501727398 and -1501727398, which sum to 0 and take dispatchSecondary.
            val selector =
                (secondOnly or ((notSecond or hash.inv()).inv() or firstOnly)) * 262 +
                        (secondOnly * -786 +
                                ((firstOnly or secondOnly or (notSecond or hash).inv()) * 262 +
                                        (second * 263 + first * -523)))

            return if (selector != 1) {
                dispatchSecondary(registers)
            } else {
                val self = registers[0] as CborMapMessage
                val map = Map()
                val typeKey: UnicodeString = CborKeys.typeKey()
                map.put(typeKey, MessageTypes.typeValue())
                map.put(CborKeys.payloadKey(), self.source.encode())
                val current = stateA
                val low = current and 0x11
                // The terms cancel to current + 0x11, so stateB becomes (stateA + 17) % 128 and
                // stateA is left unchanged.
                val next = low - (current xor 0x11 or low).inv() - 1
                stateB = next % 128
                map
            }
        }

        /**
         * Returns the default identifier list.
         */
        private fun dispatchSecondary(registers: Array<Any?>): Any? {
            registers[0] as CborMapMessage
            val current = stateA
            val low = current and 1
            val mixed = current xor 1 or low
            val next = (low xor mixed) + ((mixed and low) shl 1)
            stateB = next % 128
            if (next % 2 != 0) {
                IdentifierLists.defaultIdentifiers()
                throw NullPointerException()
            }
            val list = IdentifierLists.defaultIdentifiers()
            val previous = stateB
            val masked = previous and 0x71
            val updated = ((previous or 0x71) and masked.inv()) - (masked shl 1).inv() - 1
            stateA = updated % 128
            if (updated % 2 == 0) {
                throw NullPointerException()
            }
            return list
        }
    }

    override fun toDataItem(): DataItem =
        dispatch(
            arrayOf<Any?>(this),
            -1738058920,
            1738058921,
            System.identityHashCode(this)
        ) as DataItem

    override fun identifiers(): List<String> =
        dispatch(
            arrayOf<Any?>(this),
            1501727398,
            -1501727398,
            System.identityHashCode(this)
        ) as List<String>
}
