/*
 * Pairs a secure area identifier with its SecureAreaDescriptor in one CBOR map with two entries.
 * Both keys come from setTag.getIdentifier.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnsignedInteger

/**
 * CBOR map holding a secure area's identifier and its descriptor.
 */
internal class SecureAreaEntry(
    private val index: UnsignedInteger,
    private val attribute: SecureAreaDescriptor
) {
    fun toCbor(): DataItem {
        val secAreaEntryMap = Map()
        secAreaEntryMap.put(
            setTag.getIdentifier.getReplacementForIdentifieridentity(),
            index
        )
        // The descriptor's map is rebuilt on every call, so any change in its key calls shows up
        // in each new encoding.
        secAreaEntryMap.put(
            setTag.getIdentifier.toCbor(),
            attribute.toCbor()
        )
        return secAreaEntryMap
    }
}
