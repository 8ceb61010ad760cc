/*
 * Holds the identifier text and the doc requests taken from a fromJavaUuid.getDisplayName request,
 * with each request wrapped in a DocRequests. Both getters route through the companion dispatch,
 * whose expression reduces to key + mask: a sum of 1 returns identifierText, and any other sum
 * runs readDocRequests. The companion counters are shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.model.iso18013.DocRequests

class setAnimationMatrix(request: fromJavaUuid.getDisplayName) {
    private var identifierText: String? = request.getIdentifier()
    /**
     * map builds a new list at construction, so later reads return this list, not a fresh
     * conversion of the request.
     */
    private var docRequests: List<DocRequests>? = request.valueOf().map { DocRequests(it) }

    companion object {
        // Control-flow state counters.
        private var resolveSizeAndState = 1
        private var instance: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any? {
            val notKey = key.inv()
            val notMask = mask.inv()
            val notHash = hash.inv()
            val result: Any?
            if (((key or notMask or hash).inv() or (mask or (notKey or notHash)).inv()) * 210 +
                (((notMask or notHash).inv() or (notKey or hash).inv()) * 210 +
                    ((notKey or notMask).inv() * 210 + (mask * -209 + key * -209))) != 1
            ) {
                result = readDocRequests(args)
            } else {
                val matrix = args[0] as setAnimationMatrix
                // These steps are plain additions: instance becomes state + 0x5d, then
                // resolveSizeAndState becomes that plus 0x6b, both modulo 128. From 1 they give 94
                // and 73.
                val state = resolveSizeAndState
                val masked = state and 0x5d
                val summed = masked - (-(-((state xor 0x5d) or masked))).inv() - 1
                val next = summed % 128
                instance = next
                result = matrix.identifierText
                val shifted = ((next xor 0x6b) or (next and 0x6b)) shl 1
                val negated = -((next.inv() and 0x6b) or (next and 0x6b.inv()))
                val combined = ((shifted or negated) shl 1) - (negated xor shifted)
                resolveSizeAndState = combined % 128
            }
            return result
        }

        private fun readDocRequests(args: Array<Any?>): Any? {
            val matrix = args[0] as setAnimationMatrix
            var state = resolveSizeAndState
            // summed is state + 35 and next is state + 79, and both must be even for the list to
            // be returned. From 1 they are 36 and 80.
            val summed = (state and 0x23) + (state or 0x23)
            instance = summed % 128
            val parity = summed % 2
            val requests = matrix.docRequests
            if (parity != 0) {
                throw NullPointerException()
            }
            state += 80
            val next = (-1 shl 1) - state.inv()
            instance = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return requests
        }
    }

    fun getIdentifierText(): String? {
        // -1262191790 + 1262191791 is 1, which selects identifierText.
        val manager = dispatch(
            arrayOf<Any?>(this), -1262191790, 1262191791,
            System.identityHashCode(this)
        )
        return manager as String?
    }

    fun getDocRequests(): List<DocRequests>? {
        // The key and mask sum to 0, which selects readDocRequests.
        val manager = dispatch(
            arrayOf<Any?>(this), 948661500, -948661500,
            System.identityHashCode(this)
        )
        return manager as List<DocRequests>?
    }
}
