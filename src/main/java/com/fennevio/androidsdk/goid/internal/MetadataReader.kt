/*
 * Gets a KeyMetadata by asking the wrapped MetadataSource, through its static dispatch, for a
 * MetadataHolder and reading that holder's metadata. getMetadata calls the companion dispatch,
 * which forwards to resolve. resolve also updates a shared counter modulo 128 and tests a
 * condition computed from the reader's identity hash; when the test fails it throws
 * NullPointerException instead of returning.
 */
package com.fennevio.androidsdk.goid.internal

class MetadataReader(private val source: MetadataSource) {

    companion object {
        private var flowCounter = 0
        private var flowState = 1

        private fun resolve(os: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val reader = os[0] as MetadataReader
            val counter = flowCounter
            val lowMask = counter and 0x77
            // (a or b) and not (a and b) is a xor b, and adding twice (a and b) turns that into a
            // plus b, so step equals flowCounter + 0x77; with flowCounter 0, flowState becomes
            // 119.
            val step = ((counter or 0x77) and lowMask.inv()) + (lowMask shl 1)
            flowState = step % 128
            args[0] = reader.source
            // The metadata is fetched before the hash check, so the source is queried even when
            // the check then throws.
            val metadata: KeyMetadata = (MetadataSource.dispatch(
                args, -383788092, 383788093, System.identityHashCode(args[0])
            ) as MetadataHolder).getMetadata()

            // Obfuscated guard derived from the instance's identity hash.
            val hash = System.identityHashCode(reader)
            val notUnion = ((0xbd6e6c8c.toInt() xor hash) or (0xbd6e6c8c.toInt() and hash)).inv()
            val mixed = 0x5e2fdf52 xor notUnion
            val common = notUnion and 0x5e2fdf52
            val scaled = ((common and mixed) or (mixed xor common)) * 398 - 1921157204
            val inverted = hash.inv()
            val masked = ((inverted and 0xbd6e6c8c.toInt()) or (0xbd6e6c8c.toInt() xor inverted)).inv()
            val flipped = (0xe3d1b3ff.toInt() and masked) or (masked.inv() and 0x1c2e4c00)
            val shared = masked and 0x1c2e4c00
            val merged = (shared and flipped) or (flipped xor shared)
            val overlap = merged and 0x42019352
            val exclusive = (merged or 0x42019352) and overlap.inv()
            val product = ((exclusive and overlap) or (exclusive xor overlap)) * 398
            // (x and y) + (x or y) equals x + y, and the nested negations and inversions reduce
            // the product term to +product, so left = scaled + 0x1517d1a2 + product, with Int
            // wraparound.
            val left = (scaled and 0x1517d1a2) + (scaled or 0x1517d1a2) - (-(-(-product)).inv()).inv() - 2

            val hash2 = System.identityHashCode(reader)
            val inverted2 = hash2.inv()
            val cleared = ((0x8298610e.toInt() and hash2) or
                    ((0x8298610e.toInt() and inverted2) or (0x7d679ef1 and hash2))).inv()
            val toggled = (cleared.inv() and 0x78078081) or (0x87f87f7e.toInt() and cleared)
            val kept = cleared and 0x78078081
            val boosted = -(-(-(((kept and toggled) or (toggled xor kept)) * 1504))).inv()
            val shifted = (0x10f11ab4 and boosted) + (boosted or 0x10f11ab4)
            // not x plus 2x equals x - 1, so adjusted is boosted + 0x10f11ab4 - 1.
            val adjusted = shifted.inv() + (shifted shl 1)
            val swapped = (inverted2 and 0xfa9fe18f.toInt()) or (0x5601e70 and hash2)
            val covered = hash2 and 0xfa9fe18f.toInt()
            val penalty = -(-(((covered and swapped) or (swapped xor covered)).inv() * -1504))
            val sumXor = adjusted xor penalty
            val sumCarry = (penalty and adjusted) shl 1
            // Xor plus the shifted carry is ordinary addition, so total = adjusted + penalty,
            // wrapping as Int.
            val total = (sumXor xor sumCarry) + ((sumCarry and sumXor) shl 1)
            val lowBits = total and 0x3af36ee0
            val highBits = -(-(0x3af36ee0 or total))
            // The right side reduces to total + 0x3af36ee0, so the outcome depends on the specific
            // hash value.
            if (left > (lowBits and highBits) + (highBits or lowBits)) {
                throw NullPointerException()
            }
            return metadata
        }

        @JvmStatic
        fun dispatch(os: Array<Any?>, token: Int, negatedToken: Int, hash: Int): Any? {
            // token, negatedToken and hash are ignored; os[0] must be a MetadataReader or
            // resolve's cast fails.
            return resolve(os)
        }
    }

    fun getMetadata(): KeyMetadata {
        // Passes itself as the only array element; the identity hash passed alongside is not used
        // by dispatch.
        return dispatch(arrayOf<Any?>(this), 1933935578, -1933935578, System.identityHashCode(this)) as KeyMetadata
    }

}
