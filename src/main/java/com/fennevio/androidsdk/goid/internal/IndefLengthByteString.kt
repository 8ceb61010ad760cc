/*
 * Represents a CBOR byte string made of a list of chunks and writes it in the indefinite-length
 * form. Equality and hashing compare chunk contents and chunk boundaries, so the same bytes split
 * differently are not equal.
 */
package com.fennevio.androidsdk.goid.internal

import kotlinx.io.bytestring.ByteStringBuilder

class IndefLengthByteString(val chunks: List<ByteArray>) : CborItem(MajorType.BYTE_STRING) {
    companion object {
        private val hexDigits = "0123456789abcdef".toCharArray()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndefLengthByteString) return false

        return chunks.size == other.chunks.size && chunks.indices.all { chunks[it].contentEquals(other.chunks[it]) }
    }

    override fun hashCode(): Int {
        return chunks.fold(1) { hash, chunk -> 31 * hash + chunk.contentHashCode() }
    }

    override fun toString(): String {
        val sb = StringBuilder("IndefLengthBstr(")
        for (chunk in chunks) {
            for (b in chunk) {
                // Masking with 0xff turns negative bytes into 0..255; for example, -1 becomes 255
                // and prints as ff.
                val i = b.toInt() and 0xff
                sb.append(hexDigits[i shr 4])
                sb.append(hexDigits[i and 0x0f])
            }
            sb.append(' ')
        }
        sb.append(")")
        return sb.toString()
    }

    internal override fun encode(builder: ByteStringBuilder) {
        // Additional info 31 marks an indefinite-length item
        builder.append(((majorType.type shl 5) + 31).toByte())
        for (chunk in chunks) {
            // Each chunk is written as a definite-length item of the same major type, header
            // first, then its bytes.
            CborEncoding.writeLength(builder, majorType, (chunk.size.toULong()))
            builder.b(0, chunk.size, chunk)
        }
        // Break marker
        builder.append((-1).toByte())
    }
}
