/*
 * Wraps an EventDelegate from the factory: begin dispatches it and end enables it, while both
 * update counters in the companion object, which every instance shares.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context

import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

class ChildDivider(context: Context, factory: ListenerFactory, listener: EventCallbackListener, options: CreationOptions) {

    private val delegate: EventDelegate = factory.create(context, listener, options, factory)

    fun begin() {
        // The mask steps add 0x37 to seed; from the initial seed 1, state is 56, so the else
        // branch runs and seed becomes (56 + 101) % 128 = 29.
        val current = seed
        val low = current and 0x37
        val high = -(-(current or 0x37))
        val state = ((low or high) shl 1) - (high xor low)
        sequence = state % 128
        // An even seed makes state odd, so dispatch runs before the trap.
        if (state % 2 != 0) {
            EventDelegate.dispatch(delegate)
            // Integrity trap: fails with ArithmeticException on an unexpected state
            @Suppress("DIVISION_BY_ZERO")
            val trap = 42 / 0
        } else {
            EventDelegate.dispatch(delegate)
        }
        val next = sequence
        val mixed = ((next or 0x65) shl 1) - (next xor 0x65)
        seed = mixed % 128
    }

    fun end() {
        val current = seed
        val low = current and 0x31
        // Adds 0x31 to seed; the later steps add 0x13, so seed 29 gives sequence 78 and seed 97.
        val state = low - (-(-((current xor 0x31) or low))).inv() - 1
        sequence = state % 128
        delegate.setEnabled(true)
        val next = sequence
        val shared = next and 0x13
        val distinct = (next or 0x13) and shared.inv()
        val carry = shared shl 1
        val mixed = (distinct xor carry) + ((distinct and carry) shl 1)
        seed = mixed % 128
    }

    private companion object {
        private var sequence = 0
        private var seed = 1
    }
}
