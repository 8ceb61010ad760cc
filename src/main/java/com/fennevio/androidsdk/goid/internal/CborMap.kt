/*
 * Models a CBOR map item whose keys and values are CborItems, and writes it either with a counted
 * header or in indefinite-length form closed by a break byte. The builder backs it with a
 * LinkedHashMap, so entries encode in insertion order. Equality and hashing look only at the
 * entries and ignore the indefinite-length flag.
 */
package com.fennevio.androidsdk.goid.internal

import kotlinx.io.bytestring.ByteStringBuilder
import java.util.LinkedHashMap

class CborMap(
    val items: Map<CborItem, CborItem>,
    internal val indefiniteLength: Boolean
) : CborItem(MajorType.MAP) {

    constructor(items: Map<CborItem, CborItem>) : this(items, false)

    companion object {
        fun builder(): MapBuilder<CborBuilder> {
            val cborMap = CborMap(
                LinkedHashMap<CborItem, CborItem>() as Map<CborItem, CborItem>
            )
            return MapBuilder<CborBuilder>(CborBuilder(cborMap), cborMap)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CborMap) return false

        if (other.items.size != items.size) return false

        for ((key, value) in items) {
            // A key missing from the other map yields null, which never equals a non-null CborItem
            // value, so the maps compare unequal.
            if (value != other.items[key]) return false
        }
        return true
    }

    override fun encode(output: ByteStringBuilder) {
        if (indefiniteLength) {
            // The major type goes in the top three bits and additional info 31 marks indefinite
            // length; for major type 5 this gives 0xbf.
            output.append(((majorType.value shl 5) + 31).toByte())
            for (pair in items) {
                pair.key.encode(output)
                pair.value.encode(output)
            }
            // 0xff is the CBOR break code that ends an indefinite-length map.
            output.append(0xff.toByte())
        } else {
            // A definite-length header carries the entry count, so {a: 1, b: 2} gets a length of
            // 2.
            CborEncoding.encodeTypeAndLength(output, majorType, items.size.toULong())
            for (pair in items) {
                pair.key.encode(output)
                pair.value.encode(output)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("CborMap(")

        if (indefiniteLength) {
            sb.append("_ ")
        }
        var first = true

        for ((key, value) in items) {
            if (!first) {
                sb.append(", ")
            }

            sb.append("$key -> $value")

            first = false
        }
        sb.append(")")
        return sb.toString()
    }

    /**
     * Summing entry hashes ignores order, matching equals, which ignores order too.
     */
    override fun hashCode(): Int {
        var result = 0
        for (entry in items.entries) {
            result += entry.hashCode()
        }
        return result
    }

}
