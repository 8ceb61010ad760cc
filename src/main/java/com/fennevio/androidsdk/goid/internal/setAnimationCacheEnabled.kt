/*
 * A concrete setAnimation holding a label and an optional setScrollBarFadeDuration replacement,
 * exposed as a CBOR display name and a list of identifiers. Both properties go through the
 * companion dispatch, whose expression reduces to key + mask: a sum of 1 runs readIdentifiers and
 * any other sum runs buildDisplayName. The display name is a CBOR map holding a type entry, the
 * label and, when present, the encoded replacement. The companion counters are shared by all
 * instances and gate each path with parity checks.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

class setAnimationCacheEnabled(
    private val label: String,
    private val replacement: setScrollBarFadeDuration?
) : setAnimation() {

    /**
     * This runs after the base initializer, so it replaces the identity that invokeInternal
     * produced.
     */
    init {
        setIdentity(setMinimumHeight.getDisplayName())
    }

    override val displayName: DataItem
        get() {
            // Key plus mask is 0, so dispatch runs buildDisplayName.
            val obj = dispatch(
                arrayOf<Any?>(this),
                1176168501,
                -1176168501,
                System.identityHashCode(this)
            )
            return obj as DataItem
        }

    override val identifier: List<String>
        get() {
            // Key plus mask is 1, so dispatch runs readIdentifiers.
            val obj = dispatch(
                arrayOf<Any?>(this),
                984621456,
                -984621455,
                System.identityHashCode(this)
            )
            return obj as List<String>
        }

    companion object {
        // Control-flow state counters.
        private var identityHashCode = 0
        private var resolveSizeAndState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any {
            // Bit by bit, the whole expression equals key + mask, and hash cancels out, so only
            // that sum decides the branch.
            val mixed = (key.inv() or mask).inv()
            return if (((key or hash).inv() or ((mask.inv() or key).inv() or mixed)) * 70 +
                ((key or mask or hash).inv() * 70 + (((mask or hash).inv() or mixed) * -140 + (mask * -69 + key * 71))) != 1
            ) buildDisplayName(args) else readIdentifiers(args)
        }

        private fun readIdentifiers(args: Array<Any?>): Any {
            args[0] as setAnimationCacheEnabled

            // These steps compute state + 47, and an even sum throws. From the start value 0 the
            // sum is 47, and the later sum state + 77 is also odd, so the identifiers are
            // returned.
            val state = identityHashCode
            val masked = state and 0x2f
            val shifted = ((state xor 0x2f) or masked) shl 1
            val negated = -((state or 0x2f) and masked.inv())
            val summed = (shifted and negated) + (negated or shifted)
            resolveSizeAndState = summed % 128
            val parity = summed % 2
            val identifiers = setSystemUiVisibility.values.getDisplayName()
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            val nextState = identityHashCode
            val next = (((nextState xor 0x4d) or (nextState and 0x4d)) shl 1) -
                ((nextState.inv() and 0x4d) or (nextState and 0x4d.inv()))
            resolveSizeAndState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return identifiers
        }

        private fun buildDisplayName(args: Array<Any?>): Any {
            val enabled = args[0] as setAnimationCacheEnabled

            // Entries go in a fixed order: type, label, then the optional replacement.
            val map = Map()
            val typeKey = setTag.getIdentifier.valueOf()
            map.put(typeKey, setMinimumHeight.getDisplayName())
            map.put(setTag.getIdentifier.AndroidKeystoreSecureArea(), UnicodeString(enabled.label))

            val replacement = enabled.replacement
            if (replacement != null) {
                // summed is state + 23. From 1 it is 24, which is even, so the else branch stores
                // the replacement; both branches store the same entry.
                val state = resolveSizeAndState
                val summed = (state xor 0x17) + ((state and 0x17) shl 1)
                identityHashCode = summed % 128
                if (summed % 2 != 0) {
                    map.put(
                        setTag.getIdentifier.getReplacementIdentifieridentity(),
                        setScrollBarFadeDuration.AndroidKeystoreSecureArea(
                            arrayOf<Any?>(replacement),
                            -1476955649,
                            1476955649,
                            System.identityHashCode(replacement)
                        ) as DataItem
                    )
                    throw ArithmeticException("/ by zero")
                } else {
                    map.put(
                        setTag.getIdentifier.getReplacementIdentifieridentity(),
                        setScrollBarFadeDuration.AndroidKeystoreSecureArea(
                            arrayOf<Any?>(replacement),
                            -1476955649,
                            1476955649,
                            System.identityHashCode(replacement)
                        ) as DataItem
                    )
                }
            } else {
                // fallback equals identityHashCode + 65.
                val state = identityHashCode
                val fallback = ((state and 0x41.inv()) or (state.inv() and 0x41)) -
                    (-(-((state and 0x41) shl 1))).inv() - 1
                resolveSizeAndState = fallback % 128
            }

            // next equals resolveSizeAndState + 37 and must be even for the map to be returned;
            // from 1 it is 38.
            val state = resolveSizeAndState
            val next = (-1 shl 1) - (-1 xor ((state xor 0x26) + ((state and 0x26) shl 1)))
            identityHashCode = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return map
        }
    }
}
