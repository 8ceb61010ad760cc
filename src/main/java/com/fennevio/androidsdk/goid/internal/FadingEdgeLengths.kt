package com.fennevio.androidsdk.goid.internal

internal class FadingEdgeLengths {

    /**
     * Bit flags from which the lengths are built.
     */
    var flags: Int = 0
        private set

    fun lengths(): ArrayList<Int> {
        return lengthsOf(flags)
    }

    fun combinedFlagCount(): Int {
        // The set removes duplicates, so the count is 0, 1 or 2. For example, flags 6 gives [2,
        // 4], which counts as 2.
        return combinedFlags().toSet().toList().size
    }

    fun addFlags(value: Int) {
        // Bits are only ever OR-ed in, so flags can grow but never be cleared.
        flags = flags or value
    }

    /**
     * Returns the first matching combination: 1 when any of 2, 4 or 8 is also set,
     * else 8 when 2 or 4 is also set, else 2 and 4 when both are set.
     */
    private fun combinedFlags(): ArrayList<Int> {
        val result = ArrayList<Int>()
        // A negative value (bit 31 set) yields an empty list even when low bits are set.
        if (flags > 0) {
            if ((flags and 1) == 1) {
                // 0xe covers bits 2, 4 and 8. For example, flags 3 gives [1].
                if ((flags and 0xe) > 0) {
                    result.add(1)
                    return result
                }
            }
            if ((flags and 8) == 8) {
                // 6 covers bits 2 and 4. For example, flags 12 gives [8].
                if ((flags and 6) > 0) {
                    result.add(8)
                    return result
                }
            }
            if ((flags and 2) == 2) {
                if ((flags and 4) > 0) {
                    result.add(2)
                    result.add(4)
                    return result
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Lists which of the bits 1, 2, 4 and 8 are set in [flags].
         *
         * @return the list of lengths
         */
        private fun lengthsOf(flags: Int): ArrayList<Int> {
            val result = ArrayList<Int>()
            // As above, negative flags give an empty list. For example, flags 5 gives [1, 4].
            if (flags > 0) {
                if ((flags and 1) == 1) {
                    result.add(1)
                }
                if ((flags and 2) == 2) {
                    result.add(2)
                }
                if ((flags and 4) == 4) {
                    result.add(4)
                }
                if ((flags and 8) == 8) {
                    result.add(8)
                }
            }
            return result
        }
    }
}
