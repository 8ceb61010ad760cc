/*
 * Encodes a value, a collection of X.509 certificates and a raw payload as one CBOR map under keys
 * from HeaderKeys. The message type is set on the object at construction and also written into the
 * map.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.builder.ArrayBuilder
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import java.security.cert.X509Certificate

internal class CertificateChainMessage(private val value: CborValue, private val certificates: Collection<X509Certificate>, private val payload: ByteArray) : CborMessage() {
    init {
        setType(MessageTypes.defaultType())
    }

    override fun getNames(): List<String> = NameRegistry.getNames()

    override fun toDataItem(): DataItem {
        // Each certificate becomes a byte string holding its DER encoding, in the collection's
        // iteration order. An empty collection yields an empty array.
        val openArray: ArrayBuilder<CborBuilder> = CborBuilder().addArray()
        for (certificate in this.certificates) {
            openArray.add(certificate.encoded)
        }
        val headerMap = Map()
        headerMap.put(HeaderKeys.typeKey(), MessageTypes.defaultType())
        headerMap.put(HeaderKeys.valueKey(), this.value.toDataItem())
        // end() closes the array and build() returns the built items, where index 0 is the single
        // array.
        headerMap.put(HeaderKeys.certificatesKey(), openArray.end().build()[0])
        headerMap.put(HeaderKeys.payloadKey(), CborBytes.wrap(this.payload))
        return headerMap
    }
}
