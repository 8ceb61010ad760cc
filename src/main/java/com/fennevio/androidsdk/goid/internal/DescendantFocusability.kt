/*
 * Wraps a credential key as a labelled CBOR item whose map form holds the label and the key
 * encoded as bytes.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map

class DescendantFocusability(private val credentialKey: ByteArray) : CborItem() {

    init {
        super.setLabel(PayloadItems.credentialKeyLabel())
    }

    override fun toDataItem(): DataItem {
        val payload = Map()
        // The map repeats the label set in init, so both forms carry the same label.
        payload.put(CborLabels.labelField(), PayloadItems.credentialKeyLabel())
        payload.put(
            CborLabels.keyField(),
            CborConverter.encodeBytes(credentialKey)
        )
        return payload
    }

    override fun itemNames(): List<String> {
        return CredentialKeyNames.list()
    }
}
