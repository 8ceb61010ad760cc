/*
 * A concrete setAnimation built from a setForceDarkAllowed value and a byte payload. Its CBOR
 * display name maps the type key to setMinimumHeight.getKeyInvalidated(), a second key to the
 * allowed value's valueOf(), and a third to setItemChecked.valueOf applied to the payload. The
 * companion dispatch reduces to key + mask, running buildDisplayName when the sum is 1 and
 * readIdentifiers otherwise. Counters shared by all instances gate both paths.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map

class setAutoHandwritingEnabled(
    private val allowed: setForceDarkAllowed,
    private val payload: ByteArray
) : setAnimation() {

    /**
     * This replaces the identity that the base initializer set.
     */
    init {
        setIdentity(setMinimumHeight.getKeyInvalidated())
    }

    override val displayName: DataItem
        get() = ((dispatch(
            arrayOf<Any?>(this),
            -1124069833,
            1124069834,
            System.identityHashCode(this)
        ) as DataItem))

    override val identifier: List<String>
        get() = ((dispatch(
            arrayOf<Any?>(this),
            1648321509,
            -1648321509,
            System.identityHashCode(this)
        ) as List<String>))

    companion object {
        // Control-flow state counters.
        private var identityHashCode: Int = 0
        private var resolveSizeAndState: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any {
            val notKey = key.inv()
            val keyOnly = (notKey or hash).inv()
            val notMask = mask.inv()
            val notHash = hash.inv()
            return if (((key or (notHash or notMask)).inv() or ((mask or (notKey or notHash)).inv() or (notKey or notMask or hash).inv())) * 140 +
                ((keyOnly or (notMask or hash).inv()) * 140 + (((notKey or mask).inv() or keyOnly) * -280 + (mask * -139 + key * 141))) != 1
            ) readIdentifiers(args) else buildDisplayName(args)
        }

        private fun buildDisplayName(args: Array<Any?>): Any {
            val enabled = args[0] as setAutoHandwritingEnabled
            val map = Map()
            val typeKey = setTag.getIdentifier.valueOf()
            map.put(typeKey, setMinimumHeight.getKeyInvalidated())
            map.put(setTag.getIdentifier.getDisplayName(), enabled.allowed.valueOf())
            map.put(
                setTag.getIdentifier.setUsageCount(),
                setItemChecked.valueOf(setItemChecked.values, enabled.payload)
            )
            // next equals resolveSizeAndState + 39 and must be even for the map to be returned;
            // from 1 it is 40.
            val summed = resolveSizeAndState + 40
            val next = summed.inv() + (summed shl 1)
            identityHashCode = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return map
        }

        private fun readIdentifiers(args: Array<Any?>): Any {
            args[0] as setAutoHandwritingEnabled
            val state = resolveSizeAndState
            // summed equals state + 111, and only an even sum reaches the return. From 1 it is
            // 112, after which resolveSizeAndState becomes (112 + 47) % 128 = 31.
            val summed = (state and 0x6f) - (state or 0x6f).inv() - 1
            identityHashCode = summed % 128
            val parity = summed % 2
            if (parity != 0) {
                setSystemUiVisibility.values.AndroidKeystoreSecureArea()
                throw NullPointerException()
            }
            val identifiers = setSystemUiVisibility.values.AndroidKeystoreSecureArea()
            val next = identityHashCode + 47
            resolveSizeAndState = next % 128
            return identifiers
        }
    }
}
