/*
 * Pairs one namespace with its requested elements from a DocumentRequest.ItemsRequest, and
 * construction fails if a listed element has no entry in request.namespaces. Both public
 * properties go through dispatch, which picks a branch from key plus check alone: namespaceValue
 * returns activeNamespace, and elementNames asks the request again for that namespace's element
 * names. Each read also advances the shared companion counters.
 */
package com.fennevio.androidsdk.goid.internal

class RequestedNamespace(namespace: String, request: DocumentRequest.ItemsRequest) {

    private val namespace: String = namespace

    private val request: DocumentRequest.ItemsRequest = request

    private var activeNamespace: String = namespace

    private var elements: Map<String, Boolean>?

    init {
        // Maps each element name to its Boolean in request.namespaces[namespace]. A missing
        // namespace or element throws IllegalArgumentException, but if elementNames returns no
        // names the lambda never runs and nothing is checked. For duplicate names, toMap keeps the
        // last pair.
        this.elements = request.elementNames(namespace).map { elementIdentifier ->
            val requestedElements = this.request.namespaces[this.namespace]
                ?: throw IllegalArgumentException("Namespace wasn't requested")
            elementIdentifier to (requestedElements[elementIdentifier]
                ?: throw IllegalArgumentException("Data element wasn't requested"))
        }.toMap()
    }

    val namespaceValue: String
        get() {
            return dispatch(arrayOf<Any?>(this), 1124601195, -1124601195, System.identityHashCode(this)) as String
        }

    @Suppress("UNCHECKED_CAST")
    val elementNames: List<String>
        get() {
            return dispatch(arrayOf<Any?>(this), -220254822, 220254823, System.identityHashCode(this)) as List<String>
        }

    companion object {
        private var stateIndex: Int = 0

        private var stateSeed: Int = 1

        // Routes to the namespace or element-name accessor depending on the call keys.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, identity: Int): Any? {
            val i3 = identity.inv()
            val i4 = key.inv()
            val result: Any?
            if (((key or i3 or check).inv() or ((identity or i4).inv() or (check.inv() or i4).inv())) * 521 +
                ((check or identity) * 521 + (((i3 or check).inv() or key) * -1042 + (check * -520 + key * 522))) != 1
            ) {
                val element = args[0] as RequestedNamespace
                val seed = stateSeed
                val i5 = ((seed xor 0x49) or (seed and 0x49)) shl 1
                val i6 = -((seed and 0x49.inv()) or (seed.inv() and 0x49))
                // i7 equals seed + 73 (0x49), and i10 below equals seed + 23; only stateIndex is
                // written.
                val i7 = (i5 xor i6) + ((i5 and i6) shl 1)
                stateIndex = i7 % 128
                val i8 = i7 % 2
                result = element.activeNamespace
                val i9 = seed xor 0x17
                val i10 = (((seed and 0x17) or i9) shl 1) - i9
                stateIndex = i10 % 128
                val i11 = i10 % 2
            } else {
                result = readElementNames(args)
            }
            return result
        }

        private fun readElementNames(args: Array<Any?>): Any? {
            val element = args[0] as RequestedNamespace
            val seed = stateSeed
            // i equals stateSeed + 21.
            val i = (((seed or 0x16) shl 1) - (seed xor 0x16)) - 1
            stateIndex = i % 128
            val i1 = i % 2
            // The list is fetched from the request again, not taken from the elements map built in
            // init.
            val list = element.request.elementNames(element.activeNamespace)
            val index = stateIndex
            val i2 = index and 0x75
            // i3 works out to stateIndex + 117 (0x75) before % 128.
            val i3 = i2 - (-(-((index xor 0x75) or i2))).inv() - 1
            stateSeed = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 37 / 0
            }
            return list
        }
    }
}
