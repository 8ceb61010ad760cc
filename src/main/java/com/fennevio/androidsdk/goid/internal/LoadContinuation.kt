/*
 * Resumes KeyManager.loadSuspend as a hand-built coroutine continuation. invokeSuspend passes
 * itself and the incoming Result to dispatch. Dispatch stores that Result in result, sets the sign
 * bit of label and calls loadSuspend again with this same continuation. The branch that runs
 * depends on two values, each computed from the continuation's identity hash through fixed
 * constants and then compared with each other. The companion's counters are shared by all
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * SDK internal class. Must not be used by SDK consumer.
 * Continuation that resumes [KeyManager.loadSuspend].
 */
internal class LoadContinuation(
    private val keyManager: KeyManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Read by loadSuspend through this continuation. Dispatch keeps its lower 31 bits and forces
     * the sign bit on before every call.
     */
    var label: Int = 0
    var saved: Any? = null
    /**
     * Overwritten on every resumption before loadSuspend runs.
     */
    var result: Any? = null
    /**
     * The Result stays boxed in the array, so a failed Result reaches loadSuspend through the
     * result field instead of being thrown here.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        dispatch(arrayOf<Any?>(this, result), -714370157, 714370157, System.identityHashCode(this))

    companion object {
        private var loadSlot: Int = 1
        private var loadCounter: Int = 0

        // The three integers are ignored, and the outcome depends only on the array's contents.
        @JvmStatic
        fun dispatch(arr: Array<Any?>, a: Int, b: Int, c: Int): Any? = resumeLoad(arr)

        private fun resumeLoad(arr: Array<Any?>): Any? {
            val cont = arr[0] as LoadContinuation
            val resultArg = arr[1]
            // threshold is derived only from this identity hash, so it varies between continuation
            // objects and stays fixed for any one of them.
            val seed = System.identityHashCode(cont)
            val t1 = seed.inv() and (seed.inv() or seed)
            val t2 = ((t1 and 0xe8b51d2b.toInt()) or ((t1.inv() and 0xe8b51d2b.toInt()) or (0x174ae2d4 and t1))).inv()
            val t3 = (0xf9bd1d3b.toInt() and t2) or (t2.inv() and 0x642e2c4)
            val t4 = t2 and 0x642e2c4
            val t5 = (t4 and t3) or (t3 xor t4)
            val t6 = seed.inv()
            val t7 = (0x4ef2e7e4 and t6) or (t6.inv() and 0xb10d181b.toInt())
            val t8 = t6 and 0xb10d181b.toInt()
            val t9 = (t8 and t7) or (t7 xor t8)
            val t10 = (t9 or t9.inv()) and t9.inv()
            val t11 = (t10.inv() and t5) or (t5.inv() and t10)
            val t12 = t5 and t10
            val t13 = -((-(-(((t12 and t11) or (t11 xor t12)) * -397))).inv())
            val t14 = (-1 shl 1) - ((0x562b5bd4 xor t13) + ((t13 and 0x562b5bd4) shl 1)).inv() + 1246123532
            val t15 = (seed and 0x642e2c4) or (seed xor 0x642e2c4)
            val t16 = -((-(-(((t15 and 0xa005180b.toInt()) or (t15 xor 0xa005180b.toInt())) * 397))).inv())
            val t17 = ((t14 or t16) shl 1) - (t16 xor t14)
            val threshold = t17.inv() + (t17 shl 1)
            // Second value from the same hash; the branch below compares it against threshold.
            val seed2 = System.identityHashCode(cont)
            val s1 = seed2.inv()
            val s2 = (0x85bbd0f7.toInt() and s1) or (0x7a442f08 and seed2)
            val s3 = 0x85bbd0f7.toInt() and seed2
            val s4 = (s2 and s3) or (s2 xor s3)
            val s5 = -(-(((s4 or s4.inv()) and s4.inv()) * 216))
            val s6 = ((0x2c1becb7 or s5) shl 1) - (s5 xor 0x2c1becb7)
            val s7 = (seed2 or s1) and seed2.inv()
            val s8 = 0xd5bbfcf7.toInt() and s7
            val s9 = (s7 or 0xd5bbfcf7.toInt()) and s8.inv()
            val s10 = -(-(((s9 and s8) or (s9 xor s8)) * -216))
            val s11 = (s10.inv() and s6) or (s6.inv() and s10)
            val s12 = (s10 and s6) shl 1
            val s13 = ((s11 or s12) shl 1) - (s12 xor s11)
            val s14 = s1 and 0x85bbd0f7.toInt()
            val s15 = (s1 or 0x85bbd0f7.toInt()) and s14.inv()
            val s16 = ((s14 and s15) or (s15 xor s14)).inv()
            val s17 = 0xaa7e5398.toInt() and s16
            val s18 = (s16 or 0xaa7e5398.toInt()) and s17.inv()
            val s19 = -(-(((s18 and s17) or (s18 xor s17)) * 216))
            val s20 = ((s13 xor s19) or (s13 and s19)) shl 1
            val s21 = -((s19 and s13.inv()) or (s19.inv() and s13))

            // Stored before the branch so both paths hand the same result to loadSuspend.
            cont.result = resultArg
            val curLabel = cont.label
            if (threshold <= (s20 xor s21) + ((s21 and s20) shl 1)) {
                // Together with the next two lines, this yields label or Int.MIN_VALUE. A label of
                // 0 becomes 0x80000000, and a label already carrying the sign bit is unchanged.
                val low = (0x7fffffff and curLabel) or (curLabel.inv() and 0x80000000.toInt())
                val high = curLabel and 0x80000000.toInt()
                cont.label = (high and low) or (low xor high)
                // The value loadSuspend returns is passed back unchanged as invokeSuspend's
                // result.
                val r = cont.keyManager.loadSuspend(cont)
                val bits = loadCounter
                // This equals loadCounter plus 0x4d. With loadCounter at 0 it gives 77, and
                // loadSlot becomes 77 % 128 = 77.
                val shift = ((bits and 0x4d.inv()) or (bits.inv() and 0x4d)) + ((bits and 0x4d) shl 1)
                loadSlot = shift % 128
                if (shift % 2 == 0) throw NullPointerException()
                return r
            }
            // Flipping the sign bit and merging it with the original gives the same label or
            // Int.MIN_VALUE as the other branch.
            val low = curLabel xor 0x80000000.toInt()
            val high = curLabel and 0x80000000.toInt()
            cont.label = (high and low) or (low xor high)
            cont.keyManager.loadSuspend(cont)
            throw NullPointerException()
        }
    }
}
