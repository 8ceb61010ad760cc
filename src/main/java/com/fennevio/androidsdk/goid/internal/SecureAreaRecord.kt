/*
 * Builds a three-entry CBOR map for a secure area record. It holds the index, a value supplied by
 * the style object, and the attributes array, each under a key from setTag.getIdentifier.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnsignedInteger

/**
 * CBOR map holding a secure area's index, its style and its attributes.
 */
internal class SecureAreaRecord (
    private val index: UnsignedInteger,
    private val style: setScrollBarStyle,
    private val attributes: Array
){
    fun toCbor(): DataItem {
        val secAreaCiderRecord = Map().apply{
            put(setTag.getIdentifier.getIssuerProvidedData(), index)
            // The style contributes the value returned by its AndroidKeystoreSecureArea() call,
            // not the style object itself.
            put(
                setTag.getIdentifier.getCredentialCounter(),
                style.AndroidKeystoreSecureArea()
            )
            // The attributes Array is inserted as given, with no check on its size or contents.
            put(setTag.getIdentifier.setCredentialCounter(), attributes)
        }
        return secAreaCiderRecord
    }
}
