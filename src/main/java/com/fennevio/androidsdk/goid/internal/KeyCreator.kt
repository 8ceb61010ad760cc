/*
 * Routes key callbacks to the key manager through one static dispatch that receives this object,
 * the payload and three integers. The first two integers pick one of three branches. The branches
 * do the following. Completion statuses and requests go to the manager's event callback inside a
 * coroutine launched on the manager's scope. Data is stored as a key under the manager's current
 * alias, if there is one. Two companion counters are shared by every instance and rewritten on
 * each dispatch.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.Request
import kotlinx.coroutines.launch

/**
 * Holds the KeyManager whose scope, state and event callback every dispatch branch uses.
 */
internal class KeyCreator(private val keyManager: KeyManager) : KeyCallback {

    override fun onData(data: Any) {
        // The data branch casts this payload to ByteArray before storing it, so any other type
        // throws ClassCastException there.
        dispatch(arrayOf<Any?>(this, data), 2016004247, -2016004245, System.identityHashCode(this))
    }

    override fun onRequest(request: Request) {
        // Falls to the default branch, which casts the payload back to Request and forwards it
        // unchanged.
        dispatch(arrayOf<Any?>(this, request), 506566014, -506566014, System.identityHashCode(this))
    }

    override fun onCompleted(status: Completed) {
        dispatch(arrayOf<Any?>(this, status), -794810586, 794810587, System.identityHashCode(this))
    }

    companion object {
        /**
         * Both counters are shared by all instances, and each branch writes one of them from the
         * other, modulo 128.
         */
        private var slotB: Int = 0
        private var slotA: Int = 1

        /**
         * The array must hold the KeyCreator at index 0 and the payload at index 1. Every path
         * returns null.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The first two keys select the operation: 1 completes, 2 stores data, anything else forwards a request
            val t3 = (i.inv() or i1).inv()
            val t4 = i1.inv()
            val t5 = i2.inv()
            val op = ((i1 or t5).inv() or ((i2 or t4).inv() or t3)) * 988 +
                (((i or t5).inv() or (t4 or i).inv()) * -1976 + ((i2 or t3) * 988 + (i1 * 989 + i * -1975)))
            if (op != 1) {
                if (op != 2) {
                    val keyCreatorRef = os[0] as KeyCreator
                    val value = os[1] as Request
                    // The launch returns at once, so the status may reach the event callback after
                    // dispatch has already returned.
                    keyCreatorRef.keyManager.scopeOf().scope().launch {
                        keyCreatorRef.keyManager.eventCallback.onTransferStatus(value)
                    }
                    val current = slotB
                    val next = (current and 0x38) + (current or 0x38) - 1
                    slotA = next % 128
                } else {
                    val keyCreatorRef = os[0] as KeyCreator
                    val key = os[1]
                    val current = slotB
                    val shifted = ((current xor 0x25) or (current and 0x25)) shl 1
                    val negated = -((current.inv() and 0x25) or (current and 0x25.inv()))
                    val next = (shifted xor negated) + ((negated and shifted) shl 1)
                    slotA = next % 128
                    // A null alias means the key is dropped and only the counter changes.
                    val identifier = keyCreatorRef.keyManager.state().alias()
                    if (identifier != null) {
                        slotA = (slotB + 107) % 128
                        // The manager is passed explicitly to the companion's storeKey along with
                        // the alias and raw key bytes.
                        KeyManager.storeKey(keyCreatorRef.keyManager, identifier, key as ByteArray)
                        slotA = (slotB + 125) % 128
                    } else {
                        val base = slotB
                        val sum = (base xor 0x55) + ((base and 0x55) shl 1)
                        slotA = sum % 128
                    }
                }
            } else {
                val keyCreatorRef = os[0] as KeyCreator
                val value = os[1] as Completed
                keyCreatorRef.keyManager.scopeOf().scope().launch {
                    keyCreatorRef.keyManager.eventCallback.onTransferStatus(value)
                }
                val current = slotA
                val masked = current and 0x55
                val merged = -(-((current xor 0x55) or masked))
                val next = ((masked or merged) shl 1) - (merged xor masked)
                slotB = next % 128
            }
            return null
        }
    }
}
