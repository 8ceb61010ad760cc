/*
 * Builds the CBOR map that describes one secure area, using the cbor-java model types. Every value
 * is held as an already-built CBOR item, so toCbor only places values under keys taken from
 * setTag.getIdentifier and encodes nothing itself. The public constructor passes null for the four
 * Array-typed entries, which leaves them out of the map. The private primary constructor can set
 * all of them. SecureAreaEntry nests the resulting map inside its own map.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger

/**
 * CBOR map describing a secure area; optional entries are only written when present.
 */
internal class SecureAreaDescriptor private constructor(
    private val index: UnsignedInteger,
    saType: UnsignedInteger?,
    saSupportedUserAuth: Array?,
    saCryptoSuites: Array?,
    saCryptoKeyDefinition: Array?,
    private val interfaceType: NegativeInteger,
    attestationKeyBytes: ByteString?,
    attestationStatement: ByteString?,
    private val attestationFormat: NegativeInteger,
    saCertifications: Array?
) {

    /**
     * The nullable fields are set in the init block from the primary constructor's parameters. A
     * null in any of them is the only thing that makes toCbor skip the matching key.
     */
    private val type: UnsignedInteger?
    private val supportedUserAuth: Array?
    private val cryptoSuites: Array?
    private val cryptoKeyDefinition: Array?
    private val attestationKeyBytes: ByteString?
    private val attestationStatement: ByteString?
    private val certifications: Array?

    init {
        type = saType
        supportedUserAuth = saSupportedUserAuth
        cryptoSuites = saCryptoSuites
        cryptoKeyDefinition = saCryptoKeyDefinition
        this.attestationKeyBytes = attestationKeyBytes
        this.attestationStatement = attestationStatement
        certifications = saCertifications
    }

    /**
     * secureAreaDescriptor without optional attributes
     */
    constructor(
        saSecureAreaIdentifier: UnsignedInteger,
        saType: UnsignedInteger,
        saInterfaceType: NegativeInteger,
        saAttestationKeyBytes: ByteString,
        saAttestationStatement: ByteString,
        saAttestationFormat: NegativeInteger
    ) : this(
        saSecureAreaIdentifier,
        saType,
        null,
        null,
        null,
        saInterfaceType,
        saAttestationKeyBytes,
        saAttestationStatement,
        saAttestationFormat,
        null
    )

    /**
     * Index, interface type and attestation format are always written. Every other entry is
     * written only when non-null, so a descriptor built with the shorter constructor encodes
     * without the supportedUserAuth, cryptoSuites, cryptoKeyDefinition and certifications keys.
     */
    fun toCbor(): DataItem {
        // Entries are put in a fixed sequence inside apply. A later put with a key equal to an
        // earlier one replaces that entry's value rather than adding a second entry.
        val secAreaDesMap = Map().apply {
            // The key for the index is produced at call time, because one of the call's arguments
            // is the current clock reading.
            val enCodedSecAreaID = setTag.getIdentifier.valueOf(
                arrayOf<Any?>(),
                -1924886136, 1924886140,
                System.currentTimeMillis().toInt()
            )
            // The unchecked cast throws ClassCastException if the call returns anything other than
            // a UnicodeString. In that case toCbor fails before any other entry is added, and no
            // partial map escapes.
            put(enCodedSecAreaID as UnicodeString, index)
            if (null != type) put(setTag.getIdentifier.addSerializedData(), type)
            if (null != supportedUserAuth) put(
                setTag
                    .getIdentifier.addSerializedData(), supportedUserAuth
            )
            if (null != cryptoSuites) put(
                setTag
                    .getIdentifier.addSerializedData(), cryptoSuites
            )
            if (null != cryptoKeyDefinition) put(
                setTag.getIdentifier
                    .addSerializedData(), cryptoKeyDefinition
            )
            // Interface type and attestation format take no null check because their fields are
            // non-nullable, so they appear in every encoding.
            put(setTag.getIdentifier.delete(), interfaceType)
            if (null != attestationKeyBytes) put(
                setTag.getIdentifier
                    .certify(), attestationKeyBytes
            )
            if (null != attestationStatement) put(
                setTag.getIdentifier
                    .getSecureArea(), attestationStatement
            )
            put(setTag.getIdentifier.MdocCredential(), attestationFormat)
            if (null != certifications) put(setTag.getIdentifier.getAlias(), certifications)
        }

        // The map is returned as a DataItem, so a caller can nest it directly as a value in
        // another CBOR structure.
        return secAreaDesMap
    }
}
