/*
 * Models a key message that carries an encoded key, a label and a payload, and turns itself into a
 * CBOR map for its CborMessage base. The constructor sets the message type first, and toDataItem
 * builds a new five-entry map from the fields on each call.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnsignedInteger

class KeyMessage(
    private val encodedKey: ByteArray,
    private val label: String,
    private val payload: ByteArray,
    private val allowed: MessageOptions?
) : CborMessage() {

    /**
     * Fixed at 1 and written as the map's unsigned-integer entry; no constructor argument changes
     * it.
     */
    private val number = 1L

    init {
        setType(MessageTypes.keyMessageType())
    }

    override fun fieldNames(): List<String> = MessageFieldNames.forKeyMessage()

    override fun toDataItem(): DataItem = buildMap(this)

    companion object {
        // Encodes the message as a CBOR map; the entry order is kept in the encoding.
        private fun buildMap(
                signer: KeyMessage,
        ): DataItem {
            val checked: DataItem
            val byteArray1 = signer.payload
            val byteArray2 = signer.encodedKey
            val map = Map()
            // The type entry uses the same value that init passes to setType.
            map.put(MessageKeys.typeKey, MessageTypes.keyMessageType())
            // The label is stored as a byte string of its UTF-8 bytes, not as a CBOR text string.
            map.put(MessageKeys.labelKey, ByteString(signer.label.toByteArray(Charsets.UTF_8)))
            map.put(MessageKeys.payloadKey, ByteString(byteArray1))
            map.put(MessageKeys.encodedKeyKey, ByteString(byteArray2))
            map.put(MessageKeys.numberKey, UnsignedInteger(signer.number))
            checked = map
            return checked
        }
    }
}
