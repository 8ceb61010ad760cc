/*
 * Serializes a key into one CBOR structure. The key becomes bytes wrapped as {1: bytes} under
 * label 1 of a structure tagged with tag, and first and second are added under labels 2 and 5 only
 * when non-empty.
 */
package com.fennevio.androidsdk.goid.internal

import kotlin.collections.emptyMap

/**
 * Encodes [session] together with the optional [first] and [second] maps
 * into a single labelled CBOR structure.
 */
class AuthSession(private val session: EncodableKey, private val tag: String) {
    var first: MapBuilder<CborBuilder> = CborMap.builder()
    var second: MapBuilder<CborBuilder> = CborMap.builder()

    fun encode(): ByteArray {
        // The key is encoded to bytes first, so label 1 holds those bytes, not a nested item.
        val keyBytes = CborCodec.encode(session.toKeyObject(emptyMap()).toCborItem())

        // Wrap the encoded key as { 1: keyBytes }
        val keyMapBuilder = CborMap.builder()
        val keyLabel = cborNumber(1L)
        keyMapBuilder.pending.keys.add(keyLabel)
        val keyMap = keyMapBuilder.addValue(keyBytes).parent.item

        val builder = CborStructure.builder()
        builder.tagged(tag).put(1L, keyMap)

        val firstItem = first.parent.item
        // first and second are public vars, so a builder whose item is not a map makes require
        // throw IllegalArgumentException.
        require(firstItem is CborMap) { "Failed requirement." }
        if (firstItem.entries.isNotEmpty()) {
            builder.put(2L, firstItem)
        }

        val secondItem = second.parent.item
        require(secondItem is CborMap) { "Failed requirement." }
        if (secondItem.entries.isNotEmpty()) {
            // second goes under label 5; labels 3 and 4 are never written here.
            builder.put(5L, secondItem)
        }

        return CborCodec.encode(builder.parent.item)
    }

    companion object
}
