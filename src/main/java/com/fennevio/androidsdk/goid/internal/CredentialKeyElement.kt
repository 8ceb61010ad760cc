package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map

/**
 * This class maps the credential key to a CBOR map
 */
internal class CredentialKeyElement(private val credentialKey: ByteArray) : CborElement() {

    init {
        // Sets the same credential type that toDataItem writes under the type label.
        setType(ElementTypes.credentialType())
    }

    /**
     * Retrieves a CBOR DataItem holding the element type and the encoded credential key
     *
     * @return a DataItem
     */
    override fun toDataItem(): DataItem {
        val map = Map()
        map.put(CborLabels.typeLabel(), ElementTypes.credentialType())
        // The key is stored as CBOR-encoded bytes under the key label, next to the type label, so
        // readers can tell this map is a credential element.
        map.put(CborLabels.keyLabel(), CborEncoder.encodeBytes(credentialKey))
        return map
    }

    /**
     * Retrieves the key names of this element
     *
     * @return a list of key names
     */
    override fun getKeyNames(): List<String> {
        return CredentialKeyNames.credentialKeyNames()
    }
}
